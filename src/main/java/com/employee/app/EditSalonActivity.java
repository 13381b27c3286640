/*
 * Loads a salon's profile from the server and lets the user edit its images, weekly closing day,
 * happy-hour discount, GST number and flash-sale toggles, then posts the edited object back. The
 * cached login record decides which parlor id is used and whether a salon picker is shown. Each
 * fetch replaces the shared GetParlorInfoData, which the switches, spinners and flash-sale rows
 * then change in place. Images come from the adapter, which can be reordered by dragging and
 * extended through posted ImageEvents. Submit copies the adapter's image list and the parlor id
 * into that object and sends it only when at least one image is present.
 */
package com.employee.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.Events.ImageEvent;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.AdapterSalonImage;
import com.employee.app.adapter.MyParlorSpinnerAdapter;
import com.employee.app.dialog.DialogForImageSalon;
import com.employee.app.dragDrop.EditItemTouchHelperCallback;
import com.employee.app.dragDrop.OnStartDragListener;
import com.employee.app.helper.AppConstant;
import com.employee.app.models.Employee.EmployeePost;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.parlorInfo.GetParlorInfoData;
import com.employee.app.models.parlorInfo.GetParlorResponse;
import com.employee.app.models.parlorInfo.UpdateParlorInfoResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the drag listener handed to the image adapter, so the adapter can ask this activity to
 * start a drag through the shared ItemTouchHelper.
 */
public class EditSalonActivity extends AppCompatActivity implements OnStartDragListener {



    private Unbinder unbinder;

    /**
     * Last position picked in the closing-day spinner; it stays -1 until a selection event
     * arrives.
     */
    private int salon_off_position = -1;
    private int gender_position = -1;

    @BindView(R.id.txtView_no_data)
    TextView txtView_no_data;

    @BindView(R.id.loading_spinner_emp)
    View mLoadingView;

    @BindView(R.id.recycler_)
    RecyclerView recycler_;

    AdapterSalonImage salonImageAdapter;

    @BindView(R.id.txt_add)
    TextView addImage;

    @BindView(R.id.switch_happy_hour)
    Switch switch_happyHour;

    @BindView(R.id.switch_flash)
    Switch switch_flash;

    @BindView(R.id.rl_happy)
    RelativeLayout rl_happy;

    @BindView(R.id.ll_flash)
    LinearLayout ll_flash;

    @BindView(R.id.edt_gst_no)
    EditText edt_gst_no;

    /**
     * Server copy of the salon being edited. It is replaced on every successful fetch, written to
     * directly by the switch, spinner and flash-row listeners, and sent as it stands by
     * updateData.
     */
    private GetParlorInfoData dataSalonEdited;

    LoginResponse login_response;
    /**
     * Parlor id of the salon currently shown; set by showParlor or the picker and attached to the
     * payload on submit.
     */
    private String pId;

    /**
     * Created in fetchData with each salon's image adapter; onStartDrag relies on it.
     */
    ItemTouchHelper mItemTouchHelper;

