/*
 * Horizontal "Highlights" row of the product detail screen: the shop's fixed highlights
 * (R.array.u4_product_highlights), one chip each.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;

/**
 * Adapter for a fixed list of highlight chips. The strings are read once from resources in the
 * constructor, and the context is not kept afterwards.
 */
public class ProducthighlightAdapter extends RecyclerView.Adapter<ProducthighlightAdapter.ViewHolder> {

    private String[] highlights;

    public ProducthighlightAdapter(Context context) {
        // The item count is fixed from this point, and the list never changes while the adapter
        // lives.
        this.highlights = context.getResources().getStringArray(R.array.u4_product_highlights);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per row in the constructor below.
         */
        private TextView txt_highlight;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_highlight = (TextView) itemView.findViewById(R.id.txt_highlight);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params, but not attached to it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_highlight, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always below highlights.length, which getItemCount reports.
        holder.txt_highlight.setText(highlights[position]);
    }

    @Override
    public int getItemCount() {
        // The array from getStringArray is never null, so no null check is needed here.
        return highlights.length;
    }
}
