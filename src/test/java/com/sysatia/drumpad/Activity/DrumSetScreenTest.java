/*
 * Robolectric tests for the eleven-piece drum-kit activity, on the same 1080px-wide phone. They
 * check that it opens full screen with each piece sized, placed and visible, that every piece
 * plays its checked bank's sample on finger-down, that the side drum plays button7's sample and
 * animates button7, and that switching between the two banks logs an ad but leaves the pads'
 * colour alone. start() clears the shared MusicManager field before each new activity.
 */
package com.sysatia.drumpad.Activity;

import static com.sysatia.drumpad.Activity.Screens.adLog;
import static com.sysatia.drumpad.Activity.Screens.assertPadPlays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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
public class DrumSetScreenTest {

    /**
     * Pieces in the order of SAMPLES' columns; the column index picks a piece's sample in each
     * bank.
     */
    static final int[] PADS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
            R.id.button11};
    /** The sample of each pad, bank by bank. */
    static final int[][] SAMPLES = {
            {R.raw.clap, R.raw.tomhi5, R.raw.tomhi5, R.raw.tomlow5, R.raw.crash, R.raw.khanjrilong,
                    R.raw.bdrum, R.raw.khanjrilong, R.raw.hhclose2, R.raw.cow_bell, R.raw.clap},
            {R.raw.rimshot1, R.raw.rimshot2, R.raw.snare2, R.raw.tomhi5, R.raw.hhopen1, R.raw.crash,
                    R.raw.tommid5, R.raw.tomlow5, R.raw.hhclose2, R.raw.cow_bell, R.raw.clap}};

    private DrumSetScreen screen;

    @Before
    public void start() {
        // Without this, a manager left in the static field by an earlier test could still be there
        // when the activity starts.
        MusicManager.musicManager = null;
        screen = Robolectric.buildActivity(DrumSetScreen.class).setup().get();
    }

    /**
     * Fails the test when no part of the view is visible; called alone, it only checks that the
     * view shows.
     */
    private Rect onScreen(int id) {
        Rect rect = new Rect();
        assertTrue(screen.findViewById(id).getGlobalVisibleRect(rect));
        return rect;
    }

    @Test
    public void opensFullScreenWithEveryPieceScaledAndShown() {
        assertNotEquals(0, screen.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View first = screen.findViewById(R.id.button1);
        assertEquals(551, first.getWidth());
        assertEquals(464, first.getHeight());
        // A negative bottom margin is allowed: the piece is laid out 142px past its parent's
        // bottom edge.
        assertEquals(-142, ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).bottomMargin);
        assertEquals(337, ((ViewGroup.MarginLayoutParams) screen.findViewById(R.id.radioGroup1)
                .getLayoutParams()).rightMargin);
        // The decor view's width is the screen width the mirrored pieces are measured against.
        int width = screen.getWindow().getDecorView().getWidth();
        // Button1's gap from the left edge must equal button2's gap from the right; if button2
        // ends at 1000 of 1080px, button1 must start at 80.
        assertEquals(width - onScreen(R.id.button2).right, onScreen(R.id.button1).left);
        assertEquals(width - onScreen(R.id.button3).right, onScreen(R.id.button4).left);
        // onScreen's rectangle is unused here; only visibility is asserted.
        for (int id : PADS) {
            onScreen(id);
        }
        for (int id : new int[] {R.id.side_drum, R.id.music11_img, R.id.music12_img,
                R.id.music13_img, R.id.radio0, R.id.radio1}) {
            onScreen(id);
        }
    }

    @Test
    public void piecesPlayTheCheckedBankOnFingerDown() {
        // This screen has two banks, so only radio0 and radio1 are clicked.
        int[] radios = {R.id.radio0, R.id.radio1};
        for (int bank = 0; bank < radios.length; bank++) {
            screen.findViewById(radios[bank]).performClick();
            for (int pad = 0; pad < PADS.length; pad++) {
                assertPadPlays(screen.findViewById(PADS[pad]), SAMPLES[bank][pad]);
            }
            // Clearing button7's animation lets the check below see only one started by touching
            // the side drum.
            screen.findViewById(R.id.button7).clearAnimation();
            // The side drum plays column 6, button7's sample: bdrum in bank 0, tommid5 in bank 1.
            assertPadPlays(screen.findViewById(R.id.side_drum), SAMPLES[bank][6]);
            assertNotNull(screen.findViewById(R.id.button7).getAnimation());
        }
    }

    @Test
    public void switchingBankKeepsThePadsAndShowsTheAd() {
        adLog();
        // Each pair is a radio id and the bank it selects; radio1 first, so both clicks change the
        // bank.
        for (int[] bank : new int[][] {{R.id.radio1, 1}, {R.id.radio0, 0}}) {
            screen.findViewById(bank[0]).performClick();
            assertEquals(bank[1], screen.radio);
            assertEquals(Arrays.asList("shown", "loaded"), adLog());
        }
        // After both switches, button1 is still filled with kit_blue; the cast fails if its
        // background is not a plain colour.
        View pad = screen.findViewById(R.id.button1);
        assertEquals(screen.getColor(R.color.kit_blue),
                ((ColorDrawable) pad.getBackground()).getColor());
    }

    @Test
    public void tracksPlayThenShowTheAd() {
        Screens.assertTracksPlay(screen);
    }
}
