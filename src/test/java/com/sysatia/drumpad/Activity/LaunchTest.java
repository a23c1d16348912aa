/*
 * Finds every activity in the app's own package that answers the launcher's MAIN intent, starts
 * each with that intent as the launcher does, and checks that its first and eighth pads show. The
 * started screens' simple names must be exactly DrumScreen and DrumSetScreen, no more and no
 * fewer.
 */
package com.sysatia.drumpad.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.sysatia.drumpad.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: each screen the launcher lists, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsBothScreensWithTheirPads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
        Set<String> started = new HashSet<>();
        for (ResolveInfo entry : entries) {
            // Both screens use the shared MusicManager, so it is cleared before each start.
            MusicManager.musicManager = null;
            // The launcher intent, made explicit for this one entry.
            Intent start = new Intent(main).setComponent(
                    new ComponentName(entry.activityInfo.packageName, entry.activityInfo.name));
            // The class is loaded by its manifest name; asSubclass throws if it is not an
            // Activity.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class), start)
                    .setup().get();
            assertTrue(screen.findViewById(R.id.button1).isShown());
            assertTrue(screen.findViewById(R.id.button8).isShown());
            // Kept in a set, so a screen listed twice counts once.
            started.add(screen.getClass().getSimpleName());
            System.out.println("Started " + entry.loadLabel(app.getPackageManager()) + ": "
                    + entry.activityInfo.name);
        }
        assertEquals(Set.of("DrumScreen", "DrumSetScreen"), started);
    }
}
