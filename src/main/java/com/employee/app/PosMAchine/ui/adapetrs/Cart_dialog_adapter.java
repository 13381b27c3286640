/*
 * Shows the services in the cart kept on the BeuManagerApplication object, one row per service
 * with its name, quantity and line total, and lets the user assign an employee to each service.
 * Every read goes through casting the context to an Activity whose Application is
 * BeuManagerApplication, so the adapter only works with such a context. Tapping a row opens a
 * popup of that service's employees. Picking one who is not already selected sends an employee
 * update for the appointment, and only a successful response flags that employee, unflags the
 * others and shows the name. A spinner dialog edits the same flags locally and shares the fields
 * tex and default_pos between its listeners.
 */
package com.employee.app.PosMAchine.ui.adapetrs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.Utils.Common_methods;
import com.employee.app.PosMAchine.api.ApiInterface;
import com.employee.app.PosMAchine.api.ServiceGenerater;
import com.employee.app.PosMAchine.model.DefaulResponse;
import com.employee.app.PosMAchine.model.Employee;
import com.employee.app.PosMAchine.model.Employee_list;
import com.employee.app.PosMAchine.model.Employee_update;
import com.employee.app.PosMAchine.model.Service_emp;
import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.R;

import com.employee.app.Utility.BeuManagerApplication;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Cart_dialog_adapter extends RecyclerView.Adapter<Cart_dialog_adapter.ViewHolder>  {

    private static final String TAG = Cart_dialog_adapter.class.getSimpleName();;
    private Context context;
    /**
     * Sent as the appointment id in every employee update request.
     */
    String appointmentId;
    /**
     * Name of the employee picked in the spinner dialog. It is set when the dialog opens and on
     * each spinner pick, read by submit and set back to null by the close icon.
     */
    String tex;
    /**
     * Index in the service's employee list that submit flags as selected. It is reset to 0 when
     * the dialog is closed with the close icon.
     */
    private int default_pos = 0;
    /**
     * The context must be an Activity whose Application is a BeuManagerApplication, because every
     * row is read through that cast.
     */
    public Cart_dialog_adapter(Context context, String appointmentId, int maxsize) {
        this.context=context;
        this.appointmentId=appointmentId;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of row_cart_dialog must be a LinearLayout, because ViewHolder casts the item
        // view to one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart_dialog, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Child views are looked up on every bind instead of being cached in the holder.
        LinearLayout linear_ = holder.linear_;
        final ImageView spinner_employeelist =linear_.findViewById(R.id.spinner_list);
        final TextView name_selected =linear_.findViewById(R.id.name_selected);
        TextView name =linear_.findViewById(R.id.name);
        TextView txt_total_price =linear_.findViewById(R.id.txt_total_price);
        ImageView img_edit =linear_.findViewById(R.id.img_edit);
        LinearLayout name_layout=linear_.findViewById(R.id.name_layout);
// Add Underline text
        name_selected.setPaintFlags(name_selected.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The label is numbered from 1. For example, position 0 holding "Haircut" with quantity 2
        // reads "1. Haircut x 2".
        name.setText(position+1+". "+((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getName()+" x "+
                ((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getQuanity());
        // The line total is the unit price times the quantity, appended to the CURRENCY1 prefix.
        // For example, a price of 250 and a quantity of 2 give 500.
        txt_total_price.setText(HelperUtil.CURRENCY1+(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getPrice()*
                ((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getQuanity()));

        // Runs on every bind. It clears the text and writes the name only when an employee is
        // marked selected.
        SetEmployeename(name_selected,position);
        // This listener and the three below all do the same thing. They capture the bound position
        // and open the employee popup only when the service has an employee list, so a null list
        // makes the tap do nothing.
        spinner_employeelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees()!=null){
                    SelectEmployee(name_selected,spinner_employeelist,position);
                }
            }
        });
        name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tex is"+tex);
                if(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees()!=null){
                    SelectEmployee(name_selected,spinner_employeelist,position);
                }
            }
        });
        name_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tex is"+tex);
                if(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees()!=null){
                    SelectEmployee(name_selected,spinner_employeelist,position);
                }
            }
        });
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"tex is"+tex);
                if(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees()!=null){
                    SelectEmployee(name_selected,spinner_employeelist,position);
                }
            }
        });
    }
    /**
     * The popup gets one item per employee, added in list order, so a menu item's index equals its
     * employee's index in the service's list.
     */
    private void SelectEmployee(TextView name_selected, View spinner_employeelist, int position) {
        PopupMenu popup = new PopupMenu(context, spinner_employeelist);
        List<MenuItem> items = new ArrayList<MenuItem>();
        for (int i=0; i<((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().size(); i++) {
            popup.getMenu().add(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(i).getName());
        }
        popup.show();
        // The items are collected in menu order, so the click handler can map the clicked item
        // back to an employee index with indexOf.
        for (int i=0; i<popup.getMenu().size(); i++) {
            items.add(popup.getMenu().getItem(i));
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int index = items.indexOf(item);
                // Choosing the employee who is already selected sends nothing. Only a different
                // employee triggers the request.
                if (!((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(index).isSelected()) {
                    Log.v("check is","if called");
                    // Nothing local changes here. The label and the flags are updated only in the
                    // response callback.
                    int ser_code=((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getServiceCode();
                    updateEmployeeApi(ser_code,((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(index).getEmployeeId(),position,index,name_selected);
                } else {
                    Log.v("check is","else called");

                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count always follows the size of the shared cart list.
        return ((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.size();
    }
    /**
     * The holder keeps only the root view, and onBindViewHolder finds the children from it on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout linear_;
        public ViewHolder(View itemView) {
            super(itemView);
            linear_= (LinearLayout) itemView;
        }
    }
    /* Shows the name of the selected employee of the service, if it has an employee list */
    public void SetEmployeename(TextView selected_employeename,int position){
        // The text is cleared first so that a recycled row does not keep the employee name from
        // the service it showed before.
        selected_employeename.setText("");
        if(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees()!=null){
            int employee_size=((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().size();
            // The loop goes on after a match, so if more than one employee is flagged, the last
            // flagged name is the one shown.
            for(int j=0;j<employee_size;j++){
                if(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(j).isSelected()){
                    selected_employeename.setText("Employee:"+((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(j).getName());
                }
            }
        }else{
            Log.e("TAG","no employee");
        }
    }
    /**
     * Builds one request carrying the appointment id, the parlor id from shared preferences and a
     * single service with its code. That service lists only the chosen employee. A progress dialog
     * stays up until either callback runs.
     */
    private void updateEmployeeApi(int servicecode,String empid,int listpos,int employeepos,TextView name_selected) {
        Common_methods common_methods=new Common_methods(context);
        common_methods.show_Dialog();
        ApiInterface apiService = ServiceGenerater.getClient().create(ApiInterface.class);
        Employee_update employee_update=new Employee_update();
        employee_update.setAppointmentID(appointmentId);
        employee_update.setParlorID(BeuSalonsSharedPrefrence.getParlorId());
        ArrayList<Employee_list> employee_lists=new ArrayList<>();
        Employee_list employee_list= new Employee_list();
        employee_list.setEmployeeID(empid);
        // dist is always sent as 100 for the single chosen employee.
        employee_list.setDist(100L);
        employee_lists.add(employee_list);
        ArrayList<Service_emp> service_emp=new ArrayList<>();
        Service_emp service_emp1=new Service_emp();
        service_emp1.setEmployees(employee_lists);
        service_emp1.setServiceCode(servicecode);
        service_emp.add(service_emp1);
        employee_update.setServices(service_emp);
        // The call runs asynchronously. Retrofit on Android delivers the callbacks on the main
        // thread, which is why they can touch views.
        Call<DefaulResponse> call = apiService.updateEmployee(employee_update);
        call.enqueue(new Callback<DefaulResponse>() {
            @Override
            public void onResponse(@NonNull Call<DefaulResponse> call, @NonNull Response<DefaulResponse> response) {
                common_methods.hide_Dialog();
                // A non-2xx response leaves the flags and the label unchanged. Only the progress
                // dialog is hidden.
                if (!response.isSuccessful()) {
                    return;
                }
                // On success the loop flags employeepos and clears every other employee of that
                // service, so exactly one stays selected. For example, with three employees and
                // employeepos 1, the flags become false, true, false.
                int employee_size=((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(listpos).getEmployees().size();
                for(int j=0;j<employee_size;j++){
                    if(j==employeepos){
                        Log.v(TAG,"if res is"+((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(listpos).getEmployees().get(employeepos).getName());
                        String temp=((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(listpos).getEmployees().get(employeepos).getName();
                        name_selected.setText("Employee:"+temp);
                        ((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(listpos).getEmployees().get(j).setSelected(true);
                    }else{
                        Log.v(TAG,"else res is"+((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(listpos).getEmployees().get(employeepos).getName());
                        ((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(listpos).getEmployees().get(j).setSelected(false);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<DefaulResponse> call, @NonNull Throwable t) {
                // A network failure only hides the progress dialog. The selection is not touched.
                common_methods.hide_Dialog();
            }
        });
    }
    /**
     * Opens a dialog with a spinner over the service's employees, preselected to the flagged one.
     * Submit changes the flags locally and sends no request. The dialog is not cancelable, so it
     * is dismissed only through the close icon, which resets tex and default_pos, or through
     * submit.
     */
    private void showCustomDialog(int position,TextView selected_employeename) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_brand_employee_cartfrag);
        dialog.setCancelable(false);//none-cancelable
        LayoutParams layoutParams = new LayoutParams();
        // The window attributes are copied so that only the width and height differ. They are
        // applied after show at the end of the method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        final Spinner spinner = dialog.findViewById(R.id.spinner);
        ImageView close=dialog.findViewById(R.id.close_dialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.setAdapter(null);
                dialog.dismiss();
                tex=null;
                default_pos=0;

            }
        });
        Log.e(TAG,"showing dialogbox");
        // The spinner is built over the same list as the cart, so spinner indexes match employee
        // indexes.
        EmployeeAdapter spinnerArrayAdapter = new EmployeeAdapter(context, android.R.layout.simple_spinner_item, ((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees());
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
        spinner.setAdapter(spinnerArrayAdapter);
        //Todo code for select default pos
        int employee_size=((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().size();
        // The last flagged employee becomes default_pos and tex. If none is flagged, default_pos
        // keeps its current value, which is 0 after the close icon has reset it.
        for(int j=0;j<employee_size;j++){
            if(((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(j).isSelected()){
                Log.e(TAG,"get selection in loop"+j);
                default_pos=j;
                tex=((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(j).getName();

            }
        }
        Log.e(TAG,"default_pos is"+default_pos);
        Log.e(TAG,"tex is"+tex);
        spinner.setSelection(default_pos);
        TextView employeeLabel = dialog.findViewById(R.id.textView);
        employeeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label opens the spinner's dropdown.
                spinner.performClick();
            }
        });
        //Todo on item selected code for spinner
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {

                // position1 indexes the service's employee list directly, because the spinner
                // adapter wraps that same list.
                tex=((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(position1).getName();
                default_pos=position1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Todo onclick for submit method configuration
        TextView txt_submit = dialog.findViewById(R.id.txt_submit);
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit writes the label from tex and flags only the employee at default_pos,
                // clearing all the others, without calling the server.
                selected_employeename.setText("Employee:"+tex);
                int employee_size=((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().size();
                for(int j=0;j<employee_size;j++){
                    if(j==default_pos){
                        ((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(j).setSelected(true);
                    }else{
                        ((BeuManagerApplication)((Activity)context).getApplication()).cartSrvice.get(position).getEmployees().get(j).setSelected(false);
                    }

                }
                Log.e(TAG,"get selection is in onItemSelected"+default_pos);
                dialog.dismiss();
            }
        });
        dialog.show();
        // The attributes are set after show, so the dialog's width becomes MATCH_PARENT.
        dialog.getWindow().setAttributes(layoutParams);
    }
}
