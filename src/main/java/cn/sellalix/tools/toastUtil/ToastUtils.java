/*
 * Static helpers for three kinds of on-screen feedback: custom toasts with an optional status
 * icon, a loading dialog, and a bottom sheet of up to nine buttons. All state lives in static
 * fields, with one current toast, one loading dialog, and one bottom dialog with its layout, so
 * each new request replaces the one before. Toast calls go through the public
 * showToast/showImgToast overloads into the private showToast, which rebuilds the toast via
 * initToast. The bottom sheet needs its calls in order: initBtn first, then any setBtnN, then
 * showBtn. llBtm and btmDialog stay null until initBtn runs.
 */
package cn.sellalix.tools.toastUtil;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 页面提示工具
 *
 * @1.showLoading()-显示一个圆形转圈的Dialog
 * SHOW_LOADING WITH BOOLEAN
 */
public class ToastUtils extends Toast {
    /**
     * The single toast shown most recently; disToast cancels it before it is replaced.
     */
    private static ToastUtils toast;
    /**
     * Values for imgType. Only TYPE_HIDE is tested, so any other value shows the icon.
     */
    private static final int TYPE_TRUE = 0;
    private static final int TYPE_HIDE = -1;
    private static ImageView toast_img;
    /**
     * Values for imgState. SUCCESS, FAIL and WORM each pick a drawable. LOADING matches no branch,
     * so the icon becomes visible but this code sets no background for it.
     */
    public static int SUCCESS = 0;
    public static int FAIL = 1;
    public static int WORM = 2;
    public static int LOADING = 3;
    /**
     * Gravity aliases that callers pass straight through to Toast.setGravity.
     */
    public static int TOP = Gravity.TOP;
    public static int BOTTOM = Gravity.BOTTOM;
    public static int CENTER = Gravity.CENTER;


    public ToastUtils(Context context) {
        super(context);
    }

    private static ShowLoading loading;
    private static Dialog btmDialog;
    private static LinearLayout llBtm;

    /**
     * Does nothing when no toast has been created yet.
     */
    public static void disToast() {
        if (toast != null)
            toast.cancel();
    }

