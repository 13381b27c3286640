/*
 * Shows the shared cart, the list held on the application object, as a dialog fragment with a pay
 * button that shows the total. Building the view locks the host's drawer, wires the list and sums
 * price times quantity to show or hide the button. Tapping pay serializes the cart with Gson into
 * an intent for CheckoutActivity. Destroying the view unlocks the drawer and posts a
 * RefreshCartEvent so MainFragment, if it is started, recomputes its own total.
 */
package com.employee.app.PosMAchine.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.Interface.DrawerLocker;
import com.employee.app.PosMAchine.events.RefreshCartEvent;
import com.employee.app.PosMAchine.model.DataToSend;
import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.PosMAchine.ui.adapetrs.CartAdapter;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class CartFragment extends DialogFragment {
    private static final String TAG = "CartFragment";
    private RecyclerView rec;
    private TextView payin_checkout;
    MenuItem bedMenuItem;
    private Menu menu;
    private View root_view;
    /**
     * Nothing in this class assigns it, so it stays 0; the pay text built from it in onCreateView
     * is replaced by setPrice before the view is returned.
     */
    int totalPrice;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("API123", "onCreate");
        boolean fullScreen = false;
        // The "fullScreen" argument is optional; newInstance passes no arguments, so that path
        // keeps the default dialog style.
        if (getArguments() != null) {
            fullScreen = getArguments().getBoolean("fullScreen");
        }
        if (fullScreen) {
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment sits inside a container, as MainFragment adds it,
        // rather than being shown as a dialog; then no window is resized.
        Dialog d = getDialog();
        if (d != null) {
            d.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.cart_fragment, container, false);
        rec = root_view.findViewById(R.id.rec_cart);
        payin_checkout = root_view.findViewById(R.id.pay_incheckout);

        payin_checkout.setText("Proceed to Pay " + HelperUtil.CURRENCY1 + totalPrice);

        // The cast throws if the host activity does not implement DrawerLocker; catching it lets
        // the view still be built.
        try {
            ((DrawerLocker) getActivity()).setDrawerLocked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rec.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                rec.getContext(),
                DividerItemDecoration.VERTICAL
        );
        rec.addItemDecoration(dividerItemDecoration);
        CartAdapter cartAdapter = new CartAdapter(getActivity(), this);
        // setPrice reads the application's cart list directly, not the adapter, so it can run
        // before the adapter is attached.
        setPrice();
        rec.setAdapter(cartAdapter);

        setHasOptionsMenu(true);
        payin_checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart is serialized at click time, so later cart changes do not reach the
                // activity already started.
                Gson gson = new Gson();

                Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                DataToSend dataToSend = new DataToSend();
                dataToSend.setListData(((BeuManagerApplication) getActivity().getApplication()).cartSrvice);
                intent.putExtra("obj", gson.toJson(dataToSend));
                startActivity(intent);
            }
        });
        return root_view;
    }

    /**
     * Sums price times quantity over the shared cart, for example 200×2 + 150×1 = 550. A positive
     * sum shows the button with that amount and gives the list a 100 px bottom margin so the
     * button does not cover the last row. A sum of 0, including an empty cart, hides the button
     * and removes the margin. The list's current width and height are copied into new LinearLayout
     * params before the margin is set.
     */
    private void setPrice() {
        int price = 0;
        for (int i = 0; i < ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.size(); i++) {
            price = price + (((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).getPrice() * ((BeuManagerApplication) getActivity().getApplication()).cartSrvice.get(i).getQuanity());
        }
        if (price > 0) {
            payin_checkout.setVisibility(View.VISIBLE);
            payin_checkout.setText("Proceed to Pay   " + HelperUtil.CURRENCY1 + price);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(rec.getLayoutParams());
            p.setMargins(0, 0, 0, 100);
            rec.setLayoutParams(p);
        } else {
            payin_checkout.setVisibility(View.GONE);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(rec.getLayoutParams());
            p.setMargins(0, 0, 0, 0);
            rec.setLayoutParams(p);
        }
    }

    /**
     * bedMenuItem must already be set, which onPrepareOptionsMenu does just before calling this;
     * the price is recomputed on each call.
     */
    public void updateMenuTitles() {
        int ItemCount = 0;
        ItemCount = ((BeuManagerApplication) getActivity().getApplication()).cartItem_Count();

        bedMenuItem.setTitle("CART - " + ItemCount + " ITEMS");
        setPrice();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu optionsMenu) {
        // Looks the item up in the menu saved by onCreateOptionsMenu, because this fragment
        // inflates no menu of its own. Disabling it stops the cart title from opening another cart
        // while this one is shown.
        bedMenuItem = menu.findItem(R.id.cart);
        bedMenuItem.setVisible(true);
        bedMenuItem.setEnabled(false);
        updateMenuTitles();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("des", "de");
        // Failures while unlocking are ignored so teardown carries on to the event post.
        try {
            ((DrawerLocker) getActivity()).setDrawerLocked(false);
        } catch (Exception e) {
        }
        // Lets the list screen refresh its charge bar after quantities were changed here.
        EventBus.getDefault().post(new RefreshCartEvent());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, which is why it is done here
        // as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
