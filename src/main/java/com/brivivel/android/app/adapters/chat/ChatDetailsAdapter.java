/*
 * Shows a chat's details as a list of rows: a mute switch, a member count header, one row per
 * participant and a leave row. The whole row list is replaced through update, and each item's type
 * ordinal serves as its view type. onCreateViewHolder turns that ordinal back into the enum to
 * pick a layout and holder. onBindViewHolder fills each holder from the item's payload and routes
 * switch changes and clicks to three optional callbacks. Each callback does nothing while it is
 * unset. update does not notify the RecyclerView itself; ChatDetailsDiffEvaluator.applyDiff does
 * that.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class ChatDetailsAdapter extends RecyclerView.Adapter<AbstractItemViewHolder> {

    /**
     * Receives the participant shown in a tapped participant row. It may stay null, in which case
     * taps are ignored.
     */
    private Action1<ChatParticipant> onParticipantClickAction;

    /**
     * Called when the user moves the mute switch to a state different from the one last bound.
     */
    private Action0 onSwitchMuteAction;

    private Action0 onLeaveAction;

    /**
     * Starts as an empty list so getItemCount returns 0 before the first update.
     */
    private List<ChatDetailsItem> items = Collections.emptyList();

    public void setOnParticipantClickAction(Action1<ChatParticipant> action) {
        this.onParticipantClickAction = action;
    }

    public void setOnSwitchMuteAction(Action0 action) {
        this.onSwitchMuteAction = action;
    }

    public void setOnLeaveAction(Action0 action) {
        this.onLeaveAction = action;
    }

    public void update(List<ChatDetailsItem> items) {
        // The caller's list is wrapped as a read-only view, not copied, so later changes to that
        // list show through here.
        this.items = Collections.unmodifiableList(items);
    }

    public List<ChatDetailsItem> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, for example PARTICIPANT gives 2. onCreateViewHolder
        // indexes Type.values() with it, so the two must stay in step.
        return items.get(position).getType().getId();
    }

    @Override
    public AbstractItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // This reverses getItemViewType, for example type 3 becomes LEAVE_CONVERSATION. It works
        // only while Type.getId returns the ordinal.
        final ChatDetailsItem.Type itemType = ChatDetailsItem.Type.values()[type];
        switch (itemType) {
            case MUTE:
                return new MuteHolder(inflater.inflate(R.layout.adapter_item_group_chat_mute,
                        viewGroup, false));
            case PARTICIPANTS_HEADER:
                return new ParticipantsHeaderHolder(inflater.inflate(
                        R.layout.adapter_item_group_chat_participants_count, viewGroup, false));
            case PARTICIPANT:
                return new ParticipantHolder(inflater.inflate(
                        R.layout.adapter_item_attendee_participant, viewGroup, false));
            case LEAVE_CONVERSATION:
                // The leave row binds no views, so an empty anonymous subclass serves as its
                // holder. Its click listener is attached in onBindViewHolder.
                return new AbstractItemViewHolder(inflater.inflate(R.layout.adapter_item_leave_conversation,
                        viewGroup, false)) {
                };
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    @Override
    public void onBindViewHolder(AbstractItemViewHolder viewHolder, int position) {
        final ChatDetailsItem item = items.get(position);
        switch (item.getType()) {
            case MUTE:
                final MuteHolder muteHolder = (MuteHolder) viewHolder;
                // MUTE rows carry a Boolean built by ChatDetailsItem.from. A null payload would
                // fail when setMuted unboxes it into the boolean field.
                muteHolder.setMuted((Boolean) item.get());
                // The listener is set again on every bind because holders are recycled between
                // positions.
                muteHolder.setOnMuteChangedListener(() -> notifySwitchMute());
                break;
            case PARTICIPANTS_HEADER:
                final ParticipantsHeaderHolder headerHolder = (ParticipantsHeaderHolder) viewHolder;
                // The payload is the number of joined participants, passed to the member-count
                // string.
                headerHolder.showCount((Integer) item.get());
                break;
            case PARTICIPANT:
                final ChatParticipant participant = (ChatParticipant) item.get();
                final ParticipantHolder participantHolder = (ParticipantHolder) viewHolder;
                participantHolder.bindParticipant(participant);
                // The lambda captures this bind's participant, so a recycled row reports the
                // participant it currently shows, not an earlier one.
                viewHolder.itemView.setOnClickListener(view ->
                        notifyParticipantClick(participant));
                break;
            case LEAVE_CONVERSATION:
                viewHolder.itemView.setOnClickListener(view -> notifyLeave());
                break;
        }
    }

    /**
     * Each notify method skips the call while its callback is null, so rows can be bound before
     * any setter runs.
     */
    private void notifySwitchMute() {
        if (onSwitchMuteAction != null) {
            onSwitchMuteAction.call();
        }
    }

    private void notifyParticipantClick(ChatParticipant participant) {
        if (onParticipantClickAction != null) {
            onParticipantClickAction.call(participant);
        }
    }

    private void notifyLeave() {
        if (onLeaveAction != null) {
            onLeaveAction.call();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MuteHolder extends AbstractItemViewHolder {

        @BindView(R.id.mute_unmute) SwitchCompat vMuteConversation;

        /**
         * The state last pushed by setMuted. Only setMuted changes it; a user toggle does not.
         */
        private boolean muted;

        @Override
        public void onBindData(Object data) {
            setMuted((Boolean) data);
        }

        MuteHolder(View itemView) {
            super(itemView);
        }

        public void setMuted(Boolean muted) {
            // The field is stored before setChecked so that a listener left from an earlier bind,
            // fired by setChecked, sees no difference and stays silent. Example: binding true over
            // a switch showing false sets muted to true, then setChecked(true) reports checked
            // true, and true equals true, so no action runs.
            this.muted = muted;
            vMuteConversation.setChecked(muted);
        }

        void setOnMuteChangedListener(Action0 listener) {
            vMuteConversation.setOnCheckedChangeListener(
                    (compoundButton, checked) -> notifyIfChanged(listener, compoundButton, checked));
        }

        /**
         * Here muted is the switch's new checked state. Because this.muted is unchanged by the
         * toggle, switching back to the bound state before a rebind reports nothing.
         */
        private void notifyIfChanged(Action0 action, CompoundButton button, boolean muted) {
            if (this.muted != muted)
                action.call();
        }
    }

    static class ParticipantHolder extends AbstractItemViewHolder {

        /**
         * Pixel size used as the resize target of the avatar image.
         */
        @BindDimen(R.dimen.icon_large_size) int dSize;

        @BindView(R.id.participant_icon) ImageView vIcon;
        @BindView(R.id.participant_name) TextView vName;
        @BindView(R.id.participant_info) TextView vInfo;

        @Override
        public void onBindData(Object data) {
            bindParticipant((ChatParticipant) data);
        }

        ParticipantHolder(View itemView) {
            super(itemView);
        }

        public void bindParticipant(ChatParticipant participant) {
            // Loads the participant's avatar into vIcon, resized to dSize.
            AvatarLoader.with(itemView.getContext())
                    .forItem(participant)
                    .resize(dSize)
                    .into(vIcon);
            Utils.setValueOrHide(participant.name(), vName);
            // The info line combines company and position through Utils.getAttendeeCompanyPosition
            // before it goes to setValueOrHide.
            Utils.setValueOrHide(Utils.getAttendeeCompanyPosition(itemView.getContext(),
                    participant.company(), participant.position()), vInfo);
        }
    }

    static class ParticipantsHeaderHolder extends AbstractItemViewHolder {

        @BindView(R.id.count) TextView vCount;

        @Override
        public void onBindData(Object data) {
            showCount((Integer) data);
        }

        ParticipantsHeaderHolder(View itemView) {
            super(itemView);
        }

        public void showCount(Integer count) {
            // The count is passed as the format argument of the count_of_members string.
            vCount.setText(itemView.getContext().getString(R.string.count_of_members, count));
        }
    }
}
