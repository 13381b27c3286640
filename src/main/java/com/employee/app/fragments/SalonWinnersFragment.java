/*
 * Lists lucky-draw winners for a parlor. onCreateView finds the views, and inItView reads the
 * stored login, attaches an adapter to an empty list, then chooses the parlor. Users who match the
 * multi-parlor rule get a spinner whose selection sets pId and fetches; everyone else gets their
 * first parlor fetched at once. Each fetch hides the list behind a loading view and, when the body
 * reports success, refills the list in place and notifies the adapter.
 */
package com.employee.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.adapter.SalonWinnerAdapter;
import com.employee.app.models.LuckyDrawNew.SalonWinnerData;
import com.employee.app.models.LuckyDrawNew.Salon_Winner_Response;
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

public class SalonWinnersFragment extends Fragment{
    Spinner spnDashBoard;

    CardView card_Salon;

    private View loading_;

    private Unbinder unbinder;
    //==ParlorId

  String pId;
    //=====RecyclerView
    private RecyclerView recyclerViewSalonsWinner;
    private List<SalonWinnerData> salonWinnerData;
    private SalonWinnerAdapter adapter;

    //=====snappydb class
    LoginResponse login_response;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.salon_winners_view, container, false);
        spnDashBoard= (Spinner) view.findViewById(R.id.spnDashBoard);
        recyclerViewSalonsWinner= (RecyclerView) view.findViewById(R.id.recycler_view_winners);
        loading_ = view.findViewById(R.id.loading_);
        card_Salon= (CardView) view.findViewById(R.id.card_Salon);
      inItView();
        return view;
    }

    private void inItView() {
        // The list is created before the adapter and kept for every fetch; responses refill it
        // rather than replace it.
        salonWinnerData=new ArrayList<>();
        // showParlor dereferences login_response, so the login must be read before it runs.
        getUserData();
        adapter=new SalonWinnerAdapter(getActivity(),salonWinnerData);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerViewSalonsWinner.setLayoutManager(layoutManager);
        recyclerViewSalonsWinner.setAdapter(adapter);
        showParlor();
    }

    private void showParlor() {
        // (more than one parlor and uType 1) or (uType 0 and role 7) shows the parlor picker; any
        // other user falls to the single-parlor path.
        if (login_response.getBody().getParlorIds().size() > 1 && login_response.getBody().getuType() == 1 || login_response.getBody().getuType() == 0 && login_response.getBody().getRole() == 7) {
            card_Salon.setVisibility(View.VISIBLE);
            spnDashBoard.setAdapter(new MyParlorSpinnerAdapter(getActivity(), R.layout.row_spinner, login_response.getBody().getParlorIds()));
            spnDashBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the same parlor list that was given to the spinner adapter,
                    // so the chosen row maps straight to its parlor id.
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    fetchData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Single-parlor path: the picker card is hidden and the first parlor id is fetched.
            card_Salon.setVisibility(View.GONE);
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            fetchData();
        }
    }

    private void getUserData() {
        try {
            // Opens the local store and reads the saved login under loginDetail when that key
            // exists.
            DB snappydb = DBFactory.open(getActivity());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
                snappydb.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }

    private void fetchData() {
        loading_.setVisibility(View.VISIBLE);
        // The list stays hidden until a 2xx response arrives.
        recyclerViewSalonsWinner.setVisibility(View.GONE);
        Call<Salon_Winner_Response> winnerResponseCall= ServiceGenerator.getClient().create(ApiInterface.class).getSalonDraw(pId);
        Log.e("pId", pId);
        winnerResponseCall.enqueue(new Callback<Salon_Winner_Response>() {
            @Override
            public void onResponse(Call<Salon_Winner_Response> call, Response<Salon_Winner_Response> response) {
                // A 2xx response swaps the loading view for the list, even when the body's success
                // flag is false; in that case the previous rows remain.
                if(response.isSuccessful()){
                    loading_.setVisibility(View.GONE);
                    recyclerViewSalonsWinner.setVisibility(View.VISIBLE);
                    if(response.body().getSuccess()){
                        // Old winners are removed first so results from different parlors never
                        // mix; e.g. 5 old rows and 3 new ones leave exactly 3.
                        if(salonWinnerData.size()>0){
                            salonWinnerData.clear();
                        }
                        for(int i=0;i<response.body().getData().size();i++){
                            salonWinnerData.add(response.body().getData().get(i));
                        }
                        // One full refresh after the copy; the adapter was given this same list
                        // object when it was built.
                        adapter.notifyDataSetChanged();
                    }
                    else
                        response.body().getSuccess();
                }
            }

            @Override
            public void onFailure(Call<Salon_Winner_Response> call, Throwable t) {
                // Failures are only logged.
                Log.e("failure","fail"+t.getMessage()+"funny  bc " + t.getStackTrace());
            }
        });
    }
}
