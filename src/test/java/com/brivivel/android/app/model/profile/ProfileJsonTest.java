/*
 * Reads Profile JSON through its Jackson module, checking the defaults of a bare profile and what
 * makes a profile complete.
 */
package com.brivivel.android.app.model.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.utils.ProfileUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class ProfileJsonTest {

    private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(Profile.jacksonModule());

    private static Profile read(String json) throws Exception {
        return MAPPER.readValue(json.replace('\'', '"'), Profile.class);
    }

    @Test
    public void readsDefaultsAndCompletesWithFirstNameAndBrivivelLink() throws Exception {
        // With only id and rev, invite status defaults to accepted, verification to unverified,
        // sessions to empty, and the profile is incomplete.
        Profile bare = read("{'id':'p1','rev':'1'}");
        assertEquals("accepted", bare.inviteStatus());
        assertEquals(ProfileUtils.EmailVerified.unverified, bare.verified());
        assertTrue(bare.activeSessions().isEmpty());
        assertFalse(bare.isComplete());

        String complete = "{'id':'p1','rev':'1','verified':'VERIFIED','activeSessions':[{'id':'s1'}],"
                + "'badge':{'attrs':{'firstName':'Ann','email':'a@b.c'}},'social':{'brivivel':'a@b.c'}}";
        Profile profile = read(complete);
        // The upper-case VERIFIED maps to the verified constant.
        assertEquals(ProfileUtils.EmailVerified.verified, profile.verified());
        assertEquals(1, profile.activeSessions().size());
        assertTrue(profile.isComplete());
        // A first name of a single space makes the profile incomplete, so blank names do not
        // count.
        assertFalse(read(complete.replace("'Ann'", "' '")).isComplete());
        // Writing and reading back gives an equal profile.
        assertEquals(profile, MAPPER.readValue(MAPPER.writeValueAsString(profile), Profile.class));
    }
}
