/* Stand-in for AutoImageSlider's SliderView: shows one slide of its adapter at a time, moving to the next one every
 * scroll-time seconds while attached, with a dot per slide along the bottom. */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<SliderViewAdapter.ViewHolder> holders = new SparseArray<>();
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                showSlide((current + 1) % count);
            }
            scheduleAdvance();
        }
    };
    private SliderViewAdapter<?> adapter;
    private int scrollTimeInSec = 2;
    private int current;
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.WORM;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
        scheduleAdvance();
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        current = 0;
        if (adapter != null && adapter.getCount() > 0) {
            showSlide(0);
        }
        scheduleAdvance();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    @SuppressWarnings("unchecked")
    private void showSlide(int position) {
        // Slides are switched by showing one child and hiding the rest, so this stub moves only on
        // its timer, unlike AutoImageSlider's SliderView, which also lets the user swipe between
        // slides.
        SliderViewAdapter.ViewHolder holder = holders.get(position);
        if (holder == null) {
            SliderViewAdapter<SliderViewAdapter.ViewHolder> a = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
            holder = a.onCreateViewHolder(this);
            a.onBindViewHolder(holder, position);
            holders.put(position, holder);
            addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < holders.size(); i++) {
            holders.valueAt(i).itemView.setVisibility(holders.keyAt(i) == position ? VISIBLE : GONE);
        }
        if (position != current && transformAnimation == SliderAnimations.SIMPLETRANSFORMATION) {
            holder.itemView.setTranslationX(getWidth());
            holder.itemView.animate().translationX(0).setDuration(300).start();
        }
        current = position;
        invalidate();
    }

    private void scheduleAdvance() {
        removeCallbacks(advance);
        if (isAttachedToWindow() && adapter != null && adapter.getCount() > 1 && scrollTimeInSec > 0) {
            postDelayed(advance, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAdvance();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) {
            return;
        }
        float radius = 3 * getResources().getDisplayMetrics().density;
        float step = radius * 4;
        float x = (getWidth() - (count - 1) * step) / 2;
        float y = getHeight() - radius * 4;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == current ? Color.WHITE : Color.argb(0x80, 0xff, 0xff, 0xff));
            // A worm indicator stretches the current dot into a short bar.
            float stretch = i == current && indicatorAnimation == IndicatorAnimations.WORM ? radius : 0;
            canvas.drawRoundRect(x + i * step - radius - stretch, y - radius, x + i * step + radius + stretch,
                    y + radius, radius, radius, dotPaint);
        }
    }
}
