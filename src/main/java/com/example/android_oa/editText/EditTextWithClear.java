/*
 * Shows a clear icon at the right end of the field only while it has focus and text. Both text
 * changes and focus changes recompute that. Lifting a finger over the icon empties the field,
 * which in turn hides the icon through the text watcher.
 */
package com.example.android_oa.editText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class EditTextWithClear extends EditText {
    /**
     * 右边的清除图标
     */
    private Drawable drawable_clear;

    public EditTextWithClear(Context context) {
        super(context);
        init();
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        drawable_clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        //清除图标与文字同高
        int size = (int) (getTextSize() * 1.2f);
        drawable_clear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hasFocus check keeps text set by code on an unfocused field from showing the
                // icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }
        });
        setClearIconVisible(false);
    }

    /**
     * 有焦点且有内容时才显示清除图标；左、上、下图标保持不变
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] draw = getCompoundDrawables();
        // Keeps the left, top and bottom drawables but always replaces the right one, so a right
        // drawable given in the layout is dropped at init.
        this.setCompoundDrawables(draw[0], draw[1], visible ? drawable_clear : null, draw[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    /**
     * 触摸事件监听：抬起时若落在右侧清除图标范围内，则清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 判断触摸点是否落在右侧图标的范围内
            if (event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
                // Emptying the text fires afterTextChanged, which hides the icon.
                this.setText("");
            }
        }
        // The event still reaches EditText, so cursor and focus handling go on as usual.
        return super.onTouchEvent(event);
    }
}
