/*
 * Binds wallet ledger entries to rows that show the running balance, the signed amount and the
 * date. For expense, penalty, credit and courier-charge rows, tapping the amount opens
 * WalletDescDialog with that entry's details. Each type sends its own set of fields. The click
 * handlers cast ctx to WalletActivity to reach its framework FragmentManager, so the adapter needs
 * that activity as its context. setDAta swaps the backing list and redraws every row.
 */
package com.employee.app.Wallet;

import android.app.FragmentManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.employee.app.R;
import com.employee.app.helper.AppConstant;

import java.util.ArrayList;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {
    private ArrayList<HistoryData> list;
    /**
     * Must be a WalletActivity for the casts in the click handlers; it is also used to resolve
     * colors.
     */
    private Context ctx;
    public WalletAdapter(Context ctx,ArrayList<HistoryData> list) {
        this.ctx=ctx;
        this.list=list;
    }
    /**
     * Keeps the given reference rather than copying it, and redraws all rows; getItemCount reads
     * its size, so it must not be null.
     */
    public void setDAta(ArrayList<HistoryData> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wallet, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        holder.txt_balance.setText(AppConstant.CURRENCY + (int) list.get(pos).getBalance());
        // The minus goes before the currency sign. The cast binds before the multiply, so -120.9
        // truncates to -120, then times -1 gives 120, shown as "-" + CURRENCY + 120.
        if(list.get(pos).getCredit()<0)
        {
            holder.txt_amount.setText("-" + AppConstant.CURRENCY + (int) list.get(pos).getCredit() * -1);
        }
        else {
            holder.txt_amount.setText(AppConstant.CURRENCY + (int) list.get(pos).getCredit());
        }
        if(list.get(pos).getBalance()<0)
        {
            holder.txt_balance.setText("-" + AppConstant.CURRENCY + (int) list.get(pos).getBalance() * -1);
        }
        else {
            holder.txt_balance.setText(AppConstant.CURRENCY + (int) list.get(pos).getBalance());
        }
        holder.txt_date.setText(list.get(pos).getDate());

        // Types are matched ignoring case. Expense rows send the widest set of arguments: ledger
        // id, safety kit price and appointment id as well as the shared fields.
        if(list.get(pos).getType().equalsIgnoreCase("expense")){
            holder.txt_amount.setTextColor(ContextCompat.getColor(ctx,R.color.green_text));
            holder.txt_amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This cast fails unless the adapter was built with a WalletActivity context.
                    FragmentManager fm = ((WalletActivity) ctx).getFragmentManager();
                    WalletDescDialog alertDialog = new WalletDescDialog();
                    Bundle args=new Bundle();
                    args.putDouble("amount",list.get(pos).getCredit());
                    args.putString("date",list.get(pos).getDate());
                    args.putString("time",list.get(pos).getTime());
                    args.putString("client",list.get(pos).getUserName());
                    args.putString("reason",list.get(pos).getReason());
                    args.putString("ledgerId",list.get(pos).getLedgerId());
                    args.putDouble("safetyKitPrice",list.get(pos).getSafetyKitPrice());
                    args.putString("appointmentId",list.get(pos).getAppointmentId());
                    args.putString("type",list.get(pos).getType());
                    alertDialog.setArguments(args);
                    alertDialog.show(fm, "test");
                }
            });
        }
        else if(list.get(pos).getType().equalsIgnoreCase("penalty")){
            holder.txt_amount.setTextColor(ContextCompat.getColor(ctx,R.color.green_text));
            holder.txt_amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentManager fm = ((WalletActivity) ctx).getFragmentManager();
                    WalletDescDialog alertDialog = new WalletDescDialog();
                    Bundle args=new Bundle();
                    args.putDouble("amount",list.get(pos).getCredit());
                    args.putString("date",list.get(pos).getDate());
                    args.putString("time",list.get(pos).getTime());
                    args.putString("client",list.get(pos).getUserName());
                    args.putString("reason",list.get(pos).getReason());
                    args.putString("type",list.get(pos).getType());
                    alertDialog.setArguments(args);
                    alertDialog.show(fm, "test");
                }
            });
        }
        else if(list.get(pos).getType().equalsIgnoreCase("credit")){
            holder.txt_amount.setTextColor(ContextCompat.getColor(ctx,R.color.green_text));
            holder.txt_amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentManager fm = ((WalletActivity) ctx).getFragmentManager();
                    WalletDescDialog alertDialog = new WalletDescDialog();
                    Bundle args=new Bundle();
                    args.putDouble("amount",list.get(pos).getCredit());
                    args.putString("date",list.get(pos).getDate());
                    args.putString("time",list.get(pos).getTime());
                    args.putString("reason",list.get(pos).getReason());
                    alertDialog.setArguments(args);
                    alertDialog.show(fm, "test");
                }
            });
        }
        else if(list.get(pos).getType().equalsIgnoreCase("couriorCharge")){
            holder.txt_amount.setTextColor(ContextCompat.getColor(ctx,R.color.green_text));
            holder.txt_amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentManager fm = ((WalletActivity) ctx).getFragmentManager();
                    WalletDescDialog alertDialog = new WalletDescDialog();
                    Bundle args=new Bundle();
                    args.putDouble("amount",list.get(pos).getCredit()*-1);
                    args.putString("date",list.get(pos).getDate());
                    args.putString("ledgerId",list.get(pos).getLedgerId());
                    args.putString("time",list.get(pos).getTime());
                    args.putString("type",list.get(pos).getType());
                    alertDialog.setArguments(args);
                    alertDialog.show(fm, "test");
                }
            });
        }
        else {
            holder.txt_amount.setTextColor(holder.defaultAmountColors);
            holder.txt_amount.setOnClickListener(null);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * The three TextViews are filled when ButterKnife.bind finds
     * WalletAdapter$ViewHolder_ViewBinding for this class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_balance;
        TextView txt_date;
        TextView txt_amount;
        ColorStateList defaultAmountColors;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultAmountColors = txt_amount.getTextColors();
        }
    }
}
