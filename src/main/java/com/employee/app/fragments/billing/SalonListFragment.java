/*
 * Shows a dialog in which the user picks one parlor from those in a login response, and saves that
 * parlor for the rest of the app. onCreate parses the response from the fragment arguments, and
 * onCreateView puts the parlor names in a spinner. The first parlor is written to
 * BeuSalonsSharedPrefrence at once, and each spinner selection overwrites the parlor id, type and
 * name there. The Done button then opens MainActivity, which finds the chosen parlor in those
 * shared preferences rather than in an intent extra.
 */
package com.employee.app.fragments.billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.employee.app.PosMAchine.Activity.MainActivity;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.models.portfolioLogin.ParlorId;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SalonListFragment extends DialogFragment {
    private final static String TAG = "SalonListFragment";
    /**
     * The argument key is the simple class name plus ".data", so callers must store the login
     * response as a JSON string under this exact key.
     */
    public static final String DATA = SalonListFragment.class.getSimpleName() + ".data";

    /**
     * Stays null when the arguments lack DATA, and then the spinner is left empty.
     */
    private LoginResponse login_response;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null && args.containsKey(DATA)) {
            Gson gson = new Gson();
            // Gson rebuilds the whole LoginResponse from the JSON string, including the parlor
            // list that onCreateView reads.
            login_response = gson.fromJson(args.getString(DATA), LoginResponse.class);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_salon_list, container, false);

        Spinner spinner = linearLayout.findViewById(R.id.spinner_);

        List<String> list = new ArrayList<>();
        // The first parlor is stored up front so a parlor is already set if Done is pressed before
        // any spinner change; with an empty parlor list nothing is stored here.
        if (login_response != null && !login_response.getBody().getParlorIds().isEmpty()) {
            // Names are added in the same order as getParlorIds(), so spinner position i always
            // matches parlor index i, which onItemSelected depends on.
            for (int i = 0; i < login_response.getBody().getParlorIds().size(); i++) {
                list.add(login_response.getBody().getParlorIds().get(i).getParlorName());
            }
            //Setting data of first parlor
            BeuSalonsSharedPrefrence.setParlorId(login_response.getBody().getParlorIds().get(0).getParlorid());
            BeuSalonsSharedPrefrence.setParlorType(login_response.getBody().getParlorIds().get(0).getParlorType());
            BeuSalonsSharedPrefrence.setParlorName(login_response.getBody().getParlorIds().get(0).getParlorName());
        }

        // This flag is cleared every time the view is built, whether or not a login response was
        // supplied.
        BeuSalonsSharedPrefrence.setFirstTimeApi(false);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(linearLayout.getContext(), android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.addAll(list);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same parlor list the names came from; for example,
                // choosing the third name stores the id, type and name of getParlorIds().get(2).
                BeuSalonsSharedPrefrence.setParlorId(login_response.getBody().getParlorIds().get(position).getParlorid());
                BeuSalonsSharedPrefrence.setParlorType(login_response.getBody().getParlorIds().get(position).getParlorType());
                BeuSalonsSharedPrefrence.setParlorName(login_response.getBody().getParlorIds().get(position).getParlorName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TextView txt_done = linearLayout.findViewById(R.id.txt_done);
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "parlor name: " + BeuSalonsSharedPrefrence.getParlorName());
                // MainActivity is started before dismiss(), and whatever parlor is in the shared
                // preferences at this moment is the one it will use.
                startActivity(new Intent(v.getContext(), MainActivity.class));
                dismiss();
            }
        });
        return linearLayout;
    }
}
