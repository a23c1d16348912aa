package com.sysatia.drumpad.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.sysatia.drumpad.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

/** What both screens' tests do: play a pad, read the ad log, check the track icons. */
final class Screens {

    private Screens() {
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /** Checks that a finger-down, and not a move or release, plays the pad's sample and scales it. */
    static void assertPadPlays(View pad, int sample) {
        ShadowSoundPool pads = shadowOf(MusicManager.musicManager.spool);
        pads.clearPlayed();
        pad.clearAnimation();
        touch(pad, MotionEvent.ACTION_MOVE);
        touch(pad, MotionEvent.ACTION_UP);
        assertFalse(pads.wasResourcePlayed(sample));
        touch(pad, MotionEvent.ACTION_DOWN);
        assertTrue(pads.wasResourcePlayed(sample));
        assertNotNull(pad.getAnimation());
    }

    /** The first word of each line the ad stand-in logged since the log was last cleared. */
    static List<String> adLog() {
        List<String> words = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            words.add(item.msg.split(" ")[0]);
        }
        ShadowLog.clear();
        return words;
    }

    /** Each track icon plays its song on the track pool, then shows the ready ad and loads a new one. */
    static void assertTracksPlay(Activity screen) {
        int[] icons = {R.id.music11_img, R.id.music12_img, R.id.music13_img};
        int[] songs = {R.raw.song1, R.raw.music2, R.raw.song3};
        ShadowSoundPool tracks = shadowOf(MusicManager.musicManager.spool1);
        adLog();
        for (int i = 0; i < icons.length; i++) {
            assertFalse(tracks.wasResourcePlayed(songs[i]));
            screen.findViewById(icons[i]).performClick();
            assertTrue(tracks.wasResourcePlayed(songs[i]));
            assertEquals(Arrays.asList("shown", "loaded"), adLog());
        }
    }
}
