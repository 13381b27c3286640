/*
 * Binds a list of product categories to rows that each show the category name above a nested
 * vertical list of that category's products. Each bind gives the row's inner RecyclerView a fresh
 * layout manager and a fresh ExistingProductAdapter over that category's items. A recycled row
 * therefore shows only the category it is currently bound to.
 */
package com.employee.app.Products.Existing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;

import java.util.ArrayList;

public class ExistingCategoryAdapter extends RecyclerView.Adapter<ExistingCategoryAdapter.MyViewHolder>{

    private Context context;
    private ArrayList<ExistingProductCategory> items;

    public ExistingCategoryAdapter(ArrayList<ExistingProductCategory> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_existing_prod_category,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        holder.txtx_subs_cate.setText(items.get(i).getCategoryName());
        // A new layout manager is made on each bind because a LayoutManager can belong to only one
        // RecyclerView at a time, so one instance shared across rows would throw.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.rec_prod.setLayoutManager(layoutManager);
        ExistingProductAdapter adapter = new ExistingProductAdapter(items.get(i).getItems(),context);
        holder.rec_prod.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private RecyclerView rec_prod;
        private TextView txtx_subs_cate;


        public MyViewHolder(View itemView) {
            super(itemView);
            rec_prod = (RecyclerView) itemView.findViewById(R.id.rec_prod);
            txtx_subs_cate=(TextView) itemView.findViewById(R.id.txtx_subs_cate);

        }
    }

}
