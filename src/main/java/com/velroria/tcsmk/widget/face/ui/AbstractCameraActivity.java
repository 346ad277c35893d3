/*
 * onResume opens the camera through CameraPreview with this activity as the frame callback, then
 * derives mFaceOrientation from the sensor rotation; onPause releases the camera, so frames flow
 * only while the screen is in front. CameraPreview starts the preview once both the camera and its
 * surface exist, whichever comes second. FaceOverlayView's round window and CameraPreview both
 * size themselves from the view width at 3:4, which lets convertViewRectToCameraPreview map the
 * window onto frame pixels. A subclass sets the step row with changeMotionsControl, then marks
 * steps through updateMotionStep as the check moves on.
 */
package com.velroria.tcsmk.widget.face.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.XActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera screen of the face check: the front camera's preview with a face mask over it, the hint
 * line and the list of motion steps. Preview frames go to the subclass's onPreviewFrame.
 */
public abstract class AbstractCameraActivity extends XActivity implements Camera.PreviewCallback {

    /** Size of the preview frames (NV21). */
    protected static final int WIDTH = 640;
    protected static final int HEIGHT = 480;

    protected CameraPreview mCameraPreview;
    protected FaceOverlayView mFaceOverlayView;
    protected MotionsControlView mMotionsControlFragment;
    protected TextView mTxtHint;
    /** Clockwise turn of the frames, for the engine: 0, 1, 2, 3 for 0, 90, 180, 270 degrees. */
    protected int mFaceOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // XActivity's onCreate runs bindEvent and initData first, so a subclass's initData runs
        // before the four views below are found and must not use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_camera);
        mCameraPreview = findViewById(R.id.camera_preview);
        mFaceOverlayView = findViewById(R.id.face_overlay);
        mMotionsControlFragment = findViewById(R.id.motions_control);
        mTxtHint = findViewById(R.id.txt_hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing if the camera is already open or none exists; a failed open leaves no
        // camera and no frames.
        mCameraPreview.open(this);
        // Read after open so it uses the chosen camera's sensor rotation, where 270 gives 3; if
        // the open failed, the last value stays, which is 0 at first.
        mFaceOrientation = mCameraPreview.mRotation / 90;
    }

    @Override
    protected void onPause() {
        mCameraPreview.close();
        super.onPause();
    }

    protected void changeMotionsControl(int[] motions) {
        // Rebuilds the row from scratch, so no step is current until updateMotionStep marks one.
        mMotionsControlFragment.setMotions(motions);
    }

    protected void changeHint(int resId) {
        mTxtHint.setText(resId);
    }

    /** Preview of the front camera (the first camera if there is no front one), 3:4 upright. */
    public static class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
        private Camera mCamera;
        /**
         * True only when the opened camera faces front; it decides whether both the display and
         * mapped rectangles are mirrored.
         */
        private boolean mFront;
        /**
         * Lets open and surfaceCreated happen in either order, with the second of them starting
         * the preview.
         */
        private boolean mSurfaceReady;
        /** Degrees the frames must turn clockwise to stand upright. */
        int mRotation;

        public CameraPreview(Context context, AttributeSet attrs) {
            super(context, attrs);
            getHolder().addCallback(this);
        }

