/*
 * Click listener that holds an AddressActivityProfile plus an ImageView, TextView, View, ArrayList
 * and LinearLayout, all passed in at construction. Each click forwards them, together with the
 * clicked view, to the activity's _lambda$saveAddressView$3$AddressActivityProfile method. It
 * keeps no other state, and all behaviour lives in that method.
 */
package com.employee.app.Products;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class _$$Lambda$AddressActivityProfile$VK5Kf8R30dHSCoT6mxynUd5LgSM implements View.OnClickListener {
    public final AddressActivityProfile f$0;
    public final ImageView f$1;
    public final TextView f$2;
    public final View f$3;
    public final ArrayList f$4;
    public final LinearLayout f$5;

    public _$$Lambda$AddressActivityProfile$VK5Kf8R30dHSCoT6mxynUd5LgSM(AddressActivityProfile addressActivityProfile, ImageView imageView, TextView textView, View view, ArrayList arrayList, LinearLayout linearLayout) {
        this.f$0 = addressActivityProfile;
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
        this.f$0._lambda$saveAddressView$3$AddressActivityProfile(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
