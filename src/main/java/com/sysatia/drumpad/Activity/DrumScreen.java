/*
 * Runs an eight-pad sound board screen. onCreate sets the window flags, prepares an interstitial
 * ad and reads the display width, then wires and sizes the views so every dimension scales from a
 * 720-pixel design width. A touch-down on a pad animates it and asks MusicManager to play that
 * pad's sound in the bank held in radio. The radio group listener sets radio to 0, 1 or 2 and
 * swaps the pad backgrounds. Tapping one of three music images plays a track and shows the
 * interstitial if one has loaded; closing the ad starts a new load.
 */
package com.sysatia.drumpad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sysatia.drumpad.R;

public class DrumScreen extends Activity implements View.OnTouchListener, View.OnClickListener {

    LinearLayout music_linear, up_linear, down_linear, button_main;
    ImageView music_img1, music_img2, music_img3;
    RadioGroup radioGroup;
    /**
     * Filled by defineIds from layout ids button1 to button8, where index i maps to id
     * button(i+1); onTouch identifies the touched pad by comparing the view against these entries.
     */
    Button[] electrobutton;
    MediaRecorder mediaRecorder;
    PackageManager pmanager;
    int clickCount = 0;
    private MusicManager musicManager;
    private boolean isShowads = true;
    Animation scale;
    private String mFileName = "";
    /**
     * Current sound bank, from 0 to 2; it starts at 0, so pads play the first bank until a radio
     * button changes it.
     */
    int radio = 0;

