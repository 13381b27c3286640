/*
 * Assigns the activity's bound views by resource id when ButterKnife.bind(this) finds this class
 * by its name, and clears them again in unbind. The one-argument constructor searches from the
 * window's decor view, so the content view must already be set.
 */
package com.employee.app;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;



public class ConcernConversationActivity_ViewBinding implements Unbinder {
    private ConcernConversationActivity target;

    public ConcernConversationActivity_ViewBinding(ConcernConversationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConcernConversationActivity_ViewBinding(ConcernConversationActivity target, View
            source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has a different type.
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec_chat_, "field 'rec'", RecyclerView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.sendMessageButton, "field 'btnSend'", TextView.class);
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.chat_input_msg, "field 'edtMessage'", EditText.class);
        target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", RelativeLayout.class);
        target.mLoadingView=Utils.findRequiredView(source,R.id.loading_spinner_login,"field 'mLoadingView'");
    }

    @Override
    public void unbind() {
        ConcernConversationActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec = null;
        target.btnSend = null;
        target.edtMessage = null;
        target.linear_bottom=null;
        target.mLoadingView=null;
    }
}
