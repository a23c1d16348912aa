/*
 * Loads a fixed set of raw audio resources into two SoundPool objects and plays them by name, one
 * method per clip. The constructor loads every clip once and stores the sample ID that load
 * returns in a final field. Each play method hands that ID back to the pool it was loaded into and
 * prints any exception instead of throwing it. One shared instance is built lazily by initInstance
 * or getInstance and cleared by release, so the next getInstance after a release builds new pools
 * and loads every clip again.
 */
package com.sysatia.drumpad.Activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sysatia.drumpad.R;

public class MusicManager {
    /**
     * Used only by the constructor to resolve the raw resources. Because the static instance holds
     * this object, the context stays referenced until release clears that instance.
     */
    Context mcontext;


    /**
     * Null before the first initInstance or getInstance call and again after release. Every
     * non-null value comes from initInstance.
     */
    public static MusicManager musicManager = null;


    /**
     * Each int field holds the sample ID that SoundPool.load returned for one clip. The ID only
     * has meaning in the pool that produced it, so a field loaded through spool must never be
     * played through spool1.
     */
    private final int bdrum;
    private final int clap;
    private final int cow_bell;
    private final int crash;
    private final int hhclose2;
    private final int hhopen1;
    private final int ocabasa;
    private final int rassel;
    private final int ride;
    private final int rimshot1;
    private final int rimshot2;
    private final int snare2;
    private final int tomhi5;
    private final int tomlow5;
    private final int tommid5;


    private final int aaauuooo;
    private final int drum00;
    private final int drum01;
    private final int bhuryuo;
    private final int drum02;
    private final int error;
    private final int fuppp;
    private final int game_gun;
    private final int drum03;
    private final int khanjrilong;


    private final int drum04;
    private final int drum05;
    private final int drum06;
    private final int drum07;
    private final int drum08;
    private final int drum09;

    /**
     * The track31 to track38 samples live in spool, not spool1, so they share its 15-stream budget
     * with the drum pads.
     */
    private final int track31;
    private final int track32;
    private final int track33;
    private final int track34;
    private final int track35;
    private final int track36;
    private final int track37;
    private final int track38;


    /**
     * These three IDs belong to spool1. Passing them to spool would refer to whatever sample, if
     * any, has that ID in the other pool.
     */
    private final int music1;
    private final int music2;
    private final int music3;


