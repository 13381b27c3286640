/*
 * Lists lucky-draw results. Each row shows its 1-based rank, the parlour name and the names of the
 * employees in that entry. The holder's views carry other data than their names suggest:
 * txtViewDepName holds the rank, txtViewCount the parlour name and txtViewRev the employee names.
 */
package com.employee.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.models.LuckyDraw.LuckyDataList;

import java.util.ArrayList;
import java.util.List;

public class AdapterLuckyDraw extends RecyclerView.Adapter<AdapterLuckyDraw.MyViewHolder> {

    private List<LuckyDataList> luckyDataList=new ArrayList<>();
    Activity activity;


    public AdapterLuckyDraw(Activity myActivity, List<LuckyDataList> data) {
        this.luckyDataList = data;
        activity=myActivity;
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position starts at 0, so the first row shows 1.
        holder.txtViewDepName.setText(String.valueOf(position+1));
        holder.txtViewCount.setText(luckyDataList.get(position).getParlorName());
        // The single case reads index 0; an entry with no employees shows no name.
        if(luckyDataList.get(position).getEmployeesList().size()>1) {
            String emp = "";
            for (int i = 0; i < luckyDataList.get(position).getEmployeesList().size(); i++) {
                emp = emp + luckyDataList.get(position).getEmployeesList().get(i).getFirstName() + luckyDataList.get(position).getEmployeesList().get(i).getLastName() + " ,";

            }
            holder.txtViewRev.setText(emp.substring(0,emp.length()-1));
        }else if(luckyDataList.get(position).getEmployeesList().size()==1) {
            holder.txtViewRev.setText(luckyDataList.get(position).getEmployeesList().get(0).getFirstName()+ " "+luckyDataList.get(position).getEmployeesList().get(0).getLastName());
        }else {
            // Empty text is still set here because a reused holder would otherwise keep the
            // previous row's names.
            holder.txtViewRev.setText("");
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_inflate_service_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return luckyDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtViewDepName)
        TextView txtViewDepName;
        @BindView(R.id.txtViewRev)
        TextView txtViewRev;
        @BindView(R.id.txtViewcount)
        TextView txtViewCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
