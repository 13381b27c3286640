/*
 * Shows a small dialog with a service's name, description and duration, read from string
 * arguments, plus two controls that both close it. onCreate reads the arguments and onCreateView
 * puts them into the inflated layout.
 */
package com.employee.app.fragments.billing.ServiceFragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.employee.app.R;

public class ServiceDesciptionFragment extends DialogFragment {
    public static final String NAME = "com.beusalons.service.name";

    public static final String DESCRIPTION = "com.beusalons.service.description";
    public static final String TIME = "com.beusalons.service.time";
    public static final String THIS_FRAGMENT = "com.beusalons." + ServiceDesciptionFragment.class.getSimpleName();
    /**
     * These stay empty strings only when there are no arguments at all; when arguments exist but
     * lack a key, Bundle.getString gives null instead.
     */
    String name = "";
    String description = "";
    String time = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString(NAME);
            description = args.getString(DESCRIPTION);
            time = args.getString(TIME);
        }
    }

    public ServiceDesciptionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title bar must be removed before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.service_detail, container, false);

        TextView txt_service_name = (TextView) linearLayout.findViewById(R.id.txt_service_name);
        TextView txt_description = (TextView) linearLayout.findViewById(R.id.txt_description);
        TextView txt_time = (TextView) linearLayout.findViewById(R.id.txt_time);
        TextView txt_ok = (TextView) linearLayout.findViewById(R.id.txt_ok);

        txt_service_name.setText(name);
        txt_description.setText(description);
        // Duration is shown in minutes with no space before the unit, so "30" appears as "Time:
        // 30mins".
        txt_time.setText("Time: " + time + "mins");
        txt_ok.setBackgroundResource(R.drawable.txt_border_line_red);
        // Both OK and the cancel image only dismiss the dialog; nothing is passed back to the
        // caller.
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ImageView img_cancel = (ImageView) linearLayout.findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return linearLayout;
    }


}
