/*
 * Provides a search bar made of an editable field, a left search icon, an inner right icon, a
 * search button and an optional extra right icon. The constructors that take attributes inflate
 * the layout into this view and look up its children. They then apply XML attributes, which swap
 * icons, colors and the hint or turn the field into a tap-only trigger, and finally attach
 * listeners. These listeners pass clicks and text changes to callbacks registered through the
 * ISearcher setters, and each callback is skipped while it is null. The inner right icon has two
 * roles: it shows a delete image while there is text and an inside image while the field is empty.
 */
package ralverio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellalix.tools.toastUtil.R;

import ralverio.listener.ISearcher;
import ralverio.util.Dev;

public class PsSearchLayout extends RelativeLayout implements ISearcher {

    private TextView tvSearch;
    private ImageView ivDelete;
    private EditText etContent;
    private ImageView ivSearchLeft;
    /**
     * Resource id from delete_src, or 0 when that attribute is absent. On 0, afterTextChanged
     * falls back to the default delete icon.
     */
    private int mDeleteImg;
    private View viewLine;

    private View view;
    private Context mContext;

    private onImageSearchLeftClickListener onImageSearchLeftClickListener;
    private onTextViewSearchClickListener onTextViewSearchClickListener;
    private onInsideRightImgClickListener onInsideRightImgClickListener;
    private onNormalClickListener onNormalClickListener;
    private onOutsideRightImgClickListener onOutsideRightImgClickListener;
    private onInPutListener onInPutListener;
    /**
     * Resource id from right_inside_img, or 0 when unset. A nonzero value keeps the inner right
     * icon visible even when the field is empty.
     */
    private int mInSideImg = 0;
    /**
     * False unless enabled_mode is set to true in XML, so the expand step in the focus handler
     * runs only for layouts that opt in.
     */
    private boolean enableMode;
    private RelativeLayout rlRoot;
    private LinearLayout llRoot;
    private ImageView ivInsideRight;

    @Override
    public void setImageSearchLeftClickListener(onImageSearchLeftClickListener l) {
        this.onImageSearchLeftClickListener = l;
    }

    @Override
    public void setTextViewSearchClickListener(onTextViewSearchClickListener l) {
        this.onTextViewSearchClickListener = l;
    }

    @Override
    public void setNormalClickListener(onNormalClickListener onNormalClickListener) {
        this.onNormalClickListener = onNormalClickListener;
    }

    @Override
    public void setInsideRightImgClickListener(onInsideRightImgClickListener l) {
        this.onInsideRightImgClickListener = l;
    }

    @Override
    public void setOutsideRightImgClickListener(onOutsideRightImgClickListener onOutsideRightImgClickListener) {
        this.onOutsideRightImgClickListener = onOutsideRightImgClickListener;
    }

    @Override
    public void setOnInPutListener(onInPutListener onInPutListener) {
        this.onInPutListener = onInPutListener;
    }

    @Override
    public String getSearchContent() {
        return etContent.getText().toString();
    }

    @Override
    public EditText getEditTextView() {
        return etContent;
    }

    public PsSearchLayout(Context context) {
        super(context);
    }

