/*
 * Shows a centred tip dialog with either a text title or an image title, a content message and up
 * to three option buttons separated by divider lines. The constructor inflates the layout and
 * sizes the window, and the nested Builder then changes the views of one dialog instance.
 * build(Context) must be called before any setter, because every setter reaches through the dialog
 * it creates, and setOptionTwo and setOptionThree also read the context it stores. create()
 * returns that same configured instance for the caller to show.
 */
package ralverio.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sellalix.tools.toastUtil.R;

import ralverio.enums.TitleImageEnum;
import ralverio.util.ScreenUtil;

public class PsTipDialog extends Dialog {


    private TextView tvTitle;

    private TextView tvContent;

    private TextView tvOptionOne;

    private TextView tvOptionTwo;

    private TextView tvOptionThree;

    private View lineView1, lineView2, lineView3;

    private ImageView ivType;
    private Context mContext;


    public PsTipDialog(Context context) {
        super(context);
        this.mContext = context;
        init();
    }


    /**
     * Views are looked up only after setContentView, since findViewById searches the inflated
     * layout and would return null before it.
     */
    private void init() {
        this.setContentView(R.layout.ps_tip_dialog);
        this.ivType = (ImageView) this.findViewById(R.id.iv_type);
        this.tvTitle = (TextView) this.findViewById(R.id.tv_title);
        this.tvContent = (TextView) this.findViewById(R.id.tv_content);
        this.tvOptionOne = (TextView)this.findViewById(R.id.tv_option_one);
        this.tvOptionTwo = (TextView)this.findViewById(R.id.tv_option_two);
        this.tvOptionThree = (TextView)this.findViewById(R.id.tv_option_three);
        this.lineView2 = this.findViewById(R.id.view_line2);
        this.lineView3 = this.findViewById(R.id.view_line3);
        this.lineView1 = this.findViewById(R.id.view_line1);
        Window dialogWindow = this.getWindow();
        // Replacing the window's default background with a transparent one leaves only the
        // layout's own drawing visible around the content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Dialog takes three quarters of the screen width
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.75);
        // With a 1080 px wide screen the width becomes (int) 810.0 = 810; the changed attributes
        // take effect only once they are passed back through setAttributes.
        this.getWindow().setAttributes(layoutParams);
    }



/**
 * Holds a single dialog that every setter edits in place; calling build again discards it and
 * starts a fresh one, and any setter called before build hits a null dialog.
 */
public static class Builder {

        private PsTipDialog psTipDialog;

        private Context mContext;

        /**
         * Text and image titles are exclusive: whichever of setTitle or setTitleImage is called
         * last decides which one is visible.
         */
        public Builder setTitle(String title) {
            psTipDialog.tvTitle.setVisibility(View.VISIBLE);
            psTipDialog.ivType.setVisibility(View.GONE);
            psTipDialog.tvTitle.setText(title);
            return this;
        }

        public Builder setTitleImage(TitleImageEnum title) {
            psTipDialog.tvTitle.setVisibility(View.GONE);
            psTipDialog.ivType.setVisibility(View.VISIBLE);
            psTipDialog.ivType.setImageResource(title.getImage());
            return this;
        }

        public Builder setTitleImage(@DrawableRes int titleImageResId) {
            psTipDialog.tvTitle.setVisibility(View.GONE);
            psTipDialog.ivType.setVisibility(View.VISIBLE);
            psTipDialog.ivType.setImageResource(titleImageResId);
            return this;
        }

        public Builder setContent(String content) {
            psTipDialog.tvContent.setText(content);
            return this;
        }

        /**
         * Passed straight to Dialog.setCanceledOnTouchOutside, so true lets a tap outside the
         * window dismiss the dialog.
         */
        public Builder setCanOutSideDismiss(boolean falg) {
            psTipDialog.setCanceledOnTouchOutside(falg);
            return this;
        }

        public Builder build(Context mContext) {
            psTipDialog = new PsTipDialog(mContext);
            this.mContext = mContext;
            return this;
        }

        /**
         * Each option call shows its button and its divider line; the listener is attached as
         * given, so dismissing the dialog on click is up to the caller.
         */
        public Builder setOptionOne(int color, String text, View.OnClickListener onclickListener) {
            psTipDialog.tvOptionOne.setVisibility(View.VISIBLE);
            psTipDialog.lineView1.setVisibility(View.VISIBLE);
            psTipDialog.tvOptionOne.setTextColor(color);
            psTipDialog.tvOptionOne.setText(text);
            psTipDialog.tvOptionOne.setOnClickListener(onclickListener);
            return this;
        }

        /**
         * Adding a later option restyles the earlier buttons with the middle-button selector, so
         * only the last button shown keeps its background from the layout; calling setOptionOne
         * after setOptionTwo does not undo this.
         */
        public Builder setOptionTwo(int color, String text, View.OnClickListener onclickListener) {
            psTipDialog.tvOptionTwo.setVisibility(View.VISIBLE);
            psTipDialog.tvOptionOne.setBackground(mContext.getResources().getDrawable(R.drawable.ps_selector_tip_dialog_middle_btn_bg));
            psTipDialog.lineView2.setVisibility(View.VISIBLE);
            psTipDialog.tvOptionTwo.setTextColor(color);
            psTipDialog.tvOptionTwo.setText(text);
            psTipDialog.tvOptionTwo.setOnClickListener(onclickListener);
            return this;
        }

        public Builder setOptionThree(int color, String text, View.OnClickListener onclickListener) {
            psTipDialog.tvOptionOne.setBackground(mContext.getResources().getDrawable(R.drawable.ps_selector_tip_dialog_middle_btn_bg));
            psTipDialog.tvOptionTwo.setBackground(mContext.getResources().getDrawable(R.drawable.ps_selector_tip_dialog_middle_btn_bg));
            psTipDialog.tvOptionThree.setVisibility(View.VISIBLE);
            psTipDialog.lineView3.setVisibility(View.VISIBLE);
            psTipDialog.tvOptionThree.setTextColor(color);
            psTipDialog.tvOptionThree.setText(text);
            psTipDialog.tvOptionThree.setOnClickListener(onclickListener);
            return this;
        }

        /**
         * Returns the dialog without showing it; it is null if build was never called.
         */
        public PsTipDialog create() {
            return psTipDialog;
        }

    }

}
