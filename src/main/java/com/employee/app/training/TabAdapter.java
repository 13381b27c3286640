/*
 * Pager adapter that builds one TrainingFragment per tab from the tab's position.
 * FragmentStatePagerAdapter saves a page's state and can destroy pages that scroll off screen.
 */
package com.employee.app.training;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.employee.app.training.models.TrainingResponse;

public class TabAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    TrainingResponse training_response = null;

    public TabAdapter(FragmentManager fm, int numOfTabs, TrainingResponse training_response) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
        this.training_response = training_response;
    }


    @Override
    public Fragment getItem(int position) {
        // Only the position is passed on; page 1 becomes TrainingFragment.addfrag(1).
        return TrainingFragment.addfrag(position);
    }

    @Override
    public int getCount() {
        // The pager shows positions 0 through mNumOfTabs - 1.
        return mNumOfTabs;
    }

}
