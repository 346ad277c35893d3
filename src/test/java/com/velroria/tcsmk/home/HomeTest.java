/*
 * Tests the app's shell and home screens under Robolectric against the backend data in
 * server.data. Covered are tab switching and exit on a second back, the home page's banner,
 * bulletin, menus and news, the message and news lists, the paged service points, state restore,
 * the web screens, the notice dialog and app updates. Tests open screens with the inherited start
 * helper, wait for asynchronous answers with waitUntil, and follow navigation through started and
 * next. The helpers at the end find dialogs and the visible fragment, search the view tree for a
 * WebView, and change one object of server.data with withData, restoring it even when the body
 * fails.
 */
package com.velroria.tcsmk.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.charge.ui.BuDengMainActivity;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.adapter.HomeMenuAdapter;
import com.velroria.tcsmk.base.home.bean.HomeBean;
import com.velroria.tcsmk.base.home.ui.HomeFragment;
import com.velroria.tcsmk.base.home.ui.MessageActivity;
import com.velroria.tcsmk.base.home.ui.MessageDetailActivity;
import com.velroria.tcsmk.base.home.ui.MineFragment;
import com.velroria.tcsmk.base.home.ui.NewWebViewActivity;
import com.velroria.tcsmk.base.home.ui.NewsActivity;
import com.velroria.tcsmk.base.home.ui.ServicePotDetailActivity;
import com.velroria.tcsmk.base.home.ui.ServicePotFragment;
import com.velroria.tcsmk.base.home.ui.WebviewActivity;
import com.velroria.tcsmk.base.home.ui.XWebView;
import com.velroria.tcsmk.base.user.ui.LaunchActivity;
import com.velroria.tcsmk.base.user.ui.LoginActivity;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.HomeNoticeDialog;
import com.velroria.tcsmk.widget.UpdataDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The home screens: the shell, the home page, messages, news, service points, web pages, app update. */
public class HomeTest extends AppTest {

