/*
 * Fragment that shows the integer it was created with, both in a text view and as a short toast.
 * The value goes in through the argument bundle from addfrag and is read back in onCreateView.
 */
package com.employee.app.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.employee.app.R;

public class DynamicFragment extends Fragment {

    View view;

    TextView statusText;


    int val;
    public DynamicFragment() {
    }

    // newInstance constructor for creating fragment with arguments
    public static DynamicFragment addfrag(int val) {
        DynamicFragment fragmentFirst = new DynamicFragment();
        Bundle args = new Bundle();
        // The value goes into the arguments bundle rather than a field, so the system can restore
        // it when it recreates the fragment.
        args.putInt("someInt", val);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_dynamic, container, false);
        // The arguments must have been set through addfrag; a fragment built with the bare
        // constructor has no arguments, and this call fails.
        val = getArguments().getInt("someInt", 0);
        statusText = (TextView) view.findViewById(R.id.c);
        statusText.setText("Fragment - "+val);

        // The toast fires each time the view is inflated, including when the user returns to the
        // fragment.
        Toast.makeText(getActivity(), ""+val, Toast.LENGTH_SHORT).show();
        return view;
    }






}
