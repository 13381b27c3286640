/*
 * Loads the salon snapshot stored in SnappyDB and lists its service departments for one gender at
 * a time. onCreate calls setSalonData first; when no snapshot loads, the activity has already
 * called finish and stops before any view lookup. A UserCart built from the snapshot is passed to
 * ServicesDepartmentAdapter together with home_response. The initial setup and the gender toggle
 * both pick one gender group's department list and push it and the gender into the adapter with
 * setData, then refresh it.
 */
package com.employee.app.activities.billing;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.adapter.billing.ServicesDepartmentAdapter;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.helper.billing.Utility;
import com.employee.app.models.billing.SalonHome.HomeBillingResponse;
import com.employee.app.models.billing.SalonHome.Service;
import com.employee.app.models.billing.newServiceDeals.Department;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class  SalonServicesActivity extends AppCompatActivity {
  TextView txt_male,txt_female;
  private ServicesDepartmentAdapter adapter;
  /**
   * Starts empty and is later pointed at one gender group's department list inside home_response,
   * not a copy, so the adapter and the snapshot share that list.
   */
  private List<Department> list = new ArrayList<>();
  private HomeBillingResponse home_response;
  /**
   * Default matches the unchecked toggle and the black female label; onCreate overwrites it before
   * the first setData.
   */
  private String gender="F";


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_services);
    setSalonData();
    // no stored salon data: the activity is already finishing
    if (home_response == null) {
      return;
    }
    setToolBar(home_response.getData().getName());
    UserCart cart = setCart(home_response);

    txt_female=(TextView)findViewById(R.id.txt_female);
    // Highlights the female label at start, because the toggle starts unchecked, which means
    // female.
    txt_female.setTextColor(ContextCompat.getColor(this, R.color.black));
    txt_male=(TextView)findViewById(R.id.txt_male);

    RecyclerView recycler_departments = (RecyclerView)findViewById(R.id.rec_departments);
    recycler_departments.setHasFixedSize(true);
    LinearLayoutManager manager = new LinearLayoutManager(this);

    manager.setStackFromEnd(false);
    recycler_departments.setLayoutManager(manager);
    // The adapter starts with the empty list and default gender; the real department list is
    // handed over by setData at the end of onCreate.
    adapter = new ServicesDepartmentAdapter(this,list,cart,home_response,gender);
    recycler_departments.setAdapter(adapter);

    //toggle button
ToggleButton toggle=(ToggleButton)findViewById(R.id.toggle_);
    toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
        gender="M";
        txt_male.setTextColor(ContextCompat.getColor(SalonServicesActivity.this, R.color.black));
        txt_female.setTextColor(ContextCompat.getColor(SalonServicesActivity.this, R.color.darker_gray));
          // Scans every gender group and keeps the last one whose gender is "M" in any case; if
          // none matches, list keeps the previous group's departments while the gender still
          // changes.
          for(int i=0;i<home_response.getData().getDepartments().size();i++){
            if(home_response.getData().getDepartments().get(i).getGender().equalsIgnoreCase("M")){
              list=home_response.getData().getDepartments().get(i).getDepartments();
            }
          }
          adapter.setData(list,gender);
          adapter.notifyDataSetChanged();
      }
        else{
          gender="F";
          txt_female.setTextColor(ContextCompat.getColor(SalonServicesActivity.this, R.color.black));
          txt_male.setTextColor(ContextCompat.getColor(SalonServicesActivity.this, R.color.darker_gray));
          for(int i=0;i<home_response.getData().getDepartments().size();i++){
            if(home_response.getData().getDepartments().get(i).getGender().equalsIgnoreCase("F")){
              list=home_response.getData().getDepartments().get(i).getDepartments();
            }
          }
          adapter.setData(list,gender);
          adapter.notifyDataSetChanged();
        }
      }
    });
    /*intially setting of male and female lists and view*/
    LinearLayout linear_gender=(LinearLayout)findViewById(R.id.linear_gender);
    // With two or more groups the switch is shown and the female group is picked from index 0 or
    // 1; if neither is "F", list stays as it was (empty at start) but gender is still "F".
    if(home_response.getData().getDepartments().size()>1){
      linear_gender.setVisibility(View.VISIBLE);
      if(home_response.getData().getDepartments().get(0).getGender().equalsIgnoreCase("F"))
      { list=home_response.getData().getDepartments().get(0).getDepartments();
       }
      else if(home_response.getData().getDepartments().get(1).getGender().equalsIgnoreCase("F"))
      {list=home_response.getData().getDepartments().get(1).getDepartments();}
      gender="F";
    }
    //Hiding the gender switch if either male or female only
    else
    {
      // A single group decides the gender itself, e.g. a male-only salon gives "M", and the switch
      // is hidden because there is nothing to toggle.
      gender=home_response.getData().getDepartments().get(0).getGender();
      list=home_response.getData().getDepartments().get(0).getDepartments();
      linear_gender.setVisibility(View.GONE);
    }
    adapter.setData(list,gender);
    adapter.notifyDataSetChanged();
  }

  /**
   * Leaves home_response null and finishes the activity when the key is absent or SnappyDB throws;
   * onCreate relies on that null check.
   */
  private void setSalonData() {
    DB snappydb = null;
    try {
      snappydb = DBFactory.open(this);

      if(snappydb.exists("com.beusalons.billingapp.salondata")){
        home_response = snappydb.getObject("com.beusalons.billingapp.salondata", HomeBillingResponse.class);
      }else {
        finish();
      }
    } catch (SnappydbException e) {
      e.printStackTrace();
      finish();
    } finally {
      if (snappydb != null) {
        try {
          snappydb.close();
        } catch (SnappydbException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Builds a fresh cart of type "service_type" carrying the salon's identity, rating, hours and
   * address fields copied from the snapshot.
   */
  private UserCart setCart(HomeBillingResponse homeBillingResponse) {
    UserCart cart = new UserCart();
    cart.setCartType("service_type");
    cart.setParlorId(homeBillingResponse.getData().getParlorId());
    cart.setParlorName(homeBillingResponse.getData().getName());
    cart.setParlorType(homeBillingResponse.getData().getParlorType());
    cart.setGender(homeBillingResponse.getData().getGender());
    cart.setRating(homeBillingResponse.getData().getRating());
    cart.setOpeningTime(homeBillingResponse.getData().getOpeningTime());
    cart.setClosingTime(homeBillingResponse.getData().getClosingTime());
    cart.setAddress1(homeBillingResponse.getData().getAddress1());
    cart.setAddress2(homeBillingResponse.getData().getAddress2());
    return cart;
  }


  private void setToolBar(String salon_name) {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitleTextColor(Color.WHITE);
    setSupportActionBar(toolbar);
    // For example, a salon named "Glow" gives the title "Select Services - GLOW".
    String final_title="Select Services - "+salon_name.toUpperCase();
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle((final_title));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      // Runs after the title is set so the font is applied to the final text.
      Utility.applyFontForToolbarTitle(this);

    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves exactly like the back button.
      case android.R.id.home: {
        onBackPressed();
        return true;
      }
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context lets ViewPump intercept view inflation for the whole activity.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

}
