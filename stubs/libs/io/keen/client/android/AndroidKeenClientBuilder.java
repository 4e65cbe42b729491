/*
 * Stand-in for io.keen.client.android.AndroidKeenClientBuilder (keen-client-api-android, which no Maven registry
 * serves), written from the app's one call, new AndroidKeenClientBuilder(context).build(): it hands on to the
 * served Java client's builder (io.keen:keen-client-api-java), which keeps unsent events in memory.
 */
package io.keen.client.android;

import android.content.Context;

import io.keen.client.java.JavaKeenClientBuilder;

public class AndroidKeenClientBuilder extends JavaKeenClientBuilder {

    public AndroidKeenClientBuilder(Context context) {
    }
}