    Spinner spinnerSelectSalon;
    CardView card_Salon;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_salon_owner);
        setToolBar();
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout. It must also come before inItView, which uses the bound fields.
        unbinder= ButterKnife.bind(this);
        inItView();

    }

    /**
     * Installs the layout's toolbar as the action bar, with white title text and an up arrow;
     * onOptionsItemSelected maps that arrow to back navigation.
     */
    private void setToolBar(){
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setTitle("Coupons");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            Utility.applyFontForToolbarTitle(EditSalonActivity.this);
        }
    }

    /**
     * Picks the parlor to load from the cached login, so login_response must already be filled. A
     * picker is shown when the user has several parlors and uType 1, or has uType 0 with role 7;
     * otherwise the first parlor in the list is loaded directly. The other branches index the list
     * at 0, so it must hold at least one entry.
     */
    private void showParlor(){
        if(login_response == null) return;
        if((login_response.getBody().getParlorIds().size()>1 && login_response.getBody().getuType()==1) || (login_response.getBody().getuType()==0 && login_response.getBody().getRole()==7)){
            card_Salon.setVisibility(View.VISIBLE);
            spinnerSelectSalon.setAdapter(new MyParlorSpinnerAdapter(EditSalonActivity.this, R.layout.row_spinner, login_response.getBody().getParlorIds()));
            spinnerSelectSalon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // The spinner reports its initial selection once laid out, so the first parlor
                    // is fetched without user action; each later choice refetches and rebuilds the
                    // form.
                    pId = login_response.getBody().getParlorIds().get(position).getParlorid();
                    fetchData(pId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }else if((login_response.getBody().getuType()==0 && login_response.getBody().getRole()==2) || (login_response.getBody().getRole()==8) || (login_response.getBody().getRole()==9)){
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            EmployeePost employeePost = new EmployeePost();
            employeePost.setpId(pId);
            employeePost.setUserId(login_response.getBody().getuId());
            fetchData(pId);
        }
        else{
            // Every other role and user type gets no picker and loads the first parlor.
            card_Salon.setVisibility(View.GONE);
            pId = login_response.getBody().getParlorIds().get(0).getParlorid();
            String uId = login_response.getBody().getuId();
            fetchData(pId);
        }
    }

    /**
     * Runs on the main thread because it touches the adapter. It is delivered only between onStart
     * and onStop, while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageEvent messageEvent) {
        salonImageAdapter.addData(messageEvent.getUrl());
    }

    private void inItView() {
        card_Salon = findViewById(R.id.card_Salon);
        spinnerSelectSalon = findViewById(R.id.spnSelect_Salon);

        mLoadingView.setVisibility(View.GONE);
        // getUserData must fill login_response before showParlor reads it.
        getUserData();
        showParlor();

        // Upper-cases letters as they are typed into the GST field.
        edt_gst_no.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

        switch_happyHour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the happy-hour panel's visibility and the model's flag in step; this also
                // fires when fetchData checks the switch in code.
                if(isChecked){
                    rl_happy.setVisibility(View.VISIBLE);
                    if(dataSalonEdited != null) dataSalonEdited.setHappyHour(true);
                }else {
                    rl_happy.setVisibility(View.GONE);
                    if(dataSalonEdited != null) dataSalonEdited.setHappyHour(false);
                }
            }
        });

        switch_flash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flash-sale section follows the same pattern: the row container's visibility
                // tracks the model's active flag.
                if(isChecked){
                    ll_flash.setVisibility(View.VISIBLE);
                    if(dataSalonEdited != null) dataSalonEdited.setFlashSaleActive(true);
                }else {
                    ll_flash.setVisibility(View.GONE);
                    if(dataSalonEdited != null) dataSalonEdited.setFlashSaleActive(false);
                }
            }
        });

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the image dialog under the fragment tag "items".
                DialogForImageSalon dialogForImageSalon_last = new DialogForImageSalon();
                Bundle args = new Bundle();
                dialogForImageSalon_last.show(getSupportFragmentManager(), "items");
            }
        });

    }

    /**
     * Builds the closing-day and happy-hour spinners from dataSalonEdited, so it must run only
     * after a fetch has stored that object; fetchData calls it right after the assignment.
     */
    private void initSpinners() {
        Spinner spinner_day_off = (Spinner) findViewById(R.id.spinner_off_day);
        // Adapter whose last entry doubles as a hint. getCount hides that entry from the list,
        // while getView at position getCount() shows it as hint text instead of as a choice.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // True only for the hidden hint slot, for example position 8 in the nine-entry day
                // list, which is reached through setSelection(getCount()).
                if (position == getCount()) {
                    ((TextView) view.findViewById(android.R.id.text1)).setText("");
                    ((TextView) view.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
                }
                return view;
            }

            @Override
            public int getCount() {
                return super.getCount() - 1; // you dont display last item. It is used as hint.
            }

        };

        adapter.setDropDownViewResource(R.layout.row_spinner);
        // Each index equals the stored day code: 0 is None, 1 is Sunday through 7 Saturday, and
        // the trailing "Select Day" is the hint at index 8.
        adapter.add("None");
        adapter.add("Sunday");
        adapter.add("Monday");
        adapter.add("Tuesday");
        adapter.add("Wednesday");
        adapter.add("Thursday");
        adapter.add("Friday");
        adapter.add("Saturday");
        adapter.add("Select Day");


        // The previous salon's listener would write the hint's 8 into this salon's data.
        spinner_day_off.setOnItemSelectedListener(null);
        spinner_day_off.setAdapter(adapter);
        // Shows the hint first; the next call replaces it with the stored closing day.
        spinner_day_off.setSelection(adapter.getCount());

        String day = String.valueOf(dataSalonEdited.getDayClosed());

        // Uses the stored day code directly as a position, so for example 3 selects Tuesday.
        spinner_day_off.setSelection(dataSalonEdited.getDayClosed());



        spinner_day_off.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen position straight back as the day code; positions are never
                // negative, so the check always passes.
                salon_off_position = position;
                if (salon_off_position >=0)
                    dataSalonEdited.setDayClosed(salon_off_position);
                Log.i("spinner", "value in position" + parent.getItemAtPosition(position) +" "+gender_position );
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("spinner","nothing selected");
            }
        });

        Spinner spinner_happy = (Spinner) findViewById(R.id.spinner_happy);
        final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (position == getCount()) {
                    ((TextView) view.findViewById(android.R.id.text1)).setText("");
                    ((TextView) view.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
                }
                return view;
            }

            @Override
            public int getCount() {
                return super.getCount() - 1; // you dont display last item. It is used as hint.
            }

        };

        adapter1.setDropDownViewResource(R.layout.row_spinner);
        // Percentages are held as strings and parsed back to int on selection; "Select % Off" at
        // index 3 is the hint.
        adapter1.add("10");
        adapter1.add("20");
        adapter1.add("30");
        adapter1.add("Select % Off");

        spinner_happy.setAdapter(adapter1);

        // Defaults to the hint; the loop below replaces it when a positive stored percentage
        // equals one of the entries it checks.
        spinner_happy.setSelection(adapter1.getCount());

        if(dataSalonEdited.getHappyHourPercentage()>0){
            for(int i=0; i<adapter1.getCount(); i++){
                // Skips the hint text so parseInt only sees numeric entries.
                if(!adapter1.getItem(i).equalsIgnoreCase("Select % Off")){
                    if(Integer.parseInt(adapter1.getItem(i)) == dataSalonEdited.getHappyHourPercentage()){
                        spinner_happy.setSelection(i);
                    }
                }
            }
        }

        spinner_happy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores the hint, so parseInt never receives it; picking "20" stores 20 in the
                // model.
                if(!parent.getItemAtPosition(position).equals("Select % Off"))
                    dataSalonEdited.setHappyHourPercentage(Integer.parseInt((String) parent.getItemAtPosition(position)));
                Log.i("spinner", "value in position" + parent.getItemAtPosition(position) +" "+gender_position );
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("spinner","nothing selected");
            }
        });

    }

    /**
     * Click handler wired by the generated binding to the txt_submit view. Before sending, it
     * refreshes the payload from the adapter's current image list, which may have been reordered,
     * from the selected parlor and from the typed GST number.
     */
    public void submit(View view) {
        if(dataSalonEdited == null || salonImageAdapter == null) return;
        dataSalonEdited.setImages(salonImageAdapter.getImageUrlList());
        dataSalonEdited.setParlorId(pId);
        dataSalonEdited.setGstNumber(edt_gst_no.getText().toString());

        // An update is sent only when there is at least one image; otherwise a toast asks for
        // images and nothing is posted.
        if(dataSalonEdited.getImages().size()>0){
            updateData();
        }else{
            Toast.makeText(EditSalonActivity.this, "Please Add Images Before Update", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Requests the salon for the given parlor id asynchronously. On a successful reply it rebuilds
     * the form from the data: the spinners, the image strip with drag support, the happy-hour
     * switch, the GST text and one row per flash sale. Retrofit delivers the callback on the main
     * thread, so the views can be changed directly.
     */
    private void fetchData(String id) {
        mLoadingView.setVisibility(View.VISIBLE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.getSalonInfo(id).enqueue(new Callback<GetParlorResponse>() {
            @Override
            public void onResponse(Call<GetParlorResponse> call, Response<GetParlorResponse> response) {
                if(response.isSuccessful() && response.body() != null && response.body().isSuccess()){

                    mLoadingView.setVisibility(View.GONE);
                    // Assigned before initSpinners and the switch updates, because their listeners
                    // write into this object.
                    dataSalonEdited = response.body().getData();
                    initSpinners();
                    // The adapter and list are made for every salon, also one without images, so
                    // the previous salon's pictures neither stay nor get saved into this one.
                    // They use a horizontal layout and a touch helper that lets items be
                    // dragged to reorder them.
                    salonImageAdapter = new AdapterSalonImage(EditSalonActivity.this, response.body().getData().getImages(), EditSalonActivity.this);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(EditSalonActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycler_.setLayoutManager(mLayoutManager);
                    ItemTouchHelper.Callback callback =
                            new EditItemTouchHelperCallback(salonImageAdapter);
                    if(mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
                    mItemTouchHelper = new ItemTouchHelper(callback);
                    mItemTouchHelper.attachToRecyclerView(recycler_);
                    recycler_.setAdapter(salonImageAdapter);

                    if(response.body().getData().isHappyHour()){
                        rl_happy.setVisibility(View.VISIBLE);
                        switch_happyHour.setChecked(true);
                    }else{
                        switch_happyHour.setChecked(false);
                        rl_happy.setVisibility(View.GONE);
                    }

                    // An empty number clears the field, so a value from a previously loaded salon
                    // does not remain.
                    if(response.body().getData().getGstNumber().length()>0){
                        edt_gst_no.setText(response.body().getData().getGstNumber());
                    }else{
                        edt_gst_no.setText("");
                    }



                    switch_flash.setChecked(response.body().getData().isFlashSaleActive());

                    // Clears rows from a previous fetch so that switching salons, also to one
                    // without flash sales, does not keep them.
                    ll_flash.removeAllViews();
                    if(response.body().getData().getFlashSale().size()>0){
                        for(int i=0; i<response.body().getData().getFlashSale().size(); i++){
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View view = inflater.inflate(R.layout.row_salon_flash, null);
                            TextView txt_flash_name = view.findViewById(R.id.txt_flash_name);
                            Switch switch_ = view.findViewById(R.id.switch_);
                            // The label joins the title, the currency and the price cut to an int;
                            // for example, a price of 499.9 shows as 499.
                            txt_flash_name.setText(response.body().getData().getFlashSale().get(i).getTitle()+" - "+ AppConstant.CURRENCY+(int)response.body().getData().getFlashSale().get(i).getPrice());
                            // The tag carries the row's index so the listener can update the
                            // matching flash-sale entry in the model.
                            switch_.setTag(i);
                            if(response.body().getData().getFlashSale().get(i).isActive()){
                                // Checked before the listener is attached, so restoring the server
                                // state does not write back into the model.
                                switch_.setChecked(true);
                            }
                            switch_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    // Reads back the row index stored in the tag and sets that
                                    // flash sale's active flag in the model to the switch state.
                                    int index1 = (int) compoundButton.getTag();
                                    if(b){

                                        dataSalonEdited.getFlashSale().get(index1).setActive(true);
                                    }else {
                                        dataSalonEdited.getFlashSale().get(index1).setActive(false);
                                    }
                                }
                            });
                            ll_flash.addView(view);
                        }
                    }

                }else{
                    mLoadingView.setVisibility(View.GONE);
                    txtView_no_data.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<GetParlorResponse> call, Throwable t) {
                mLoadingView.setVisibility(View.GONE);
                txtView_no_data.setVisibility(View.VISIBLE);
            }
        });
    }





    /**
     * Posts the whole edited salon object asynchronously. On success the server's message is shown
     * as a toast; a transport failure only hides the loading view.
     */
    private void updateData() {
        mLoadingView.setVisibility(View.VISIBLE);
        txtView_no_data.setVisibility(View.GONE);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.setSalonInfo(dataSalonEdited).enqueue(new Callback<UpdateParlorInfoResponse>() {
            @Override
            public void onResponse(Call<UpdateParlorInfoResponse> call, Response<UpdateParlorInfoResponse> response) {
                if(response.isSuccessful() && response.body() != null && response.body().isSuccess()){
                    mLoadingView.setVisibility(View.GONE);
                    // The reply's data field is the message text shown to the user.
                    Toast.makeText(EditSalonActivity.this, response.body().getData(), Toast.LENGTH_LONG).show();

                }else{
                    mLoadingView.setVisibility(View.GONE);
                    Toast.makeText(EditSalonActivity.this, "Update failed, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateParlorInfoResponse> call, Throwable t) {
                mLoadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the cached login record from the SnappyDB key "loginDetail"; login_response stays null
     * when the key is absent or the store throws.
     */
    private void getUserData(){
        DB snappydb = null;
        try {
            snappydb = DBFactory.open(getApplicationContext());
            if(snappydb.exists("loginDetail")){
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);
            }
        } catch (SnappydbException e){
            e.printStackTrace();
        } finally {
            if(snappydb != null){
                try { snappydb.close(); } catch (SnappydbException e){ e.printStackTrace(); }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the base context with ViewPump so that its inflation interceptors apply to this
     * activity's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so image events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

}
