/*
 * Extends the base binding by filling MyMessageViewHolder's three color fields from resources
 * after the shared views are bound. Unbinding is left to the base class, since these fields hold
 * no views.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivivel.android.app.R;

public class MyMessageViewHolder_ViewBinding extends MessageViewHolder_ViewBinding {

    public MyMessageViewHolder_ViewBinding(MyMessageViewHolder holder, View source) {
        super(holder, source);

        Context context = source.getContext();
        holder.myBackgroundColor = ContextCompat.getColor(context, R.color.ocean_blue);
        holder.defaultDateColor = ContextCompat.getColor(context, R.color.steel);
        holder.errorStatusColor = ContextCompat.getColor(context, R.color.salmon);
    }

}
