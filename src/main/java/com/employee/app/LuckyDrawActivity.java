/*
 * Shows a weekly lucky-draw list with a week spinner and pull-to-refresh. onCreate sets up the
 * toolbar, finds the views, attaches the list adapter and requests week 1, then registers the
 * refresh and spinner listeners. Every request goes through fetchData. Its Retrofit callback fills
 * the spinner's week list from the first successful response and replaces the displayed entries
 * each time. The selected week is kept in weekNumber so that a refresh reloads the same week.
 */
package com.employee.app;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterLuckyDraw;
import com.employee.app.adapter.MyWeekSpinnerAdapter;
import com.employee.app.models.LuckyDraw.LuckyDataList;
import com.employee.app.models.LuckyDraw.LuckyDraw;
import com.employee.app.models.LuckyDraw.LuckyDrawResponse;
import com.employee.app.models.LuckyDraw.Lucky_Post;
import com.employee.app.models.LuckyDraw.WeekList;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuckyDrawActivity extends AppCompatActivity {
    RecyclerView recyclerViewLucky;
    Spinner spnSelectWeek;
    SwipeRefreshLayout swipeRefreshLayout;
    private List<LuckyDataList> luckyDataList = new ArrayList<LuckyDataList>();
    AdapterLuckyDraw adapterLuckyDraw;
    LinearLayout linearLayoutHeader;
    /**
     * Filled once from the first successful response and not refreshed after that. The spinner
     * adapter is built over this list, so positions in onItemSelected index into it.
     */
    private List<WeekList> weekList;
    /**
     * Stays 0 until the spinner reports a selection, so a refresh before then requests week 0
     * rather than the week 1 loaded at startup.
     */
    private int weekNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_draw_activity);
        setToolBar();
        inItView();
        inItListner();
    }

    private void inItListner() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData(weekNumber);
            }
        });
        spnSelectWeek.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the week before fetching so that later pull-to-refresh requests reload
                // this same week. Setting the spinner adapter typically fires this for position 0
                // after layout, which starts a second request for the first listed week.
                weekNumber = weekList.get(position).getWeekNumber();
                fetchData(weekList.get(position).getWeekNumber());
                Log.e("week seletion", "weelselect");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void inItView() {
        linearLayoutHeader = (LinearLayout) findViewById(R.id.linearLayoutHeader);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerViewLucky = (RecyclerView) findViewById(R.id.recycler_view_lucky);
        adapterLuckyDraw = new AdapterLuckyDraw(LuckyDrawActivity.this, luckyDataList);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewLucky.setLayoutManager(linearLayoutManager);
        recyclerViewLucky.setAdapter(adapterLuckyDraw);
        weekList = new ArrayList<>();

        recyclerViewLucky = (RecyclerView) findViewById(R.id.recycler_view_lucky);
        spnSelectWeek = (Spinner) findViewById(R.id.spnSelect_week);
        // The first request does not depend on the spinner, which has no weeks until this response
        // arrives.
        fetchData(1);
    }

    private void setToolBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.navLuckyDraw));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void fetchData(int weekNo) {
        // The header stays hidden while a request is in flight and reappears when it completes.
        swipeRefreshLayout.setRefreshing(true);
        linearLayoutHeader.setVisibility(View.GONE);

        // A new service proxy is built for each call, and the request body carries only the week
        // number.
        ApiInterface ai = ServiceGenerator.getClient().create(ApiInterface.class);
        Lucky_Post lp = new Lucky_Post();
        lp.setWeekNumber(weekNo);

        ai.getLuckyDrawData(lp).enqueue(new Callback<LuckyDrawResponse>() {
            @Override
            public void onResponse(Call<LuckyDrawResponse> call, Response<LuckyDrawResponse> response) {

                // Non-2xx replies and empty bodies are handled like network failures: the header
                // is shown again, the indicator stops, a short toast appears and the list keeps
                // its old entries.
                if (!response.isSuccessful() || response.body() == null) {
                    linearLayoutHeader.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(LuckyDrawActivity.this, "Unable to load data", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (luckyDataList.size() > 0) {
                    luckyDataList.clear();
                }
                // The week list is loaded only while it is empty, so the spinner adapter is
                // created once. If the first response has no weeks, this block runs again on later
                // responses.
                if (weekList.size() == 0) {
                    for (int i = 0; i < response.body().getData().getWeekList().size(); i++) {
                        weekList.add(response.body().getData().getWeekList().get(i));
                    }

                    MyWeekSpinnerAdapter adapter = new MyWeekSpinnerAdapter(LuckyDrawActivity.this, R.layout.row_spinner, weekList);
                    spnSelectWeek.setAdapter(adapter);
                }
                // Only the entries of the first data group are shown, and the response must
                // contain at least one group or get(0) throws. Example: groups [[a,b],[c]] display
                // a and b.
                for (int i = 0; i < response.body().getData().getData().get(0).getData().size(); i++) {
                    luckyDataList.add(response.body().getData().getData().get(0).getData().get(i));
                }
                Log.e("week seletion1313", "weelselect12312");
                linearLayoutHeader.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                Log.e("week size", String.valueOf(luckyDataList.size()));
                // luckyDataList is cleared and refilled in place rather than replaced. The adapter
                // is told to redraw everything after the header and refresh indicator are reset.
                adapterLuckyDraw.notifyDataSetChanged();
            }


            @Override
            public void onFailure(Call<LuckyDrawResponse> call, Throwable t) {
                linearLayoutHeader.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(LuckyDrawActivity.this, "Unable to load data", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
