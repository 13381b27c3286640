/* Stand-in for MPAndroidChart's BarEntry (v2 API): one bar's value and the x index it stands at. */
package com.github.mikephil.charting.data;

public class BarEntry {

    private final float val;
    private final int xIndex;

    public BarEntry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    float getVal() {
        return val;
    }

    int getXIndex() {
        return xIndex;
    }
}
