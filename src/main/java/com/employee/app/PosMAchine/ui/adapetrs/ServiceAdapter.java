/*
 * Shows a list of services in a RecyclerView, one row each with name and rounded price on
 * alternating backgrounds, and opens a dialog when a row is tapped. The dialog lets the user pick
 * an employee from a spinner and, when the service has brands, one brand from a radio-style list.
 * Those choices are kept in adapter state and on the service's own employee objects. Submitting
 * builds an AddToCartEvent with quantity 1, posts it on the default EventBus and asks the hosting
 * MainFragment to refresh its menu titles. setData swaps the whole list and redraws every row.
 */
package com.employee.app.PosMAchine.ui.adapetrs;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.events.AddToCartEvent;
import com.employee.app.PosMAchine.model.BrandsLis;
import com.employee.app.PosMAchine.model.ServiceListData;
import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.PosMAchine.ui.main.MainFragment;
import com.employee.app.R;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    private static final String TAG = "ServiceAdapter";
    /**
     * Backing list, read by position in every bind and dialog; setData replaces this reference
     * with the caller's list rather than copying it.
     */
    ArrayList<ServiceListData> services;
    private Context context;
    /**
     * Host fragment, asked to refresh its menu titles after each item is submitted from the
     * dialog.
     */
    MainFragment mainFragment;

    public ServiceAdapter(ArrayList<ServiceListData> list, Context context,MainFragment mainFragment) {
        this.services = list;
        this.context = context;
        this.mainFragment = mainFragment;
    }

    /**
     * Brand chosen in the open dialog: ListAdapter writes it and submit reads it, with null
     * meaning no brand.
     */
    private BrandsLis selectedBrand = null;
    private String selectedEmployeeName = "";
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; the row's root must be a
        // RelativeLayout, because ViewHolder casts it to one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Copied to a local so the click listener can capture the position this row was bound
        // with.
        int pos = i;
        RelativeLayout linear_ = viewHolder.linear_;
        RelativeLayout ll_main = (RelativeLayout) linear_.findViewById(R.id.bg_layout);
        
        // Apply alternate colors
        if (i % 2 == 0) {
            // Set on every bind because a recycled row keeps the colour of the position it showed
            // before: index 0 is white, 1 gray, 2 white again.
            ll_main.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            ll_main.setBackgroundColor(context.getResources().getColor(R.color.gray_light));
        }

        TextView txt_service_name = (TextView) linear_.findViewById(R.id.txt_service_name);
        TextView txt_service_price = (TextView) linear_.findViewById(R.id.txt_service_price);
        txt_service_name.setText(services.get(i).getName());
        txt_service_price.setText(HelperUtil.CURRENCY1+Math.round(services.get(i).getPrice()));
        // A new listener replaces the old one on each bind, so a recycled row opens the dialog for
        // its current position.
        linear_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomDialog(pos);
            }
        });
    }

    /**
     * method to show dialog
     */
    private void showCustomDialog(int pos) {
        // Each dialog starts with no brand, so one from an earlier dialog is not carried over.
        selectedBrand = null;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_brand_employee);
        dialog.setCancelable(true);

        // Where copyFrom runs, the params start from the window's own attributes so only width and
        // height change; below KitKat a default set is used instead.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Spinner spinner = (Spinner)dialog.findViewById(R.id.spinner);

        TextView textView_submit = (TextView) dialog.findViewById(R.id.txt_submit);
        // No adapter is attached to the spinner yet, so getSelectedItem returns null and submit
        // starts disabled at half opacity until the spinner reports a selection.
        if((spinner != null && spinner.getSelectedItem() != null ))
        {
            textView_submit.setAlpha(1);
            textView_submit.setEnabled(true);
        }else{
            textView_submit.setAlpha(.5f);
            textView_submit.setEnabled(false);
        }



        TextView textView_brand_tag = (TextView) dialog.findViewById(R.id.txt_brand_tag);
        final LinearLayout close_dialog = dialog.findViewById(R.id.close_dialog);
        close_dialog.setOnClickListener(view -> dialog.dismiss());



      // The spinner's items come from the service's employee list; the listener below sets
      // selected flags on that list's own entries, which submit later puts into the event.
      final EmployeeAdapter adapter = new EmployeeAdapter(context, android.R.layout.simple_spinner_item,services.get(pos).getEmployees());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Exactly one employee ends up selected: picking index 2 of 4 leaves the flags
                // false, false, true, false.
                for (int j = 0; j < services.get(pos).getEmployees().size(); j++) {
                    if (j == i) {
                        services.get(pos).getEmployees().get(j).setSelected(true);
                    } else {
                        services.get(pos).getEmployees().get(j).setSelected(false);
                    }
                }
              selectedEmployeeName = adapter.getItem(i).getName();

                // Checked again here so submit becomes enabled and fully opaque once an item is
                // selected.
                if((spinner != null && spinner.getSelectedItem() != null ))
                {
                    textView_submit.setAlpha(1);
                    textView_submit.setEnabled(true);
                }else{
                    textView_submit.setAlpha(.5f);
                    textView_submit.setEnabled(false);
                }

            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ListView list_item =  dialog.findViewById(R.id.list_item);
        // With no brands, the heading and list are hidden; the empty adapter is still attached, so
        // selectedBrand stays null and submit uses the service price.
        if(services.get(pos).getBrands().size()<=0){
            textView_brand_tag.setVisibility(View.GONE);
            list_item.setVisibility(View.GONE);
        }
        list_item.setAdapter(new ListAdapter(context, services.get(pos).getBrands()));
        TextView dialogButton = (TextView) dialog.findViewById(R.id.txt_submit);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs at error level the service name, the brand id and price (null when no brand
                // is chosen) and the service code.
                Log.e("data added","services"+services.get(pos).getName()+"brandId"+(selectedBrand != null ? selectedBrand.getBrandId() : null) +"brandPrice"+(selectedBrand != null ? selectedBrand.getPrice() : null)+"servicecode"+services.get(pos).getServiceCode());
                AddToCartEvent event = new AddToCartEvent();
                event.setName(services.get(pos).getName());
                // The brand price is used only when it is above zero; otherwise the service price
                // is used, rounded as in the row (249.6 becomes 250), and no brand is set on the event.
                if(selectedBrand != null && selectedBrand.getPrice()>0)
                {
                    event.setBrands(selectedBrand.getBrandId());
                    event.setPrice(selectedBrand.getPrice());
                }else{
                    event.setPrice((int) Math.round(services.get(pos).getPrice()));
                }
                // The whole employee list goes into the event; the chosen employee is marked only
                // by the selected flag set in the spinner listener.
                event.setEmployee(services.get(pos).getEmployees());

                event.setQuanity(1);
                event.setServiceCode(services.get(pos).getServiceCode());
                EventBus.getDefault().post(event);
                selectedBrand = null;
                dialog.dismiss();
                // Asks the host fragment to refresh its menu titles once the item has been posted
                // and the dialog dismissed.
                mainFragment.updateMenuTitles();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    @Override
    public int getItemCount() {
        return services.size();
    }


public class ViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout linear_;
    public ViewHolder(View itemView) {
        super(itemView);
        linear_ = (RelativeLayout)itemView;
    }
}
/**
 * Keeps the caller's list itself, so later changes to it appear on the next bind;
 * notifyDataSetChanged then rebinds every row.
 */
