/*
 * Shows a bottom-anchored, full-width dialog with one selectable row per PickItemBean, and reports
 * the tapped item through OnCheckItemListener before dismissing. Callers configure it through
 * Builder, which writes fields straight into the dialog. onCreate then reads those fields once: it
 * inflates rows via addView, pads short lists with addSpaceView, and caps the scroll area height
 * for long ones. PickItemEnum sets the row layout and how the checked item is marked: text color
 * for TYPE1 and TYPE2, or a filled or white state indicator for TYPE3. Views are built only in
 * onCreate, so configuration must happen before the dialog is first shown.
 */
package com.fenridor.postar.cn.pickitem;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sellalix.tools.toastUtil.R;

import com.fenridor.postar.cn.pickdate.CommonUtil;

import java.util.List;

public class PickItemDialog extends Dialog {

    /**
     * Row layout, TYPE1 unless Builder.setType changes it. It also picks the per-row height used
     * to cap the scroll area.
     */
    private PickItemEnum mType = PickItemEnum.TYPE1;

    private List<PickItemBean> mDataList;

    private LinearLayout mLlContainer;

    private LinearLayout.LayoutParams mLayoutParams;

    private ScrollView mSvContainer;

    private Context mContext;

    /**
     * Applied in onCreate to both back-press and outside-touch cancelling; defaults to true.
     */
    private boolean mCanCancel = true;

    private OnCheckItemListener iListener;

    /**
     * Built in onCreate and shared by every TYPE3 row: the layered drawable marks the checked item
     * and the white copy marks the others.
     */
    private LayerDrawable mCheckDrawable;

    private GradientDrawable mUnCheckDrawable;

    private String mTitle;

    /**
     * Private, so instances come only from Builder; uses the dialog_pick_date style.
     */
    private PickItemDialog(@NonNull Context context) {
        super(context, R.style.dialog_pick_date);
        this.mContext = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the window background each time the dialog starts, so only the inflated layout's
        // own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pick_item, null, false);
        setContentView(inflate);

        mCheckDrawable = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.pi_shape_check_bg);
        GradientDrawable normalDrawable = (GradientDrawable) mCheckDrawable.findDrawableByLayerId(R.id.shape_check_normal);
        normalDrawable.setColor(CommonUtil.getMainColorResource(mContext));
        normalDrawable.setStroke(CommonUtil.dp2px(2), CommonUtil.getMainColorResource(mContext));
        // The copy is made after the fill and stroke are set, so it starts with the main-color
        // stroke. mutate gives it its own state, so the white fill below does not repaint the
        // checked layer.
        mUnCheckDrawable = (GradientDrawable) normalDrawable.getConstantState().newDrawable().mutate();
        mUnCheckDrawable.setColor(Color.WHITE);