        void open(Camera.PreviewCallback callback) {
            int count = Camera.getNumberOfCameras();
            if (count == 0 || mCamera != null) {
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            int id = 0;
            // The first front camera wins; with none, id stays 0.
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                    break;
                }
            }
            // Re-read because after a loop that ended without a break, info describes the last
            // camera checked, not camera id.
            Camera.getCameraInfo(id, info);
            try {
                mCamera = Camera.open(id);
            } catch (RuntimeException e) {
                Log.e("CameraPreview", "open camera " + id + " failed", e);
                return;
            }
            mFront = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            mRotation = info.orientation;
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(WIDTH, HEIGHT);
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);
            // The screen is portrait; the front camera's picture is shown mirrored.
            mCamera.setDisplayOrientation(mFront ? (360 - mRotation) % 360 : mRotation);
            // Frames go to the callback, the activity's onPreviewFrame, on the looper of the
            // thread that opened the camera, here the main thread.
            mCamera.setPreviewCallback(callback);
            if (mSurfaceReady) {
                startPreview();
            }
        }

        void close() {
            if (mCamera != null) {
                // The callback is cleared first so no frame reaches the activity after release;
                // setting mCamera to null lets open run again.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }

        private void startPreview() {
            try {
                mCamera.setPreviewDisplay(getHolder());
                mCamera.startPreview();
            } catch (IOException e) {
                Log.e("CameraPreview", "start preview failed", e);
            }
        }

        /** Maps a rectangle of this view onto the upright preview frame. */
        public Rect convertViewRectToCameraPreview(Rect rect) {
            // At 90 or 270 degrees the upright frame is 480 wide and 640 high.
            boolean turned = mRotation % 180 != 0;
            int frameWidth = turned ? HEIGHT : WIDTH;
            int frameHeight = turned ? WIDTH : HEIGHT;
            // Before layout the view has no size, so the whole frame is returned.
            if (getWidth() == 0 || getHeight() == 0) {
                return new Rect(0, 0, frameWidth, frameHeight);
            }
            float sx = (float) frameWidth / getWidth();
            float sy = (float) frameHeight / getHeight();
            // A view measured 1080x1440 with rotation 270 maps (189, 369, 891, 1071), the mask
            // window at that width, to roughly (84, 164, 396, 476); coordinates are truncated.
            Rect result = new Rect((int) (rect.left * sx), (int) (rect.top * sy),
                    (int) (rect.right * sx), (int) (rect.bottom * sy));
            // Mirrors horizontally for the front camera because its preview is shown flipped; the
            // symmetric window above maps to the same box.
            if (mFront) {
                int left = frameWidth - result.right;
                result.right = frameWidth - result.left;
                result.left = left;
            }
            return result;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Keeps 3:4 width to height, so 1080 wide gives 1440 high, unless the parent allows
            // less height.
            int height = width * WIDTH / HEIGHT;
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceReady = true;
            if (mCamera != null) {
                startPreview();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceReady = false;
            if (mCamera != null) {
                // Only the preview stops; the camera stays open, and surfaceCreated restarts the
                // preview.
                mCamera.stopPreview();
            }
        }
    }

    /** Covers everything but a round window over the upper (preview) part of the screen. */
    public static class FaceOverlayView extends View {
        private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        public FaceOverlayView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mMaskPaint.setColor(Color.WHITE);
            mRingPaint.setColor(0xFF1E88E5);
            mRingPaint.setStyle(Paint.Style.STROKE);
            mRingPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        }

        /** The window, centred in a 3:4 area at the top of the view (where the preview shows). */
        public Rect getMaskBounds() {
            int width = getWidth();
            // The window's side is 65% of the width: 702 for a width of 1080, giving a left edge
            // of 189.
            int size = width * 65 / 100;
            int left = (width - size) / 2;
            // Centred vertically in the 3:4 area CameraPreview takes at this width: (1440 - 702) /
            // 2 = 369 for a width of 1080.
            int top = (width * WIDTH / HEIGHT - size) / 2;
            return new Rect(left, top, left + size, top + size);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect mask = getMaskBounds();
            mPath.reset();
            // EVEN_ODD makes the circle inside the rectangle a hole, so the white fill covers
            // everything except the window.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mPath.addCircle(mask.exactCenterX(), mask.exactCenterY(), mask.width() / 2f, Path.Direction.CW);
            canvas.drawPath(mPath, mMaskPaint);
            canvas.drawCircle(mask.exactCenterX(), mask.exactCenterY(), mask.width() / 2f, mRingPaint);
        }
    }

    /** The motion steps in a row: waiting grey, current blue, completed green with a tick. */
    public static class MotionsControlView extends LinearLayout {
        private final List<MotionStatus> mStatuses = new ArrayList<>();
        private int mCurrent = -1;

        public MotionsControlView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);
        }

        void setMotions(int[] motions) {
            removeAllViews();
            mStatuses.clear();
            mCurrent = -1;
            for (int i = 0; i < motions.length; i++) {
                mStatuses.add(new MotionStatus(motions[i]));
                TextView step = new TextView(getContext());
                step.setGravity(Gravity.CENTER);
                addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                // Runs after addView, so child i exists when the step text is set.
                showStep(i);
            }
        }

        public void updateMotionStep(int index, MotionStatus.MotionPhase phase) {
            // index must lie inside the list set by setMotions, or get throws
            // IndexOutOfBoundsException.
            mStatuses.get(index).phase = phase;
            // mCurrent moves only on CURRENT. Marking the current step COMPLETED leaves mCurrent
            // on it, so getCurrentMotionStatus returns that completed step until another step
            // becomes current.
            if (phase == MotionStatus.MotionPhase.CURRENT) {
                mCurrent = index;
            }
            showStep(index);
        }

        public MotionStatus getCurrentMotionStatus() {
            return mCurrent < 0 ? null : mStatuses.get(mCurrent);
        }

        private void showStep(int index) {
            MotionStatus status = mStatuses.get(index);
            TextView step = (TextView) getChildAt(index);
            String title = (index + 1) + ". " + getContext().getString(status.titleResID);
            if (status.phase == MotionStatus.MotionPhase.COMPLETED) {
                step.setText("✓ " + title);
                step.setTextColor(0xFF43A047);
            } else {
                step.setText(title);
                step.setTextColor(status.phase == MotionStatus.MotionPhase.CURRENT ? 0xFF1E88E5 : 0xFF999999);
            }
        }
    }
}
