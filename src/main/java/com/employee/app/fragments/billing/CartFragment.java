/*
 * Shows the saved billing cart in a full-screen dialog and lets its adapter edit the services. The
 * SnappyDB handle is opened in onStart and closed in onStop, so it can only be used while the
 * dialog is started; populateData reads the cart under the "version_10" key in between. On stop, a
 * loaded cart, including edits the adapter reported, is posted on the default EventBus and then
 * written back under the same key before the database closes.
 */
package com.employee.app.fragments.billing;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.adapter.billing.CartAdapter;
import com.employee.app.billingUserCart.UserCart;
import com.employee.app.billingUserCart.UserServices;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartFragment extends DialogFragment {
    /**
     * Opened in onStart and closed in onStop; null until the first onStart, and not opened if the
     * activity is gone when onStart runs.
     */
    private DB snappyDB = null;
    private RecyclerView recycler_;
    /**
     * Read in populateData and written back in onStop; the adapter listener replaces its services
     * list as the user edits.
     */
    private UserCart saved_cart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the dialog window gets its content, so it
        // is called at the very start of view creation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_cart, container, false);

        LinearLayout linear_back = view.findViewById(R.id.linear_back);
        linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        recycler_ = view.findViewById(R.id.recycler_);
        recycler_.setLayoutManager(new LinearLayoutManager(view.getContext()));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            try {
                snappyDB = DBFactory.open(getActivity());
                populateData();
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (snappyDB != null && snappyDB.isOpen()) {
                if (saved_cart != null) {
                    // Subscribers receive the cart before it is stored; using the same key as
                    // populateData means the next onStart reads this edited copy.
                    EventBus.getDefault().post(saved_cart);
                    final String KEY_1 = "version_10";
                    snappyDB.put(KEY_1, saved_cart);
                }
                snappyDB.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    private void populateData() {
        if (getActivity() != null) {
            try {
                final String KEY_1 = "version_10";
                // Reset on each start so that a missing key leaves no earlier cart for onStop to
                // save again.
                saved_cart = null;
                if (snappyDB.exists(KEY_1)) {
                    saved_cart = snappyDB.getObject(KEY_1, UserCart.class);
                }

                // A missing or empty cart leaves the recycler without an adapter, so nothing is
                // listed.
                if (saved_cart != null && saved_cart.getServicesList().size() > 0) {
                    if (getActivity() != null) {
                        CartAdapter adapter = new CartAdapter(saved_cart.getServicesList(), false, getActivity());

                        adapter.setListener(new CartAdapter.Listener() {
                            @Override
                            public void onClick(List<UserServices> list_) {
                                // The adapter passes back its whole current list; keeping it here
                                // is what onStop later saves.
                                saved_cart.setServicesList(list_);
                                Log.i("savedcart", "size of list: " + list_.size());
                            }
                        });

                        recycler_.setAdapter(adapter);

                    }
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        try {
            Window window = getDialog().getWindow();
            // Size and background are applied once the dialog window exists, making the dialog
            // fill the screen on white; any error is only printed.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#FFFFFF")));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
