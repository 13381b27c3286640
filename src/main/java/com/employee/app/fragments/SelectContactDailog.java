/*
 * Dialog for choosing phone contacts to refer. onCreateView calls Utility.getContactData, logs the
 * size of the static contact list, binds that list to the adapter and reads the stored login. The
 * search box passes its lowercased text to the adapter's filter. Submit first builds the request
 * from every contact marked selected, plus the employee's name, phone and id, then posts it. A
 * successful reply shows the server's message and closes the dialog, and onDestroy empties the
 * static list.
 */
package com.employee.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.Utility.Utility;
import com.employee.app.adapter.EmployeeReferenceAdapter;
import com.employee.app.models.EmpReference.ContactJson_Post;
import com.employee.app.models.EmpReference.EmployeeReferalPost;
import com.employee.app.models.EmployeeReference.ContactModel;
import com.employee.app.models.EmployeeReference.Contact_response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectContactDailog extends DialogFragment {
    /**
     * Static and public, so every instance and other classes see the same list. Submit reads the
     * selected flags of its entries, and onDestroy clears it.
     */
    public static List<ContactModel> list = new LinkedList<>();
    EmployeeReferenceAdapter employeeReferenceAdapter;

    //====RecyclerView
    RecyclerView recyclerViewContact;
    private EditText edtSearch;
    private Button btnCancel,btnSubmit;

    //====push contact data
    ContactJson_Post json_post=new ContactJson_Post();
    LoginResponse login_response = null;

    public SelectContactDailog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the content view is inflated so the dialog shows no title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.select_contact_dailog, container);
        recyclerViewContact = view.findViewById(R.id.recycler_view_contact);
        Utility.getContactData(getActivity());
        Log.i("listsize", "" + list.size());
        edtSearch= view.findViewById(R.id.edt_search_name_or_number);
        btnCancel= view.findViewById(R.id.btnCancel);
        btnSubmit= view.findViewById(R.id.btnSubmit);
        getUserData();
        employeeReferenceAdapter = new EmployeeReferenceAdapter(getActivity(), list);

        //==LayoutManager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());


        recyclerViewContact.setLayoutManager(layoutManager);
        recyclerViewContact.setAdapter(employeeReferenceAdapter);
       inItView();
        return view;

    }

    private void inItView() {
        edtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_icon, 0, 0, 0);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search icon shows only while the box is empty; typing removes it and
                // clearing the text brings it back.
                if (s.toString().length() > 0) {
                    edtSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    edtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_icon, 0, 0, 0);
                }
                // The whole current text is lowercased with the device locale before filtering,
                // e.g. "ANN" becomes "ann".
                String text = edtSearch.getText().toString().toLowerCase(Locale.getDefault());
                employeeReferenceAdapter.filter(text);
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: empReferalPush sends json_post, so json_post must be filled
                // first.
                selectedContactList(); //==first collect the selected contacts

                for(int i=0;i<json_post.getContactArray().size();i++){
                  Log.e("selectlist", json_post.getContactArray().get(i).getName());
                }

                // Posted even when nothing is selected, in which case the contact array is empty.
                empReferalPush();  //====now push to api
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectContactDailog.this.dismiss();
            }
        });
    }

    private void empReferalPush() {
        Call<Contact_response> contact_responseCall= ServiceGenerator.getClient().create(ApiInterface.class).empReferalContact(json_post);
        contact_responseCall.enqueue(new Callback<Contact_response>() {
            @Override
            public void onResponse(Call<Contact_response> call, Response<Contact_response> response) {
                if (response.isSuccessful()){
                    // The dialog closes only when the HTTP status and the body's success flag both
                    // hold; any other reply leaves it open.
                    if(response.body().isSuccess()){
                        // The toast text is the server's data string.
                        Toast.makeText(getActivity(),response.body().getData(),Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<Contact_response> call, Throwable t) {
                Log.e("failure","fail"+t.getMessage()+"funny  bc " + t.getStackTrace());
            }
        });

    }

    private void selectedContactList(){
        List<EmployeeReferalPost> selectedContactList=new ArrayList<>();
        // Scans every entry of the static list. Example: 10 contacts with 2 marked selected give a
        // contact array of 2, each carrying its name and mobile number.
        for(int i=0;i<list.size();i++){
            if(list.get(i).isSelected()){
                EmployeeReferalPost post=new EmployeeReferalPost();
                post.setName(list.get(i).getName());
                post.setNumber(list.get(i).getMobileNumber());
                selectedContactList.add(post);
            }
        }

      //===set Json Post data Contact
      json_post.setName(login_response.getBody().getFname());
      json_post.setPhoneNumber(login_response.getBody().getPhoneNumber());
        json_post.setEmployeeId(login_response.getBody().getuId());
      json_post.setContactArray(selectedContactList);
    }

    private void getUserData() {

        try {
            DB snappydb = DBFactory.open(getActivity());
            if (snappydb.exists("loginDetail")) {
                login_response = snappydb.getObject("loginDetail", LoginResponse.class);

            }
            snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static list so this dialog's contacts and selections do not stay in it after
        // the dialog is destroyed.
        list.clear();
    }
}