    /**
     * At most 15 clips from this pool sound at once. On a sixteenth play, SoundPool chooses which
     * stream to stop by priority, and every play call here uses priority 0.
     */
    public SoundPool spool = new SoundPool(15, AudioManager.STREAM_MUSIC, 1);
    /**
     * With a single stream, at most one of music1, music2 and music3 sounds at any moment.
     */
    public SoundPool spool1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);

    /**
     * SoundPool loads clips asynchronously. A play call made before a clip has finished loading
     * returns stream ID 0 and produces no sound, so sounds may be silent right after construction.
     * The order of the loads does not matter, because each field keeps the exact ID its own load
     * returned.
     */
    public MusicManager(Context context) {
        this.mcontext = context;

        this.aaauuooo = this.spool.load(mcontext, R.raw.aaauuooo, 1);
        this.drum00 = this.spool.load(mcontext, R.raw.drum00, 1);
        this.drum01 = this.spool.load(mcontext, R.raw.drum01, 1);
        this.bhuryuo = this.spool.load(mcontext, R.raw.bhuryuo, 1);
        this.drum02 = this.spool.load(mcontext, R.raw.drum02, 1);
        this.error = this.spool.load(mcontext, R.raw.error, 1);
        this.fuppp = this.spool.load(mcontext, R.raw.fuppp, 1);
        this.game_gun = this.spool.load(mcontext, R.raw.game_gun, 1);
        this.drum03 = this.spool.load(mcontext, R.raw.drum03, 1);
        this.khanjrilong = this.spool.load(mcontext, R.raw.khanjrilong, 1);

        this.drum04 = this.spool.load(mcontext, R.raw.drum04, 1);
        this.drum05 = this.spool.load(mcontext, R.raw.drum05, 1);
        this.drum06 = this.spool.load(mcontext, R.raw.drum06, 1);
        this.drum07 = this.spool.load(mcontext, R.raw.drum07, 1);
        this.drum08 = this.spool.load(mcontext, R.raw.drum08, 1);
        this.drum09 = this.spool.load(mcontext, R.raw.drum09, 1);


        this.track31 = this.spool.load(mcontext, R.raw.track31, 1);
        this.track32 = this.spool.load(mcontext, R.raw.track32, 1);
        this.track33 = this.spool.load(mcontext, R.raw.track33, 1);
        this.track34 = this.spool.load(mcontext, R.raw.track34, 1);
        this.track35 = this.spool.load(mcontext, R.raw.track35, 1);
        this.track36 = this.spool.load(mcontext, R.raw.track36, 1);
        this.track37 = this.spool.load(mcontext, R.raw.track37, 1);
        this.track38 = this.spool.load(mcontext, R.raw.track38, 1);

        this.bdrum = this.spool.load(mcontext, R.raw.bdrum, 1);
        this.clap = this.spool.load(mcontext, R.raw.clap, 1);
        this.cow_bell = this.spool.load(mcontext, R.raw.cow_bell, 1);
        this.crash = this.spool.load(mcontext, R.raw.crash, 1);
        this.hhclose2 = this.spool.load(mcontext, R.raw.hhclose2, 1);
        this.hhopen1 = this.spool.load(mcontext, R.raw.hhopen1, 1);
        this.ocabasa = this.spool.load(mcontext, R.raw.ocabasa, 1);
        this.rassel = this.spool.load(mcontext, R.raw.rassel, 1);
        this.ride = this.spool.load(mcontext, R.raw.ride, 1);
        this.rimshot1 = this.spool.load(mcontext, R.raw.rimshot1, 1);
        this.rimshot2 = this.spool.load(mcontext, R.raw.rimshot2, 1);
        this.snare2 = this.spool.load(mcontext, R.raw.snare2, 1);
        this.tomhi5 = this.spool.load(mcontext, R.raw.tomhi5, 1);
        this.tomlow5 = this.spool.load(mcontext, R.raw.tomlow5, 1);
        this.tommid5 = this.spool.load(mcontext, R.raw.tommid5, 1);

        // The resource names differ from the field names here: R.raw.song1 becomes music1,
        // R.raw.music2 becomes music2 and R.raw.song3 becomes music3.
        this.music1 = this.spool1.load(mcontext, R.raw.song1, 1);
        this.music2 = this.spool1.load(mcontext, R.raw.music2, 1);
        this.music3 = this.spool1.load(mcontext, R.raw.song3, 1);

    }

    /**
     * Builds an instance only when none exists. A later call with a different context is ignored,
     * and the clips stay loaded through the first context.
     */
    public static void initInstance(Context context) {
        if (musicManager == null) {
            musicManager = new MusicManager(context);
        }

    }

    /**
     * Returns the existing instance when there is one, so the context argument matters only on the
     * first call and on the first call after release. For example, getInstance(a) followed by
     * getInstance(b) returns the same object both times, built from a.
     */
    public static MusicManager getInstance(Context context) {
        if (musicManager == null) {
            initInstance(context);
        }
        return musicManager;
    }


    /**
     * Plays at left and right volume 1.0 (full), priority 0, loop 0 (play once) and rate 1.0
     * (normal speed). The stream ID that play returns is discarded, so this clip cannot be stopped
     * or changed once started. Any exception is printed and then dropped, so callers never see a
     * failure.
     */
    public void bdrum() {
        try {
            this.spool.play(this.bdrum, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each pad method from here on follows the same pattern as bdrum and differs only in the
     * sample field it passes to spool.
     */
    public void clap() {
        try {
            this.spool.play(this.clap, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void cow_bell() {
        try {
            this.spool.play(this.cow_bell, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void crash() {
        try {
            this.spool.play(this.crash, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void hhclose2() {
        try {
            this.spool.play(this.hhclose2, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void hhopen1() {
        try {
            this.spool.play(this.hhopen1, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void ocabasa() {
        try {
            this.spool.play(this.ocabasa, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void rassel() {
        try {
            this.spool.play(this.rassel, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void ride() {
        try {
            this.spool.play(this.ride, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void rimshot1() {
        try {
            this.spool.play(this.rimshot1, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void rimshot2() {
        try {
            this.spool.play(this.rimshot2, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void snare2() {
        try {
            this.spool.play(this.snare2, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void tomhi5() {
        try {
            this.spool.play(this.tomhi5, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void tomlow5() {
        try {
            this.spool.play(this.tomlow5, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void tommid5() {
        try {
            this.spool.play(this.tommid5, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Works the same as the pad methods. Tracks played together with pads count toward the same 15
     * streams.
     */
    public void track31() {
        try {
            this.spool.play(this.track31, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void track32() {
        try {
            this.spool.play(this.track32, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void track33() {
        try {
            this.spool.play(this.track33, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void track34() {
        try {
            this.spool.play(this.track34, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void track35() {
        try {
            this.spool.play(this.track35, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void track36() {
        try {
            this.spool.play(this.track36, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void track37() {
        try {
            this.spool.play(this.track37, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void track38() {
        try {
            this.spool.play(this.track38, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Despite the music prefix, this method and each musicXxx method below play through spool, not
     * spool1, so they are not limited to one stream.
     */
    public void musicaaauuooo() {
        try {
            this.spool.play(this.aaauuooo, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum00() {
        try {
            this.spool.play(this.drum00, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum01() {
        try {
            this.spool.play(this.drum01, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicbhuryuo() {
        try {
            this.spool.play(this.bhuryuo, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum02() {
        try {
            this.spool.play(this.drum02, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Plays the sample loaded from R.raw.error exactly like the other clips. No error handling
     * takes place here beyond the shared catch.
     */
    public void musicerror() {
        try {
            this.spool.play(this.error, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicfuppp() {
        try {
            this.spool.play(this.fuppp, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicgame_gun() {
        try {
            this.spool.play(this.game_gun, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum03() {
        try {
            this.spool.play(this.drum03, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum04() {
        try {
            this.spool.play(this.drum04, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum05() {
        try {
            this.spool.play(this.drum05, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum06() {
        try {
            this.spool.play(this.drum06, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum07() {
        try {
            this.spool.play(this.drum07, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum08() {
        try {
            this.spool.play(this.drum08, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void musicdrum09() {
        try {
            this.spool.play(this.drum09, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The last method that uses spool. From here on, the methods play through spool1.
     */
    public void musickhanjrilong() {
        try {
            this.spool.play(this.khanjrilong, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays through spool1. Because that pool allows one stream, starting music2 or music3 while
     * music1 is playing leaves only one of them sounding.
     */
    public void music1() {
        try {
            this.spool1.play(this.music1, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void music2() {
        try {
            this.spool1.play(this.music2, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Works the same as music1 and music2, with the third sample loaded into spool1.
     */
    public void music3() {
        try {
            this.spool1.play(this.music3, 1.0F, 1.0F, 0, 0, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Frees both pools and nulls the static instance, in that order, so a later getInstance builds
     * and loads fresh pools. A reference fetched before this call still points to this object and
     * its released pools, so callers should call getInstance again rather than keep the old
     * reference.
     */
    public void release() {
        spool.release();
        spool1.release();
        musicManager = null;
    }

}
