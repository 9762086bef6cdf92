package cn.sellalix.tools.toastUtil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinning circle over a short text, on a dark rounded box. Its view is
 * built in code. The app's OptAnimationLoader.MyDialog is this dialog too.
 */
public class ShowLoading extends Dialog {

    private TextView textView;

    /**
     * @param text       the text under the circle
     * @param cancelable 是否可以点击框外取消
     */
    public ShowLoading(Context context, String text, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = ToastUtils.dp2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(ToastUtils.dp2px(context, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(ToastUtils.dp2px(context, 8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = ToastUtils.dp2px(context, 12);
        layout.addView(textView, textParams);

        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setText(text);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Changes the text, also while the dialog is showing.
     */
    public void setText(String text) {
        textView.setText(text);
    }
}
