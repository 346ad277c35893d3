/*
 * Checks `LaunchActivity`'s first-run dialog. Agreeing stores "1" under `parvite_comfire` and
 * leads through `GuideActivity` to `MainActivity`; refusing stores "0", finishes the screen and
 * starts nothing. Each next screen is read from the started intent with `nextStarted` and then
 * started by hand.
 */
package com.velroria.tcsmk.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.ui.HomeFragment;
import com.velroria.tcsmk.base.user.ui.GuideActivity;
import com.velroria.tcsmk.base.user.ui.LaunchActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchAgreesAndOpensTheGuideThenMain() {
        LaunchActivity launch = start(LaunchActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick(); // "同意"
        // This stored "1" is what lets the second launch below skip both the dialog and the guide.
        assertEquals("1", SharePerfUtils.getString(launch, "parvite_comfire"));
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        start(GuideActivity.class, guide);
        // the guide ends in MainActivity; a later launch skips the dialog and the guide
        nextStarted();
        LaunchActivity again = start(LaunchActivity.class);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = start(MainActivity.class, main);
        // The main screen opens on the home tab, whose fragment comes first in the manager.
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }

    @Test
    public void refusingStoresZeroAndCloses() {
        LaunchActivity launch = start(LaunchActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick(); // "暂不同意"
        assertEquals("0", SharePerfUtils.getString(App.getInstance(), "parvite_comfire"));
        assertTrue(launch.isFinishing());
        // A null result means the refusal started no activity.
        assertNull(nextStarted());
    }
}
