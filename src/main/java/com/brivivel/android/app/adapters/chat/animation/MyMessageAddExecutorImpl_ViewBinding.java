/*
 * Fills MyMessageAddExecutorImpl's four view fields from a source view by id and reads the footer
 * elevation from resources in pixels. unbind clears the view fields once; a second call throws.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StatefulEditText;

public class MyMessageAddExecutorImpl_ViewBinding implements Unbinder {
    private MyMessageAddExecutorImpl target;

    public MyMessageAddExecutorImpl_ViewBinding(MyMessageAddExecutorImpl target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and the typed lookups also throw if the view
        // has the wrong type. The quoted field name goes into the error message.
        target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'chatContainer'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.message_edit_text, "field 'editText'", StatefulEditText.class);
        target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");

        Resources res = source.getContext().getResources();
        // getDimensionPixelSize converts the dimension to whole pixels, rounding so that a
        // non-zero size is at least one pixel.
        target.footerElevation = res.getDimensionPixelSize(R.dimen.design_appbar_elevation);
    }

    @Override
    public void unbind() {
        MyMessageAddExecutorImpl target = this.target;
        // The target is cleared first, so any later call to unbind fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; the primitive footerElevation keeps its value.
        target.chatContainer = null;
        target.recyclerView = null;
        target.editText = null;
        target.footer = null;
    }
}
