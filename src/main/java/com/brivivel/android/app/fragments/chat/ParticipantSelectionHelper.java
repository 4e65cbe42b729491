/*
 * Tracks which attendees are picked for a new chat and turns them into ChatParticipant lists
 * handed to a party-created callback. A factory picks one of two modes. In multi-selection mode,
 * onToggleAttendee adds or removes attendees up to a limit and fires change or limit callbacks. In
 * single-selection mode each accepted toggle immediately reports a one-person party. A replaceable
 * ParticipantValidator can veto toggles and marks which attendees are selectable, and the class
 * serves as the Selector for AttendeeParticipantDelegate.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.adapters.delegates.AttendeeParticipantDelegate;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.chat.ChatParticipant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public class ParticipantSelectionHelper implements AttendeeParticipantDelegate.Selector {
    /**
     * Keyed by profile id, so the same person cannot be selected twice, and insertion-ordered, so
     * createParty and getSelectedAttendees list people in the order they were picked.
     */
    private final Map<String, Attendee> selectedAttendees = new LinkedHashMap<>();
    private final boolean multiSelection;
    private final int selectionLimit;

    private final Action1<ArrayList<ChatParticipant>> onPartyCreatedAction;
    private Action0 onSelectionChangedAction;
    private Action0 onSelectionMaxReachedAction;
    private ParticipantValidator attendeeValidator;

    public static ParticipantSelectionHelper singleSelection(
            Action1<ArrayList<ChatParticipant>> onPartyCreatedAction) {
        // The limit of 1 is only stored here: in this mode onToggleAttendee never adds to the map,
        // so the count stays at 0.
        return new ParticipantSelectionHelper(false, 1, onPartyCreatedAction);
    }

    public static ParticipantSelectionHelper multiSelection(int limit,
                                                            Action1<ArrayList<ChatParticipant>> onPartyCreatedAction) {
        return new ParticipantSelectionHelper(true, limit, onPartyCreatedAction);
    }

    private ParticipantSelectionHelper(boolean multiSelection, int limit,
                                       Action1<ArrayList<ChatParticipant>> onPartyCreatedAction) {
        this.multiSelection = multiSelection;
        this.selectionLimit = limit;
        this.onPartyCreatedAction = onPartyCreatedAction;
        // The default validator accepts every attendee in both user and non-user checks.
        this.attendeeValidator = (attendee, fromUserInteraction) -> true;
    }

    public void setOnSelectionChangedAction(Action0 onSelectionChangedAction) {
        this.onSelectionChangedAction = onSelectionChangedAction;
    }

    public void setOnSelectionMaxReachedAction(Action0 onSelectionMaxReachedAction) {
        this.onSelectionMaxReachedAction = onSelectionMaxReachedAction;
    }

    /**
     * Passing null restores the accept-all validator, so attendeeValidator is never null.
     */
    public void setAttendeeValidator(ParticipantValidator validator) {
        if (validator == null) {
            this.attendeeValidator = (attendee, fromUserInteraction) -> true;
        } else {
            this.attendeeValidator = validator;
        }
    }

    /**
     * Builds the participant list from the current selection in pick order; an empty selection
     * still calls the callback, with an empty list.
     */
    public void createParty() {
        ArrayList<ChatParticipant> participants = new ArrayList<>();
        for (Attendee user : selectedAttendees.values()) {
            participants.add(ChatParticipant.from(user));
        }
        onPartyCreatedAction.call(participants);
    }

    public List<Attendee> getSelectedAttendees() {
        // Returns a new list, so later changes to the selection do not show up in it.
        return new ArrayList<>(selectedAttendees.values());
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    public int getSelectedCount() {
        return selectedAttendees.size();
    }

    /**
     * A conversation needs at least two picked attendees; for example, counts 0 and 1 return false
     * and 2 returns true.
     */
    public boolean isAbleToCreateConversation() {
        return getSelectedCount() > 1;
    }

    /**
     * Interface allows to control which attendees can be added / removed.
     */
    public interface ParticipantValidator {
        boolean validate(Attendee attendee, boolean fromUser);
    }

    /**
     * Removes the attendee without consulting the validator and notifies even if that id was not
     * selected.
     */
    public void uncheck(Attendee attendee) {
        String id = attendee.profile().id();
        selectedAttendees.remove(id);
        notifyOnSelectionChanged();
    }

    @Override
    public boolean multiSelectionEnabled() {
        return multiSelection;
    }

    /**
     * Returns true only when the selection map changed. Example in multi mode with limit 3 and
     * three already picked: a new attendee fires the max-reached callback and returns false, while
     * an already picked one is removed and returns true. In single mode an accepted attendee is
     * sent straight to the party-created callback as a one-element list, and the method still
     * returns false.
     */
    @Override
    public boolean onToggleAttendee(Attendee attendee) {
        //let the validator block the selection from the outside
        if (!attendeeValidator.validate(attendee, true)) {
            return false;
        }

        String id = attendee.profile().id();

        if (multiSelection) {
            if (isAttendeeSelected(id)) {
                selectedAttendees.remove(id);
                notifyOnSelectionChanged();
                return true;
            } else if (getSelectedCount() < selectionLimit) {
                selectedAttendees.put(id, attendee);
                notifyOnSelectionChanged();
                return true;
            } else {
                notifyOnSelectionMaxReached();
            }
        } else {
            ArrayList<ChatParticipant> participants = new ArrayList<>();
            participants.add(ChatParticipant.from(attendee));
            onPartyCreatedAction.call(participants);
        }
        return false;
    }

    private void notifyOnSelectionChanged() {
        if (this.onSelectionChangedAction != null) {
            onSelectionChangedAction.call();
        }
    }

    private void notifyOnSelectionMaxReached() {
        if (this.onSelectionMaxReachedAction != null) {
            onSelectionMaxReachedAction.call();
        }
    }

    private boolean isAttendeeSelected(String id) {
        return selectedAttendees.containsKey(id);
    }

    @Override
    public boolean isAttendeeSelected(Attendee attendee) {
        return isAttendeeSelected(attendee.profile().id());
    }

    @Override
    public boolean selectable(Attendee attendee) {
        return attendeeValidator.validate(attendee, false);
    }
}
