/*
 * A password field with an eye icon on the right that switches the text between masked and plain
 * when the icon is tapped. Every constructor calls init, which keeps the left, top and bottom
 * icons from the layout, puts the closed-eye icon on the right and masks the text. onTouchEvent
 * then flips isVisiable and changes the icon, input type and transformation together.
 */
package com.example.android_oa.editText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.android_oa.R;

@SuppressLint("AppCompatCustomView")
public class EditTextPwdWithEye extends EditText {
    /**
     * 密码隐藏时的右边图标
     */
    private Drawable drawable_gone;
    /**
     * 密码可见时的右边图标
     */
    private Drawable drawable_visiable;
    /**
     * 左边图标
     */
    private Drawable drawable_left;
    /**
     * 上边图标
     */
    private Drawable drawable_top;
    /**
     * 下边图标
     */
    private Drawable drawable_bottom;
    /**
     * isVisiable  密码是否可见
     */
    private boolean isVisiable = false;
    /**
     * 获取当前输入框的 输入类型
     */
    private int inputType;

    public EditTextPwdWithEye(Context context) {
        super(context);
        init();
    }

    public EditTextPwdWithEye(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextPwdWithEye(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor has applied the layout attributes, so the input type
     * and icons read here come from the XML; the saved inputType is what hiding the password
     * restores later.
     */
    private void init() {
        //获取编辑框 元素中的图标
        //获取当前输入框的 输入类型

        //获取 左图标
        //获取 上图标
        //获取 底图标

        inputType = getInputType();
        // The array order is left, top, right, bottom; index 2 is skipped because the right slot
        // always holds one of the eye icons.
        Drawable[] draw = getCompoundDrawables();
        drawable_left = draw[0];
        drawable_top = draw[1];
        drawable_bottom = draw[3];
        // 资源
        //密码隐藏状态的图标
        drawable_gone = getResources().getDrawable(R.mipmap.icon_close);
        //设置图标的位置大小
        drawable_gone.setBounds(0, 0, drawable_gone.getMinimumWidth(), drawable_gone.getMinimumHeight());

        //按钮  可见状态
        drawable_visiable = getResources().getDrawable(R.mipmap.icon_open);
        // setCompoundDrawables draws each icon within its existing bounds, so each icon is sized
        // to its minimum width and height; otherwise its bounds would be empty.
        drawable_visiable.setBounds(0, 0, drawable_visiable.getMinimumWidth(), drawable_visiable.getMinimumHeight());
        //左上右下 默认图标1
        this.setCompoundDrawables(drawable_left, drawable_top, drawable_gone, drawable_bottom);
        // 设置 这个隐藏密码，
        //PasswordTransformationMethod 类 是为了隐藏密码
        this.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * 触摸事件监听：抬起时若落在右侧图标范围内，则切换密码的可见状态和右图标，
     * 之后把光标移到文本末尾
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 判断触摸点是否落在右侧图标的范围内
            boolean onEyeIcon;
            // The icon lies between the right edge minus the total right padding, which includes
            // the icon width, and the right edge minus the plain padding, both moved 5px left. For
            // example, a width of 600, padding of 20 and a 48px icon give x in (527, 575).
            if (event.getX() > getWidth() - getTotalPaddingRight() - 5 && event.getX() < getWidth() - getPaddingRight() - 5) {
                onEyeIcon = true;
            } else {
                onEyeIcon = false;
            }
            if (onEyeIcon) {
                // The input type is set first and the transformation method last, so the explicit
                // transformation decides the final masking; isVisiable changes together with the
                // icon so the next tap takes the other branch.
                if (!isVisiable) {//不可见
                    //打开密码可见的开关
                    this.setInputType(InputType.TYPE_CLASS_TEXT);
                    //更换 右图标
                    this.setCompoundDrawables(drawable_left, drawable_top, drawable_visiable, drawable_bottom);
                    isVisiable = true;
                    // 明文显示密码
                    this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //关闭密码可见的开关
                    this.setInputType(inputType);
                    //更新右图标
                    this.setCompoundDrawables(drawable_left, drawable_top, drawable_gone, drawable_bottom);
                    isVisiable = false;
                    // 隐藏密码
                    this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            //光标移到文本末尾
            this.setSelection(this.getText().length());
            // Every release is reported as a click, whether or not it hit the icon, and the
            // superclass still receives the event afterwards.
            this.performClick();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
