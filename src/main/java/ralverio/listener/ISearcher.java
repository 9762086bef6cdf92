/*
 * Contract for a search bar widget. Callers read the typed text or the EditText itself, and
 * register one callback per interaction: text changes, the left back button, the left button
 * outside input mode, the inner delete icon, the outer magnifier icon and the right text button.
 * Most callbacks hand back the EditText, so a handler can read or change it directly.
 */
package ralverio.listener;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * 星驿付搜索栏控件接口
 */
public interface ISearcher {
    /**
     * 获取搜索框内的搜索内容
     */
    public String getSearchContent();

    /**
     *
     * 获取输入框
     */
    public EditText getEditTextView();

    /**
     * 获取输入框输入的文字监听
     */
    public void setOnInPutListener(onInPutListener listener);

    /**
     * 获取右边放大镜的点击事件
     */
    public void setOutsideRightImgClickListener(onOutsideRightImgClickListener listener);

    /**
     * 获取右边删除图标的点击事件
     */
    public void setInsideRightImgClickListener(onInsideRightImgClickListener listener);

    /**
     * 最左边返回按钮的点击事件
     * */
    public void setImageSearchLeftClickListener(onImageSearchLeftClickListener listener);

    /**
     * 获取非输入状态下最左边的按钮的点击事件
     */
    public void setNormalClickListener(onNormalClickListener listener);

    /**
     * 输入状态下的右边最右的文字按钮的点击事件
     */
    public void setTextViewSearchClickListener(onTextViewSearchClickListener listener);

    /**
     * 文本输入后的回调
     */
    public interface onInPutListener{
        public void TextChangedListener(Editable s);
    }

    /**
     * 非输入状态下的最左边返回按钮(ImageView)的点击事件的回调
     */
    public interface onNormalClickListener{
        public void onClick(EditText editText,View v);
    }

    /**
     * 最右边放大镜图标(ImageView)的点击事件的回调
     */
    public interface onOutsideRightImgClickListener {
        public void onClick(EditText editText);
    }

    /**
     * 中右边删除图标(ImageView)的点击事件的回调
     */
    public interface onInsideRightImgClickListener {
        public void onClick(EditText editText,int maxLength);
    }

    /**
     * 最右边搜索按钮(TextView)的点击事件的回调
     */
    public interface onTextViewSearchClickListener{
        public void onClick(String text, EditText editText, View v);
    }

    /**
     * Callback for the leftmost back button, set through setImageSearchLeftClickListener; it
     * receives the EditText and the clicked view.
     */
    public interface onImageSearchLeftClickListener{
        public void onClick(EditText editText,View v);
    }
}