    @Test
    public void shellRefreshesProfileShowsNoticeSwitchesTabsAndLeavesOnSecondBack() {
        Store.User u = loggedIn("13600000001");
        MainActivity main = start(MainActivity.class);
        // The notice dialog shows with the backend's default notice data, and its title comes from
        // that data.
        HomeNoticeDialog notice = waitForDialog(HomeNoticeDialog.class);
        assertEquals("系统维护通知", ((TextView) notice.findViewById(R.id.tv_dialog_title)).getText().toString());
        waitUntil(() -> SharePerfUtils.getUserInforBean(main) != null);
        assertEquals(u.mobile, SharePerfUtils.getUserInforBean(main).getMobile());
        // settle allows time for the version answer, so the missing update dialog means no update
        // was offered rather than that the answer was still on its way.
        settle();
        assertNull(dialogOf(UpdataDialog.class)); // 2.0.0 is the newest

        // visible returns the first visible fragment, which is the home page by default.
        assertTrue(visible(main) instanceof HomeFragment);
        click(main, R.id.tv_life);
        assertTrue(visible(main) instanceof ServicePotFragment);
        // The selected tab is marked by the selected state of its label view.
        assertTrue(main.findViewById(R.id.tv_life).isSelected());
        click(main, R.id.tv_user);
        assertTrue(visible(main) instanceof MineFragment);
        click(main, R.id.tv_home);
        assertTrue(visible(main) instanceof HomeFragment);

        // The first back only shows the exit toast and keeps the activity; a second back straight
        // after it finishes the activity.
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePageShowsBannerBulletinMenusAndNewsAndOpensTheirScreens() {
        // No user is logged in, so this is the guest view of the home page.
        MainActivity main = start(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.rv_news);
        waitUntil(() -> news.getAdapter().getItemCount() == 3);
        assertEquals("市民卡线上充值服务全面开通", itemText(news, 0, R.id.tv_news_title));
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.top_meun)).getAdapter().getItemCount());
        ViewGroup bulletin = main.findViewById(R.id.bulletin_view);
        assertEquals(3, bulletin.getChildCount());
        assertEquals("乘车码全线开通", ((TextView) bulletin.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        // The banner's first child is its ViewPager, which holds one page per banner entry.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_top)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Selecting page 0 and idling lays the page out before its view is tapped.
        pager.setCurrentItem(0);
        idle();
        pager.getChildAt(0).performClick();
        assertOpened(NewWebViewActivity.class, server.baseUrl() + "files/banner1.html");

        // A news row opens WebviewActivity, while the banner opens NewWebViewActivity;
        // assertOpened checks the class, the url extra and the loaded page.
        clickItem(news, 0);
        assertOpened(WebviewActivity.class, server.baseUrl() + "files/news1.html");
        click(main, R.id.more_news);
        started(NewsActivity.class);
        // Tapping the first bulletin line opens the message list.
        bulletin.getChildAt(0).performClick();
        started(MessageActivity.class);
    }

    @Test
    public void menuTapAsksAGuestToLogInAndOpensTheFunctionForAUser() {
        MainActivity guest = start(MainActivity.class);
        clickItem(guest.findViewById(R.id.top_meun), 2); // 补登充值
        // The guest's tap shows a CommonDialog and starts no screen.
        Dialog login = dialogOf(CommonDialog.class);
        assertEquals("未登录", ((TextView) login.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertNull(nextStarted());
        login.findViewById(R.id.tv_dialog_cancel).performClick(); // 去登录
        started(LoginActivity.class);

        // After logging in, the same menu item opens the function directly.
        loggedIn("13600000002");
        MainActivity user = start(MainActivity.class);
        clickItem(user.findViewById(R.id.top_meun), 2);
        started(BuDengMainActivity.class);
    }

    @Test
    public void schoolCardMenuShowsOnlyWhenTheProfileSaysSo() {
        Store.User u = loggedIn("13600000003");
        MainActivity main = start(MainActivity.class);
        RecyclerView middle = main.findViewById(R.id.rv_meun);
        waitUntil(() -> SharePerfUtils.getUserInforBean(main) != null);
        // The middle menu is only rebuilt when the home tab shows again, hence the switch away and
        // back.
        click(main, R.id.tv_life); // the menus are rebuilt when home shows again
        click(main, R.id.tv_home);
        // While the profile's gczz_type is not "1", the school card entry is left out of the
        // middle menu.
        assertFalse(menuCodes(middle).contains("school_card"));

        // Only the backend record changes here; the app sees it only after the refresh below has
        // fetched the profile again.
        u.gczz_type = "1";
        EventBus.getDefault().post(new RefreshEvent(0)); // as other screens ask for a profile refresh
        // Waits until the refreshed profile, with gczz_type "1", is stored before the menus are
        // rebuilt.
        waitUntil(() -> "1".equals(SharePerfUtils.getUserInforBean(main).getGczz_type()));
        click(main, R.id.tv_life);
        click(main, R.id.tv_home);
        assertTrue(menuCodes(middle).contains("school_card"));
    }

    @Test
    public void messagesListC008AndOpenADetail() {
        loggedIn("13600000004");
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.list);
        // The list fills asynchronously with the backend's three messages.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("系统维护通知", itemText(list, 0, R.id.tv_title));
        clickItem(list, 1);
        // next returns the started detail screen, which shows the title, time and content of the
        // tapped message.
        MessageDetailActivity screen = next(MessageDetailActivity.class);
        assertEquals("乘车码全线开通", text(screen, R.id.tv_title));
        assertEquals("2024-06-20 10:30", text(screen, R.id.tv_time));
        assertEquals("手机乘车码已覆盖全市全部公交线路，欢迎使用。", text(screen, R.id.tv_content));
    }

    @Test
    public void newsPagesThroughOP02AndOpensAnArticle() {
        NewsActivity news = start(NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.list);
        // The first page holds 10 articles.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) news.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Loading more appends the second page, which has one article, giving 11 rows; index 10 is
        // that new article.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("实名认证常见问题解答", itemText(list, 10, R.id.tv_news_title));
        clickItem(list, 1);
        assertOpened(WebviewActivity.class, server.baseUrl() + "files/news2.html");
    }

    @Test
    public void servicePointsPageAndOpenTheirDetail() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_life);
        RecyclerView points = main.findViewById(R.id.rv_pot2);
        // The service point list's first page holds 10 entries.
        waitUntil(() -> points.getAdapter().getItemCount() == 10);
        assertFalse(main.findViewById(R.id.ttitle_top).isShown()); // nothing near 0,0
        ((SmartRefreshLayout) visible(main).getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        // The second page adds two entries, giving 12 rows, so index 11 is the last one loaded.
        waitUntil(() -> points.getAdapter().getItemCount() == 12);
        clickItem(points, 11);
        ServicePotDetailActivity screen = next(ServicePotDetailActivity.class);
        assertEquals("高铁站服务网点", text(screen, R.id.name));
        assertEquals("自助服务", text(screen, R.id.type));
        assertEquals("站前大道1号", text(screen, R.id.address));
        assertEquals("000-0000-0012", text(screen, R.id.phone));

        // The row is kept from the loaded list so it can be tapped while the refresh below is
        // still running.
        View row = item(points, 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the load-more ends
        // autoRefresh returns true only when a refresh actually starts, which is why the load-more
        // had to end first.
        assertTrue(((SmartRefreshLayout) visible(main).getView().findViewById(R.id.refresh_layout)).autoRefresh());
        row.performClick(); // a tap before the answer opens nothing
        assertNull(nextStarted());
        // The refresh replaces the list with the first page of 10 rather than appending to it.
        waitUntil(() -> points.getAdapter().getItemCount() == 10);
    }

    @Test
    public void shellRestoredAfterProcessDeathKeepsOneFragmentPerTab() {
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class).setup();
        click(before.get(), R.id.tv_life);
        Bundle saved = new Bundle();
        // The activity is saved after the service tab was chosen and then destroyed, the way the
        // system keeps state across process death.
        before.pause().stop().saveInstanceState(saved).destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        // The restored shell holds the two fragments it had, each once, and shows the home tab.
        assertEquals("[HomeFragment, ServicePotFragment]", tabs(main));
        assertTrue(visible(main) instanceof HomeFragment);
        click(main, R.id.tv_life);
        click(main, R.id.tv_user);
        // Showing the third tab adds only MineFragment; the restored home and service fragments
        // are reused rather than added again.
        assertEquals("[HomeFragment, ServicePotFragment, MineFragment]", tabs(main));
        assertTrue(visible(main) instanceof MineFragment);
    }

    @Test
    public void webScreensLoadTheirUrl() {
        start(LaunchActivity.class);
        // LaunchActivity opens with its consent dialog, whose content text carries clickable
        // spans.
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        Spanned spans = (Spanned) consent.getText();
        // getSpans returns the clickable spans that overlap characters 19 to 25, and the first of
        // them is clicked as the user would tap it.
        spans.getSpans(19, 25, ClickableSpan.class)[0].onClick(consent);
        assertOpened(XWebView.class, "https://portal.example/ysxy/index.html");

        LoginActivity login = start(LoginActivity.class);
        TextView agree = login.findViewById(R.id.agree);
        ((Spanned) agree.getText()).getSpans(6, 12, ClickableSpan.class)[0].onClick(agree);
        assertOpened(WebviewActivity.class, "https://portal.example/ysxy/index.html");
        // NewWebViewActivity: see the banner tap of the home page
    }

    @Test
    public void noticeStaysHiddenUnlessStatusIsOne() {
        // With the notice's status set to "0", the notice must not show.
        withData("notice", n -> n.addProperty("status", "0"), () -> {
            start(MainActivity.class);
            // settle is needed because the test checks that the notice is absent, and it could
            // still be on its way.
            settle();
            assertNull(dialogOf(HomeNoticeDialog.class));
        });
    }

    @Test
    public void forcedUpdateCannotBeDismissedOptionalCan() {
        // With force_update set to "0" for the newer version, the dialog hides its close icon and
        // cannot be cancelled.
        withData("app_version", v -> {
            v.addProperty("ver_no", "2.1.0");
            v.addProperty("force_update", "0");
        }, () -> {
            start(MainActivity.class);
            UpdataDialog forced = waitForDialog(UpdataDialog.class);
            assertEquals("V 2.1.0", ((TextView) forced.findViewById(R.id.tv_version)).getText().toString());
            assertEquals(View.GONE, forced.findViewById(R.id.iv_cancel).getVisibility());
            assertFalse(shadowOf(forced).isCancelable());
        });
        // Only the version is changed this time, so force_update keeps its value from the data and
        // the dialog can be closed.
        withData("app_version", v -> v.addProperty("ver_no", "2.1.0"), () -> {
            // Clears the dialogs recorded by the previous block, so waitForDialog cannot return
            // the forced dialog.
            ShadowDialog.reset();
            start(MainActivity.class);
            UpdataDialog optional = waitForDialog(UpdataDialog.class);
            optional.findViewById(R.id.iv_cancel).performClick();
            assertFalse(optional.isShowing());
        });
    }

    @Test
    public void updateDownloadsThePackageWithProgressAndHandsItToTheInstaller() {
        ShadowEnvironment.addExternalDir("sdcard"); // a phone has one
        // The package manager is told that installs may be requested, so the update can go on to
        // the installer.
        shadowOf(App.getInstance().getPackageManager()).setCanRequestPackageInstalls(true);
        withData("app_version", v -> v.addProperty("ver_no", "2.1.0"), () -> {
            start(MainActivity.class);
            UpdataDialog update = waitForDialog(UpdataDialog.class);
            // Tapping the confirm button starts the download and shows a progress dialog.
            update.findViewById(R.id.btn_sure).performClick();
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("版本更新", shadowOf(progress).getTitle().toString());
            // started() returns the next started intent of any class, here the installer's view
            // intent.
            Intent install = started();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // After the install intent is sent, the progress has reached 100 and the dialog has
            // closed.
            assertEquals(100, progress.getProgress());
            assertFalse(progress.isShowing());
            File apk = new File(App.getInstance().getExternalFilesDir(null), "tcsmk/tcsmk-2.0.0.apk");
            // The package is handed over as a content URI from the app's FileProvider authority
            // for the downloaded file.
            assertEquals(FileProvider.getUriForFile(App.getInstance(), "com.velroria.tcsmk.fileprovider", apk), install.getData());
            // The downloaded bytes must equal the package file kept with the test data.
            assertArrayEquals(bytes("stubs/server/files/tcsmk-2.0.0.apk"), bytes(apk.getPath()));
        });
    }

    // ---- helpers

    /** Runs body with one object of the stand-in's data changed, then restores it. */
    private static void withData(String key, Consumer<JsonObject> change, Runnable body) {
        // A deep copy is saved first, because the change below is made on the live object.
        JsonObject saved = server.data.getAsJsonObject(key).deepCopy();
        change.accept(server.data.getAsJsonObject(key));
        try {
            body.run();
        } finally {
            // Restoring in finally puts the saved copy back under the key even when an assertion
            // in the body fails, so later tests see the original data.
            server.data.add(key, saved);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives pending answers time to arrive (for checks that something did not show). */
    private static void settle() {
        // Polls until 1500 ms of wall-clock time have passed, so answers that arrive in that
        // window are handled before a test checks that something is absent.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static <T extends Dialog> T dialogOf(Class<T> type) {
        // getShownDialogs also lists dialogs that were dismissed, so only one still showing
        // counts; the first match in the list is returned, or null if none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        // Waits for a showing dialog of the type, then looks it up again to return it.
        waitUntil(() -> dialogOf(type) != null);
        return dialogOf(type);
    }

    private static Fragment visible(MainActivity main) {
        // Returns the first visible fragment of the activity's fragment manager, or null if none
        // is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    /** The tab fragments the shell holds, by class. */
    private static String tabs(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the three tab classes are listed, so other fragments in the manager do not
            // affect the comparison.
            if (f instanceof HomeFragment || f instanceof ServicePotFragment || f instanceof MineFragment) names.add(f.getClass().getSimpleName());
        }
        return names.toString();
    }

    private static void back(Activity activity) {
        // Back is sent through onKeyDown with a down event, and the main looper is idled so any
        // work the press posted runs before the test checks.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static List<String> menuCodes(RecyclerView menu) {
        List<String> codes = new ArrayList<>();
        // The adapter is cast to HomeMenuAdapter to read its data, so a different adapter type
        // fails here.
        for (HomeBean bean : ((HomeMenuAdapter) menu.getAdapter()).getData()) {
            codes.add(bean.getFunc_code());
        }
        return codes;
    }

    /** The next started screen is type with the url extra, and once started its web view loads that url. */
    private static void assertOpened(Class<? extends Activity> type, String url) {
        // started checks that the next started screen is of this class; the same intent is then
        // used to start that screen.
        Intent intent = started(type);
        assertEquals(url, intent.getStringExtra("url"));
        Activity screen = start(type, intent);
        // The url is read back from the WebView found in the screen's decor view, as the last one
        // it loaded.
        assertEquals(url, shadowOf(findWebView(screen.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView findWebView(View v) {
        // Searches the tree depth first and returns the first WebView it finds, or null if there
        // is none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static byte[] bytes(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            // An unreadable file becomes an AssertionError, so the test fails instead of the
            // method needing a throws clause.
            throw new AssertionError(e);
        }
    }
}
