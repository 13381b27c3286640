package com.employee.app.adapter.billing;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.billingUserCart.EmployeeObj;

import java.util.List;

/**
 * Lists employees with a checkbox and an editable distribution value, and writes every change back
 * into the shared EmployeeObj list.
 */
public class EmployeeDistributionAdapter extends RecyclerView.Adapter<EmployeeDistributionAdapter.ViewHolder> {

    private List<EmployeeObj> list;

    public EmployeeDistributionAdapter(List<EmployeeObj> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout linear_ = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_employee_distribution, parent, false);
        return new ViewHolder(linear_);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int pos) {
        LinearLayout linear_ = holder.linear_;

        TextView txt_ = (TextView) linear_.findViewById(R.id.txt_);
        txt_.setText(list.get(pos).getEmployeeName());

        final EditText etxt_ = (EditText) linear_.findViewById(R.id.etxt_);
        // The watcher from the previous bind is kept as a tag on the EditText, keyed by its own
        // view id.
        Object oldWatcher = etxt_.getTag(R.id.etxt_);
        if (oldWatcher instanceof TextWatcher) {
            etxt_.removeTextChangedListener((TextWatcher) oldWatcher);
        }


        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // EditText only writes into this position's object. The setText calls below also fire
        // this watcher.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("empstuff","value in edittext: " + s.toString());
                // Empty text is ignored, so clearing the field or the setText("") below leaves the
                // stored distribution as it was.
                if(s.length() != 0){
                    list.get(pos).setDistribution(s.toString());
                }
            }
        };
        etxt_.addTextChangedListener(watcher);
        etxt_.setTag(R.id.etxt_, watcher);

        final CheckBox chk_ = (CheckBox) linear_.findViewById(R.id.chk_);

        // Selected employees show their stored distribution with the cursor at the end. Unselected
        // ones get a disabled, empty field.
        if (list.get(pos).isSelected()) {
            chk_.setChecked(true);
            etxt_.setEnabled(true);
            etxt_.setText(list.get(pos).getDistribution());
            etxt_.setSelection(etxt_.getText().length());
        } else {
            chk_.setChecked(false);
            etxt_.setEnabled(false);
            etxt_.setText("");
        }

        linear_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap toggles selection. Deselecting sets the distribution to null, and
                // selecting starts it at "0". notifyItemChanged then rebinds the row so the field
                // shows the new state.
                if(list.get(pos).isSelected()){
                    chk_.setChecked(false);
                    list.get(pos).setDistribution(null);
                    list.get(pos).setSelected(false);
                }else{
                    etxt_.requestFocus();
                    etxt_.setSelection(etxt_.getText().length());     //cursor placing at the end of text in edittext.
                    chk_.setChecked(true);
                    list.get(pos).setDistribution("0");
                    list.get(pos).setSelected(true);
                }
                notifyItemChanged(pos);

                checkDistribution();
            }
        });
    }

    /**
     * When exactly one employee is selected, that employee gets "100". For example, selecting only
     * A sets A from "0" to "100". Adding B leaves A at "100" and B at "0". Deselecting B leaves A
     * as the single selection, so A is set to "100" again.
     */
    private void checkDistribution(){
        int count = 0;
        int i = 0;
        for(int a=0;a<list.size();a++){
            if(list.get(a).isSelected()){
                count++;
                i = a;
            }
        }

        if(count == 1){
            list.get(i).setDistribution("100");
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        if(list != null && list.size() > 0){
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear_;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_ = (LinearLayout) itemView;
        }
    }
}
