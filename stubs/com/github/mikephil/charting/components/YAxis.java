/* Stand-in for MPAndroidChart's YAxis: the value axis of a chart; it can hide its labels. */
package com.github.mikephil.charting.components;

public class YAxis {

    private final Runnable onChange;
    private boolean drawLabels = true;

    public YAxis(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
        onChange.run();
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }
}
