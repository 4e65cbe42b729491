/*
 * Immutable profile record whose fields are read through abstract accessors, with value behavior
 * supplied by AutoValue and JSON decoding by a Jackson module. The module fills in defaults for
 * fields missing from the JSON. Two fields, verification state and active sessions, use their own
 * deserializers. The instance methods derive answers from the stored fields. createFakeProfile
 * builds a profile locally from only an id and a badge.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class Profile implements Parcelable {
    public abstract String id();
    public abstract String rev();
    public abstract String inviteStatus();
    @JsonDeserialize(using = ProfileUtils.EmailVerifiedDeserializer.class)
    public abstract ProfileUtils.EmailVerified verified();
    public abstract boolean isBanned();
    @Nullable
    public abstract Date createdAt();
    @Nullable
    public abstract Badge badge();
    public abstract Map<String, String> social();
    public abstract Map<String, String> settings();
    @JsonDeserialize(using = JsonUtils.ProfileSessionsDeserializer.class)
    public abstract List<ProfileSession> activeSessions();

    /**
     * Looks up the value stored under the network's toString() key, so a missing key and an empty
     * value both give false.
     */
    public boolean hasSocialNetwork(SocialNetwork network) {
        return !TextUtils.isEmpty(social().get(network.toString()));
    }

    public boolean isComplete() {
        // Needs a first name that is not blank after trimming and a non-empty "brivivel" social
        // entry. false is the fallback handed to nullSafe.
        return Utils.nullSafe(() -> !Utils.isEmpty(badge().attrs().firstName().trim())
                && !Utils.isEmpty(social().get("brivivel")), false);
    }

    /**
     * The precreated rule lives in ProfileUtils and depends only on inviteStatus.
     */
    public boolean isPrecreated() {
        return ProfileUtils.isPrecreated(inviteStatus());
    }

    /**
     * Defaults apply when JSON omits a field: inviteStatus "accepted", verified unverified, and
     * empty social, settings and sessions. The empty collections from Collections are immutable.
     */
    public static Module jacksonModule() {
        return new $AutoValue_Profile.JacksonModule()
                .setDefaultInviteStatus("accepted")
                .setDefaultVerified(ProfileUtils.EmailVerified.unverified)
                .setDefaultSocial(Collections.emptyMap())
                .setDefaultActiveSessions(Collections.emptyList())
                .setDefaultSettings(Collections.emptyMap());
    }

    /**
     * Arguments follow the accessor order: empty rev, "accepted", verified, not banned and no
     * createdAt. Unlike the Jackson defaults, the maps and list are new mutable collections.
     */
    public static Profile createFakeProfile(String id, Badge badge) {
        return new AutoValue_Profile(id, "", "accepted", ProfileUtils.EmailVerified.verified,
                false, null, badge, new HashMap<>(), new HashMap<>(), new ArrayList<>());
    }
}
