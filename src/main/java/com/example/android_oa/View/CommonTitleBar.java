/*
 * Builds a white title bar entirely in code: a back area on the left, a centred title with a date
 * line under it, and a text button on the right. The back name, the date line and the right button
 * stay hidden until their setters give them text. tvNameGone, hideBackImg and hideBack have no
 * counterpart that shows those views again. A back click goes to the listener from setBackListener
 * if one is set; otherwise it finishes the activity only after setCanClickDestory(activity, true),
 * and with neither set the click does nothing.
 */
package com.example.android_oa.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the screens: a back button on the left (arrow and optional name), the title with an
 * optional date line under it in the middle, and an optional button on the right. Its views are
 * built in code.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Holds both the arrow and the back name, so its click listener handles taps on either one,
     * and hideBack hides both at once.
     */
    private LinearLayout llBack;
    private TextView ivBack;
    private TextView tvBackName;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvMore;

    private Activity activity;
    /**
     * Has an effect only together with activity; setCanClickDestory sets both.
     */
    private boolean canClickDestory;
    private View.OnClickListener backListener;

    public CommonTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the bar looks the same whether it is made in code or
     * inflated from a layout; the AttributeSet goes to the superclass and is not read here.
     */
    private void initView(Context context) {
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        // 左侧返回：箭头 + 名称
        llBack = new LinearLayout(context);
        // Ids from android.R.id let callers find each part with findViewById; every part gets a
        // different id.
        llBack.setId(android.R.id.home);
        llBack.setOrientation(LinearLayout.HORIZONTAL);
        llBack.setGravity(Gravity.CENTER_VERTICAL);
        llBack.setPadding(dp(12), 0, dp(12), 0);
        ivBack = new TextView(context);
        ivBack.setText("<");
        ivBack.setTextColor(Color.parseColor("#333333"));
        ivBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        ivBack.setTypeface(Typeface.DEFAULT_BOLD);
        llBack.addView(ivBack);
        tvBackName = new TextView(context);
        tvBackName.setId(android.R.id.text1);
        tvBackName.setTextColor(Color.parseColor("#333333"));
        tvBackName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvBackName.setSingleLine(true);
        tvBackName.setEllipsize(TextUtils.TruncateAt.END);
        tvBackName.setMaxWidth(dp(180));
        tvBackName.setPadding(dp(4), 0, 0, 0);
        tvBackName.setVisibility(View.GONE);
        llBack.addView(tvBackName);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener from setBackListener takes priority, so once one is set this bar no
                // longer finishes the activity.
                if (backListener != null) {
                    backListener.onClick(v);
                } else if (canClickDestory && activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(llBack, backParams);

        // 中间：标题 + 日期
        LinearLayout llCenter = new LinearLayout(context);
        llCenter.setOrientation(LinearLayout.VERTICAL);
        llCenter.setGravity(Gravity.CENTER);
        tvName = new TextView(context);
        tvName.setId(android.R.id.title);
        tvName.setTextColor(Color.parseColor("#333333"));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvName.setSingleLine(true);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        // A title wider than 220dp is cut off with an ellipsis; the centre block is centred on the
        // whole bar, not in the space between the side views.
        tvName.setMaxWidth(dp(220));
        llCenter.addView(tvName);
        tvTime = new TextView(context);
        tvTime.setId(android.R.id.summary);
        tvTime.setTextColor(Color.parseColor("#888888"));
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvTime.setVisibility(View.GONE);
        llCenter.addView(tvTime);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(llCenter, centerParams);

        // 右侧按钮：设置了名称才显示
        tvMore = new TextView(context);
        tvMore.setId(android.R.id.button1);
        tvMore.setGravity(Gravity.CENTER);
        tvMore.setTextColor(Color.parseColor("#3F8EF5"));
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMore.setPadding(dp(12), 0, dp(12), 0);
        tvMore.setVisibility(View.GONE);
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreParams.addRule(ALIGN_PARENT_RIGHT);
        moreParams.addRule(CENTER_VERTICAL);
        addView(tvMore, moreParams);
    }

    /**
     * Converts dp to pixels for this screen and truncates the result, e.g. 12dp at a density of
     * 2.625 gives 31.5 and so 31 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 设置finish当前Activity：canClickDestory为true时点击返回关闭activity
     */
    public void setCanClickDestory(Activity activity, boolean canClickDestory) {
        this.activity = activity;
        this.canClickDestory = canClickDestory;
    }

    /**
     * 返回键的点击事件，设置后取代关闭activity
     */
    public void setBackListener(View.OnClickListener listener) {
        this.backListener = listener;
    }

    public void setActName(String name) {
        tvName.setText(name);
    }

    /**
     * 标题下的日期行
     */
    public void titleTime(String time) {
        // Shows the date line on every call, even for null or empty text; nothing in this class
        // hides it again.
        tvTime.setText(time);
        tvTime.setVisibility(View.VISIBLE);
    }

    public void setTvMoreName(String name) {
        tvMore.setText(name);
        tvMore.setVisibility(View.VISIBLE);
    }

    public void setMoreListener(View.OnClickListener listener) {
        tvMore.setOnClickListener(listener);
    }

    public void setBackName(String name) {
        // The name sits inside the back area, so tapping it acts like tapping the arrow.
        tvBackName.setText(name);
        tvBackName.setVisibility(View.VISIBLE);
    }

    /**
     * setActName does not make the title visible again after this.
     */
    public void tvNameGone() {
        tvName.setVisibility(View.GONE);
    }

    /**
     * Hides only the arrow; the back name and the click handling of the back area stay.
     */
    public void hideBackImg() {
        ivBack.setVisibility(View.GONE);
    }

    public void hideBack() {
        llBack.setVisibility(View.GONE);
    }
}