        mLlContainer = (LinearLayout) findViewById(R.id.llContainer);
        mSvContainer = (ScrollView) findViewById(R.id.svContainer);
        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickItemDialog.this.dismiss();
            }
        });
        // The title keeps the layout's own text when Builder.setTitle was not called.
        if (mTitle != null) {
            ((TextView) findViewById(R.id.tvTitle)).setText(mTitle);
        }
        // With no data set, no rows or spacer are added and the scroll area keeps its layout
        // height.
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                addView(mDataList.get(i));
            }
            /**
             * 小于3个条目时补充空白区域
             */
            if (mDataList.size() < 3) {
                addSpaceView(88);
            } else {
                ViewGroup.LayoutParams lp = mSvContainer.getLayoutParams();
                /**
                 * 条目总高度超过屏幕高度的75%时，限制滚动区域的高度
                 */
                int itemsHeight = 0;
                // Estimates the total height from a fixed per-row height: 53dp for TYPE1, 70dp for
                // TYPE2 and TYPE3.
                if (mType == PickItemEnum.TYPE1) {
                    itemsHeight = CommonUtil.dp2px(53) * mDataList.size();
                } else {
                    itemsHeight = CommonUtil.dp2px(70) * mDataList.size();
                }
                // The cap is 75% of the screen height. For example, a 1920px screen
                // gives a 1440px cap.
                int maxScrollHeight = (int) (CommonUtil.getScreenHeight(mContext) * 0.75);
                // Example where dp2px(1) is 3px: 4 TYPE1 rows are 636px, plus 102px stays under a
                // 1440px cap, so a 34dp spacer is added. 10 TYPE2 rows are 2100px, which exceeds
                // the cap, so the scroll view is fixed at the cap and scrolls.
                if (maxScrollHeight > itemsHeight + CommonUtil.dp2px(34)) {
                    addSpaceView(34);
                } else {
                    lp.height = maxScrollHeight;
                    mSvContainer.setLayoutParams(lp);
                }
            }
        }

        // Both calls use the same flag, so the dialog is either cancellable both ways or not at
        // all.
        setCanceledOnTouchOutside(mCanCancel);
        setCancelable(mCanCancel);

        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.gravity = Gravity.BOTTOM;
        // The width comes from the system display metrics, so the window spans the whole screen
        // width; with gravity BOTTOM it sits at the lower edge.
        lp1.width = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(lp1);
    }

    /**
     * Inflates one row for bean according to mType, marks it if checked, wires its click and
     * appends it to mLlContainer in list order.
     */
    private void addView(final PickItemBean bean) {
        View inflate = null;
        switch (mType) {
            case TYPE1:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.pi_view_type1, null, false);
                ((TextView) inflate.findViewById(R.id.tvTitle)).setText(bean.getTitle());
                if (bean.isCheck()) {
                    ((TextView) inflate.findViewById(R.id.tvTitle)).setTextColor(CommonUtil.getMainColorResource(mContext));
                }
                break;
            case TYPE2:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.pi_view_type2, null, false);
                ((TextView) inflate.findViewById(R.id.tvTitle)).setText(bean.getTitle());
                if (bean.isCheck()) {
                    ((TextView) inflate.findViewById(R.id.tvTitle)).setTextColor(CommonUtil.getMainColorResource(mContext));
                }
                ((TextView) inflate.findViewById(R.id.tvDescribe)).setText(bean.getDescribe());
                break;
            case TYPE3:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.pi_view_type3, null, false);
                ((TextView) inflate.findViewById(R.id.tvTitle)).setText(bean.getTitle());
                /**
                 * 更新选择状态
                 */
                inflate.findViewById(R.id.ivState).setBackground(bean.isCheck() ? mCheckDrawable : mUnCheckDrawable);
                ((TextView) inflate.findViewById(R.id.tvDescribe)).setText(bean.getDescribe());
                break;
        }
        if (inflate != null) {

            // Taps report only when a listener is set; without one, the row does nothing and the
            // dialog stays open.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iListener != null) {
                        iListener.onCheck(bean);
                        PickItemDialog.this.dismiss();
                    }
                }
            });
            // Every row shares mLayoutParams: full width, with height taken from its own content.
            mLlContainer.addView(inflate, mLayoutParams);
        }
    }

    /**
     * height is in dp; the spacer is an empty full-width view appended after the rows.
     */
    private void addSpaceView(int height) {
        View view = new View(mContext);
        mLlContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(height)));
    }

    /**
     * Only TYPE3 rows carry the state indicator, so other types are left unchanged.
     */
    private void upDateCheckState(View layout, boolean isCheck) {
        if (mType == PickItemEnum.TYPE3) {
            layout.findViewById(R.id.ivState).setBackground(isCheck ? mCheckDrawable : mUnCheckDrawable);
        }
    }


    public interface OnCheckItemListener {
        void onCheck(PickItemBean bean);
    }

    /**
     * Holds one dialog created up front. Each setter writes into it and create returns that same
     * instance, so repeated create calls share one dialog.
     */
    public static class Builder {

        private PickItemDialog mDialog;

        public Builder(Context context) {
            mDialog = new PickItemDialog(context);
        }

        public Builder setData(List<PickItemBean> data) {
            mDialog.mDataList = data;
            return this;
        }

        public Builder setType(PickItemEnum type) {
            mDialog.mType = type;
            return this;
        }

        public Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setCanCancel(boolean canCancel) {
            mDialog.mCanCancel = canCancel;
            return this;
        }

        public Builder setListener(OnCheckItemListener listener) {
            mDialog.iListener = listener;
            return this;
        }

        public PickItemDialog create() {
            return mDialog;
        }

    }
}
