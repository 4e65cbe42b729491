package com.brivivel.android.app.model.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of a conversation's messages, newest first. The next page holds older messages, the
 * previous page newer ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatMessagesResponse {
    public List<Message> items;
    public String nextPageCursor;
    public String prevPageCursor;
    public boolean hasNext;
    public boolean hasPrev;
}
