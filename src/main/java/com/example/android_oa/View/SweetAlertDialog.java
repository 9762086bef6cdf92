/*
 * The constructor builds the whole view tree once and fixes the icon from the alert type; no
 * method changes the type later. The title and content start hidden and appear when their setters
 * get non-null text; the cancel button appears only after setCancelText is called with non-null
 * text. Both buttons report to onClick, which hands the dialog to the matching listener if one is
 * set, and otherwise fades it out with dismissWithAnimation. A listener that should close the
 * dialog must therefore call dismiss or dismissWithAnimation itself. Touches outside are ignored
 * from the start; setCancel can change that and the back key.
 */
package com.example.android_oa.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with an icon per type, a title, a content text and a confirm button, plus a cancel
 * button once a cancel text is set. Its views are built in code. Every setter returns the dialog,
 * so calls can be chained. A button with no click listener closes the dialog; with a listener, the
 * listener decides.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * showIcon treats any value other than these four the same as NORMAL_TYPE.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    private int mAlertType;
    /**
     * Root of the content; dismissWithAnimation fades this view, not the window.
     */
    private LinearLayout mDialogView;
    private TextView mIconView;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private Button mConfirmButton;
    private Button mCancelButton;
    /**
     * Both listeners are null until set; while a listener is null, its button simply closes the
     * dialog.
     */
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        mAlertType = alertType;
        // Called before setContentView, as Dialog requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent, so that only the rounded white background of mDialogView shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key still cancels the dialog by default; setCancel(false) turns that off as
        // well.
        setCanceledOnTouchOutside(false);
        initView(context);
        setContentView(mDialogView);
    }

    private void initView(Context context) {
        mDialogView = new LinearLayout(context);
        mDialogView.setOrientation(LinearLayout.VERTICAL);
        mDialogView.setGravity(Gravity.CENTER_HORIZONTAL);
        mDialogView.setMinimumWidth(dp(280));
        mDialogView.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        mDialogView.setBackground(background);

        // 标题图标：圆形色块加符号，颜色和符号随类型变化
        mIconView = new TextView(context);
        mIconView.setId(android.R.id.icon);
        mIconView.setGravity(Gravity.CENTER);
        mIconView.setTextColor(Color.WHITE);
        mIconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mIconView.setTypeface(Typeface.DEFAULT_BOLD);
        mDialogView.addView(mIconView, new LinearLayout.LayoutParams(dp(56), dp(56)));
        // Runs here because mIconView now exists and mAlertType was set in the constructor.
        showIcon();

        mTitleTextView = new TextView(context);
        mTitleTextView.setId(android.R.id.title);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setTextColor(Color.parseColor("#333333"));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTextView.setVisibility(View.GONE);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(12);
        mDialogView.addView(mTitleTextView, titleParams);

        mContentTextView = new TextView(context);
        mContentTextView.setId(android.R.id.message);
        mContentTextView.setGravity(Gravity.CENTER);
        mContentTextView.setTextColor(Color.parseColor("#666666"));
        mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentTextView.setVisibility(View.GONE);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(10);
        mDialogView.addView(mContentTextView, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(20);
        mDialogView.addView(buttons, buttonsParams);

        // 取消按钮：设置了取消文字才显示
        mCancelButton = createButton(context, android.R.id.button2, "取消",
                Color.parseColor("#A5A5A5"), Color.parseColor("#7E7E7E"));
        // Added before the confirm button, so when it is shown it sits to its left.
        mCancelButton.setVisibility(View.GONE);
        buttons.addView(mCancelButton);

        mConfirmButton = createButton(context, android.R.id.button1, "确定",
                Color.parseColor("#3F8EF5"), Color.parseColor("#2468C8"));
        buttons.addView(mConfirmButton);
    }

    private Button createButton(Context context, int id, String text, int normalColor, int pressedColor) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setMinWidth(dp(90));
        button.setPadding(dp(16), dp(8), dp(16), dp(8));
        StateListDrawable states = new StateListDrawable();
        // The pressed state goes first because StateListDrawable uses the first matching entry,
        // and the empty state set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, roundRect(pressedColor));
        states.addState(new int[]{}, roundRect(normalColor));
        button.setBackground(states);
        // Both buttons share this dialog as their listener; onClick tells them apart by identity.
        button.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, dp(42));
        params.leftMargin = dp(8);
        params.rightMargin = dp(8);
        button.setLayoutParams(params);
        return button;
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(6));
        return drawable;
    }

    private void showIcon() {
        int color;
        String mark;
        switch (mAlertType) {
            case ERROR_TYPE:
                color = Color.parseColor("#F27474");
                mark = "×";
                break;
            case SUCCESS_TYPE:
                color = Color.parseColor("#8CD4A5");
                mark = "√";
                break;
            case WARNING_TYPE:
                color = Color.parseColor("#F8BB86");
                mark = "!";
                break;
            default:
                color = Color.parseColor("#3F8EF5");
                mark = "i";
                break;
        }
        // The 56dp square view makes this oval a circle behind the mark.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        mIconView.setBackground(circle);
        mIconView.setText(mark);
    }

    /**
     * Uses getContext(), which is already set when initView runs because super(context) comes
     * first.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleTextView.setText(text);
        // Null hides the title; an empty string keeps an empty visible line.
        mTitleTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentTextView.setText(text);
        mContentTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        // Null leaves the current text, which is 确定 by default.
        if (text != null) {
            mConfirmButton.setText(text);
        }
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        // Null changes nothing, and no method hides the cancel button again once it is shown.
        if (text != null) {
            mCancelButton.setText(text);
            mCancelButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    /**
     * false keeps the dialog open on the back key and on touches outside it.
     */
    public SweetAlertDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Fades the dialog out, then dismisses it.
     */
    public void dismissWithAnimation() {
        // Returns at once when the dialog is not showing, so no fade starts.
        if (!isShowing()) {
            return;
        }
        mDialogView.animate().alpha(0f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismiss();
                // Restores full opacity after dismissing, so the same dialog shown again is not
                // invisible.
                mDialogView.setAlpha(1f);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // With a listener set, the dialog stays open unless the listener closes it.
        if (v == mConfirmButton) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v == mCancelButton) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        }
    }
}
