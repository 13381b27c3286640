/*
 * Lists the parlor's upcoming appointments in two vertical lists. The first holds appointments
 * whose first service already has employees; the second holds all the others. onCreate sets up
 * both RecyclerViews, then captureApiData posts the parlor id, splits the response, and gives each
 * list a new Upcoming_events_adapter. If the request fails, the scroll view is swapped for the
 * internetoff retry panel. The action-bar title, "Appointments" or "Cart" (set through
 * ChangeTitle), decides what the home button does. Leaving always clears the application's
 * cartSrvice and starts the POS MainActivity.
 */
package com.employee.app.PosMAchine.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.Utils.Common_methods;
import com.employee.app.PosMAchine.api.ApiInterface;
import com.employee.app.PosMAchine.api.ServiceGenerater;
import com.employee.app.PosMAchine.model.ServiceListData;
import com.employee.app.PosMAchine.model.UpcomingApooimtmentResponse;
import com.employee.app.PosMAchine.model.UpcomingAppointmentData;
import com.employee.app.PosMAchine.model.UpcomingPost;
import com.employee.app.PosMAchine.ui.adapetrs.Upcoming_events_adapter;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingAppointmentsActivity extends AppCompatActivity {

    private RecyclerView recyclerView,recyclerView_nonemployee;
    private Menu menu;
    /**
     * Holds the cart menu item, found in onPrepareOptionsMenu; updateMenuTitles writes the cart
     * count into it.
     */
    MenuItem bedMenuItem;
    private static final String TAG = UpcomingAppointmentsActivity.class.getSimpleName();
    ConstraintLayout internetoff;
    NestedScrollView nestedScrollView;
    TextView allott,unallott;
/**
 * Holds a copy of the action-bar title, read just before each home-button decision.
 */
String titl="Appointments";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_events);
        nestedScrollView=findViewById(R.id.nested_scrollview);
        allott=findViewById(R.id.allotted);
        unallott=findViewById(R.id.unallotted);
        internetoff = findViewById(R.id.internetoff);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toolbar_red)));

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The font markup only colors the text white; toString of the title still yields
        // "Appointments", so the title checks compare plain text.
        actionBar.setTitle(Html.fromHtml("<font color=\"white\">" + "Appointments" + "</font>"));

        recyclerView = findViewById(R.id.upcomig);
        recyclerView_nonemployee = findViewById(R.id.upcomignonemployee);
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager_nonemployee = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager_nonemployee.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView_nonemployee.setLayoutManager(layoutManager_nonemployee);

        captureApiData();
        Reloaddata();


    }



    /**
     * Also called by the retry image and by Refresh. Each call builds new lists and adapters, so
     * repeated calls replace the rows rather than append to them.
     */
    private void captureApiData() {


            final Common_methods common_methods = new Common_methods(this);
            common_methods.show_Dialog();
            ApiInterface ai = ServiceGenerater.getClient().create(ApiInterface.class);
            UpcomingPost up=new UpcomingPost();
            // The request body carries only the parlor id from shared preferences.
            up.setParlorId(BeuSalonsSharedPrefrence.getParlorId());
            Call<UpcomingApooimtmentResponse> call = ai.upcominApt(up);
            call.enqueue(new Callback<UpcomingApooimtmentResponse>() {
                @Override
                public void onResponse(Call<UpcomingApooimtmentResponse> call, Response<UpcomingApooimtmentResponse> response) {
                    common_methods.hide_Dialog();
                    // Both lists are created fresh for every response.
                    ArrayList<UpcomingAppointmentData> allotedlist=new ArrayList<>();
                    ArrayList<UpcomingAppointmentData> unallocatelist=new ArrayList<>();
                    allotedlist.clear();
                    unallocatelist.clear();

                    if (response.isSuccessful()) {
                        // Only the first service decides the list. For example, services [A with
                        // one employee, B with none] go to allotted; [A with null employees, B
                        // with one] go to unallocated; an appointment with no services also goes
                        // to unallocated.
                        for(int j=0;j<response.body().getData().size();j++){

                            ArrayList<ServiceListData> getservicelist=response.body().getData().get(j).getServices();
                            if(getservicelist.size()>0){
                                if(getservicelist.get(0).getEmployees()!=null&&getservicelist.get(0).getEmployees().size()!=0){
                                    allotedlist.add(response.body().getData().get(j));
                                }else{
                                    unallocatelist.add(response.body().getData().get(j));

                                }
                            }else{
                                unallocatelist.add(response.body().getData().get(j));
                            }
                        }


                        // Each heading shows only when its list has entries. Adapters are still
                        // set for empty lists, so rows from an earlier load are cleared.
                        if(allotedlist.size()>0 ){
                            allott.setVisibility(View.VISIBLE);
                        }else{
                            allott.setVisibility(View.GONE);
                        }
                        if(unallocatelist.size()>0 ){
                            unallott.setVisibility(View.VISIBLE);
                        }else{
                            unallott.setVisibility(View.GONE);
                        }
                        Upcoming_events_adapter allottedAdapter = new Upcoming_events_adapter(allotedlist, UpcomingAppointmentsActivity.this);
                        recyclerView.setAdapter(allottedAdapter);
                        Upcoming_events_adapter unallottedAdapter = new Upcoming_events_adapter(unallocatelist, UpcomingAppointmentsActivity.this);
                        recyclerView_nonemployee.setAdapter(unallottedAdapter);


                    }else{
                        // A non-2xx response hides the lists and shows the retry panel, the same
                        // as a network failure.
                        Toast.makeText(UpcomingAppointmentsActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

                        internetoff.setVisibility(View.VISIBLE);
                        nestedScrollView.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<UpcomingApooimtmentResponse> call, Throwable t) {
                    common_methods.hide_Dialog();

                    internetoff.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                    Log.v("exception is",""+t.getMessage());


                    if (t instanceof SocketTimeoutException) {
                        Toast.makeText(UpcomingAppointmentsActivity.this, "Time out. Please try again.", Toast.LENGTH_SHORT).show();

                    } else {
                        // The failure message includes the throwable's own text.
                        Toast.makeText(UpcomingAppointmentsActivity.this, "Please try again" + t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }

    private void Reloaddata() {
        ImageView img=findViewById(R.id.imageView2);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry restores the scroll view before fetching, so a success shows the
                // lists; a failure hides the view again from the callback.
                internetoff.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                captureApiData();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

      switch (id) {

          case android.R.id.home:
                 titl = getSupportActionBar().getTitle().toString();
                  Log.e(TAG,"click upcomig"+titl);
              // On "Cart", only the dialog is closed and the title goes back to "Appointments";
              // the user stays on this screen.
              if (titl.equals("Cart")) {
                  Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog_frag");

                  if (fragment != null)
                      ((DialogFragment) fragment).dismiss();

                  getSupportActionBar().setTitle("Appointments");


              }  else{

                  ((BeuManagerApplication) getApplication()).cartSrvice.clear();
                  // Any other title leaves this screen for MainActivity and finishes it.
                  startActivity(new Intent(UpcomingAppointmentsActivity.this,MainActivity.class));
                  overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
                  finish();

              }


              ((BeuManagerApplication) getApplication()).cartSrvice.clear();

              // Runs after the cart is cleared on both branches, so the count reflects the cleared
              // cart. With a count of 3, the title reads "CART - 3 ITEMS".
              updateMenuTitles();
              break;

          default:
              // Returning false leaves other items unconsumed.
              return false;

      }
        return true;
    }

    @Override
    public void onBackPressed() {
        ((BeuManagerApplication) getApplication()).cartSrvice.clear();
        // Back always leaves, whatever the title. Unlike the home button, it does not first close
        // the cart dialog.
        startActivity(new Intent(UpcomingAppointmentsActivity.this,MainActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu, menu);
        this.menu=menu;
        MenuItem item = menu.findItem(R.id.cart);
        // The cart item is hidden, but updateMenuTitles still sets its title.
        item.setVisible(false);

        return true;

    }
    public void ChangeTitle() {
        // Setting "Cart" makes the next home press close the dialog instead of leaving.
        getSupportActionBar().setTitle("Cart");


    }
    public void MovetoMain() {
        // Unlike back and home, this does not finish the current activity or clear the cart.
        startActivity(new Intent(UpcomingAppointmentsActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);


    }
    public void Refresh() {
        captureApiData();

    }
    public void updateMenuTitles() {

        int cartItemCount=((BeuManagerApplication) getApplication()).cartItem_Count();
        // Formats the application's cart count into the hidden cart item's title.
        bedMenuItem.setTitle("CART - "+cartItemCount+" ITEMS");

    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // bedMenuItem stays null until this runs, so updateMenuTitles must only be called after
        // the menu has been prepared.
        bedMenuItem = this.menu.findItem(R.id.cart);

        return super.onPrepareOptionsMenu(menu);
    }


}
