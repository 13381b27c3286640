/* Stand-in for MPAndroidChart's BarChart (v2 API): keeps its BarData and draws the bars, x labels, legend and
 * description; animateY grows the bars from the bottom. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends View {

    private static final int Y_STEPS = 4;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final YAxis axisLeft = new YAxis(new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    });
    private BarData data;
    private String description = "Description";
    private float phaseY = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        float pad = textHeight / 2;
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        // The range is the exact minimum and maximum, with zero always included, split into
        // Y_STEPS equal parts; the library pads the range and picks rounded label steps.
        float max = 0f;
        float min = 0f;
        for (int i = 0; i < data.getEntryCount(); i++) {
            max = Math.max(max, data.getValue(i));
            min = Math.min(min, data.getValue(i));
        }
        if (max == min) {
            max = min + 1f;
        }

        float left = getPaddingLeft() + pad;
        // Only a left axis exists here; the library's chart also draws a right axis by default,
        // which this stub neither draws nor exposes.
        if (axisLeft.isDrawLabelsEnabled()) {
            left += textPaint.measureText(format(max)) + pad;
        }
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        // Room below the bars for the x labels, then the legend and description line.
        float bottom = getHeight() - getPaddingBottom() - 3 * textHeight - 2 * pad;
        if (right <= left || bottom <= top) {
            return;
        }
        float scale = (bottom - top) / (max - min);
        float zeroY = bottom + min * scale;

        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int s = 0; s <= Y_STEPS; s++) {
            float value = min + (max - min) * s / Y_STEPS;
            float y = zeroY - value * scale;
            canvas.drawLine(left, y, right, y, linePaint);
            if (axisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(format(value), left - pad, y + textHeight / 3, textPaint);
            }
        }

        int xCount = data.getXCount();
        float slot = (right - left) / xCount;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The x labels go under the bars here, while the library's x axis defaults to the top of
        // the chart.
        for (int x = 0; x < xCount; x++) {
            canvas.drawText(data.getXLabel(x), left + slot * (x + 0.5f), bottom + textHeight + pad / 2, textPaint);
        }
        for (int i = 0; i < data.getEntryCount(); i++) {
            float center = left + slot * (data.getXIndex(i) + 0.5f);
            float valueY = zeroY - data.getValue(i) * scale * phaseY;
            barPaint.setColor(data.getColor(i));
            canvas.drawRect(center - slot * 0.35f, Math.min(valueY, zeroY), center + slot * 0.35f,
                    Math.max(valueY, zeroY), barPaint);
            canvas.drawText(format(data.getValue(i)), center, Math.min(valueY, zeroY) - pad / 2, textPaint);
        }

        float lineY = getHeight() - getPaddingBottom() - pad;
        String label = data.getLabel();
        if (label != null && label.length() > 0) {
            // The legend shows a single square in the first colour; the library lists one entry
            // for each colour of a multi-coloured data set, labelled with the x values.
            barPaint.setColor(data.getColor(0));
            float legendX = getPaddingLeft() + pad;
            canvas.drawRect(legendX, lineY - textHeight * 0.8f, legendX + textHeight * 0.8f, lineY, barPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, legendX + textHeight * 1.2f, lineY, textPaint);
        }
        if (description != null && description.length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, lineY, textPaint);
        }
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
