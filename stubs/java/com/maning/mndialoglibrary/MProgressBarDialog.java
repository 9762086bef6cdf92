// Stands in for MNProgressHUD's MProgressBarDialog (com.maning.mndialoglibrary), which no registry
// here serves: only the members the app calls.
package com.maning.mndialoglibrary;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a progress bar and a message under it: style 1 a ring drawn with the stroke
 * width, any other style a horizontal bar. The first showProgress shows it.
 */
public class MProgressBarDialog {
    private static final int STYLE_CIRCLE = 1;

    private final Dialog dialog;
    private final ProgressBar horizontalBar;
    private final RingView ringView;
    private final TextView message;
    private float shownProgress;

    private MProgressBarDialog(Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        if (builder.style == STYLE_CIRCLE) {
            horizontalBar = null;
            ringView = new RingView(context, builder.strokeWidth * density);
            box.addView(ringView, new LinearLayout.LayoutParams((int) (60 * density), (int) (60 * density)));
        } else {
            ringView = null;
            horizontalBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            horizontalBar.setMax(100);
            box.addView(horizontalBar, new LinearLayout.LayoutParams((int) (200 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = (int) (10 * density);
        box.addView(message, messageParams);

        FrameLayout root = new FrameLayout(context);
        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.windowFullscreen) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Shows the dialog if it is not showing, with the progress (0 to 100) and the message. */
    public void showProgress(int progress, String message, boolean animate) {
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(shownProgress, progress);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setShownProgress((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            setShownProgress(progress);
        }
        this.message.setText(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void setShownProgress(float progress) {
        shownProgress = progress;
        if (ringView != null) {
            ringView.setProgress(progress);
        } else {
            horizontalBar.setProgress((int) progress);
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A grey ring with a white arc over the share done. */
    private static class RingView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private float progress;

        RingView(Context context, float strokeWidth) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }

        void setProgress(float progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = paint.getStrokeWidth() / 2;
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            paint.setColor(Color.GRAY);
            canvas.drawArc(oval, 0, 360, false, paint);
            paint.setColor(Color.WHITE);
            canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private boolean windowFullscreen;
        private int style;
        private float strokeWidth = 4;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the dialog's window covers the whole screen, the box in its middle. */
        public Builder isWindowFullscreen(boolean windowFullscreen) {
            this.windowFullscreen = windowFullscreen;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** The ring's line width, in dp. */
        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public MProgressBarDialog build() {
            return new MProgressBarDialog(this);
        }
    }
}
