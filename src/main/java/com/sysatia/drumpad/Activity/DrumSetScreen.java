/*
 * Runs a drum-kit screen of eleven pad buttons plus a side_drum image, sized and placed with
 * margins scaled from a 720-pixel design width read in onCreate. A touch-down animates a pad and
 * plays a MusicManager sound. Pads 0 to 7 pick their sound from radio, which the radio group sets
 * to 0 or 1, while pads 8 to 10 ignore it. Pad 6 and side_drum share one branch. The music images
 * play tracks, and both they and bank changes show a loaded interstitial; closing it loads
 * another.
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

public class DrumSetScreen extends Activity implements View.OnTouchListener,
		View.OnClickListener {

	LinearLayout music_linear;
	ImageView music_img1, music_img2, music_img3, side_drum;
	RadioGroup radioGroup;
	/**
	 * Filled from ids button1 to button11. Indexes 0 to 10 are hard-coded in the sizing and touch
	 * code, so the array length and the layout ids must agree.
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
	 * Extra factor applied to several side margins, e.g. getWidth(90) = 135 at Width 1080, times
	 * 1.1 = 148.5, cast to 148.
	 */
	float percent = 1.1f;
	/**
	 * Current bank; the radio group listener sets only 0 or 1, and it starts at 0.
	 */
	int radio = 0;
	private InterstitialAd mInterstitialAdMob;
	private int Width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drum_set_screen);

		electrobutton = new Button[11];

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The ad must be created before loadAdmobAd calls loadAd on the field.
		mInterstitialAdMob = createAdmobFullAd();
		loadAdmobAd();

		// Width must be set before defineIds, since every size computed there goes through
		// getWidth; if this throws, Width stays 0 and all sizes become 0.
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Width = metrics.widthPixels;

		} catch (Exception e) {
			e.printStackTrace();
		}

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
		side_drum = findViewById(R.id.side_drum);
		// side_drum gets the same touch listener as the pads, so onTouch handles it too.
		side_drum.setOnTouchListener(this);

		for (int i = 0; i < electrobutton.length; i++) {

			electrobutton[i] = findViewById(getResources()
					.getIdentifier("button" + (i + 1), "id", getPackageName()));
			electrobutton[i].setOnTouchListener(this);
		}

		// Worked sizes at Width 1080: the height is 1080 * 295 / 720 = 442, times 1.05 = 464.1,
		// cast to 464; the width is getWidth(350) = 525, times 1.05 = 551.25, cast to 551.
		FrameLayout.LayoutParams FPrm = (FrameLayout.LayoutParams) electrobutton[0]
				.getLayoutParams();
		FPrm.height = (int) (getWidth(720) * 295 / 720 * 1.05);
		FPrm.width = (int) (getWidth(350) * 1.05);
		// The negative margin, -142 px at Width 1080, pushes this bottom-aligned pad past its
		// parent's bottom edge.
		FPrm.bottomMargin = -(getWidth(720) * 95 / 720);
		FPrm.leftMargin = getWidth(8);

		FrameLayout.LayoutParams FPrm1 = (FrameLayout.LayoutParams) electrobutton[1]
				.getLayoutParams();
		FPrm1.height = (int) (getWidth(720) * 295 / 720 * 1.05);
		FPrm1.width = (int) (getWidth(350) * 1.05);
		FPrm1.bottomMargin = -(getWidth(720) * 95 / 720);
		FPrm1.rightMargin = getWidth(8);

		FrameLayout.LayoutParams FPrm2 = (FrameLayout.LayoutParams) electrobutton[2]
				.getLayoutParams();
		// The size is scaled, multiplied by 1.1, then truncated: getWidth(165) = 247 at Width
		// 1080, times 1.1 = 271.7, cast to 271.
		FPrm2.width = (int) (getWidth(165) * 1.1);
		FPrm2.height = (int) (getWidth(165) * 1.1);
		FPrm2.rightMargin = (int) (getWidth(90) * percent);
		FPrm2.bottomMargin = getWidth(45);

		FrameLayout.LayoutParams FPrm3 = (FrameLayout.LayoutParams) electrobutton[3]
				.getLayoutParams();
		FPrm3.width = (int) (getWidth(165) * 1.1);
		FPrm3.height = (int) (getWidth(165) * 1.1);
		FPrm3.leftMargin = (int) (getWidth(90) * percent);
		FPrm3.bottomMargin = getWidth(45);

		FrameLayout.LayoutParams FPrm4 = (FrameLayout.LayoutParams) electrobutton[4]
				.getLayoutParams();
		FPrm4.width = (int) (getWidth(135) * 1.1);
		FPrm4.height = (int) (getWidth(135) * 1.1);
		FPrm4.leftMargin = (int) (getWidth(90) * percent);
		// getWidth(720) is exactly Width, so getWidth(720) * 80 / 720 equals getWidth(80), which
		// is 120 at Width 1080.
		FPrm4.bottomMargin = getWidth(720) * 80 / 720;

		FrameLayout.LayoutParams FPrm5 = (FrameLayout.LayoutParams) electrobutton[5]
				.getLayoutParams();
		FPrm5.width = (int) (getWidth(130) * 1.1);
		FPrm5.height = (int) (getWidth(130) * 1.1);
		FPrm5.rightMargin = (int) (getWidth(90) * percent);
		FPrm5.bottomMargin = getWidth(720) * 80 / 720;

		FrameLayout.LayoutParams FPrm6 = (FrameLayout.LayoutParams) electrobutton[6]
				.getLayoutParams();
		FPrm6.width = (int) (getWidth(50) * 1.1);
		FPrm6.height = (int) (getWidth(720) * 95 / 720 * 1.1);
		FPrm6.topMargin = getWidth(90);

		// side_drum also uses FrameLayout params and gets a 1.1-scaled box of 200 by 100 design
		// units, 330 by 165 px at Width 1080.
		FrameLayout.LayoutParams FPrm7 = (FrameLayout.LayoutParams) (findViewById(R.id.side_drum))
				.getLayoutParams();
		FPrm7.width = (int) (getWidth(200) * 1.1);
		FPrm7.height = (int) (getWidth(720) * 100 / 720 * 1.1);

		FrameLayout.LayoutParams FPrm8 = (FrameLayout.LayoutParams) electrobutton[7]
				.getLayoutParams();
		FPrm8.height = (int) (getWidth(120) * 1.1);
		FPrm8.width = (int) (getWidth(120) * 1.1);
		FPrm8.leftMargin = (int) (getWidth(10) * percent);
		FPrm8.bottomMargin = getWidth(720) * 105 / 720;

		FrameLayout.LayoutParams FPrm9 = (FrameLayout.LayoutParams) electrobutton[8]
				.getLayoutParams();
		FPrm9.height = (int) (getWidth(120) * 1.1);
		FPrm9.width = (int) (getWidth(120) * 1.1);
		FPrm9.rightMargin = (int) (getWidth(10) * percent);
		FPrm9.bottomMargin = getWidth(720) * 105 / 720;

		FrameLayout.LayoutParams FPrm10 = (FrameLayout.LayoutParams) electrobutton[9]
				.getLayoutParams();
		FPrm10.width = (int) (getWidth(50) * 1.1);
		FPrm10.height = (int) (getWidth(720) * 65 / 720 * 1.1);
		FPrm10.leftMargin = (int) (getWidth(10) * percent);
		FPrm10.topMargin = getWidth(720) * 105 / 720;

		FrameLayout.LayoutParams FPrm11 = (FrameLayout.LayoutParams) electrobutton[10]
				.getLayoutParams();
		FPrm11.width = (int) (getWidth(50) * 1.1);
		FPrm11.height = (int) (getWidth(720) * 65 / 720 * 1.1);
		FPrm11.rightMargin = getWidth(10);
		FPrm11.topMargin = getWidth(720) * 105 / 720;

		radioGroup = findViewById(R.id.radioGroup1);
		FrameLayout.LayoutParams rgLPrm = (FrameLayout.LayoutParams) radioGroup.getLayoutParams();
		// A right margin of 225 design units, which is 337 px at Width 1080.
		rgLPrm.rightMargin = getWidth(720) * 225 / 720;
		radioGroup.setPadding(getWidth(8), getWidth(5), getWidth(8),
				getWidth(5));
		radioGroup.setOnCheckedChangeListener(new RadioCheckedListener());

		FrameLayout.LayoutParams bm = (FrameLayout.LayoutParams) (findViewById(R.id.button_main))
				.getLayoutParams();
		bm.topMargin = getWidth(10);

		FrameLayout.LayoutParams fPrm = (FrameLayout.LayoutParams) music_linear
				.getLayoutParams();
		fPrm.rightMargin = getWidth(5);

		LinearLayout.LayoutParams LPrm;

		LPrm = (LinearLayout.LayoutParams) music_img1.getLayoutParams();
		LPrm.width = getWidth(55);
		LPrm.height = getWidth(55);
		LPrm.rightMargin = getWidth(7);
		music_img2.setLayoutParams(LPrm);
		music_img3.setLayoutParams(LPrm);

		music_img1.setOnClickListener(this);
		music_img2.setOnClickListener(this);
		music_img3.setOnClickListener(this);

		// radio0's params object is shared with radio1, giving the two bank buttons this listener
		// handles the same size and margin.
		LPrm = (LinearLayout.LayoutParams) findViewById(R.id.radio0).getLayoutParams();
		LPrm.height = getWidth(35);
		LPrm.width = getWidth(35);
		LPrm.leftMargin = getWidth(10);

		findViewById(R.id.radio1).setLayoutParams(LPrm);

		LPrm = (LinearLayout.LayoutParams) findViewById(R.id.radio_text).getLayoutParams();
		LPrm.height = getWidth(40);
		LPrm.width = getWidth(60);
		((TextView) findViewById(R.id.radio_text)).setTextSize(
				TypedValue.COMPLEX_UNIT_SP, getWidth(7));

	}

	// Scales a size laid out for a 720px wide screen to the actual screen width
	private int getWidth(int value) {
		// With Width 720 the value comes back unchanged; with Width 1440 it doubles, e.g.
		// getWidth(35) = 70.
		return (Width * value) / 720;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only the first press plays a sound; the later ACTION_UP check does nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			clickCount++;
			if (clickCount == 20) {
			}

			// For pads 0 to 7, a radio value other than 0 or 1 selects no sound, so the pad only
			// animates.
			if (v == electrobutton[0]) {
				electrobutton[0].startAnimation(scale);
				if (radio == 0)
					musicManager.clap();
				else if (radio == 1)
					musicManager.rimshot1();

			} else if (v == electrobutton[1]) {
				electrobutton[1].startAnimation(scale);
				if (radio == 0)
					musicManager.tomhi5();
				else if (radio == 1)
					musicManager.rimshot2();
				else if (radio == 2) {
				}

			} else if (v == electrobutton[2]) {
				electrobutton[2].startAnimation(scale);
				if (radio == 0)
					musicManager.tomhi5();
				else if (radio == 1)
					musicManager.snare2();
				else if (radio == 2) {
				}

			} else if (v == electrobutton[3]) {
				electrobutton[3].startAnimation(scale);
				if (radio == 0)
					musicManager.tomlow5();
				else if (radio == 1)
					musicManager.tomhi5();
				else if (radio == 2) {
				}

			} else if (v == electrobutton[4]) {
				electrobutton[4].startAnimation(scale);
				if (radio == 0)
					musicManager.crash();
				else if (radio == 1)
					musicManager.hhopen1();
				else if (radio == 2) {
				}

			} else if (v == electrobutton[5]) {
				electrobutton[5].startAnimation(scale);
				if (radio == 0)
					musicManager.musickhanjrilong();
				else if (radio == 1)
					musicManager.crash();
				else if (radio == 2) {
				}

			} else if (v == electrobutton[6] || v == side_drum) {
				electrobutton[6].startAnimation(scale);
				side_drum.startAnimation(scale);
				if (radio == 0)
					musicManager.bdrum();
				else if (radio == 1)
					musicManager.tommid5();
				else if (radio == 2) {
				}

			} else if (v == electrobutton[7]) {
				electrobutton[7].startAnimation(scale);
				if (radio == 0)
					musicManager.musickhanjrilong();
				else if (radio == 1)
					musicManager.tomlow5();
				else if (radio == 2) {
				}

			} else if (v == electrobutton[8]) {
				// Pads 8 to 10 do not read radio and play the same sound in every bank.
				electrobutton[8].startAnimation(scale);
				musicManager.hhclose2();

			} else if (v == electrobutton[9]) {
				electrobutton[9].startAnimation(scale);
				musicManager.cow_bell();
			} else if (v == electrobutton[10]) {
				electrobutton[10].startAnimation(scale);
				musicManager.clap();

			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;

	}

	@Override
	public void onClick(View v) {

		// Each music image plays its track first, then shows the interstitial only if one has
		// loaded.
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
	 * Creates the interstitial with the ad unit id from string resources; only the close callback
	 * has a body.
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
				// An interstitial is shown once per load, so closing it requests the next ad.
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

		// The show is skipped while no ad has loaded, including after a failed load.
		if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
			mInterstitialAdMob.show();
		}
	}

	/**
	 * Writes the activity's radio field and shows a ready interstitial on each bank change; any id
	 * other than radio0 and radio1 falls through the switch and leaves radio unchanged.
	 */
	class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			switch (checkedId) {

			case R.id.radio0:
				radio = 0;
				showAdmobInterstitial();

				break;

			case R.id.radio1:
				radio = 1;
				showAdmobInterstitial();

				break;

			}

		}

	}

}
