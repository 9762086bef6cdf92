/*
 * A scrolling wheel picker that draws a vertical list of item names and snaps one item into a
 * fixed selection row. Every item's y position comes from its list position plus one shared
 * offset, move. A drag changes move directly. On release, a main-thread Handler runs either an
 * inertial glide or a fixed-length animated scroll in 5 ms steps. Both end by snapping to a whole
 * item, clamping to the list ends and reporting the selected item. Appearance comes from XML
 * attributes or chainable setters, and it is copied into the paints on every draw.
 */
package com.fenridor.postar.cn.pickdate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.sellalix.tools.toastUtil.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class WheelView<T extends BaseEntity> extends View {

    /**
     * Message codes for the handler. MOVE_BACK snaps and settles the wheel, REFRESH redraws,
     * MOVE_ACTION runs one step of an animated scroll and MOVE_INERTIA runs one step of a glide.
     */
    private static final int MOVE_BACK = -1;
    private static final int REFRESH = 0;
    private static final int MOVE_ACTION = 10010;
    private static final int MOVE_INERTIA = 10086;
    /**
     * Largest finger travel, in pixels, between down and up that still counts as a tap rather than
     * a drag.
     */
    private static final float MIN_MOVE = 10;

    public static final int STYLE_LINE_NONE     = -1;
    public static final int STYLE_LINE_DEF      = 0;
    public static final int STYLE_LINE_SINGLE   = 1;

    //item的高度
    private float itemHeight = 100;
    //显示的条目数量
    private int showNum = 6;
    //选中区域的线颜色
    private int lineColor = getResources().getColor(R.color.pd_color_main);
    //线的宽度
    private float lineWidth = 2;
    //线的样式
    private int lineStyle = STYLE_LINE_DEF;
    //线的长度
    private float lineLength = 200;

    //是否显示item分割线
    private boolean isShowDivider = false;
    //item分割线的颜色
    private int dividerColor = getResources().getColor(R.color.pd_color_main);
    //item分割线的宽度
    private float dividerWidth = 1;

    //选中文字的颜色
    private int selectedColor = Color.parseColor("#333333");
    //选中文字的尺寸
    private float selectedSize = 50;
    //未选中文字的颜色
    private int unSelectedColor = Color.parseColor("#666666");
    //未选中文字的尺寸
    private float unSelectedSize = 40;
    //禁用状态下的颜色
    private int unAbleColor = Color.parseColor("#EEEEEE");

    /**
     * Runs every animation step on the main looper, so the steps and touch handling change move
     * and lastMove on the same thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        // Speed lost per 5 ms step of a glide. duration counts down an animated scroll and is
        // reset only when that scroll finishes.
        private float friction = 1;//惯性系数
        private int duration = 100;

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH:
                    invalidate();
                    break;
                case MOVE_BACK:
                    springBack();
                    break;
                case MOVE_ACTION:
                    actionMove();
                    break;
                case MOVE_INERTIA:
                    inertiaMove();
                    break;
            }
        }

        private void inertiaMove() {

            // Shrinks the speed's magnitude by friction and keeps its sign. For example, 4.5
            // becomes 3.5, 2.5, 1.5 and then 0.5, so the glide adds 7.5 px before snapping.
            vInertia = (Math.abs(vInertia) - friction) * (vInertia > 0 ? 1 : -1);
            float absV = Math.abs(vInertia);
            if (absV >= friction) {
                move = move + vInertia;
                lastMove = move;
                invalidate();
                handler.sendEmptyMessageDelayed(MOVE_INERTIA, 5);
            } else {
                handler.sendEmptyMessageDelayed(MOVE_BACK, 5);
            }
        }

        // Called once per 5 ms until duration falls from 100 to 0, which is exactly 20 steps. The
        // total shift is therefore 20 × vAction, which is why scroll2Index divides by 20.
        private void actionMove() {
            move = move - vAction;
            lastMove = move;
            invalidate();
            duration -= 5;
            if (duration > 0) {
                handler.sendEmptyMessageDelayed(MOVE_ACTION, 5);
            } else {
                duration = 100;
                handler.sendEmptyMessageDelayed(MOVE_BACK, 5);
            }
        }

        // Rounds move to the nearest whole item and then clamps it so the first or last item is
        // the furthest the wheel can go. With itemHeight 100, move 230 becomes 200, 270 becomes
        // 300 and -230 becomes -200.
        private void springBack() {
            if (move > 0) {
                float f = move % itemHeight;
                if (f * 2 <= itemHeight) {
                    move = move - f;
                } else {
                    move = move - f + itemHeight;
                }
            } else {
                float f = -move % itemHeight;
                if (f * 2 <= itemHeight) {
                    move = move + f;
                } else {
                    move = move + f - itemHeight;
                }
            }
            // With 20 items, defSelectedIndex 2 and itemHeight 100, move is held within [-1700,
            // 200]. That range puts item 0 or item 19 in the selection row.
            float bottomElastic = itemHeight * (textList.size() - 1 - defSelectedIndex);
            if (move > defSelectedIndex * itemHeight) {
                move = defSelectedIndex * itemHeight;
            } else if (-move > bottomElastic) {
                move = -bottomElastic;
            }

            lastMove = move;
            // A positive move shifts items down, so earlier items reach the selection row. move
            // 200 gives index 0 and move -300 gives index 5.
            index = defSelectedIndex - (int) (lastMove / itemHeight);
            if (onSelectedListener != null)
                onSelectedListener.onSelected(index, getData(index));
            invalidate();
        }
    };

    /**
     * Pixels per 5 ms step for an animated scroll, which uses a constant speed.
     */
    private float vAction;//匀速滚动需要的速度
    /**
     * Pixels per 5 ms step for a glide. The glide slows by friction on each step.
     */
    private float vInertia;//惯性滚动需要的速度

    private Paint linePaint;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Edges of the selection row. drawLine sets them and isSelected reads them, so lines must be
     * drawn before text.
     */
    private float topLineY;
    private float bottomLineY;
    private float lastY = 0;
    /**
     * Offset where the last drag or animation step stopped. A new drag adds its travel to this
     * value.
     */
    private float lastMove = 0;
    /**
     * Finger travel since ACTION_DOWN. ACTION_UP uses it to tell a tap from a drag and to derive
     * the glide speed.
     */
    private float nowMove = 0;
    private float move = 0;
    private long lastDownTime = 0;

    private Paint dividerPaint;
    private TextPaint textPaintS;
    private TextPaint textPaintU;

    /**
     * Drawing entries built from data, or filled with placeholders if no data was ever set.
     */
    private List<TextEntity> textList;
    private int index;
    /**
     * Row of the view, counted from 0 at the top, that acts as the selection slot.
     */
    private int defSelectedIndex;

    private OnScrollingListener onScrollingListener;
    private OnSelectedListener<T> onSelectedListener;
    private List<T> data;

    public WheelView(Context context) {
        super(context);
        initDefault();
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initDefault();
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initDefault();
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Dimensions read here are already in pixels, unlike the setters, which convert dp or sp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        itemHeight = typedArray.getDimension(R.styleable.WheelView_itemHeight, itemHeight);
        showNum = typedArray.getInteger(R.styleable.WheelView_showNum, showNum);
        lineColor = typedArray.getColor(R.styleable.WheelView_wv_lineColor, lineColor);
        lineWidth = typedArray.getDimension(R.styleable.WheelView_lineWidth, lineWidth);
        lineStyle = typedArray.getInteger(R.styleable.WheelView_lineStyle, lineStyle);
        lineLength = typedArray.getDimension(R.styleable.WheelView_lineLength, lineLength);
        isShowDivider = typedArray.getBoolean(R.styleable.WheelView_isShowDivider, isShowDivider);
        dividerColor = typedArray.getColor(R.styleable.WheelView_dividerColor, dividerColor);
        dividerWidth = typedArray.getDimension(R.styleable.WheelView_dividerWidth, dividerWidth);
        selectedColor = typedArray.getColor(R.styleable.WheelView_selectedColor, selectedColor);
        selectedSize = typedArray.getDimension(R.styleable.WheelView_selectedSize, selectedSize);
        unSelectedColor = typedArray.getColor(R.styleable.WheelView_unSelectedColor, unSelectedColor);
        unSelectedSize = typedArray.getDimension(R.styleable.WheelView_unSelectedSize, unSelectedSize);
        typedArray.recycle();
    }

    private void initDefault(){
        // Picks the middle row for odd counts and the upper of the two middle rows for even
        // counts. showNum 5 gives 2, and showNum 6 gives 6/2 - 1 + 0 = 2.
        defSelectedIndex = (showNum/2 - 1 + showNum % 2);
        index = defSelectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        // When the width measures as 0, the view keeps the parent's measurement and the measured
        // fields are not updated.
        if (measuredWidth == 0) {
            return;
        }
        // Height is always exactly showNum rows, whatever the parent offers.
        measuredHeight = (int) (itemHeight * showNum);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints are reconfigured on every draw, so setter changes show on the next redraw.
        initPaint();
        drawLine(canvas);
        drawTextList(canvas);
    }

    private void initPaint() {
        if (isShowDivider) {
            if (dividerPaint == null) {
                dividerPaint = new Paint();
            }
            dividerPaint.setColor(dividerColor);
            dividerPaint.setStrokeWidth(dividerWidth);
        }
        if (linePaint == null) {
            linePaint = new Paint();
        }
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        if (textPaintS == null) {
            textPaintS = new TextPaint();
        }
        textPaintS.setTextSize(selectedSize);
        textPaintS.setColor(selectedColor);
        textPaintS.setAntiAlias(true);

        if (textPaintU == null) {
            textPaintU = new TextPaint();
        }
        textPaintU.setTextSize(unSelectedSize);
        textPaintU.setColor(unSelectedColor);
        textPaintU.setAntiAlias(true);

        //禁用状态
        if (!isEnabled()) {
            linePaint.setColor(unAbleColor);
            textPaintS.setColor(unAbleColor);
            textPaintU.setColor(unAbleColor);
        }
    }

    private void drawLine(Canvas canvas) {
        //绘制分割线
        if (isShowDivider) {
            // Draws showNum + 1 dividers, one on each row boundary. Each is offset by half its
            // width.
            for (int i = 0; i <= showNum; i++) {
                canvas.drawLine(0, itemHeight * i - dividerWidth/2, measuredWidth, itemHeight * i - dividerWidth/2, dividerPaint);
            }
        }
        //绘制选中线
        topLineY = defSelectedIndex * itemHeight - lineWidth/2;
        bottomLineY = defSelectedIndex * itemHeight + itemHeight - lineWidth/2;
        switch (lineStyle){
            case STYLE_LINE_NONE:
                //不绘制选中线
                break;
            case STYLE_LINE_SINGLE:
                //绘制单条选中线
                canvas.drawLine(measuredWidth/2f - lineLength/2, bottomLineY, measuredWidth/2f + lineLength/2, bottomLineY, linePaint);
                break;
            case STYLE_LINE_DEF:
            default:
                //绘制普通选中线
                canvas.drawLine(0, topLineY, measuredWidth, topLineY, linePaint);
                canvas.drawLine(0, bottomLineY, measuredWidth, bottomLineY, linePaint);
                break;
        }
    }

    private void drawTextList(Canvas canvas) {
        if (textList == null) {
            dataFalsification();
        }
        //绘制文本列表
        for (TextEntity entity : textList) {
            int x = measuredWidth / 2;
            //绘制文本
            drawText(canvas, x, entity, isSelected(entity) ? textPaintS : textPaintU);
        }
    }

    private void drawText(Canvas canvas, int x, TextEntity entity, TextPaint textPaint) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Turns the item's centre into a baseline that centres the glyphs vertically. It adds half
        // the font box height and then subtracts the descent.
        float y = entity.getY() + move + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        if ((y < 0) || (y > measuredHeight)) {
            return;
        }
        float len = textPaint.measureText(entity.getText());
        canvas.drawText(entity.getText(), x - len / 2, y, textPaint);
    }

    private boolean isSelected(TextEntity entity) {
        float y = entity.getY() + move;
        // An item counts as selected when its centre, after the offset, lies strictly inside the
        // selection row.
        return y > topLineY && y < bottomLineY;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN, ACTION_MOVE and ACTION_UP are handled. A cancel leaves the wheel where
        // the finger left it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                nowMove = 0;
                if (handler != null) {
                    // Stops a running glide or animated scroll so the finger takes over. A pending
                    // snap is not removed.
                    handler.removeMessages(MOVE_INERTIA);
                    handler.removeMessages(MOVE_ACTION);
                }
                lastDownTime = new Date().getTime();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (onScrollingListener != null)
                    onScrollingListener.onScrolling();
                nowMove = event.getRawY() - lastY;
                // lastMove is not updated during a drag, so each move event sets the offset from
                // the drag start.
                move = nowMove + lastMove;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                long moveTime = (new Date()).getTime() - lastDownTime;
                if (Math.abs(nowMove) <= MIN_MOVE) {
                    //点击事件
                    int clickNum = (int) (event.getY() / itemHeight);
                    scroll2Index(clickNum);
                } else {
                    //计算速度
                    vInertia = nowMove * 5 / moveTime;
                    //滚动结束
                    handler.sendEmptyMessage(MOVE_INERTIA);
                }
                break;
        }
        // Returning true for ACTION_DOWN lets the view keep receiving the rest of the gesture.
        return event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP;
    }


    @SuppressWarnings("UnusedReturnValue")
    public WheelView<T> setItemHeight(float itemHeight) {
        // Takes dp and stores pixels. The current offset is not rescaled, so set this before items
        // are scrolled.
        this.itemHeight = dp2px(itemHeight);
        return this;
    }

    public WheelView<T> setShowNum(int showNum) {
        // Also resets index to the new middle row without moving the list. The view's height
        // follows showNum only when it is next measured.
        this.showNum = showNum;
        initDefault();
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public WheelView<T> setLineColor(@ColorInt int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public WheelView<T> setLineWidth(float lineWidth) {
        this.lineWidth = dp2px(lineWidth);
        return this;
    }

    public WheelView<T> setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
        return this;
    }

    public WheelView<T> setLineLength(float lineLength) {
        this.lineLength = dp2px(lineLength);
        return this;
    }

    public WheelView<T> setShowDivider(boolean showDivider) {
        isShowDivider = showDivider;
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public WheelView<T> setDividerColor(@ColorInt int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public WheelView<T> setDividerWidth(float dividerWidth) {
        this.dividerWidth = dp2px(dividerWidth);
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public WheelView<T> setSelectedColor(@ColorInt int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public WheelView<T> setSelectedSize(float selectedSize) {
        // Takes sp, so text size follows the user's font scale.
        this.selectedSize = sp2px(selectedSize);
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public WheelView<T> setUnSelectedColor(@ColorInt int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public WheelView<T> setUnSelectedSize(float unSelectedSize) {
        this.unSelectedSize = sp2px(unSelectedSize);
        return this;
    }

    /**
     * The list is rebuilt with positions 0 to n-1. A selection past the new end moves to the last
     * item, without telling the listener.
     */
    public WheelView<T> setData(List<T> data) {
        this.data = data;
        // The same list instance is reused, so drawing never sees a stale copy.
        if (textList == null) {
            textList = new ArrayList<>();
        } else {
            textList.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            TextEntity entity = new TextEntity();
            entity.setPosition(i);
            // The display text is each element's getName().
            entity.setText(data.get(i).getName());
            textList.add(entity);
        }
        if (index >= data.size()) {
            index = data.size() - 1;
            // Example: with defSelectedIndex 2, 30 items shrunk to 10 and itemHeight 100, index
            // becomes 9 and move becomes -700.
            move = lastMove = (defSelectedIndex - index) * itemHeight;
        }
        invalidate();
        return this;
    }

    /**
     * Jumps without animation, clamps the target into range and notifies the listener even if the
     * index did not change.
     */
    public void change2Index(int index){
        if(data == null){
            return;
        }
        if (index < 0) {
            index = 0;
        }
        if (index >= data.size()) {
            index = data.size()-1;
        }
        this.index = index;
        // Puts data position index in the selection row. For example, defSelectedIndex 2, index 5
        // and itemHeight 100 give move -300.
        move = (defSelectedIndex - index) * itemHeight;
        lastMove = move;
        invalidate();
        if(onSelectedListener != null){
            onSelectedListener.onSelected(index, data.get(index));
        }
    }

    /**
     * index is a row on screen, not a data position. The list moves by (index - defSelectedIndex)
     * rows, and the final snap clamps it to the list ends.
     */
    public void scroll2Index(int index) {
        if(data == null){
            return;
        }
        int moveNum = index - defSelectedIndex;
        vAction = moveNum * itemHeight / 20;
        handler.sendEmptyMessage(MOVE_ACTION);
    }

    public WheelView<T> setOnScrollingListener(OnScrollingListener onScrollingListener) {
        this.onScrollingListener = onScrollingListener;
        return this;
    }

    public WheelView<T> setOnSelectedListener(OnSelectedListener<T> onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
        return this;
    }

    public T getData(int index){
        // Returns null when no data was set. Otherwise index must be within the list's bounds.
        if(data != null){
            return data.get(index);
        }
        return null;
    }

    public T getSelectedData(){
        return getData(index);
    }

    public interface OnScrollingListener{
        void onScrolling();
    }

    public interface OnSelectedListener<T>{
        void onSelected(int id, T data);
    }

    private class TextEntity{
        int position;
        String text;
        public int getPosition() {
            return position;
        }
        void setPosition(int position) {
            this.position = position;
        }

        String getText() {
            return text;
        }

        void setText(String text) {
            this.text = text;
        }

        /**
         * Centre of this item's row before the scroll offset is added.
         */
        float getY(){
            return position * itemHeight + itemHeight / 2;
        }
    }

    private int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 1 dp at density 1.5
        // gives 2 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2px(float spValue) {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
    /**
     * Fills 20 placeholder entries so the wheel still draws without data. data stays null, so taps
     * and getData do nothing useful until setData is called.
     */
    private void dataFalsification() {
        if(textList==null){
            textList = new ArrayList<>();
        }
        for (int i = 0; i < 20; i++) {
            TextEntity entity = new TextEntity();
            entity.setPosition(i);
            entity.setText("选项：" + i);
            textList.add(entity);
        }
    }
}
