package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.ProfileUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An event's attendee: the profile behind them and the badge they show at this event.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Attendee implements Bookmarkable {

    private final String id;
    private final Profile profile;
    private final Badge badge;
    private final boolean checkedIn;
    private final boolean banned;
    private final String inviteStatus;

    @JsonCreator
    public Attendee(@JsonProperty("id") String id, @JsonProperty("profile") Profile profile,
                    @JsonProperty("badge") Badge badge, @JsonProperty("checkedIn") boolean checkedIn,
                    @JsonProperty("banned") boolean banned, @JsonProperty("inviteStatus") String inviteStatus) {
        this.id = id;
        this.profile = profile;
        this.badge = badge;
        this.checkedIn = checkedIn;
        this.banned = banned;
        this.inviteStatus = inviteStatus;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * The name on the attendee's badge.
     */
    @JsonIgnore
    @Override
    public String getTitle() {
        return badge == null || badge.attrs() == null ? null : badge.attrs().name();
    }

    /**
     * The picture on the attendee's badge.
     */
    @JsonIgnore
    @Override
    public String getIconUrl() {
        return badge == null || badge.attrs() == null ? null : badge.attrs().icon();
    }

    @JsonProperty("profile")
    public Profile profile() {
        return profile;
    }

    @JsonProperty("badge")
    public Badge badge() {
        return badge;
    }

    @JsonProperty("checkedIn")
    public boolean checkedIn() {
        return checkedIn;
    }

    /**
     * Whether the organizer has banned the attendee from the event's social features.
     */
    @JsonProperty("banned")
    public boolean isBanned() {
        return banned;
    }

    /**
     * Where the attendee's invitation stands (ProfileUtils' invite statuses); null when none was sent.
     */
    @JsonProperty("inviteStatus")
    public String inviteStatus() {
        return inviteStatus;
    }

    /**
     * Whether a list shows the attendee when the hub hides precreated profiles: not while their
     * invitation is only issued or was rejected.
     */
    @JsonIgnore
    public boolean isPrecreatedShowable() {
        return ProfileUtils.isPrecreatedShowable(inviteStatus);
    }
}
