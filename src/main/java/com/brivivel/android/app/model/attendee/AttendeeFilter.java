/*
 * Immutable, parcelable set of attendee-list filters: a list of tag ids plus four social-network
 * flags. Every with/without method copies the state into a new instance and changes one part, so
 * an instance can be shared or used as a map key. The same state goes out three ways: the JSON
 * getters, the parcel that writeToParcel writes and CREATOR reads back in the same order, and
 * equals/hashCode.
 */
package com.brivivel.android.app.model.attendee;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Which attendees a list shows: those carrying all of the filter's tags and having each of the
 * social networks it names.
 */
public final class AttendeeFilter implements Parcelable {

    public static final Parcelable.Creator<AttendeeFilter> CREATOR = new Parcelable.Creator<AttendeeFilter>() {
        @Override
        public AttendeeFilter createFromParcel(Parcel in) {
            // Values are read in the order writeToParcel writes them: tags, then twitter,
            // linkedin, facebook, chatter. Any int other than 1 reads as false.
            return new AttendeeFilter(in.createStringArrayList(), in.readInt() == 1, in.readInt() == 1,
                    in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public AttendeeFilter[] newArray(int size) {
            return new AttendeeFilter[size];
        }
    };

    private final List<String> tags;
    private final boolean twitter;
    private final boolean linkedin;
    private final boolean facebook;
    private final boolean chatter;

    private AttendeeFilter(List<String> tags, boolean twitter, boolean linkedin, boolean facebook, boolean chatter) {
        // Copying the list keeps later edits to the caller's list out of this filter. tags must
        // not be null, since the copy would throw.
        this.tags = Collections.unmodifiableList(new ArrayList<>(tags));
        this.twitter = twitter;
        this.linkedin = linkedin;
        this.facebook = facebook;
        this.chatter = chatter;
    }

    public static AttendeeFilter empty() {
        return new AttendeeFilter(Collections.<String>emptyList(), false, false, false, false);
    }

    public static AttendeeFilter fromSingleTag(String tagId) {
        return empty().withTagId(tagId);
    }

    public AttendeeFilter clear() {
        return empty();
    }

    /**
     * Adding a tag already present gives an equal filter, so each tag appears at most once. The
     * order of first addition is kept, and it matters to equals.
     */
    public AttendeeFilter withTagId(String tagId) {
        List<String> withTag = new ArrayList<>(tags);
        if (!withTag.contains(tagId)) {
            withTag.add(tagId);
        }
        return new AttendeeFilter(withTag, twitter, linkedin, facebook, chatter);
    }

    public AttendeeFilter withoutTagId(String tagId) {
        List<String> withoutTag = new ArrayList<>(tags);
        // remove(Object) drops the first match only; with no match the copy is unchanged.
        withoutTag.remove(tagId);
        return new AttendeeFilter(withoutTag, twitter, linkedin, facebook, chatter);
    }

    public AttendeeFilter withTwitter(boolean twitter) {
        return new AttendeeFilter(tags, twitter, linkedin, facebook, chatter);
    }

    public AttendeeFilter withLinkedin(boolean linkedin) {
        return new AttendeeFilter(tags, twitter, linkedin, facebook, chatter);
    }

    public AttendeeFilter withFacebook(boolean facebook) {
        return new AttendeeFilter(tags, twitter, linkedin, facebook, chatter);
    }

    public AttendeeFilter withChatter(boolean chatter) {
        return new AttendeeFilter(tags, twitter, linkedin, facebook, chatter);
    }

    @JsonProperty("tags")
    public Collection<String> tags() {
        return tags;
    }

    @JsonProperty("twitter")
    public boolean twitter() {
        return twitter;
    }

    @JsonProperty("linkedin")
    public boolean linkedin() {
        return linkedin;
    }

    @JsonProperty("facebook")
    public boolean facebook() {
        return facebook;
    }

    @JsonProperty("chatter")
    public boolean chatter() {
        return chatter;
    }

    public boolean isEmpty() {
        return appliedFiltersCount() == 0;
    }

    /**
     * One for each tag and each social network the filter asks for.
     */
    public int appliedFiltersCount() {
        // Example: tags [a, b] with twitter and chatter set gives 2 + 1 + 1 = 4.
        return tags.size() + (twitter ? 1 : 0) + (linkedin ? 1 : 0) + (facebook ? 1 : 0) + (chatter ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AttendeeFilter)) {
            return false;
        }
        AttendeeFilter that = (AttendeeFilter) o;
        // List equality depends on order, so filters with tags [a, b] and [b, a] are not equal.
        return tags.equals(that.tags) && twitter == that.twitter && linkedin == that.linkedin
                && facebook == that.facebook && chatter == that.chatter;
    }

    @Override
    public int hashCode() {
        // The flags fill the low four bits: for example, twitter and facebook add 8 + 2 = 10 to
        // tags.hashCode() * 16. Overflow wraps, which hashCode allows.
        return tags.hashCode() * 16 + (twitter ? 8 : 0) + (linkedin ? 4 : 0) + (facebook ? 2 : 0) + (chatter ? 1 : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tags);
        dest.writeInt(twitter ? 1 : 0);
        dest.writeInt(linkedin ? 1 : 0);
        dest.writeInt(facebook ? 1 : 0);
        dest.writeInt(chatter ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
