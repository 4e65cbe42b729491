/*
 * Keeps eleven optional text fields of a badge as one immutable value, read from JSON by the
 * annotated constructor and exposed under the same keys. A private values() array lists the fields
 * in constructor order, and equality, hashing and the Builder all go through it. The array order,
 * the constructor order and the Builder's indexes must therefore stay in step. toBuilder copies
 * the fields into such an array, icon can then be replaced, and build() makes a new instance.
 */
package com.brivivel.android.app.model.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The names, work and contact details on a badge. Any of them may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class BadgeAttributes implements Serializable {

    private final String firstName;
    private final String lastName;
    private final String name;
    private final String icon;
    private final String company;
    private final String position;
    private final String email;
    private final String phone;
    private final String address;
    private final String website;
    private final String bio;

    @JsonCreator
    public BadgeAttributes(@JsonProperty("firstName") String firstName,
                           @JsonProperty("lastName") String lastName,
                           @JsonProperty("name") String name,
                           @JsonProperty("icon") String icon,
                           @JsonProperty("company") String company,
                           @JsonProperty("position") String position,
                           @JsonProperty("email") String email,
                           @JsonProperty("phone") String phone,
                           @JsonProperty("address") String address,
                           @JsonProperty("website") String website,
                           @JsonProperty("bio") String bio) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
        this.icon = icon;
        this.company = company;
        this.position = position;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.website = website;
        this.bio = bio;
    }

    @JsonProperty("firstName")
    public String firstName() {
        return firstName;
    }

    @JsonProperty("lastName")
    public String lastName() {
        return lastName;
    }

    @JsonProperty("name")
    public String name() {
        return name;
    }

    @JsonProperty("icon")
    public String icon() {
        return icon;
    }

    @JsonProperty("company")
    public String company() {
        return company;
    }

    @JsonProperty("position")
    public String position() {
        return position;
    }

    @JsonProperty("email")
    public String email() {
        return email;
    }

    @JsonProperty("phone")
    public String phone() {
        return phone;
    }

    @JsonProperty("address")
    public String address() {
        return address;
    }

    @JsonProperty("website")
    public String website() {
        return website;
    }

    @JsonProperty("bio")
    public String bio() {
        return bio;
    }

    /**
     * Starts from a copy of every current field and leaves this instance unchanged.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * A copy of the attributes with some of them changed.
     */
    public static final class Builder {

        /**
         * Holds the fields in the index order of values(): 0 firstName, 1 lastName, 2 name, 3
         * icon, and so on through 10 bio.
         */
        private final Object[] values;

        private Builder(BadgeAttributes attributes) {
            // values() returns a new array on each call, so edits here never touch the source
            // attributes.
            values = attributes.values();
        }

        public Builder icon(String icon) {
            // Index 3 is icon in the order values() builds; a different index would overwrite
            // another field.
            values[3] = icon;
            return this;
        }

        public BadgeAttributes build() {
            // Casts each slot back to String in constructor order. For example, after icon("x")
            // the new instance has icon x and every other field copied from the original.
            return new BadgeAttributes((String) values[0], (String) values[1], (String) values[2], (String) values[3],
                    (String) values[4], (String) values[5], (String) values[6], (String) values[7], (String) values[8],
                    (String) values[9], (String) values[10]);
        }
    }

    private Object[] values() {
        // This order must match the constructor parameters, since build() passes the array
        // positions to them one to one.
        return new Object[]{firstName, lastName, name, icon, company, position, email, phone, address, website, bio};
    }

    @Override
    public boolean equals(Object o) {
        // Compares all eleven fields position by position, nulls included, so two attribute sets
        // that differ only in bio are unequal.
        return o instanceof BadgeAttributes && Arrays.equals(values(), ((BadgeAttributes) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
