/*
 * Builds a centered alert-style dialog through a fluent Builder, which sets a title, body text or
 * a custom view, and up to two bottom buttons. The dialog installs its layout and looks up its
 * child views in the constructor, so the Builder can change them directly through the dialog's
 * private fields. Builder.build(context) must be called first, because it creates the dialog and
 * stores the context that the button setters use to load backgrounds. Every other setter
 * dereferences that dialog. create() returns the same configured instance.
 */
package ralverio.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellalix.tools.toastUtil.R;

import ralverio.enums.TitleImageEnum;
import ralverio.util.ScreenUtil;

public class PsMutualDialog extends Dialog {

    private ImageView ivType;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvPositive;
    private TextView tvNegative;
    private View lineView2;
    private Context mContext;
    private View lineView1;
    private LinearLayout ll_1;
    private FrameLayout flContent;

    public PsMutualDialog(Context context) {
        super(context);
        mContext = context;
        // The views are looked up during construction rather than in onCreate, which lets the
        // Builder configure them before the dialog is shown.
        init();
    }

    private void init() {
        setContentView(R.layout.ps_mutual_dialog);
        ivType = (ImageView) findViewById(R.id.iv_type);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvPositive = (TextView) findViewById(R.id.tv_positive);
        tvNegative = (TextView) findViewById(R.id.tv_negative);
        lineView2 = findViewById(R.id.view_line2);
        lineView1 = findViewById(R.id.view_line1);
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        Window window = getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams p = window.getAttributes();// 获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        // The width is three quarters of ScreenUtil.getScreenWidth(), truncated to an int. For
        // example, a screen 1080 pixels wide gives 810.
        p.width = (int) (ScreenUtil.getScreenWidth() * 0.75);
        getWindow().setAttributes(p);
    }

    public static class Builder {
        /**
         * Null until build(context) runs. Every setter reads it, so calling a setter before build
         * throws NullPointerException.
         */
        private PsMutualDialog psMutualDialog;
        private Context mContext;


        /**
         * The title text and the title image share one slot. This method shows the text and hides
         * the image, and setTitleImage does the reverse, so the last call wins.
         */
        public Builder setTitle(String string) {
            psMutualDialog.tvTitle.setVisibility(View.VISIBLE);
            psMutualDialog.ivType.setVisibility(View.GONE);
            psMutualDialog.tvTitle.setText(string);
            return this;
        }

        public Builder setTitleImage(TitleImageEnum titleImageEnum) {
            psMutualDialog.tvTitle.setVisibility(View.GONE);
            psMutualDialog.ivType.setVisibility(View.VISIBLE);
            psMutualDialog.ivType.setImageResource(titleImageEnum.getImage());
            return this;
        }

        public Builder setTitleImage(@DrawableRes int id) {
            psMutualDialog.tvTitle.setVisibility(View.GONE);
            psMutualDialog.ivType.setVisibility(View.VISIBLE);
            psMutualDialog.ivType.setImageResource(id);
            return this;
        }

        /**
         * Fixes the body text to exactly num lines of height.
         */
        public Builder setLines(int num) {
            psMutualDialog.tvContent.setLines(num);
            return this;
        }

        public Builder setContent(String string) {
            psMutualDialog.tvContent.setText(string);
            return this;
        }

        public Builder setCanOutSideDismiss(boolean dismiss) {
            psMutualDialog.setCanceledOnTouchOutside(dismiss);
            return this;
        }

        public Builder build(Context context) {
            psMutualDialog = new PsMutualDialog(context);
            this.mContext = context;
            return this;
        }

        /**
         * This overload applies the text color before delegating, while the color overload of
         * setNegative applies it after. Either way, the color ends up on the button.
         */
        public Builder setPositive(@ColorInt int color, String string, View.OnClickListener onClickListener) {
            psMutualDialog.tvPositive.setTextColor(color);
            setPositive(string, onClickListener);
            return this;
        }

        /**
         * The divider and the left and right rounded backgrounds are applied only when the other
         * button is already visible. Whichever of setPositive and setNegative is called second
         * therefore sets up the two-button look, and a single button keeps its layout background.
         * This needs the mContext set by build.
         */
        public Builder setPositive(String string, View.OnClickListener onClickListener) {
            if (psMutualDialog.tvNegative.getVisibility() == View.VISIBLE) {
                psMutualDialog.lineView2.setVisibility(View.VISIBLE);
                psMutualDialog.tvNegative.setBackground(mContext.getResources().getDrawable(R.drawable.ps_selector_left_bottom_10dp));
                psMutualDialog.tvPositive.setBackground(mContext.getResources().getDrawable(R.drawable.ps_selector_right_bottom_10dp));
            }
            psMutualDialog.lineView1.setVisibility(View.VISIBLE);
            psMutualDialog.ll_1.setVisibility(View.VISIBLE);
            psMutualDialog.tvPositive.setVisibility(View.VISIBLE);
            psMutualDialog.tvPositive.setText(string);
            psMutualDialog.tvPositive.setOnClickListener(onClickListener);
            return this;
        }

        public Builder setNegative(@ColorInt int color, String string, View.OnClickListener onClickListener) {
            setNegative(string, onClickListener);
            psMutualDialog.tvNegative.setTextColor(color);
            return this;
        }

        public Builder setNegative(String string, View.OnClickListener onClickListener) {
            if (psMutualDialog.tvPositive.getVisibility() == View.VISIBLE) {
                psMutualDialog.lineView2.setVisibility(View.VISIBLE);
                psMutualDialog.tvNegative.setBackground(mContext.getResources().getDrawable(R.drawable.ps_selector_left_bottom_10dp));
                psMutualDialog.tvPositive.setBackground(mContext.getResources().getDrawable(R.drawable.ps_selector_right_bottom_10dp));
            }
            psMutualDialog.lineView1.setVisibility(View.VISIBLE);
            psMutualDialog.ll_1.setVisibility(View.VISIBLE);
            psMutualDialog.tvNegative.setVisibility(View.VISIBLE);
            psMutualDialog.tvNegative.setText(string);
            psMutualDialog.tvNegative.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * Replaces the text body with the given view. The frame is not cleared first, so each call
         * adds another child.
         */
        public Builder setContentView(View view) {
            psMutualDialog.tvContent.setVisibility(View.GONE);
            psMutualDialog.flContent.setVisibility(View.VISIBLE);
            psMutualDialog.flContent.addView(view);
            return this;
        }


        /**
         * Returns the dialog as configured so far without showing it, and repeated calls return
         * the same instance.
         */
        public PsMutualDialog create() {
            return psMutualDialog;
        }
    }
}
