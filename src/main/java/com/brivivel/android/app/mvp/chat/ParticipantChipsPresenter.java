package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.List;

/**
 * The chips of the selected attendees, one per attendee, each with an id of its own.
 */
public interface ParticipantChipsPresenter {

    void attachView(View view);

    void detachView();

    void updateChips(List<Attendee> attendees);

    void removeChip(int chipId);

    void onChipSelected(int chipId);

    interface View {

        void onInsertChip(int position, int chipId, Attendee attendee);

        void onUpdateChip(int chipId, Attendee attendee);

        void onRemoveChip(int chipId, Attendee attendee);

        void onParticipantChipSelected(Attendee attendee);
    }
}