    public PsSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.ps_layout_search, this);
        mContext = context;
        initView(view);
        // The attributes are applied after initView because they write to the views it finds.
        // Listeners are attached last.
        initAttrs(attrs);
        initListener();
    }

    public PsSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.ps_layout_search, this);
        mContext = context;
        initView(view);
        initAttrs(attrs);
        initListener();
    }

    private void initView(View view) {
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        ivSearchLeft = (ImageView) view.findViewById(R.id.iv_search_left);
        etContent = (EditText) view.findViewById(R.id.et_content);
        viewLine = view.findViewById(R.id.view_line);
        rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
        ivInsideRight = (ImageView) view.findViewById(R.id.iv_inside_right);
    }

    private void initAttrs(AttributeSet attrs) {
        // Without attributes, the layout's defaults stay in place.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ps_search_layout);
        int iAttrNum = typedArray.getIndexCount();
        // Only the attributes present in the XML are visited, so anything not set keeps the
        // layout's own values.
        for (int i = 0; i < iAttrNum; i++) {
            int iAttr = typedArray.getIndex(i);
            if (iAttr == R.styleable.ps_search_layout_delete_src) {
                mDeleteImg = typedArray.getResourceId(iAttr, R.mipmap.ps_icon_delete);
                ivDelete.setImageResource(mDeleteImg);
            } else if (iAttr == R.styleable.ps_search_layout_left_search_src) {
                ivSearchLeft.setImageResource(typedArray.getResourceId(iAttr, R.mipmap.ps_icon_search));
            } else if (iAttr == R.styleable.ps_search_layout_enabled_mode) {
                enableMode = typedArray.getBoolean(iAttr, true);
                // A disabled field cannot take focus or show the long-press menu, and a tap is
                // reported to onNormalClickListener instead. That field is read at click time, so
                // the listener may be registered after inflation.
                if (!enableMode) {
                    etContent.setLongClickable(false);
                    etContent.setFocusable(false);
                    etContent.setOnClickListener(
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onNormalClickListener != null) {
                                        onNormalClickListener.onClick(etContent, PsSearchLayout.this);
                                    }
                                }
                            }
                    );
                }
            } else if (iAttr == R.styleable.ps_search_layout_search_text_color) {
                tvSearch.setTextColor(typedArray.getColor(iAttr, getResources().getColor(R.color.PS_333333)));
            } else if (iAttr == R.styleable.ps_search_layout_hint_text) {
                etContent.setHint(typedArray.getString(iAttr));
            } else if (iAttr == R.styleable.ps_search_layout_main_color) {
                // Both backgrounds must be GradientDrawable instances from the layout, or these
                // casts throw ClassCastException. The main color fills the search button and
                // outlines the root with a stroke of width Dev.dp2px(mContext, 1).
                GradientDrawable backgroundDrawable = (GradientDrawable) tvSearch.getBackground();
                GradientDrawable backgroundRootDrawable = (GradientDrawable) llRoot.getBackground();
                backgroundDrawable.setColor(typedArray.getColor(iAttr, getResources().getColor(R.color.white)));
                backgroundRootDrawable.setStroke(Dev.dp2px(mContext, 1), typedArray.getColor(iAttr, getResources().getColor(R.color.white)));
            } else if (iAttr == R.styleable.ps_search_layout_right_inside_img) {
                // The same icon view serves both as delete and as this inside action. Showing it
                // and the divider here makes it visible before any text is typed.
                mInSideImg = typedArray.getResourceId(iAttr, R.mipmap.ps_icon_scan);
                ivDelete.setImageResource(mInSideImg);
                ivDelete.setVisibility(VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else if (iAttr == R.styleable.ps_search_layout_right_outside_img) {
                // This attribute shows ivInsideRight and sets its image, and clicks on that view
                // go to onOutsideRightImgClickListener.
                ivInsideRight.setVisibility(View.VISIBLE);
                ivInsideRight.setImageResource(typedArray.getResourceId(iAttr, R.mipmap.ps_icon_scan));
            }
        }
        // Recycling hands the TypedArray back to the framework, so it must not be read after this
        // line.
        typedArray.recycle();
    }

    private void initListener() {
        etContent.setOnFocusChangeListener(
                new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        Log.e("TAG", "onFocusChange: " + hasFocus + "  " + enableMode);
                        // When the field gains focus in enabled mode, the search button appears
                        // and the root outline switches to PS_F6F5F9. Losing focus changes
                        // nothing, so the expanded look remains.
                        if (hasFocus && enableMode) {
                            tvSearch.setVisibility(VISIBLE);
                            GradientDrawable backgroundRootDrawable = (GradientDrawable) llRoot.getBackground();
                            backgroundRootDrawable.setStroke(Dev.dp2px(mContext, 1), getResources().getColor(R.color.PS_F6F5F9));
                        }
                    }
                }
        );
        etContent.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        int length = editable.length();
                        // Chooses the inner right icon. If there is text and delete_src was set,
                        // it uses mDeleteImg. If the field is empty and right_inside_img was set,
                        // it uses mInSideImg. In every other case it uses the default delete icon.
                        // For example, with only right_inside_img set, typing "a" shows the
                        // default delete icon, and clearing the field brings back the inside
                        // image.
                        ivDelete.setImageResource(length > 0 && mDeleteImg != 0 ? mDeleteImg : length <= 0 && mInSideImg != 0 ? mInSideImg : R.mipmap.ps_icon_delete);
                        // The icon is hidden, though it still takes space, only when the field is
                        // empty and there is no inside image. The divider on the next line follows
                        // the same rule.
                        ivDelete.setVisibility(length <= 0 && mInSideImg == 0 ? INVISIBLE : VISIBLE);
                        viewLine.setVisibility(length > 0 || mInSideImg != 0 ? View.VISIBLE : View.INVISIBLE);
                        // Notifies only after the icons are updated, on every edit, including the
                        // clearing done by the icon's click handler.
                        if (onInPutListener != null) {
                            onInPutListener.TextChangedListener(editable);
                        }
                    }
                }
        );

        ivDelete.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onInsideRightImgClickListener != null) {
                            // 1 when there is text to clear, 0 otherwise
                            int option = etContent.getText().length() > 0 ? 1 : 0;
                            onInsideRightImgClickListener.onClick(etContent, option);
                        }
                        // The field is cleared after the callback, so the callback still sees the
                        // old text. Clearing fires afterTextChanged, which returns the icon to its
                        // empty-field state. This step also runs when no callback is set and when
                        // the field is already empty.
                        etContent.setText("");
                    }
                }
        );

        tvSearch.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onTextViewSearchClickListener != null) {
                            // Passes the current text as a string, together with the field and
                            // this layout, so the callback can read or change either one.
                            onTextViewSearchClickListener.onClick(etContent.getText().toString(), etContent, PsSearchLayout.this);
                        }
                    }
                }
        );
        ivSearchLeft.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onImageSearchLeftClickListener != null) {
                            // The left icon reports the field and the layout but not the text.
                            onImageSearchLeftClickListener.onClick(etContent, PsSearchLayout.this);
                        }
                    }
                }
        );
        ivInsideRight.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onOutsideRightImgClickListener != null) {
                            // Only the field is passed to this callback.
                            onOutsideRightImgClickListener.onClick(etContent);
                        }
                    }
                }
        );
    }

    /**
     * 创建矩形drawable
     *
     * @param color       颜色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param radius      半径
     * @return GradientDrawable
     */
    public static GradientDrawable createRectangleDrawable(@ColorInt int color, @ColorInt int strokeColor, int strokeWidth, float radius) {
        // Builds a filled rectangle with a stroke and a uniform corner radius. If any step throws,
        // a new GradientDrawable with default settings is returned instead, so the result is never
        // null.
        GradientDrawable radiusBg;
        try {
            radiusBg = new GradientDrawable();
            radiusBg.setShape(GradientDrawable.RECTANGLE);
            radiusBg.setColor(color);
            radiusBg.setStroke(strokeWidth, strokeColor);
            radiusBg.setCornerRadius(radius);
        } catch (Exception e) {
            radiusBg = new GradientDrawable();
        }
        return radiusBg;
    }

}
