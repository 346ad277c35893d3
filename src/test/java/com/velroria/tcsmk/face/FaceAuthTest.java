/*
 * Runs the face check screen and the screens around it under Robolectric, covering real-name
 * authentication, a refused authentication, school-card linking, card loss reporting and the
 * engine's hints. Each test sets up a user and backend records through the inherited helpers and
 * opens or builds InteractiveActivity with the extras its caller would pass. It then reaches the
 * engine's outcome by calling the private auth method through passed, or by calling onResult
 * directly. The follow-up screen is picked up with next and its text compared, and the backend
 * record or stored profile is checked afterwards. One test drives the liveness task server itself,
 * with the engine's result replaced by EngineResult.
 */
package com.velroria.tcsmk.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sensetime.sdk.interactive.InteractiveTaskServer;
import com.sensetime.sdk.interactive.OnInteractiveLivenessListener;
import com.sensetime.sdk.interactive.model.ResultCode;
import com.sensetime.ssidmobile.sdk.InteractiveDetector;
import com.sensetime.ssidmobile.sdk.model.InteractivePhaseStatus;
import com.sensetime.ssidmobile.sdk.model.InteractiveResult;
import com.sensetime.ssidmobile.sdk.model.Location;
import com.sensetime.ssidmobile.sdk.model.Motion;
import com.sensetime.ssidmobile.sdk.model.STImage;
import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossResultActivity;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.ui.AuthMessageActivity;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.face.FaceResultActivity;
import com.velroria.tcsmk.widget.face.InteractiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Real-name authentication and report loss through the face check. The vendor's liveness engine
 * (native library, models, licence) is not on these machines: the flow opens InteractiveActivity's
 * preview and the engine stops at its licence check, so the tests go on from what InteractiveActivity
 * does with a passed check (result 100: the saved face goes to auth) or with a failed one (onResult).
 */
public class FaceAuthTest extends AppTest {
    /** Base64 of the saved face picture, as InteractiveActivity sends it. */
    private static final String FACE = "/9j/4AAQSkZJRgABAQAAAQABAAD/2Q==\n";

    @Test
    public void realNameAuthVerifiesTheProfile() throws Exception {
        // The shell fetches the profile and stores it, so the wait ends once it is stored. The "0"
        // read here is the baseline that the later "1" is compared against.
        loggedIn("13100000101");
        start(MainActivity.class);
        waitUntil(() -> storedProfile() != null);
        assertEquals("0", storedProfile().getVerify());

        // Both permissions are granted before the form opens, because the test expects the submit
        // to go straight on to InteractiveActivity.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuthMessageActivity form = start(AuthMessageActivity.class);
        type(form, R.id.name, "郑文华");
        type(form, R.id.cert, "110105199001010117");
        click(form, R.id.comfir);
        // started checks that the next started screen is of this class and returns its intent, so
        // the typed name and ID number must travel as the "name" and "cert" extras.
        Intent check = started(InteractiveActivity.class);
        assertEquals("郑文华", check.getStringExtra("name"));
        assertEquals("110105199001010117", check.getStringExtra("cert"));

        // setup runs the screen through create, start and resume, so the preview is shown and the
        // engine is started; the other tests only call create.
        ActivityController<InteractiveActivity> screen = Robolectric.buildActivity(InteractiveActivity.class, check).setup();
        InteractiveActivity face = screen.get();
        assertTrue(shown(face, R.id.camera_preview));
        waitUntil(() -> text(face, R.id.txt_hint).equals("异常码：-1001")); // the engine's licence check
        // The toast carries the engine's own error message for the same licence failure.
        assertEquals("licenseContent can not be null", ShadowToast.getTextOfLatestToast());
        // The auth call does not depend on the engine having run, so it still works after the
        // licence failure.
        passed(face);
        FaceResultActivity result = next(FaceResultActivity.class);
        assertEquals("认证成功", text(result, R.id.text));
        screen.pause().stop().destroy();
        // The result screen is shown before the stored profile changes, so the test waits here
        // until the refreshed profile with verify "1" has been stored.
        waitUntil(() -> "1".equals(storedProfile().getVerify()));
        assertEquals("郑文华", storedProfile().getName());
    }

    @Test
    public void reportLossOfASchoolCardEndsOnItsResult() throws Exception {
        // The user is logged in and verified with the card holder's name and ID number, and the
        // card is added to the backend's school cards.
        JsonObject card = schoolCardOf("13100000201", "2500100199990201", "110105199001010213");
        // Only create runs, so no engine is started; the "type" extra set to REPORT_LOSS_CARD
        // makes auth end on ReportLossResultActivity rather than FaceResultActivity.
        passed(Robolectric.buildActivity(InteractiveActivity.class, reportLoss(card)).create().get());
        ReportLossResultActivity result = next(ReportLossResultActivity.class);
        waitUntil(() -> text(result, R.id.tv_result).equals("挂失成功"));
        // card is the same object held in server.data, so the "lost" key the backend adds shows up
        // here.
        assertTrue(card.has("lost"));
    }

