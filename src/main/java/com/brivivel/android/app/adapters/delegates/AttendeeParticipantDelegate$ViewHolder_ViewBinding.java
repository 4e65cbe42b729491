/*
 * Binds the views and the icon size of an attendee row holder from an inflated row, and clears
 * them again. The constructor looks up each view by id, and the lookup fails if a view is missing
 * or has the wrong type. unbind releases the view references and may be called only once.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class AttendeeParticipantDelegate$ViewHolder_ViewBinding implements Unbinder {

    private AttendeeParticipantDelegate.ViewHolder target;

    public AttendeeParticipantDelegate$ViewHolder_ViewBinding(AttendeeParticipantDelegate.ViewHolder target, View source) {
        this.target = target;
        target.participantIcon = Utils.findRequiredViewAsType(source, R.id.participant_icon, "field 'participantIcon'", ImageView.class);
        target.participantName = Utils.findRequiredViewAsType(source, R.id.participant_name, "field 'participantName'", TextView.class);
        target.participantInfo = Utils.findRequiredViewAsType(source, R.id.participant_info, "field 'participantInfo'", TextView.class);
        target.participantSelector = Utils.findRequiredViewAsType(source, R.id.participant_selector, "field 'participantSelector'", CheckBox.class);
        // The icon size is a plain int read once from resources, so unbind has nothing to clear
        // for it.
        target.dSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.icon_large_size);
    }

    @Override
    public void unbind() {
        AttendeeParticipantDelegate.ViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.participantIcon = null;
        target.participantName = null;
        target.participantInfo = null;
        target.participantSelector = null;
    }
}
