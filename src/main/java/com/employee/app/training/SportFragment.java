/*
 * Fragment that inflates a layout and sets up a one-column recycler list with a progress bar. It
 * also has a network check run when the fragment attaches. onCreateView keeps the inflated root in
 * v, and onViewCreated looks up its child views through v. Row taps go through
 * RecyclerTouchListener to an anonymous ClickListener. No adapter is attached in this code, so the
 * list stays empty.
 */
package com.employee.app.training;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;

import java.util.ArrayList;

public class SportFragment extends Fragment {
    private View v;
    private ProgressDialog pDialog;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private StoyAdapter mAdapter;
    private ArrayList<String> cover_list;
    private ArrayList<String> title_list;
    private ArrayList<String> html_list;
    private String TAG = SportFragment.class.getSimpleName();


    private boolean conn = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /*Inflate the Layout*/
        v = inflater.inflate(R.layout.fragment_sport, container, false);
        // The root is kept in v because onViewCreated finds the recycler view and progress bar
        // through it.
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*Initialize View created*/
        recyclerView = v.findViewById(R.id.recycler_view);
        // onViewCreated runs after onCreateView, so v already holds the inflated layout here.
        progressBar = v.findViewById(R.id.progressbar);

        /*to set grid layout List view 0r1*/
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column, like a plain list.
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The touch listener gets the application context, so it holds no reference to the
        // activity.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // A tap starts a new thread that sleeps 50 ms and then calls Thread.run. That
                // thread has no Runnable, so the call does nothing, and the tapped position is
                // never used.
                new Thread() {
                    public void run() {
                        try {
                            sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        super.run();
                    }
                }.start();
            }

            // Long presses are received and ignored.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Needs an attached fragment, because getActivity() supplies the system service. It returns
     * false when no network is active, and true when the active network is connected or still
     * connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting() && true) {
            return true;
        } else return false;
    }

    private void getTraingVideo() {
        // Only shows the progress bar; nothing here hides it again.
        progressBar.setVisibility(View.VISIBLE);


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Logged at error level, so the message shows up even in filtered logcat output.
        Log.e(TAG, "onattach called in homefrag");
        isOnline();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
