/*
 * Draws a title bar as a RelativeLayout. It has an optional back arrow on the left, a centred
 * single-line title, an image and a text on the right, and a 1 dp line along the bottom. The
 * three-argument constructor copies the nav_* XML attributes that are present into fields, and
 * then initView creates and adds the child views from those fields. The public setters change
 * those children afterwards, so they work only once construction has finished, and the back-arrow
 * setters also need the arrow to exist. The dp helpers convert between dp and pixels using the
 * display density.
 */
package com.velroria.tcsmk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velroria.tcsmk.R;

public class NavigationBar extends RelativeLayout {


    /**
     * These are the defaults used when the XML omits an attribute. The sp sizes are converted to
     * pixels once, at construction, using the current font scale.
     */
    private String titleText = "";
    private int titleColor = getResources().getColor(R.color.text_color3);
    private int titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
    /**
     * Filled from the nav_backgroundImage attribute; when present, it replaces backgroundColor as
     * the bar's background.
     */
    private Drawable titleImage;

    private String rightText = "";
    private int rightTextColor = getResources().getColor(R.color.text_color3);
    private int rightTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

    private int backgroundColor = Color.WHITE;
    private boolean backArrowVisiable = true;
    /**
     * Loaded at construction and replaced by a nav_backImage attribute. If the drawable ends up
     * null, no back arrow is created.
     */
    private Drawable backImage = getResources().getDrawable(R.drawable.back);
    private boolean lineVisiable = true;


    private TextView titleTextView;
    private TextView rightTextView;
    private ImageView backImageView;
    private ImageView rightImageView;
    private View lineView;
    private Drawable rightImage;
    private Context context;


