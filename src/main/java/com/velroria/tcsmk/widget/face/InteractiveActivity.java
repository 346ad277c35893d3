/*
 * Runs an interactive face-liveness check on camera frames and, on success, turns the captured
 * face into a Base64 JPEG that goes either to the report-loss result screens or to an
 * identity-auth API. initData reads the caller's name, cert, type, school flag and card number
 * from the Intent. onResume copies model and license assets off the main thread, initialises the
 * liveness API with this activity as listener, then starts it on the main thread. Frames reach the
 * API through onPreviewFrame, and it reports back through onMotionSet, onStatusUpdate and
 * onResult. Failures end in setResult and a success ends in auth; each path starts a result screen
 * and finishes.
 */
package com.velroria.tcsmk.widget.face;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossACardResultActivity;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossResultActivity;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.ImageUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.Config;
import com.velroria.tcsmk.widget.face.ui.AbstractCameraActivity;
import com.velroria.tcsmk.widget.face.ui.MotionStatus;
import com.velroria.tcsmk.widget.face.utils.FileUtil;
import com.velroria.tcsmk.widget.face.utils.MediaController;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensetime.sdk.interactive.InteractiveLivenessApi;
import com.sensetime.sdk.interactive.OnInteractiveLivenessListener;
import com.sensetime.sdk.interactive.model.ResultCode;
import com.sensetime.ssidmobile.sdk.STException;
import com.sensetime.ssidmobile.sdk.model.InteractivePhaseStatus;
import com.sensetime.ssidmobile.sdk.model.Location;
import com.sensetime.ssidmobile.sdk.model.Motion;
import com.sensetime.ssidmobile.sdk.model.STImage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class InteractiveActivity extends AbstractCameraActivity
        implements OnInteractiveLivenessListener {
    /**
     * The same array goes to the motions fragment in onCreate and to start in onResume, so the
     * indices passed to onMotionSet line up with the fragment's steps; for example, index 1 is
     * MOUTH.
     */
    static final int[] DEFAULT_MOTIONS = new int[]{
            Motion.BLINK, Motion.MOUTH, Motion.NOD
    };

    /**
     * Stays -1 until the API reports its first motion through onMotionSet.
     */
    private int mCurrentMotionIndex = -1;
    /**
     * The overlay mask bounds converted into camera-preview coordinates, handed to the API before
     * start.
     */
    private Rect mApertureRect;
    long lastClickTime;
    /**
     * Read in initData and forwarded to ReportLossResultActivity on both the success and the
     * failure path.
     */
    private String card_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's steps must exist before the API starts, because onMotionSet updates them
        // by index.
        changeMotionsControl(DEFAULT_MOTIONS);
        changeHint(R.string.common_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Copying assets is file I/O, so init runs on an io thread; the -1 it returns is never
        // read and only signals the main-thread subscriber that init has finished.
        Observable.just(this)
                .subscribeOn(Schedulers.io())
                .map(new Function<Context, Integer>() {
                    @Override
                    public Integer apply(Context activity) throws Exception {
                        // Every asset is copied into a models folder under the cache dir, and each
                        // copyAssetsToFile call returns the path that init receives.
                        String targetPath = String.format("%s/models/", getCacheDir().getAbsolutePath());
                        String hunter = FileUtil.copyAssetsToFile(InteractiveActivity.this,
                                "M_Hunter_1.0.0.model", targetPath);
                        String align = FileUtil.copyAssetsToFile(InteractiveActivity.this,
                                "M_Align_1.0.0.model", targetPath);
                        String motion = FileUtil.copyAssetsToFile(InteractiveActivity.this,
                                "M_Motion_1.0.0.model", targetPath);
                        String motion104 = FileUtil.copyAssetsToFile(InteractiveActivity.this,
                                "M_Motion_1.0.0.model", targetPath);
                        String antispoofing = FileUtil.copyAssetsToFile(InteractiveActivity.this,
                                "M_Antispoofing_1.0.2.model", targetPath);
                        FileUtil.copyAssetsToFile(InteractiveActivity.this,
                                "SENSESTUDIO-ID_C7187D8E-F34A-49F7-8C59-B4ACCC4B9034.lic", targetPath);
                        // The license is passed as file content rather than a path, and passing
                        // this activity as listener routes every SDK callback to the methods
                        // below.
                        InteractiveLivenessApi.init(getApplicationContext(),
                                FileUtil.getLicenseContent(InteractiveActivity.this,
                                        "SENSESTUDIO-ID_C7187D8E-F34A-49F7-8C59-B4ACCC4B9034.lic"),
                                hunter, align, motion, motion104, antispoofing, InteractiveActivity.this);
                        return -1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Orientation and aperture are set before start, so detection begins with
                        // both in place. Any error thrown during init skips this and goes to the
                        // error consumer instead.
                        InteractiveLivenessApi.setOrientation(mFaceOrientation);
                        mApertureRect = mCameraPreview.convertViewRectToCameraPreview(
                                mFaceOverlayView.getMaskBounds());
                        InteractiveLivenessApi.setApertureRect(mApertureRect);
                        InteractiveLivenessApi.start(DEFAULT_MOTIONS, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // An STException shows its numeric code in the hint; any other error shows
                        // its message. Both cases also show a long toast.
                        if (throwable instanceof STException) {
                            mTxtHint.setText("异常码：" + ((STException) throwable).getCode());
                        } else {
                            mTxtHint.setText(throwable.getLocalizedMessage());
                        }
                        Toast.makeText(InteractiveActivity.this, throwable.getLocalizedMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The API is also destroyed in onResult on success, so after a successful check this is a
        // second call.
        InteractiveLivenessApi.destroy();

        // Releases the player that onMotionSet uses for spoken notices.
        MediaController.getInstance().release();
    }

    @Override
    public void onStatusUpdate(int status) {
        // Maps each phase status to a hint. Statuses not listed here fall through to the same
        // face-not-found hint as LOCATION_INVALID.
        if (status == InteractivePhaseStatus.ST_PHASE_STATUS_LOCATION_INVALID) {
            changeHint(R.string.common_face_not_found);
        } else if (status == InteractivePhaseStatus.ST_PHASE_STATUS_OCCLUSION_BROW) {
            changeHint(R.string.common_covered_brow);
        } else if (status == InteractivePhaseStatus.ST_PHASE_STATUS_OCCLUSION_EYE) {
            changeHint(R.string.common_covered_eye);
        } else if (status == InteractivePhaseStatus.ST_PHASE_STATUS_OCCLUSION_MOUTH) {
            changeHint(R.string.common_covered_mouth);
        } else if (status == InteractivePhaseStatus.ST_PHASE_STATUS_OCCLUSION_NOSE) {
            changeHint(R.string.common_covered_nose);
        } else if (status == InteractivePhaseStatus.ST_PHASE_STATUS_TARGET_TOOLARGE) {
            changeHint(R.string.common_face_too_close);
        } else if (status == InteractivePhaseStatus.ST_PHASE_STATUS_TARGET_TOOSMALL) {
            changeHint(R.string.common_face_too_far);
        } else {
            changeHint(R.string.common_face_not_found);
        }
    }

    @Override
    public void onFaceLocation(Location location) {

    }

    @Override
    public void onResult(int result, byte[] bytes, STImage[] stImages) {
        // ResultCode.OK is the only path that uploads a face; every other code, including unknown
        // ones, ends through setResult with a failure reason.
        if (result == ResultCode.OK) {
            // Uses the first non-null image; if the array holds none, image stays null and is
            // passed on as null to saveSTImage2File.
            STImage image = null;
            InteractiveLivenessApi.destroy();

            for (STImage stImage : stImages) {
                if (stImage != null) {
                    image = stImage;
                    break;
                }
            }


            String path = Config.PATH_IMAGE_TEMP_PATH;
            // The name is the time to the second: 14 digits plus ".jpg". Two successes in the same
            // second therefore write to the same file.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String format = simpleDateFormat.format(new Date());
            String fileName = format + ".jpg";
            path = path + fileName;
            FileUtil.saveSTImage2File(image, path);
            // The saved JPEG is read back and Base64-encoded. DEFAULT flags wrap the output with
            // line breaks, and that wrapped string is what auth receives.
            String imgString = Base64.encodeToString(ImageUtils.file2byte(path), Base64.DEFAULT);
            auth(imgString);
        } else if (result == ResultCode.HACK) {
            // Each failure code maps to its own reason text, which setResult forwards to the
            // result screen.
            setResult("活体检测失败");
        } else if (result == ResultCode.TIME_OUT) {
            setResult("活体检测超时");
        } else if (result == ResultCode.FACE_LOST) {
            setResult("活体检测用户丢失");
        } else if (result == ResultCode.FACE_CHANGE) {
            setResult("活体检测用户变化");
        } else {
            setResult("活体检测取消");
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Sends a failure reason to the screen that matches type, under the extra key "reson" as
     * spelled. The report-loss screens get an empty "img". Every other type gets
     * FaceResultActivity with result 1, where 0 means success in auth. The activity always
     * finishes. auth's onFail also lands here with the network error message.
     */
    private void setResult(String reason) {
        // The result screens send the face kept under "base"; a failed check leaves none.
        SharePerfUtils.putString(context, "base", "");
        if (TextUtils.equals(AppVariable.REPORT_LOSS_CARD, type)) {
            ActivityUtils.startActivity(new Intent(context, ReportLossResultActivity.class)
                    .putExtra("reson", reason)
                    .putExtra("card_no", card_no)
                    .putExtra("img", ""));
        } else if (TextUtils.equals(AppVariable.REPORT_LOSS_ACARD, type)) {
            ActivityUtils.startActivity(new Intent(context, ReportLossACardResultActivity.class)
                    .putExtra("reson", reason)
                    .putExtra("name", name)
                    .putExtra("cert", cert)
                    .putExtra("img", ""));
        } else {
            Intent intent = new Intent(this, FaceResultActivity.class);
            intent.putExtra("result", 1);
            intent.putExtra("reson", reason);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onMotionSet(int index, int mode) {
        mCurrentMotionIndex = index;
        mMotionsControlFragment.updateMotionStep(
                index, MotionStatus.MotionPhase.CURRENT);
        MediaController.getInstance().playNotice(this, index);
        if (mCurrentMotionIndex > 0) {
            mMotionsControlFragment.updateMotionStep(
                    mCurrentMotionIndex - 1, MotionStatus.MotionPhase.COMPLETED);
        }
        changeHint(mMotionsControlFragment.getCurrentMotionStatus().descriptionResID);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Passes every preview frame to the API, using the WIDTH and HEIGHT defined in the base
        // class.
        InteractiveLivenessApi.input(data, WIDTH, HEIGHT, 3);
    }

    //传入数据实体
    private Intent mIntent;
    String name;
    String cert;
    /**
     * Compared with TextUtils.equals, so a missing type (null) falls into the general branch of
     * both setResult and auth.
     */
    String type;
    private boolean isSchool;


    @Override
    public void initData(Bundle bundle) {
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mIntent = getIntent();
        name = mIntent.getStringExtra("name");
        cert = mIntent.getStringExtra("cert");
        type = mIntent.getStringExtra("type");
        // Defaults to false when absent. When true, auth calls schoolAuth and adds the login name.
        isSchool = mIntent.getBooleanExtra("school", false);
        card_no = mIntent.getStringExtra("card_no");


    }

    private void auth(String bitmapStr) {
        // The image is stored before any branch, so the report-loss screens started below find it
        // under "base". setResult clears it again on failure.
        SharePerfUtils.putString(context, "base", bitmapStr);

        showLoadDialog("人脸识别中...");
        // The report-loss types skip the network call entirely and pass only their identifying
        // extras to the result screen.
        if (TextUtils.equals(AppVariable.REPORT_LOSS_CARD, type)) {
            ActivityUtils.startActivity(new Intent(context, ReportLossResultActivity.class)
                    .putExtra("card_no", card_no));
            finish();
            return;
        }
        if (TextUtils.equals(AppVariable.REPORT_LOSS_ACARD, type)) {
            ActivityUtils.startActivity(new Intent(context, ReportLossACardResultActivity.class)
                    .putExtra("name", name)
                    .putExtra("cert", cert));
            finish();
            return;
        }
        // Builds the request from the Intent's name and cert with the fixed cert type "1", and the
        // new image as the img.
        AuthReq authReq = new AuthReq();
        authReq.setCert_no(cert);
        authReq.setImg(bitmapStr);
        authReq.setName(name);
        authReq.setCert_type("1");
        if (isSchool) {
            // Adds the login name taken from the stored user bean.
            authReq.setLogin_name(SharePerfUtils.getUserBean(context).getLogin_name());
            // bindToLifecycle ties the request to this activity's lifecycle. Api.format wraps the
            // call before subscribing.
            Api.format(Api.getCommonApi().schoolAuth(authReq)
                    .compose(bindToLifecycle()))
                    .subscribe(new ApiSubcriber<BaseResp>() {
                        @Override
                        public void onNext(BaseResp baseResp) {
                            hideProgressDialog();
                            // RefreshEvent(0) is posted before leaving, so EventBus subscribers
                            // can refresh after a successful auth.
                            RefreshEvent refreshEvent = new RefreshEvent(0);
                            EventBus.getDefault().post(refreshEvent);

                            Intent intent = new Intent(InteractiveActivity.this, FaceResultActivity.class);
                            intent.putExtra("result", 0);
                            intent.putExtra("school", isSchool);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        protected void onFail(NetError error) {
                            // A network failure reuses setResult, so "base" is cleared and the
                            // failure screen shows the error message.
                            setResult(error.getMessage());
                            hideProgressDialog();
                        }
                    });
        } else {
            // Same as the school branch, but with no login name and no "school" extra on the
            // result intent.
            Api.format(Api.getCommonApi().auth(authReq)
                    .compose(bindToLifecycle()))
                    .subscribe(new ApiSubcriber<BaseResp>() {
                        @Override
                        public void onNext(BaseResp baseResp) {
                            hideProgressDialog();
                            RefreshEvent refreshEvent = new RefreshEvent(0);
                            EventBus.getDefault().post(refreshEvent);

                            Intent intent = new Intent(InteractiveActivity.this, FaceResultActivity.class);
                            intent.putExtra("result", 0);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        protected void onFail(NetError error) {
                            setResult(error.getMessage());
                            hideProgressDialog();
                        }
                    });
        }


    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
