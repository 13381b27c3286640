/*
 * Click listener that holds an AddressActivityNew plus an ImageView, TextView, View, ArrayList and
 * LinearLayout, all passed in at construction. Each click forwards them, together with the clicked
 * view, to the activity's _lambda$saveAddressView$0$AddressActivityNew method. It keeps no other
 * state, and all behaviour lives in that method.
 */
package com.employee.app.Products;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class _$$Lambda$AddressActivityNew$2wX_1RTMaQUxmxVanJbuVP6NO6U implements View.OnClickListener {
    public final AddressActivityNew f$0;
    public final ImageView f$1;
    public final TextView f$2;
    public final View f$3;
    public final ArrayList f$4;
    public final LinearLayout f$5;

    public _$$Lambda$AddressActivityNew$2wX_1RTMaQUxmxVanJbuVP6NO6U(AddressActivityNew addressActivityNew, ImageView imageView, TextView textView, View view, ArrayList arrayList, LinearLayout linearLayout) {
        this.f$0 = addressActivityNew;
        this.f$1 = imageView;
        this.f$2 = textView;
        this.f$3 = view;
        this.f$4 = arrayList;
        this.f$5 = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match the target method: the stored values come first and the
        // clicked view comes last.
        this.f$0._lambda$saveAddressView$0$AddressActivityNew(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