    /**
     * The shorter constructors pass null attributes and style 0, which leaves every field at its
     * default.
     */
    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NavigationBar, defStyleAttr, 0);
        // getIndexCount and getIndex visit only the attributes actually given, so each field keeps
        // its initial value for any attribute that is not set.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.NavigationBar_nav_backArrowVisible:
                    backArrowVisiable = a.getBoolean(attr, true);
                    break;
                case R.styleable.NavigationBar_nav_backImage:
                    backImage = a.getDrawable(attr);
                    break;
                case R.styleable.NavigationBar_nav_backgroundColor:
                    backgroundColor = a.getColor(attr, Color.WHITE);
                    break;
                case R.styleable.NavigationBar_nav_backgroundImage:
                    titleImage = a.getDrawable(attr);
                    break;
                case R.styleable.NavigationBar_nav_lineVisible:
                    lineVisiable = a.getBoolean(attr, true);
                    break;
                case R.styleable.NavigationBar_nav_rightImage:
                    rightImage = a.getDrawable(attr);
                    break;
                case R.styleable.NavigationBar_nav_rightText:
                    rightText = a.getString(attr);
                    break;
                case R.styleable.NavigationBar_nav_rightTextColor:
                    rightTextColor = a.getColor(attr, getResources().getColor(R.color.text_color3));
                    break;
                case R.styleable.NavigationBar_nav_rightTextSize:
                    rightTextSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.NavigationBar_nav_titleText:
                    titleText = a.getString(attr);
                    break;
                case R.styleable.NavigationBar_nav_titleTextColor:
                    titleColor = a.getColor(attr, getResources().getColor(R.color.text_color3));
                    break;
                case R.styleable.NavigationBar_nav_titleTextSize:
                    titleTextSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
                    break;
            }
        }
        // The TypedArray is recycled before initView, which reads only the fields copied out of
        // it.
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // The arrow is created only when both conditions hold. Otherwise backImageView stays null,
        // and setBackImageView, setBackClickListener and setBackVisiable must not be called.
        if (backImage != null && backArrowVisiable == true) {
            // The icon sits in a 40 dp wide, full-height box. CENTER_INSIDE centres it and only
            // scales it down if it is larger than the box.
            LayoutParams backImgParas = new LayoutParams(
                    dpToPxInt(context, 40), LayoutParams.MATCH_PARENT);
            backImgParas.addRule(ALIGN_LEFT);
            backImgParas.addRule(CENTER_VERTICAL);

            backImageView = new ImageView(context);
            backImageView.setImageDrawable(backImage);
            backImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The default back action casts the context to Activity and finishes it. The bar
            // therefore needs an Activity context unless setBackClickListener replaces this
            // action.
            backImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).finish();
                }
            });
            addView(backImageView, backImgParas);
        }

        titleTextView = new TextView(context);
        // setWidth fixes 300 px as both the minimum and maximum width. setMaxEms then replaces the
        // maximum with 10 ems, so the title is at least 300 px wide and at most 10 ems, with
        // overflow cut by an ellipsis at the end.
        titleTextView.setWidth(300);
        titleTextView.setSingleLine(true);
        titleTextView.setText(titleText);

        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setMaxEms(10);
        titleTextView.setTextColor(titleColor);
        // The size is already in pixels (font scale included), so it is set as pixels.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleTextView.setGravity(Gravity.CENTER);

        LayoutParams titleTxtParas = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centred in the whole bar and not between the side views, so a wide title
        // can overlap them.
        titleTxtParas.addRule(CENTER_IN_PARENT);
        addView(titleTextView, titleTxtParas);

        lineView = new View(context);
        lineView.setBackgroundColor(getResources().getColor(R.color.toolbar_line));
        // The line is 1 dp high, spans the full width and is pinned to the bottom. It is always
        // added, and its visibility is set at the end of initView.
        LayoutParams lineParas = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPxInt(context, 1));
        lineParas.addRule(ALIGN_PARENT_BOTTOM);
        addView(lineView, lineParas);

        rightImageView = new ImageView(context);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The image is 25 dp square. The 45 and 30 margins here and below are raw pixels, not dp,
        // so their size on screen varies with density.
        LayoutParams rightImageParas = new LayoutParams(dpToPxInt(context, 25), dpToPxInt(context, 25));
        rightImageParas.addRule(ALIGN_PARENT_RIGHT);
        rightImageParas.setMargins(0, 0, 45, 0);
        rightImageParas.addRule(CENTER_VERTICAL);

        // The image view is always added, empty when no drawable is given, so setRightImageView
        // can fill it later.
        addView(rightImageView, rightImageParas);
        if (rightImage != null) {
            rightImageView.setImageDrawable(rightImage);
        }

        rightTextView = new TextView(context);
        // Text is set only when non-empty. The view is still added after the image, so
        // setRightText works later, and where the two overlap at the right edge the text is drawn
        // on top.
        if (!rightText.isEmpty()) {
            rightTextView.setText(rightText);
        }
        // The size is already in pixels, as for the title.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setTextColor(rightTextColor);
        LayoutParams rightTxtParas = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTxtParas.addRule(ALIGN_PARENT_RIGHT);
        rightTxtParas.setMargins(0, 0, 30, 0);
        rightTxtParas.addRule(CENTER_VERTICAL);

        addView(rightTextView, rightTxtParas);

        // A background image takes precedence; the colour is used only when there is no image.
        if (titleImage != null) {
            setBackground(titleImage);
        } else {
            setBackgroundColor(backgroundColor);
        }

        if (lineVisiable) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
    }

    public ImageView getRightImgview() {
        return rightImageView;
    }


    /**
     * This method and the other two back-arrow setters act on backImageView, so they need the
     * arrow to have been created in initView.
     */
    public void setBackImageView(int rId) {
        backImageView.setImageResource(rId);
    }

    public void setRightImageView(int rId) {
        rightImageView.setImageResource(rId);
    }

    public void setRightImageViewVisable(boolean visiable) {
        rightImageView.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setRightImgClickListener(OnClickListener clickListener) {
        rightImageView.setOnClickListener(clickListener);
    }

    public void setRightTextClickListener(OnClickListener clickListener) {
        rightTextView.setOnClickListener(clickListener);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setBackClickListener(OnClickListener clickListener) {
        backImageView.setOnClickListener(clickListener);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, not a boolean.
     */
    public void setBackVisiable(int visiable) {
        backImageView.setVisibility(visiable);
    }

    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    public void setTitleTextColor(int color) {
        titleTextView.setTextColor(color);
    }

    /**
     * Unlike initView, this uses TextView's one-argument setTextSize, which reads the value as sp;
     * passing 18 matches the field default.
     */
    public void setTitleTextSize(float size) {
        titleTextView.setTextSize(size);
    }

    /**
     * Stores the size the RelativeLayout measured without change, so the bar measures exactly as
     * its parent class does.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, at density 2.75,
     * 25 dp is 68.75 px; adding 0.5 gives 69.25, which is stored as 69.
     */
    public int dpToPxInt(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public float dpToPx(Context context, float dp) {
        final float densityMultiplier = context.getResources().getDisplayMetrics().density;
        return dp * densityMultiplier;
    }

    /**
     * 把像素转成对应的dp(像素无关)
     */
    public float pxToDp(Context context, float px) {
        // This is the inverse of dpToPx without rounding: at density 2.0, 90 px gives 45 dp.
        final float densityMultiplier = context.getResources().getDisplayMetrics().density;
        return px / densityMultiplier;
    }


}
