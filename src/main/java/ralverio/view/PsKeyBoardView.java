/*
 * Shows a numeric keypad dialog pinned to the bottom of the screen and passes each key press to a
 * single onKbClick callback. The constructor stores the product, which gives the colors of the
 * confirm key, and the type, which sets the label of the extra key. onCreate installs the layout,
 * calls initView to wire and style the keys, and then places the window. Every key goes through
 * onClick, which turns the view id into a token, and clickOn turns that token into one of the
 * three callback methods. No press is delivered until setOnKbClick has been called.
 */
package ralverio.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sellalix.tools.toastUtil.R;

import ralverio.enums.PsProduct;

public class PsKeyBoardView extends Dialog implements View.OnClickListener {

    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv0, tvDelete, tvChange, tvSure;
    private Context mContext;
    /**
     * Supplies the color resource ids for the confirm key. It must be non-null before onCreate
     * runs, because initView dereferences it.
     */
    private PsProduct mPsProduct;
    /**
     * One of TYPE_MONEY, TYPE_NUMBER or TYPE_ID. Any other value leaves the extra key blank,
     * because getChangeText keeps its empty default.
     */
    private int mType = 0;

    public static final int TYPE_MONEY = 0;
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_ID = 2;

    public PsKeyBoardView(@NonNull Context context, PsProduct psProduct, int type) {
        super(context, R.style.ps_transparent_dialog);
        mContext = context;
        mPsProduct = psProduct;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be installed before initView, because findViewById searches the content
        // that was just set.
        setContentView(R.layout.ps_keyboard_view);
        initView();
        // The window attributes are changed once the content exists, so the dialog sits at the
        // bottom, spans the full width and is only as tall as the keypad.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setWindowAnimations(R.style.top_to_bottom);
        // Touches outside the keypad are ignored, so the tv_close view wired below is the layout's
        // own way to close it.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void initView() {

        tvSure = (TextView) findViewById(R.id.custom_keyboard_btn_sure);
        tvChange = (TextView) findViewById(R.id.custom_keyboard_btn_change);
        // All thirteen keys share this dialog as their listener, and onClick tells them apart by
        // id.
        findViewById(R.id.custom_keyboard_btn1).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn2).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn3).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn4).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn5).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn6).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn7).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn8).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn9).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn0).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn_delete).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn_sure).setOnClickListener(this);
        findViewById(R.id.custom_keyboard_btn_change).setOnClickListener(this);
        // The product's color ids are resolved to color ints here because addSelectorFromDrawable
        // expects ints. The key shows the base color normally and the dark color while pressed.
        tvSure.setBackground(addSelectorFromDrawable(mContext, mContext.getResources().getColor(mPsProduct.getBaseColor()), mContext.getResources().getColor(mPsProduct.getDarkColor())));
        // The label of the extra key is also the value it sends, as clickOn shows.
        tvChange.setText(getChangeText());
    }

    /**
     * Maps the type to the label of the extra key. TYPE_MONEY gives ".", TYPE_ID gives "X", and
     * TYPE_NUMBER or an unknown type gives an empty string.
     */
    private String getChangeText() {
        String result = "";
        switch (mType) {
            case TYPE_MONEY:
                result = ".";
                break;
            case TYPE_NUMBER:
                result = "";
                break;
            case TYPE_ID:
                result = "X";
                break;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Translates the clicked id into a token for clickOn. Any id outside this set is ignored.
        if (id == R.id.custom_keyboard_btn0) {
            clickOn("0");
        } else if (id == R.id.custom_keyboard_btn1) {
            clickOn("1");
        } else if (id == R.id.custom_keyboard_btn2) {
            clickOn("2");
        } else if (id == R.id.custom_keyboard_btn3) {
            clickOn("3");
        } else if (id == R.id.custom_keyboard_btn4) {
            clickOn("4");
        } else if (id == R.id.custom_keyboard_btn5) {
            clickOn("5");
        } else if (id == R.id.custom_keyboard_btn6) {
            clickOn("6");
        } else if (id == R.id.custom_keyboard_btn7) {
            clickOn("7");
        } else if (id == R.id.custom_keyboard_btn8) {
            clickOn("8");
        } else if (id == R.id.custom_keyboard_btn9) {
            clickOn("9");
        } else if (id == R.id.custom_keyboard_btn_delete) {
            clickOn("DELETE");
        } else if (id == R.id.custom_keyboard_btn_sure) {
            clickOn("SURE");
        } else if (id == R.id.custom_keyboard_btn_change) {
            clickOn("CHANGE");
        }
    }


    /**
     * Sends a token to the callback and does nothing while no callback is set. DELETE and SURE
     * have their own methods. CHANGE sends the current label of the extra key, so a TYPE_ID keypad
     * reports "X" and a TYPE_NUMBER keypad reports "". Every other token is a digit and is passed
     * through unchanged.
     */
    private void clickOn(String string){
        if(onKbClick !=null){
            if("DELETE".equals(string)){
                onKbClick.onDeleteClick();
            }else if("CHANGE".equals(string)){
                onKbClick.onKbClick(tvChange.getText().toString());
            }else if("SURE".equals(string)){
                onKbClick.onSureClick();
            }else{
                onKbClick.onKbClick(string);
            }
        }
    }

    /**
     * Null until setOnKbClick is called, and clickOn checks it on every press.
     */
    private onKbClick onKbClick;

    /**
     * 设置键盘点击回调
     * @param onKbClick
     */
    public void setOnKbClick(PsKeyBoardView.onKbClick onKbClick) {
        this.onKbClick = onKbClick;
    }

    /**
     * Receives key presses. onKbClick gets either a digit string or the label of the extra key,
     * and the other two methods signal delete and confirm.
     */
    public interface onKbClick{
        void onKbClick(String value);
        void onDeleteClick();
        void onSureClick();
    }


    /**
     * normalColor and pressedColor are resolved color ints, not resource ids. The pressed entry comes
     * first because StateListDrawable uses the first state that matches.
     */
    public StateListDrawable addSelectorFromDrawable(Context context, int normalColor, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        ColorDrawable normalDrawable = new ColorDrawable(normalColor);
        ColorDrawable pressDrawable = new ColorDrawable(pressedColor);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        drawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        return drawable;
    }
}
