/*
 * Points BeuCrmFragment's webView field at the view with id webView when constructed. unbind nulls
 * the field and forgets the fragment, and a second unbind throws.
 */
package com.employee.app.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.employee.app.R;

/**
 * Binds BeuCrmFragment's WebView to the view in beu_crm_fragment and clears it on unbind.
 */
public class BeuCrmFragment_ViewBinding implements Unbinder {
  private BeuCrmFragment target;

  public BeuCrmFragment_ViewBinding(BeuCrmFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this view or it is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BeuCrmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
