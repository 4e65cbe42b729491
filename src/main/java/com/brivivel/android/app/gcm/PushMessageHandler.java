package com.brivivel.android.app.gcm;

import android.os.Bundle;

import rx.Single;

/**
 * One kind of push message: its result tells whether the message was this handler's, and the
 * notification to post for it.
 */
public interface PushMessageHandler {

    Single<PushHandlingResult> process(Bundle data);
}