public void setData(ArrayList<ServiceListData> serviceListData) {
    this.services = serviceListData;
    notifyDataSetChanged();
}

        /**
         * Radio-style brand list: one button stays checked and its brand is written to the
         * adapter's selectedBrand.
         */
        public class ListAdapter extends BaseAdapter {
            private LayoutInflater inflater;
            private ArrayList<BrandsLis> brands;
            private Context context;

            public ListAdapter(Context context, ArrayList<BrandsLis> brands) {
                this.context = context;
                this.brands = brands;
                inflater = LayoutInflater.from(this.context);
            }

            @Override
            public int getCount() {
                return brands.size();
            }

            @Override
            public Object getItem(int posi) {
                return brands;
            }

            @Override
            public long getItemId(int posi) {
                return posi;
            }

            /**
             * The RadioButton currently checked, kept so a tap can uncheck it before checking
             * another; null until the first row binds.
             */
            private RadioButton selected = null;

            @Override
            public View getView(final int position, View view, ViewGroup viewGroup) {
                final Holder holder;

                if (view == null) {
                    holder = new Holder();
                    view = inflater.inflate(R.layout.row_brand, null);
                    holder.radioButton = view.findViewById(R.id.rd_);
                    holder.txt_brand = view.findViewById(R.id.txt_brand);
                    holder.txt_brand_price = view.findViewById(R.id.txt_brand_price);
                    holder.ll_main = view.findViewById(R.id.ll_main);
                    view.setTag(holder);
                } else {
                    holder = (Holder) view.getTag();
                }

                holder.txt_brand.setText(brands.get(position).getName());
                holder.txt_brand_price.setText(HelperUtil.CURRENCY1 +brands.get(position).getPrice() +"");

                // In a fresh ListAdapter the first time row 0 binds, its brand becomes the
                // default, so a brand is chosen before the user taps anything.
                if (position == 0 && selected == null) {
                    holder.radioButton.setChecked(true);
                    selected = holder.radioButton;
                    selectedBrand = brands.get(position);
                }
                // Compares by reference with selectedBrand; this is needed because a recycled row
                // may still show the check of the brand it held before.
                holder.radioButton.setChecked(brands.get(position) == selectedBrand);
                if (holder.radioButton.isChecked()) {
                    selected = holder.radioButton;
                }


              // Tapping the row or its button does the same thing: uncheck the previous button,
              // check this one, and record its brand in selectedBrand.
              holder.ll_main.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      if (selected != null) {
                          selected.setChecked(false);
                      }
                      holder.radioButton.setChecked(true);
                      selectedBrand = brands.get(position);
                      selected = holder.radioButton;

                  }
              });

              holder.radioButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {

                      if (selected != null) {
                          selected.setChecked(false);
                      }
                      holder.radioButton.setChecked(true);
                      selectedBrand = brands.get(position);
                      selected = holder.radioButton;
                  }
              });



                return view;
            }

            /**
             * Caches the row's views in the view tag so a recycled row skips findViewById.
             */
            private class Holder {

                private RadioButton radioButton;
                private TextView txt_brand;
                private TextView txt_brand_price;
                private LinearLayout ll_main;
            }

        }


}
