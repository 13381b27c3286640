/*
 * Shows the customer name passed in the intent and handles the toolbar's Up button by going back.
 */
package com.employee.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import com.employee.app.helper.ToolbarHelper;

public class CustomerDeatils extends AppCompatActivity {

    TextView txtViewContactNumber, txtViewName, txtViewGender;
    private String customerId = "";
    private String customerName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ToolbarHelper(getSupportActionBar(), getLayoutInflater(), true, this);
        setContentView(R.layout.customer_details);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString without a default gives null for a missing key, and setText(null) then
            // shows an empty name; with no extras at all, both fields keep their empty strings.
            customerId = extras.getString("id");
            customerName = extras.getString("costomerName");
        }
        inItView();

    }

    private void inItView() {
        txtViewContactNumber = (TextView) findViewById(R.id.txtView_number);
        txtViewName = (TextView) findViewById(R.id.txtView_CustomerName);
        txtViewGender = (TextView) findViewById(R.id.txtView_gender);

        txtViewName.setText(customerName);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button

            case android.R.id.home:
                // Up goes back the same way as the system Back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
