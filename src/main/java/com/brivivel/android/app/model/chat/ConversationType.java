/*
 * Lists the three kinds of conversation. toLowerCaseName gives each name lowercased in English,
 * such as "private".
 */
package com.brivivel.android.app.model.chat;

import java.util.Locale;

public enum ConversationType {
    DIRECT, PRIVATE, PUBLIC;

    public String toLowerCaseName() {
        return name().toLowerCase(Locale.ENGLISH);
    }
}
