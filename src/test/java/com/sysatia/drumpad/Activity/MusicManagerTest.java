/*
 * Checks that once the shared MusicManager is released, getInstance returns a different manager,
 * and that the new one plays: clap on its pad pool spool and song3, through music3, on its track
 * pool spool1.
 */
package com.sysatia.drumpad.Activity;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.sysatia.drumpad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicManagerTest {

    @Test
    public void afterReleaseANewManagerLoadsAndPlaysAgain() {
        Context app = RuntimeEnvironment.getApplication();
        // Cleared first, so this test does not begin with a manager left by another test.
        MusicManager.musicManager = null;
        MusicManager first = MusicManager.getInstance(app);
        first.release();
        MusicManager second = MusicManager.getInstance(app);
        assertNotSame(first, second);
        second.clap();
        second.music3();
        assertTrue(shadowOf(second.spool).wasResourcePlayed(R.raw.clap));
        assertTrue(shadowOf(second.spool1).wasResourcePlayed(R.raw.song3));
    }
}
