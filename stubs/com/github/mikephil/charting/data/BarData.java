/* Stand-in for MPAndroidChart's BarData (v2 API): the x labels and the data set a bar chart shows. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {

    private final List<String> xVals;
    private final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSet = dataSet;
    }

    /** Number of x positions: the labels, or more if an entry stands beyond them. */
    public int getXCount() {
        int count = xVals.size();
        if (dataSet != null) {
            for (BarEntry e : dataSet.getEntries()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return count;
    }

    public String getXLabel(int xIndex) {
        return xIndex < xVals.size() ? xVals.get(xIndex) : "";
    }

    public String getLabel() {
        return dataSet == null ? null : dataSet.getLabel();
    }

    public int getEntryCount() {
        return dataSet == null ? 0 : dataSet.getEntries().size();
    }

    public float getValue(int entry) {
        return dataSet.getEntries().get(entry).getVal();
    }

    public int getXIndex(int entry) {
        return dataSet.getEntries().get(entry).getXIndex();
    }

    public int getColor(int entry) {
        return dataSet.getColor(entry);
    }
}
