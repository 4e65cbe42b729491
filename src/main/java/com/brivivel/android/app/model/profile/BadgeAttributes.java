package com.brivivel.android.app.model.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The names and work details on a badge. Any of them may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class BadgeAttributes implements Serializable {

    private final String firstName;
    private final String lastName;
    private final String name;
    private final String icon;
    private final String company;
    private final String position;

    @JsonCreator
    public BadgeAttributes(@JsonProperty("firstName") String firstName,
                           @JsonProperty("lastName") String lastName,
                           @JsonProperty("name") String name,
                           @JsonProperty("icon") String icon,
                           @JsonProperty("company") String company,
                           @JsonProperty("position") String position) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
        this.icon = icon;
        this.company = company;
        this.position = position;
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

    private Object[] values() {
        return new Object[]{firstName, lastName, name, icon, company, position};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BadgeAttributes && Arrays.equals(values(), ((BadgeAttributes) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
