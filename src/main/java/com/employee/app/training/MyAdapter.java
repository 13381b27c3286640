/*
 * Pager adapter that builds one TrainingFragment per tab from the tab's position. The tab count is
 * fixed in the constructor. FragmentPagerAdapter keeps the fragments it creates in memory once
 * they are built.
 */
package com.employee.app.training;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.employee.app.training.models.TrainingResponse;

public class MyAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;
    Fragment fragment = null;
    TrainingResponse training_response = null;

    public MyAdapter(Context context, FragmentManager fm, int totalTabs, TrainingResponse training_response) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.training_response = training_response;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {

        // Only the position reaches the page, so page 0 becomes TrainingFragment.addfrag(0) and
        // page 2 becomes addfrag(2).
        return TrainingFragment.addfrag(position);

    }


    // this counts total number of tabs
    @Override
    public int getCount() {
        // The pager asks for positions 0 through totalTabs - 1.
        return totalTabs;
    }

    public void loadfragment() {
    }
}
