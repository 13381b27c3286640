/*
 * Dialog that lets the user split a service's work among employees by percentage. The employee
 * list arrives as a JSON string in the arguments, along with package and service indexes, and Gson
 * turns it back into objects in onCreate. Confirm adds up the distributions of the selected
 * employees and, only when they total exactly 100, posts an EmployeesEvent carrying the list and
 * indexes and closes the dialog.
 */
package com.employee.app.fragments.billing;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Events.EmployeesEvent;
import com.employee.app.R;
import com.employee.app.adapter.billing.EmployeeDistributionAdapter;
import com.employee.app.billingUserCart.EmployeeObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmployeeDistributionFragment extends DialogFragment {

    private List<EmployeeObj> list_emp;
    private boolean isPackage;
    private int package_sIndex = 0, serviceIndex = 0;

    private static final String TAG = EmployeeDistributionFragment.class.getSimpleName();
    /**
     * Argument keys are prefixed with the class name; callers must build the Bundle with these
     * constants.
     */
    public static final String EMPLOYEE_NAME_LIST = TAG + ".employeenamelist";
    public static final String IS_PACKAGE = TAG + ".ispackage";
    public static final String PACKAGE_SERVICE_INDEX = TAG + ".packageserviceindex";
    public static final String SERVICE_INDEX = TAG + ".serviceindex";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            // Gson needs the TypeToken to keep the element type of the generic list.
            list_emp = new Gson().fromJson(args.getString(EMPLOYEE_NAME_LIST), new TypeToken<List<EmployeeObj>>(){}.getType());
            isPackage = args.getBoolean(IS_PACKAGE);
            package_sIndex = args.getInt(PACKAGE_SERVICE_INDEX);
            serviceIndex = args.getInt(SERVICE_INDEX);
        } else {
            // With no arguments the dialog closes at once and list_emp stays null.
            dismiss();
        }
    }

    @Override
    public View onCreateView (final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout linear_ = (LinearLayout) inflater.inflate(R.layout.fragment_employee_distribution, container, false);

        RecyclerView recycler_ = linear_.findViewById(R.id.recycler_);
        recycler_.setLayoutManager(new LinearLayoutManager(linear_.getContext()));
        // Confirm later reads each employee's selection and distribution from the objects in
        // list_emp.
        EmployeeDistributionAdapter adapter = new EmployeeDistributionAdapter(list_emp);
        recycler_.setAdapter(adapter);

        TextView txt_cancel = linear_.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView txt_confirm = linear_.findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unselected employees and null or blank distributions add nothing; other values
                // are parsed as decimal integers, e.g. selected values 60 and 40 sum to 100 and
                // pass, while 60 and 30 give 90 and show the toast.
                int total = 0;
                for (int i = 0; i < list_emp.size(); i++) {
                    if (list_emp.get(i).isSelected()) {
                        if (list_emp.get(i).getDistribution() != null && !list_emp.get(i).getDistribution().equalsIgnoreCase("")) {
                            Log.i("empstuff", "value: " + list_emp.get(i).getDistribution());
                            total += Integer.parseInt(list_emp.get(i).getDistribution());
                        }
                    }
                }

                if (total > 100 || total < 100) {
                    Toast.makeText(view.getContext(), "Distribution Total must be 100", Toast.LENGTH_SHORT).show();
                } else {
                    // The event carries the same list with its current selections, plus the
                    // indexes received in the arguments.
                    EventBus.getDefault().post(new EmployeesEvent(isPackage, list_emp, package_sIndex, serviceIndex));
                    dismiss();
                }
            }
        });

        return linear_;
    }
}
