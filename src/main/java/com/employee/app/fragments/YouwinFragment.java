/*
 * Shows the signed-in user's lucky-draw wins in a vertical list. onCreateView connects an adapter
 * to a list that the fragment owns, reads the stored login record from SnappyDB, and only then
 * starts the network call, because the request's user id comes from that record. The asynchronous
 * callback refills the shared list in place and notifies the adapter, swapping the loading view
 * for the list.
 */
package com.employee.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.adapter.AdapterYouWin;
import com.employee.app.models.LuckyDrawNew.Youwin.YouwinData;
import com.employee.app.models.LuckyDrawNew.Youwin.Youwin_response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YouwinFragment extends Fragment {

    private RecyclerView recycler_;
    private View loading_;

    /**
     * The adapter gets this list when it is created; the response callback clears and refills this
     * same instance rather than replacing it.
     */
    private List<YouwinData> youwinData;
    private AdapterYouWin adapter;

    /**
     * Set by getUserData from the stored "loginDetail" entry; stays null if that key is absent or
     * reading it throws.
     */
    LoginResponse login_response;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.you_win_frag, container, false);

        recycler_ = view.findViewById(R.id.recycler_);
        loading_ = view.findViewById(R.id.loading_);

        youwinData = new ArrayList<>();
        adapter = new AdapterYouWin(getActivity(), youwinData);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_.setLayoutManager(linearLayoutManager);

        recycler_.setAdapter(adapter);

        // getUserData must run before fetchData, which reads login_response to build the request
        // id.
        getUserData();
        fetchData();

        return view;
    }

    /**
     * Loads the stored login record into login_response; SnappyDB errors are printed and
     * swallowed, leaving the field as it was.
     */
    private void getUserData() {
        try {
            DB snappyDB = DBFactory.open(getActivity());

            // The database is closed whether or not the key exists, and also if reading it throws.
            try {
                if (snappyDB.exists("loginDetail")) {

                    login_response = snappyDB.getObject("loginDetail", LoginResponse.class);
                }
            } finally {
                snappyDB.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }


    private void fetchData() {

        loading_.setVisibility(View.VISIBLE);
        recycler_.setVisibility(View.GONE);

        ApiInterface api_ = ServiceGenerator.getClient().create(ApiInterface.class);

        // The numeric user id is sent in its string form, e.g. 42 becomes "42".
        String id = String.valueOf(login_response.getBody().getuId());

        api_.getMyDraw(id).enqueue(new Callback<Youwin_response>() {
            @Override
            public void onResponse(Call<Youwin_response> call, Response<Youwin_response> response) {

                // Only an HTTP success swaps the loading view for the list; other outcomes leave
                // the visibility as set at the start of fetchData.
                if (response.isSuccessful()) {

                    loading_.setVisibility(View.GONE);
                    recycler_.setVisibility(View.VISIBLE);

                    if (response.body().isSuccess()) {
                        // Clearing first keeps a repeated response from appending a second copy;
                        // items are then copied in the order the server returned them.
                        if (youwinData.size() > 0) {
                            youwinData.clear();
                        }
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            youwinData.add(response.body().getData().get(i));
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        response.body().isSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Call<Youwin_response> call, Throwable t) {

                Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());

            }
        });
    }
}
