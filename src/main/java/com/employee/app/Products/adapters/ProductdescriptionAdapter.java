/*
 * Gives a RecyclerView three rows inflated from product_item_description, with each holder looking
 * up a title text view and a description layout.
 */
package com.employee.app.Products.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Products.pojo_classes.ProductCategories;
import com.employee.app.R;

import java.util.ArrayList;

public class ProductdescriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context ctx;
    private ArrayList<ProductCategories> categories;
    private String[] desc_array={"Accentuate the beauty of your eyes with the Lakmé Eyeconic Kajal.",
            "This dermatologically tested kajal is just what you need for completing your eye makeup or carrying a simple, only-kajal look.",
            "It’s smudge proof, water proof kajal and can add the dramatic and glamorous look to your eyes."};

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView title;public LinearLayout lyt_desc;
        public OriginalViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.textView53);
            lyt_desc=(LinearLayout)v.findViewById(R.id.layout_desc);

        }
    }
    /**
     * Only the context is taken; no data is passed in.
     */
    public ProductdescriptionAdapter(Context ctx) {
        this.ctx = ctx;
        this.categories = categories;


    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_description, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever data exists.
        return 3;
    }

}