    @Test
    public void nameAndIdAreCheckedBeforeTheBackendIsAsked() {
        loggedIn("13100000301");
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuthMessageActivity form = start(AuthMessageActivity.class);
        // The ID number is typed with the name still empty, so the refusal shows that the name is
        // checked first.
        type(form, R.id.cert, "11010519900101031X");
        click(form, R.id.comfir);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, "钱小红");
        // A 17-character number and a 15-character number both get the same length toast.
        for (String cert : new String[]{"11010519900101031", "110105900101031"}) {
            type(form, R.id.cert, cert);
            click(form, R.id.comfir);
            assertEquals("请输入18或15位身份证号", ShadowToast.getTextOfLatestToast());
        }
        type(form, R.id.cert, "110105199001010311"); // wrong check digit: U024 refuses it
        assertEquals("身份证号码有误", toastOf(() -> click(form, R.id.comfir)));
        // None of the three refused submits may have started the face check.
        assertNull(nextStarted());
    }

    @Test
    public void refusedAuthShowsTheReasonAndLeavesTheUserUnverified() throws Exception {
        // Another account already holds this name and ID number, so the second user's
        // authentication with them is refused.
        verified("13100000401", "孙立", "110105199001010416");
        Store.User u = loggedIn("13100000402");
        Intent check = new Intent(App.getInstance(), InteractiveActivity.class)
                .putExtra("name", "孙立").putExtra("cert", "110105199001010416").putExtra("school", false);
        passed(Robolectric.buildActivity(InteractiveActivity.class, check).create().get());
        FaceResultActivity result = next(FaceResultActivity.class);
        assertEquals("该身份证已被其他账号认证", text(result, R.id.text));
        // u is the backend's record of the user, and its verify field stays "0" after the refusal.
        assertEquals("0", u.verify);
    }

    @Test
    public void failedLivenessReportsNoLoss() {
        JsonObject card = schoolCardOf("13100000501", "2500100199990501", "110105199001010512");
        SharePerfUtils.putString(App.getInstance(), "base", FACE); // left by an earlier face check
        InteractiveActivity face = Robolectric.buildActivity(InteractiveActivity.class, reportLoss(card)).create().get();
        // A HACK result with no best image and no frames goes to the loss result screen with a
        // failure reason, and the backend never marks the card.
        face.onResult(ResultCode.HACK, null, null);
        ReportLossResultActivity result = next(ReportLossResultActivity.class);
        waitUntil(() -> text(result, R.id.tv_result).equals("挂失失败"));
        assertEquals("活体检测失败", text(result, R.id.tv_reson));
        assertFalse(card.has("lost"));
    }

    @Test
    public void schoolAuthLinksTheSchoolCardAndVerifies() throws Exception {
        Store.User u = loggedIn("13100000601");
        // The card is added without verifying anyone, so this user's school authentication is what
        // links it: its card number must end up under "school_card" in the user's extra map.
        JsonObject card = schoolCard("2500100199990601", "吴晓", "110105199001010619");
        Intent check = new Intent(App.getInstance(), InteractiveActivity.class)
                .putExtra("name", "吴晓").putExtra("cert", "110105199001010619").putExtra("school", true);
        passed(Robolectric.buildActivity(InteractiveActivity.class, check).create().get());
        FaceResultActivity result = next(FaceResultActivity.class);
        assertEquals("认证成功", text(result, R.id.text));
        assertEquals(card.get("card_no").getAsString(), u.extra.get("school_card"));
        assertEquals("1", u.verify);
    }

    @Test
    public void engineCallbacksShowTheirHints() {
        // Both extras are set so the screen starts its engine, which then stops at the licence
        // check.
        InteractiveActivity face = start(InteractiveActivity.class,
                new Intent(App.getInstance(), InteractiveActivity.class).putExtra("name", "x").putExtra("cert", "y"));
        waitUntil(() -> text(face, R.id.txt_hint).equals("异常码：-1001")); // the engine has stopped: no later hint races
        // The callbacks are called directly on the activity, and each one replaces the text of
        // txt_hint.
        face.onStatusUpdate(InteractivePhaseStatus.ST_PHASE_STATUS_TARGET_TOOSMALL);
        assertEquals(face.getString(R.string.common_face_too_far), text(face, R.id.txt_hint));
        face.onStatusUpdate(InteractivePhaseStatus.ST_PHASE_STATUS_TARGET_TOOLARGE);
        assertEquals(face.getString(R.string.common_face_too_close), text(face, R.id.txt_hint));
        // Motion index 0 with motion value 0 gives the blink hint.
        face.onMotionSet(0, 0);
        assertEquals(face.getString(R.string.face_motion_blink_hint), text(face, R.id.txt_hint));
    }

    /** The liveness task server over the engine's Java side: a second run after one that timed out. */
    @Test
    @Config(shadows = EngineResult.class)
    public void aSecondRunAnnouncesItsFirstMotionAndTimesOutFromItsOwnStart() {
        // Records the listener's calls in the order they come, so the final comparison also checks
        // their order.
        List<String> heard = new ArrayList<>();
        InteractiveTaskServer tasks = new InteractiveTaskServer();
        tasks.listener = new OnInteractiveLivenessListener() {
            @Override public void onResult(int result, byte[] bestImage, STImage[] images) { heard.add("result " + result); }
            @Override public void onStatusUpdate(int code) { }
            @Override public void onFaceLocation(Location location) { }
            @Override public void onMotionSet(int motionIndex, int motion) { heard.add("motion " + motionIndex); }
        };
        InteractiveDetector engine = new InteractiveDetector();
        tasks.start(engine);
        tasks.detector = engine;
        // The first run announces its first motion, index 0.
        run(tasks);
        // Moving the main looper's clock on 31 seconds takes the first run past its time limit;
        // the frame fed next lets the run report result 104.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        tasks.feedFrame(new byte[1], 1, 1, 3);
        waitUntil(() -> heard.contains("result 104"));
        // The second run starts on the same server after the timed-out one; if its time limit
        // counted from the first run's start, it would report a second result at once.
        run(tasks);
        // The exact list shows that the second run announced motion 0 again and reported no result
        // of its own.
        assertEquals(Arrays.asList("motion 0", "result 104", "motion 0"), heard);
        assertEquals(InteractiveTaskServer.TaskServerStatus.START, tasks.status);
        tasks.destroy();
    }

    /** The engine's result at the end of a run (its native part is not here). */
    @Implements(InteractiveDetector.class)
    public static class EngineResult {
        /**
         * getResult is replaced by a result built with two nulls, so a run can finish without the
         * engine's native part.
         */
        @Implementation
        protected InteractiveResult getResult() {
            return new InteractiveResult(null, null);
        }
    }

    /** Starts a run as InteractiveActivity does, with the engine's first status and one preview frame. */
    private static void run(InteractiveTaskServer tasks) {
        // The motion list is blink then mouth, starting at index 0; status goes to START on
        // another thread, hence the wait that follows.
        tasks.setMotions(new int[]{Motion.BLINK, Motion.MOUTH}, 0);
        waitUntil(() -> tasks.status == InteractiveTaskServer.TaskServerStatus.START);
        tasks.changePhaseStatus(0);
        tasks.feedFrame(new byte[1], 1, 1, 3);
        CountDownLatch done = new CountDownLatch(1);
        // The returning task is posted to the detector after the frame, and run waits until it has
        // run.
        tasks.postToDetector(2, d -> done.countDown());
        waitUntil(() -> done.getCount() == 0);
    }

    /** What InteractiveActivity does after the engine's result 100 and the saved picture: auth(Base64 face). */
    private static void passed(InteractiveActivity face) throws Exception {
        // auth is private, so it is found by reflection with its exact String parameter and made
        // accessible; any exception auth throws reaches the test wrapped in an
        // InvocationTargetException.
        Method auth = InteractiveActivity.class.getDeclaredMethod("auth", String.class);
        auth.setAccessible(true);
        auth.invoke(face, FACE);
    }

    /** The intent ReportLossCardActivity opens the face check with. */
    private static Intent reportLoss(JsonObject card) {
        // Every extra is read from the card object, so a card missing "name", "cert_no" or
        // "card_no" makes getAsString fail here.
        return new Intent(App.getInstance(), InteractiveActivity.class)
                .putExtra("name", card.get("name").getAsString())
                .putExtra("cert", card.get("cert_no").getAsString())
                .putExtra("type", AppVariable.REPORT_LOSS_CARD)
                .putExtra("card_no", card.get("card_no").getAsString())
                .putExtra("school", true);
    }

    /** A school card held by the stand-in for the user, who is logged in and verified with its holder's identity. */
    private static JsonObject schoolCardOf(String mobile, String cardNo, String cert) {
        // The holder's name is one fixed character followed by the card number from index 12 on;
        // "2500100199990201" gives that character plus "0201", so each card gets a distinct
        // holder. A card number shorter than 12 characters throws.
        String name = "冯" + cardNo.substring(12);
        verified(mobile, name, cert);
        return schoolCard(cardNo, name, cert);
    }

    private static JsonObject schoolCard(String cardNo, String name, String cert) {
        JsonObject c = new JsonObject();
        c.addProperty("card_no", cardNo);
        c.addProperty("name", name);
        c.addProperty("cert_no", cert);
        c.addProperty("balance", "1000");
        // The card is added to the live school_cards array and the same object is returned, so the
        // test sees any change the backend makes to it.
        server.data.getAsJsonArray("school_cards").add(c);
        return c;
    }

    private static UserMessageResp.DataBean storedProfile() {
        // Reads the profile kept in shared preferences; it is null until the shell has fetched and
        // stored it.
        return SharePerfUtils.getUserInforBean(App.getInstance());
    }
}
