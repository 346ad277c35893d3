package com.velroria.tcsmk.card;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.cardmanage.bean.AC06Req;
import com.velroria.tcsmk.base.cardmanage.bean.AC15REq;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.BlindCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.ReportLossAcardReq;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossResultActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.server.CardRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Setup shared by the card tests: users, cards and orders made through the app's own Api calls. */
abstract class CardTestBase extends AppTest {
    /**
     * Shared by every test in the run, so each new user gets fresh numbers.
     */
    private static int seq;

    /** A new logged-in user (phone 13800008xxx) with the app's profile stored; verified as U014 leaves it. */
    static Store.User user(boolean verified) {
        // Worked number: seq 7 gives mobile 13800008007 and cert digits 33109919900808007. Past
        // 999 the suffix grows to four digits.
        String n = String.format("%03d", ++seq), mobile = "13800008" + n;
        Store.User u = verified ? verified(mobile, "卡测" + n, cert("33109919900808" + n)) : loggedIn(mobile);
        profile();
        return u;
    }

    /** A citizen card in the user's name, issued by the back office on a first-card application; returns its number. */
    static String issueCitizenCard(Store.User u) {
        AC06Req req = new AC06Req();
        req.setLogin_name(u.login_name);
        req.setCard_type("200");
        req.setApply_type("0");
        req.setSend_type("0");
        req.setReside_type("0");
        req.setReside_address("示例路1号");
        // The application is moved to state "4" on the server before AC16 is asked for the card.
        CardRoutes.setApplyState(server, Api.getCommonApi().getAC06(req).toBlocking().first().getData().getApply_id(), "4", "");
        HomeAdReq q = new HomeAdReq();
        q.setLogin_name(u.login_name);
        return Api.getCommonApi().getAc16(q).toBlocking().first().getData().getCard_no();
    }

    static void bind(String cardNo) {
        BlindCardReq req = new BlindCardReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        req.setCard_no(cardNo);
        Api.getCommonApi().blindCard(req).toBlocking().first();
        // The profile is stored again so its flags reflect the bind.
        profile();
    }

    static String virtualCard() {
        ApplyCardReq req = new ApplyCardReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        req.setCard_type("910");
        req.setApply_type("0");
        String no = Api.getCommonApi().applyBusCard(req).toBlocking().first().getData().getCard_no();
        // Stored again so the profile reflects the new virtual card.
        profile();
        return no;
    }

    /**
     * What InteractiveActivity (started with the face intent) does on a passed face check of a loss report, its native
     * engine being absent here: keeps the face image as "base" and opens the result screen with the names it was given.
     */
    static <T extends Activity> T afterFaceCheck(Class<T> type, Intent face) {
        // The face image is kept under "base", as a passed check leaves it.
        SharePerfUtils.putString(App.getInstance(), "base", Base64.encodeToString(jpeg(), Base64.DEFAULT));
        Intent next = new Intent(App.getInstance(), type);
        // ReportLossResultActivity takes the card number; other result screens take name and cert.
        if (type == ReportLossResultActivity.class) next.putExtra("card_no", face.getStringExtra("card_no"));
        else next.putExtra("name", face.getStringExtra("name")).putExtra("cert", face.getStringExtra("cert"));
        return start(type, next);
    }

    /** The pending-deduction dialogs: the notice, A011 after 5 s, its result, and the callback after 5 s more. */
    static void settle(String notice, String result) {
        waitUntil(() -> dialogText().equals(notice));
        // Moves the main looper past the 5 s delay before A011.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> dialogText().equals(result));
        // And past the second 5 s delay, to the callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static String dialogText() {
        // Gives "" when no dialog has been shown, so the waits can compare without a null check.
        return ShadowDialog.getLatestDialog() == null ? "" : String.valueOf(((TextView)
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText());
    }

    /** Picks a photo for the image view as the gallery (PictureSelector) answers, and waits for AC07. */
    static void upload(Activity screen, int id) {
        picked(screen, openGallery(screen, id));
    }

    /** Taps the image view and 相册 on the sheet; returns the gallery's intent. */
    static Intent openGallery(Activity screen, int id) {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen, id);
        // the picture selector's guard reads the wall clock: photos here are picked quicker than a person would
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        popup(screen, R.id.tv_take_photo).performClick();
        return nextStarted();
    }

    /** The gallery's answer (one photo) to the screen, and AC07's. */
    static void picked(Activity screen, Intent gallery) {
        // One cache file is rewritten for every pick; each pick waits for its upload before
        // returning.
        File file = new File(App.getInstance().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The path, the compress path and the compressed flag all point at the file just written.
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload dialog closing marks AC07's answer. If no dialog was ever shown, this fails
        // on null.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4 by 4 bitmap keeps the JPEG small.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** A replacement application after the loss report (AC15, no photos needed); returns its id. */
    static String replacementApplied(Store.User u) {
        reportLost(u);
        AC15REq req = new AC15REq();
        req.setLogin_name(u.login_name);
        req.setApply_type("1");
        req.setSend_type("0");
        req.setReside_type("0");
        req.setReside_address("示例路5号");
        return Api.getCommonApi().getAC15(req).toBlocking().first().getData().getApply_id();
    }

    static void reportLost(Store.User u) {
        issueCitizenCard(u);
        ReportLossAcardReq req = new ReportLossAcardReq();
        req.setLogin_name(u.login_name);
        req.setName(u.name);
        req.setCert_no(u.cert_no);
        req.setImg("face");
        Api.getCommonApi().reportLossACard(req).toBlocking().first();
    }

    static AC09Resp.DataBean progress() {
        HomeAdReq req = new HomeAdReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        return Api.getCommonApi().getAC09(req).toBlocking().first().getData();
    }

    static List<CardMessResp.DataBean.ListBean> cards() {
        return Api.getCommonApi().queryblindCard(SharePerfUtils.getUserBean(App.getInstance())).toBlocking().first().getData().getList();
    }
}
