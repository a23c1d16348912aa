/*
 * Robolectric tests that start the eight-pad drum activity on a 1080px-wide phone and check four
 * things: it opens full screen with its views scaled, each pad plays its checked bank's sample
 * only on finger-down, each bank switch repaints the pads and logs an ad shown then loaded, and
 * the track icons play their songs. Every test gets a new activity from start(), after the shared
 * MusicManager field is cleared. The touching and ad-log reading are done by the Screens helpers.
 */
package com.sysatia.drumpad.Activity;

import static com.sysatia.drumpad.Activity.Screens.adLog;
import static com.sysatia.drumpad.Activity.Screens.assertPadPlays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sysatia.drumpad.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A phone 1080px wide, so every size is 1.5 times the 720px design. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DrumScreenTest {

    /**
     * Pads in row order; a pad's index here is its column in SAMPLES.
     */
    static final int[] PADS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8};
    /**
     * A radio's index is the bank number that the tests compare with screen.radio and use to pick
     * a SAMPLES row and a BACKGROUNDS entry.
     */
    static final int[] RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2};
    /**
     * Pad background per bank, by index; bank 0's button_press is also what every pad shows on
     * opening.
     */
    static final int[] BACKGROUNDS = {R.drawable.button_press, R.drawable.button1, R.drawable.button2};
    /** The sample of each pad, bank by bank. */
    static final int[][] SAMPLES = {
            {R.raw.drum00, R.raw.drum03, R.raw.drum02, R.raw.drum01,
                    R.raw.aaauuooo, R.raw.khanjrilong, R.raw.game_gun, R.raw.error},
            {R.raw.drum04, R.raw.drum05, R.raw.drum06, R.raw.drum07,
                    R.raw.fuppp, R.raw.bhuryuo, R.raw.drum09, R.raw.drum08},
            {R.raw.track31, R.raw.track32, R.raw.track33, R.raw.track34,
                    R.raw.track35, R.raw.track36, R.raw.track37, R.raw.track38}};

    private DrumScreen screen;

    @Before
    public void start() {
        // Clearing the static field means no manager or sound pool from an earlier test's activity
        // is left in it when the new activity starts.
        MusicManager.musicManager = null;
        // setup() takes the activity through create, start, resume and visible, so views are laid
        // out and their sizes can be read.
        screen = Robolectric.buildActivity(DrumScreen.class).setup().get();
    }

    /**
     * Fails with ClassCastException if the view's layout params carry no margins.
     */
    private int leftMargin(int id) {
        return ((ViewGroup.MarginLayoutParams) screen.findViewById(id).getLayoutParams()).leftMargin;
    }

    @Test
    public void opensFullScreenWithEverySizeScaled() {
        assertNotEquals(0, screen.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Buttons 1 and 5 start their rows, so they have no left gap; the pads after them get 7px.
        assertEquals(0, leftMargin(R.id.button1));
        assertEquals(0, leftMargin(R.id.button5));
        for (int id : new int[] {R.id.button2, R.id.button3, R.id.button4, R.id.button6}) {
            assertEquals(7, leftMargin(id));
        }
        // Heights and widths are in px at 1.5 times the design, e.g. 210 = 140 × 1.5 and 90 = 60 ×
        // 1.5.
        assertEquals(210, screen.findViewById(R.id.up_linear).getHeight());
        assertEquals(210, screen.findViewById(R.id.down_linear).getHeight());
        for (int id : new int[] {R.id.music11_img, R.id.music12_img, R.id.music13_img}) {
            assertEquals(90, screen.findViewById(id).getWidth());
            assertTrue(screen.findViewById(id).isShown());
        }
        assertEquals(60, screen.findViewById(R.id.radio2).getWidth());
        assertEquals(112, screen.findViewById(R.id.radio_text).getWidth());
        // On opening, every pad is visible with bank 0's background.
        for (int pad : PADS) {
            View view = screen.findViewById(pad);
            assertTrue(view.isShown());
            assertEquals(R.drawable.button_press, shadowOf(view.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void padsPlayTheCheckedBankOnFingerDown() {
        // For bank 1, pad index 4 (button5) must play fuppp after radio1 is clicked.
        for (int bank = 0; bank < RADIOS.length; bank++) {
            screen.findViewById(RADIOS[bank]).performClick();
            for (int pad = 0; pad < PADS.length; pad++) {
                assertPadPlays(screen.findViewById(PADS[pad]), SAMPLES[bank][pad]);
            }
        }
    }

    @Test
    public void switchingBankRepaintsThePadsAndShowsTheAd() {
        // Read once to empty the log, so each later read holds only what the last click logged.
        adLog();
        // The order 1, 2, 0 makes every click change the bank, and the last one returns to bank 0.
        for (int bank : new int[] {1, 2, 0}) {
            screen.findViewById(RADIOS[bank]).performClick();
            assertEquals(bank, screen.radio);
            for (int pad : PADS) {
                assertEquals(BACKGROUNDS[bank],
                        shadowOf(screen.findViewById(pad).getBackground()).getCreatedFromResId());
            }
            // Each switch logs exactly two words, in order: the ready ad is shown, then a new one
            // loaded.
            assertEquals(Arrays.asList("shown", "loaded"), adLog());
        }
    }

    @Test
    public void tracksPlayThenShowTheAd() {
        // The three icons play song1, music2 and song3 on the track pool, each followed by shown
        // then loaded.
        Screens.assertTracksPlay(screen);
    }
}
