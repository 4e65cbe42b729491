/*
 * Checks under Robolectric that one numeric resource id resolves to the raw resource
 * notification_sound. It then checks that an android.resource uri built from the package name and
 * that id opens a non-empty stream, and that the package name is the expected application id.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void notificationSoundIdResolvesToTheRawResource() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the literal id BasePushHandler builds its sound uri from
        assertEquals("notification_sound", context.getResources().getResourceEntryName(2131755008));
        assertEquals("raw", context.getResources().getResourceTypeName(2131755008));
        // The uri names the resource by its numeric id rather than by type and entry name, so this
        // checks the exact form that gets built elsewhere.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131755008");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // read() returns -1 at end of stream, so any value at or above zero shows the raw file
            // holds at least one byte.
            assertTrue(in.read() >= 0);
        }
        assertEquals("com.brivivel.android.app", context.getPackageName());
    }
}