    private InterstitialAd mInterstitialAdMob;
    /**
     * Display width in pixels, set in onCreate before defineIds runs; it stays 0 if reading the
     * metrics throws, and then every getWidth result is 0.
     */
    private int Width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Keep Screen On..........
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.drum_screen);
        electrobutton = new Button[8];

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad object must exist before loadAdmobAd runs, because that method calls loadAd on
        // this field.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        // Width is read here, before defineIds, because every size computed there goes through
        // getWidth.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Width = metrics.widthPixels;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The application context is passed instead of this activity, so MusicManager is not
        // handed a context tied to this screen's lifetime.
        musicManager = MusicManager.getInstance(getApplicationContext());

        defineIds();
    }

    @SuppressLint("WrongViewCast")
    private void defineIds() {

        scale = AnimationUtils.loadAnimation(this, R.anim.scale);
        pmanager = this.getPackageManager();
        music_linear = findViewById(R.id.music_linear);
        music_img1 = findViewById(R.id.music11_img);
        music_img2 = findViewById(R.id.music12_img);
        music_img3 = findViewById(R.id.music13_img);

        // The layout must hold ids button1 through button8, because a missing id leaves a null
        // entry and the setOnTouchListener call then throws.
        for (int i = 0; i < electrobutton.length; i++) {

            electrobutton[i] = findViewById(getResources()
                    .getIdentifier("button" + (i + 1), "id", getPackageName()));
            electrobutton[i].setOnTouchListener(this);
            // Pads 0 and 4 keep the margin given in the layout. Every other pad gets a scaled gap
            // of getWidth(5), which is 7 px on a 1080 px wide screen.
            if (i != 0 && i != 4) {

                LinearLayout.LayoutParams rm = (LinearLayout.LayoutParams) electrobutton[i]
                        .getLayoutParams();
                rm.leftMargin = getWidth(5);
            }
        }

        radioGroup = findViewById(R.id.radioGroup1);
        radioGroup.setPadding(getWidth(8), getWidth(5), getWidth(8),
                getWidth(5));
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener());

        button_main = findViewById(R.id.button_main);
        up_linear = findViewById(R.id.up_linear);
        down_linear = findViewById(R.id.down_linear);
        LinearLayout.LayoutParams LPrm;

        // These params are edited in place without a setLayoutParams call. That works because this
        // runs in onCreate, before the first layout pass reads them; the height is getWidth(140),
        // or 210 px at Width 1080.
        LPrm = (LinearLayout.LayoutParams) up_linear.getLayoutParams();
        LPrm.height = getWidth(140);
        LPrm.topMargin = getWidth(20);

        FrameLayout.LayoutParams bm = (FrameLayout.LayoutParams) findViewById(
                R.id.button_main).getLayoutParams();

        LPrm = (LinearLayout.LayoutParams) down_linear.getLayoutParams();
        LPrm.height = getWidth(140);
        LPrm.topMargin = getWidth(10);
        down_linear.setLayoutParams(LPrm);

        FrameLayout.LayoutParams fPrm = (FrameLayout.LayoutParams) music_linear
                .getLayoutParams();
        fPrm.topMargin = getWidth(5);
        fPrm.rightMargin = getWidth(5);

        // The same params object is given to all three music images, so they share one 60-unit
        // square size and right margin, and any edit to this object changes all three.
        LPrm = (LinearLayout.LayoutParams) music_img1.getLayoutParams();
        LPrm.width = getWidth(60);
        LPrm.height = getWidth(60);
        LPrm.rightMargin = getWidth(7);
        music_img2.setLayoutParams(LPrm);
        music_img3.setLayoutParams(LPrm);

        music_img1.setOnClickListener(this);
        music_img2.setOnClickListener(this);
        music_img3.setOnClickListener(this);

        // radio0's params object is likewise shared with radio1 and radio2, so the three bank
        // buttons get the same size and left margin.
        LPrm = (LinearLayout.LayoutParams) findViewById(R.id.radio0).getLayoutParams();
        LPrm.height = getWidth(40);
        LPrm.width = getWidth(40);
        LPrm.leftMargin = getWidth(10);

        findViewById(R.id.radio1).setLayoutParams(LPrm);
        findViewById(R.id.radio2).setLayoutParams(LPrm);

        // The text size is passed as sp but computed from the pixel width: getWidth(7) is 10 on a
        // 1080 px screen and 7 on a 720 px screen.
        LPrm = (LinearLayout.LayoutParams) findViewById(R.id.radio_text).getLayoutParams();
        LPrm.height = getWidth(40);
        LPrm.width = getWidth(75);
        ((TextView) findViewById(R.id.radio_text)).setTextSize(
                TypedValue.COMPLEX_UNIT_SP, getWidth(7));


    }

    // Scales a size laid out for a 720px wide screen to the actual screen width
    private int getWidth(int value) {
        // Integer math truncates: with Width 1080, getWidth(5) is 5400 / 720 = 7, not 7.5.
        return (Width * value) / 720;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Sounds fire only on the initial press; moves and the ACTION_UP check below play nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            clickCount++;
            if (clickCount == 20) {
            }

            // Each branch animates the touched pad with the shared scale animation, then picks the
            // MusicManager call from the pad index and the current bank. A radio value outside 0
            // to 2 only animates the pad.
            if (v == electrobutton[0]) {
                electrobutton[0].startAnimation(scale);

                if (radio == 0)
                    musicManager.musicdrum00();
                else if (radio == 1)
                    musicManager.musicdrum04();
                else if (radio == 2)
                    musicManager.track31();

            } else if (v == electrobutton[1]) {
                electrobutton[1].startAnimation(scale);
                if (radio == 0)
                    musicManager.musicdrum03();
                else if (radio == 1)
                    musicManager.musicdrum05();
                else if (radio == 2)
                    musicManager.track32();

            } else if (v == electrobutton[2]) {
                electrobutton[2].startAnimation(scale);
                if (radio == 0)
                    musicManager.musicdrum02();
                else if (radio == 1)
                    musicManager.musicdrum06();
                else if (radio == 2)
                    musicManager.track33();

            } else if (v == electrobutton[3]) {
                electrobutton[3].startAnimation(scale);
                if (radio == 0)
                    musicManager.musicdrum01();
                else if (radio == 1)
                    musicManager.musicdrum07();
                else if (radio == 2)
                    musicManager.track34();

            } else if (v == electrobutton[4]) {
                electrobutton[4].startAnimation(scale);
                if (radio == 0)
                    musicManager.musicaaauuooo();
                else if (radio == 1)
                    musicManager.musicfuppp();
                else if (radio == 2)
                    musicManager.track35();


            } else if (v == electrobutton[5]) {
                electrobutton[5].startAnimation(scale);
                if (radio == 0)
                    musicManager.musickhanjrilong();
                else if (radio == 1)
                    musicManager.musicbhuryuo();
                else if (radio == 2)
                    musicManager.track36();

            } else if (v == electrobutton[6]) {
                electrobutton[6].startAnimation(scale);
                if (radio == 0)
                    musicManager.musicgame_gun();
                else if (radio == 1)
                    musicManager.musicdrum09();
                else if (radio == 2)
                    musicManager.track37();


            } else if (v == electrobutton[7]) {
                electrobutton[7].startAnimation(scale);
                if (radio == 0)
                    musicManager.musicerror();
                else if (radio == 1)
                    musicManager.musicdrum08();
                else if (radio == 2)
                    musicManager.track38();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling, such as
        // its pressed state, still runs.
        return false;
    }

    @Override
    public void onClick(View v) {

        // Each music image starts its track first and may then show the interstitial; if no ad has
        // loaded yet, only the track plays.
        if (v == music_img1) {
            musicManager.music1();
            showAdmobInterstitial();
        } else if (v == music_img2) {
            musicManager.music2();
            showAdmobInterstitial();

        } else if (v == music_img3) {
            musicManager.music3();
            showAdmobInterstitial();
        }

    }

    /**
     * Builds the interstitial with the ad unit id from string resources; of the listener
     * callbacks, only the close callback does anything.
     */
    private InterstitialAd createAdmobFullAd() {
        InterstitialAd adsMob = new InterstitialAd(this);
        adsMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        adsMob.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // An interstitial is shown once per load, so closing it requests a fresh ad for
                // the next show.
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {
            }
        });
        return adsMob;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial() {

        // isLoaded stops a show before a load has finished or after a failed load; in either case
        // the call does nothing.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }


    /**
     * Being an inner class, it writes the activity's radio field directly. A bank change shows the
     * interstitial when one is ready and reskins all eight pads so their look matches the selected
     * bank; ids other than the three radio buttons leave everything unchanged.
     */
    class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            switch (checkedId) {

                case R.id.radio0:
                    radio = 0;
                    showAdmobInterstitial();
                    for (Button b : electrobutton)
                        b.setBackgroundResource(R.drawable.button_press);

                    break;

                case R.id.radio1:
                    radio = 1;
                    showAdmobInterstitial();
                    for (Button b : electrobutton)
                        b.setBackgroundResource(R.drawable.button1);


                    break;

                case R.id.radio2:
                    radio = 2;
                    showAdmobInterstitial();
                    for (Button b : electrobutton)
                        b.setBackgroundResource(R.drawable.button2);


                    break;

            }

        }

    }

}
