package com.brivivel.android.app.model.requestademo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The hub's settings for an app stage: the footer, leads, and which profile fields attendees'
 * cards hide.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HubSettings {
    public boolean showPoweredBy;
    public boolean leadsEnabled;
    public boolean showPrecreatedProfiles;
    public boolean hideProfilePosition;
    public boolean hideProfileCompany;
    public boolean hideProfilePhone;
    public boolean hideProfileEmail;
    public boolean hideProfileLocation;
    public boolean hideProfileBio;
    public boolean hideProfileWebsite;
}