    /**
     * Exceptions thrown by the framework while cancelling are caught and dropped, so callers never
     * have to handle them.
     */
    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {

        }

    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    /**
     * Cancels the previous toast, then builds a new one from toast_layout and stores its icon view
     * in toast_img for showToast to configure. Any exception is printed and not rethrown.
     */
    private static void initToast(Context context, CharSequence text, int imgState, int gravity) {
        try {
            disToast();
            toast = new ToastUtils(context);
            View layout1 = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            LinearLayout linearLayout = (LinearLayout) layout1.findViewById(R.id.ll_toast);
            // Fixes ll_toast at 60dp square. At a density of 3.0 that becomes 180 by 180 pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(context, 60), dp2px(context, 60));
            linearLayout.setLayoutParams(layoutParams);
            toast_img = (ImageView) layout1.findViewById(R.id.toast_img);
            TextView toast_text = (TextView) layout1.findViewById(R.id.toast_text);
            toast_text.setText(text);
            toast.setView(layout1);
            // The offset is 0 horizontally and 70 pixels vertically, measured from the chosen
            // gravity edge.
            toast.setGravity(gravity, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Toast.LENGTH_LONG gives a long toast. Any other time value, such as 3000, falls back to
     * LENGTH_SHORT.
     */
    private static void showToast(Context context, CharSequence text, int imgType, int imgState, int time, int gravity) {
        initToast(context, text, imgState, gravity);
        if (time == Toast.LENGTH_LONG) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // imgType decides whether the icon is shown; imgState only chooses which drawable it uses.
        if (imgType == TYPE_HIDE) {
            toast_img.setVisibility(View.GONE);
        } else {
            toast_img.setVisibility(View.VISIBLE);
            if (imgState == SUCCESS) {
                toast_img.setBackgroundResource(R.drawable.success);
            } else if (imgState == FAIL) {
                toast_img.setBackgroundResource(R.drawable.fail);
            } else if (imgState == WORM) {
                toast_img.setBackgroundResource(R.drawable.worm);
            }
        }
        toast.show();
    }

    /**
     * 无图标的通用提示
     *
     * @param context  App根级Context
     * @param text     String
     * @param gravity  TOP or BOTTOM or CENTER
     */
    public static void showToast(Context context, CharSequence text, int gravity) {
        // Text-only, short toast. TYPE_HIDE is also passed as imgState, which has no effect once
        // the icon is hidden.
        showToast(context, text, TYPE_HIDE, TYPE_HIDE, Toast.LENGTH_SHORT, gravity);
    }

    /**
     * 无图标的通用提示
     *
     * @param context  App根级Context
     * @param text     String
     * @param time     Time
     * @param gravity  TOP or BOTTOM or CENTER
     */
    public static void showToast(Context context, CharSequence text, int time, int gravity) {
        // Text-only toast with a caller-chosen length.
        showToast(context, text, TYPE_HIDE, TYPE_HIDE, time, gravity);
    }

    /**
     * 带有图标的通用提示
     *
     * @param context  App根级Context
     * @param text     String
     * @param imgState SUCCESS|FAIL|WORM|LOADING
     * @param gravity  TOP or BOTTOM or CENTER
     */
    public static void showImgToast(Context context, CharSequence text, int imgState, int gravity) {
        // Icon toast with a short length. TYPE_TRUE makes the icon visible.
        showToast(context, text, TYPE_TRUE, imgState, Toast.LENGTH_SHORT, gravity);
    }

    /**
     * 带有图标的通用提示
     *
     * @param context  App根级Context
     * @param text     String
     * @param imgState SUCCESS|FAIL|WORM|LOADING
     * @param time     Time
     * @param gravity  TOP or BOTTOM or CENTER
     */
    public static void showImgToast(Context context, CharSequence text, int imgState, int time, int gravity) {
        // Icon toast with a caller-chosen length.
        showToast(context, text, TYPE_TRUE, imgState, time, gravity);
    }

    /**
     * @param context 调用对象的Context
     * @param text    String
     * @param cancelable 是否可以点击框外取消
     *
     */
    public static void showLoading(Context context, String text, boolean cancelable) {
        // Dismisses an earlier dialog before replacing the stored reference, so dismissLoading
        // always reaches the one on screen.
        dismissLoading();
        loading = new ShowLoading(context, text, cancelable);
        loading.show();
    }

    /**
     * 可以用来取消Loading，一个简单的这个需求的方法
     */
    public static void dismissLoading() {
        // Does nothing if no loading dialog exists or it is already hidden. The reference is kept
        // after dismissal.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();

        }
    }

    /************Button By BottomDialog***********************/

    /**
     * 初始化 Button Dialog
     *
     * @param context
     */
    public static void initBtn(Context context) {
        // Dismisses any earlier sheet, then creates a fresh dialog and a freshly inflated layout.
        // Changes made by earlier setBtnN calls do not carry over.
        dissmissBtn();
        btmDialog = new Dialog(context, R.style.BottomDialog);
        llBtm = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.buttom_dialog_new, null);
        final View btnCanel = llBtm.findViewById(R.id.btn_btm_canel);  // 底部关闭按钮
        btnCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static field when clicked, so it dismisses whichever dialog btmDialog
                // holds at that moment.
                if (btmDialog != null) {
                    btmDialog.dismiss();
                }
            }
        });
    }


    /**
     * Only dismisses; the dialog and layout stay stored, so showBtn can display them again.
     */
    public static void dissmissBtn() {
        if (btmDialog != null) {
            btmDialog.dismiss();
        }
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--1
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn1(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Requires initBtn to have run. A color of 0 selects textMainColor, so a fully transparent
        // color cannot be requested. btn1 has no divider to reveal.
        TextView btn1 = (TextView) llBtm.findViewById(R.id.btn1);
        btn1.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn1.setVisibility(View.VISIBLE);
        btn1.setText(text);
        btn1.setOnClickListener(onClickListener);
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--2
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn2(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Like setBtn1, but it also reveals divider view2 above the button. Passing 0 as the color
        // again means textMainColor.
        TextView btn2 = (TextView) llBtm.findViewById(R.id.btn2);
        View view2 = llBtm.findViewById(R.id.view2);
        view2.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn2.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn2.setText(text);
        btn2.setOnClickListener(onClickListener);
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--3
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn3(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Reveals btn3 and its divider view3, following the setBtn2 pattern.
        TextView btn3 = (TextView) llBtm.findViewById(R.id.btn3);
        View view3 = llBtm.findViewById(R.id.view3);
        view3.setVisibility(View.VISIBLE);
        btn3.setVisibility(View.VISIBLE);
        btn3.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn3.setText(text);
        btn3.setOnClickListener(onClickListener);
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--4
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn4(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Reveals btn4 and divider view4.
        TextView btn4 = (TextView) llBtm.findViewById(R.id.btn4);
        View view4 = llBtm.findViewById(R.id.view4);
        view4.setVisibility(View.VISIBLE);
        btn4.setVisibility(View.VISIBLE);
        btn4.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn4.setText(text);
        btn4.setOnClickListener(onClickListener);
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--5
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn5(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Reveals btn5 and divider view5.
        TextView btn5 = (TextView) llBtm.findViewById(R.id.btn5);
        View view5 = llBtm.findViewById(R.id.view5);
        view5.setVisibility(View.VISIBLE);
        btn5.setVisibility(View.VISIBLE);
        btn5.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn5.setText(text);
        btn5.setOnClickListener(onClickListener);
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--6
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn6(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Reveals btn6 and divider view6.
        TextView btn6 = (TextView) llBtm.findViewById(R.id.btn6);
        View view6 = llBtm.findViewById(R.id.view6);
        view6.setVisibility(View.VISIBLE);
        btn6.setVisibility(View.VISIBLE);
        btn6.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn6.setText(text);
        btn6.setOnClickListener(onClickListener);
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--7
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn7(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Reveals btn7 and divider view7.
        TextView btn7 = (TextView) llBtm.findViewById(R.id.btn7);
        View view7 = llBtm.findViewById(R.id.view7);
        view7.setVisibility(View.VISIBLE);
        btn7.setVisibility(View.VISIBLE);
        btn7.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn7.setText(text);
        btn7.setOnClickListener(onClickListener);
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--8
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn8(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Reveals btn8 and divider view8.
        TextView btn8 = (TextView) llBtm.findViewById(R.id.btn8);
        View view8 = llBtm.findViewById(R.id.view8);
        view8.setVisibility(View.VISIBLE);
        btn8.setVisibility(View.VISIBLE);
        btn8.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn8.setText(text);
        btn8.setOnClickListener(onClickListener);
    }

    /**
     * 无图标，带有文字且居中显示的Button dialog--9
     *
     * @param text
     * @param color
     * @param onClickListener
     */
    public static void setBtn9(Context context, String text, int color, View.OnClickListener onClickListener) {
        // Reveals btn9 and divider view9.
        TextView btn9 = (TextView) llBtm.findViewById(R.id.btn9);
        View view9 = llBtm.findViewById(R.id.view9);
        view9.setVisibility(View.VISIBLE);
        btn9.setVisibility(View.VISIBLE);
        btn9.setTextColor(color == 0 ? context.getResources().getColor(R.color.textMainColor) : color);
        btn9.setText(text);
        btn9.setOnClickListener(onClickListener);
    }

    /**
     * 显示按钮Dialog
     *
     * @param context
     */
    public static void showBtn(Context context) {
        // Requires initBtn first. Call the setBtnN methods before this one so the measured height
        // includes every visible button.
        btmDialog.setContentView(llBtm);
        Window dialogWindow = btmDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        // An UNSPECIFIED measure lets the layout report its natural height. That height becomes
        // the window height, which keeps the sheet hugging its buttons at the bottom.
        llBtm.measure(0, 0);
        lp.height = llBtm.getMeasuredHeight();
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        btmDialog.show();
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, 60dp
     * at density 2.0 gives 120, and 45dp at density 1.5 gives 67.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
