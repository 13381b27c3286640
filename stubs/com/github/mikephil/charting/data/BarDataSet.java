/* Stand-in for MPAndroidChart's BarDataSet (v2 API): the bars of one series, its label and colours. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = new int[]{Color.rgb(140, 234, 255)};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label;
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
        }
    }

    List<BarEntry> getEntries() {
        return entries;
    }

    String getLabel() {
        return label;
    }

    /** Colours repeat when there are more bars than colours. */
    int getColor(int index) {
        return colors[index % colors.length];
    }
}
