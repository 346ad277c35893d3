/*
 * Launches the app in Robolectric from the launcher activity the package manager names for the
 * app's package, then prints the visible non-empty texts of that screen and of the latest dialog,
 * if there is one. launchClass turns the launcher intent's component into an activity class. print
 * writes a heading with the server's base URL and passes the view tree to printTexts, which walks
 * it depth first.
 */
package com.velroria.tcsmk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velroria.tcsmk.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the app on its host, Robolectric, launched from the manifest's launcher
 * activity against the backend stand-in; prints what the first screens show.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Intent launcher = App.getInstance().getPackageManager().getLaunchIntentForPackage(App.getInstance().getPackageName());
        Activity activity = Robolectric.buildActivity(launchClass(launcher), launcher).setup().get();
        waitUntil(() -> true);
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        // ShadowDialog keeps the most recently shown dialog, so one opened while the screen was
        // set up is printed after the activity's own window.
        if (ShadowDialog.getLatestDialog() != null) {
            print("dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent launcher) {
        try {
            // A missing class fails the test as an AssertionError, since a checked exception
            // cannot leave this method.
            return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " (backend stand-in at " + server.baseUrl() + ")");
        printTexts(root);
    }

    private static void printTexts(View v) {
        // An invisible or gone view hides its whole subtree, so returning here also skips its
        // children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
