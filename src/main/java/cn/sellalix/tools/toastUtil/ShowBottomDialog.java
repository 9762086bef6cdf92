/*
 * A dialog pinned to the bottom of the screen, whose content is one layout inflated when the
 * dialog is built. showBtn1 fills in and reveals the btn1 button of that layout. show() then sizes
 * the window to the full display width and to the layout's measured height. Buttons should be
 * revealed before show(), because the height is taken only at that moment.
 */
package cn.sellalix.tools.toastUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

public class ShowBottomDialog extends Dialog {

    private LinearLayout llBtm;
    private Dialog btmDialog;
    private Context context;

    public ShowBottomDialog(Context context) {
        // Uses the BottomDialog style as the default theme.
        this(context, R.style.BottomDialog);
    }

    public ShowBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        btmDialog = new Dialog(context, themeResId);
        // Inflated with a null parent, so the dialog's height comes from measuring this view later
        // in show().
        llBtm = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.buttom_dialog_new, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        setContentView(llBtm);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Full screen width in pixels, for example 1080 on a 1080-pixel-wide display.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        // Both specs are 0, which means UNSPECIFIED, so the layout reports its natural height for
        // the buttons now visible.
        llBtm.measure(0, 0);
        lp.height = llBtm.getMeasuredHeight();
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);

        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showBtn1(String text, int color, View.OnClickListener onClickListener) {
        Button btn1 = (Button) llBtm.findViewById(R.id.btn1);
        btn1.setVisibility(View.VISIBLE);
        btn1.setText(text);
        btn1.setTextColor(color);
        btn1.setOnClickListener(onClickListener);
    }
}
