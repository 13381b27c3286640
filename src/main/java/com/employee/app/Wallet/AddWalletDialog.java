/*
 * Shows a dialog whose spinner lists the suggested recharge amounts held in
 * WalletActivity.walletRechargeList. Picking an item parses its text into totalPrice. Tapping the
 * add button posts that amount as an AddWalletEvent on the default EventBus and closes the dialog,
 * and WalletActivity picks the event up to start the payment. The no-thanks button only closes the
 * dialog.
 */
package com.employee.app.Wallet;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.employee.app.R;

import org.greenrobot.eventbus.EventBus;

public class AddWalletDialog extends DialogFragment implements AdapterView.OnItemSelectedListener {
    double subsPrice=0;
    /**
     * Amount of the current spinner selection, set only by onItemSelected; it stays 0 until a
     * selection is reported.
     */
    double totalPrice;
    TextView txt_sugg_subs,txt_no_thanks,txt_add_membership;
    public AddWalletDialog() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dialog_add_wallet,container,false);
        txt_no_thanks=view.findViewById(R.id.txt_no_thanks);
        txt_add_membership=view.findViewById(R.id.txt_add_membership);

        Spinner spinner =  view.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        // The adapter wraps the shared static list, so the choices are whatever WalletActivity
        // last stored from the server.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,
                WalletActivity.walletRechargeList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(aa);

        txt_no_thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        txt_add_membership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("price",""+totalPrice);
                // The amount reaches WalletActivity only through EventBus, so the dialog holds no
                // reference to its host.
                EventBus.getDefault().post(new AddWalletEvent(totalPrice));
               getDialog().dismiss();
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item text must parse as a double: "500" gives 500.0, while non-numeric text throws
        // NumberFormatException.
        totalPrice=Double.parseDouble(parent.getItemAtPosition(position).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
