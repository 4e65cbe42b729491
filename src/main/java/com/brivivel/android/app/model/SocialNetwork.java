package com.brivivel.android.app.model;

/**
 * Networks a profile can link. Each constant's name is its key in Profile.social().
 */
public enum SocialNetwork {
    brivivel,
    chatter,
    twitter,
    linkedin,
    facebook
}
