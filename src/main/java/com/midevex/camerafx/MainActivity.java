/*
 * Runs a full-screen landscape camera screen with a drawing overlay over the preview and a row of
 * six tool buttons, whose taps go to separate listener classes. CameraSurface sends camera events
 * back through the CameraCallback methods. onJpegPictureTaken writes the photo to external
 * storage, shows it under the drawing and swaps the preview panel for the edit and save panels.
 * Colour and brush values are kept in the "com.midevex.Camerafx" shared preferences. Pressing back
 * opens an exit dialog sized from the screen metrics that onCreate records. That dialog lists four
 * entries from the static appList when a connection was found. An interstitial ad is loaded once
 * in onCreate, and a banner is rebuilt on every resume.
 */
package com.midevex.camerafx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity implements CameraCallback,
		ColorChangeListener {
	
	/**
	 * onResume reads this for each new banner view.
	 */
	public static String bannerAdUnitId="YOUR_BANNER_AD_UNIT_ID";
	/**
	 * onBackPressed reads this list. Names, icons and clicks are filled in only when it is
	 * non-null and holds at least four entries.
	 */
	public static List<AppInfo> appList;
	ImageView photoView, effectView,leftButton,rightButton;
	FrameLayout panel,editPanel,savePanel;
	/**
	 * Set by onJpegPictureTaken to the file the last capture was written to.
	 */
	public static File photoFile;
	Activity activity;
	Paint paint;
	CameraSurface cameraSurface = null;
	MyDrawView drawView;
	SharedPreferences preferences;
	File tempFile;
	/**
	 * These are pixel sizes recorded in onCreate. Every toolbar and exit-dialog dimension is
	 * computed from them, so they stay zero until that step has run.
	 */
	int screenHeight, screenWidth;
	InterstitialAd interstitialAd;
	Dialog exitDialog;
	private Animation pulseAnimation;
	private ConnectionDetector connectionDetector;
    /**
     * Set once in onCreate. It decides whether AppLoaderTask starts and whether the exit dialog
     * positions the app icons and makes them clickable.
     */
    private Boolean connected = false;
    private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";


	/**
	 * Preselects the current color effect; choosing one goes to ColorEffectClickListener.
	 */
	static void showColorEffectDialog(MainActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.color_effect));
		// The second argument is the checked position in the supported list, and -1 checks
		// nothing.
		builder.setSingleChoiceItems(activity.cameraSurface.getSupportedColorEffects(),
				activity.cameraSurface.getCurrentColorEffect(),
				new ColorEffectClickListener(activity));
		builder.show();
	}

	/**
	 * Works the same way as the colour-effect dialog, but uses the white-balance list and
	 * WhiteBalanceClickListener.
	 */
	static void showWhiteBalanceDialog(MainActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.white_balance));
		builder.setSingleChoiceItems(activity.cameraSurface.getSupportedWhiteBalances(),
				activity.cameraSurface.getCurrentWhiteBalance(),
				new WhiteBalanceClickListener(activity));
		builder.show();
	}

	public void showBrushDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		SeekBar input = new SeekBar(this);

		// The slider runs from 0 to 50. It starts at the stored "brushvalue", or 9 when nothing is
		// stored yet.
		input.setMax(50);

		input.setProgress(getSharedPreferences("com.midevex.Camerafx", MODE_PRIVATE)
				.getInt("brushvalue", 9));

		builder.setTitle("Brush Adjustment");
		builder.setView(input);

		input.setOnSeekBarChangeListener(new BrushSeekBarListener(this));
		builder.setPositiveButton("OK", new BrushOkListener(this));

		builder.create();
		builder.show();
	}



	@Override
	public void colorChanged(int color) {
		// Writes to the same file and key as ColorPicker.colorChanged. Unlike that version, this
		// activity stays open afterwards.
		this.preferences = getSharedPreferences("com.midevex.Camerafx", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("colorvalue", color);
		editor.commit();
	}

	@Override
	public void onBackPressed() {
		try{
			exitDialog = new Dialog(this);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			exitDialog.setContentView(R.layout.exit_layout);
			// Because the dialog is not cancelable, neither the back key nor a tap outside
			// dismisses it. It closes only through the listeners attached to its own views.
			exitDialog.setCancelable(false);
			exitDialog.show();

			RelativeLayout root= (RelativeLayout)exitDialog.findViewById(R.id.rootLayout);
			LinearLayout appsbg= (LinearLayout)exitDialog.findViewById(R.id.appsbg);
			ImageView cancel= (ImageView)exitDialog.findViewById(R.id.cancel);
			ImageView exit= (ImageView)exitDialog.findViewById(R.id.exit);
			ImageView app1= (ImageView)exitDialog.findViewById(R.id.app1);
			ImageView app2= (ImageView)exitDialog.findViewById(R.id.app2);
			ImageView app3= (ImageView)exitDialog.findViewById(R.id.app3);
			ImageView app4= (ImageView)exitDialog.findViewById(R.id.app4);
			TextView app1name = (TextView) exitDialog.findViewById(R.id.app1name);
			TextView app2name = (TextView) exitDialog.findViewById(R.id.app2name);
			TextView app3name = (TextView) exitDialog.findViewById(R.id.app3name);
			TextView app4name = (TextView) exitDialog.findViewById(R.id.app4name);

			// With fewer than four entries, the name views keep whatever text the layout gives
			// them.
			if(appList != null && appList.size() >= 4) {
				app1name.setText(appList.get(0).getAppName());
				app2name.setText(appList.get(1).getAppName());
				app3name.setText(appList.get(2).getAppName());
				app4name.setText(appList.get(3).getAppName());
			}

			//Diaogw xrwsh

			root.setLayoutParams(new FrameLayout.LayoutParams(screenWidth*450/480,screenHeight*750/800));
			//Exit buttononu xrwsh

			RelativeLayout.LayoutParams exitParams= new RelativeLayout.LayoutParams(screenWidth*300/480,screenHeight*115/800);
			// Sizes are scaled from a 480x800 reference with integer maths, multiplying before
			// dividing. For example, on a 1280x720 screen the exit button is 1280*300/480=800 wide
			// and 720*115/800=103 tall. Its margins are 160 from the left and 405 from the top.
			exitParams.setMargins(screenWidth*60/480,screenHeight*450/800,0,0);
			exit.setLayoutParams(exitParams);

			//Cancel buttononu xrwsh

			RelativeLayout.LayoutParams cancelParams= new RelativeLayout.LayoutParams(screenWidth*300/480,screenHeight*125/800);
			// This is scaled the same way, with the top margin at 550 of the 800 reference units,
			// so 495 on a 720-pixel-high screen.
			cancelParams.setMargins(screenWidth*60/480,screenHeight*550/800,0,0);
			cancel.setLayoutParams(cancelParams);


			//Apps backgound layout xrwsh

			RelativeLayout.LayoutParams appsbgParams= new RelativeLayout.LayoutParams(screenWidth,(int)(screenWidth/1.1));
			// The width-based height is truncated to an int, so 1280/1.1 gives 1163. The side
			// margins are 1280/50=25.
			appsbgParams.setMargins(screenWidth/50,0,screenWidth/50,0);
			appsbg.setLayoutParams(appsbgParams);

			//Apps layout kai cliks
			if (connected) {
				//app1 layout lparams

				RelativeLayout.LayoutParams app1lp= new RelativeLayout.LayoutParams(screenHeight/3,screenWidth/5);
				// Each icon box takes its width from the screen height and its height from the
				// screen width. On 1280x720 that is 240 wide and 256 tall, with a top margin of
				// 720/9=80.
				app1lp.setMargins(screenWidth/25,screenHeight/9,0,0);
				app1.setLayoutParams(app1lp);

				//ap2 layout lparams

				RelativeLayout.LayoutParams app2lp= new RelativeLayout.LayoutParams(screenHeight/3,screenWidth/5);
				// Each next icon moves right by 1.2 icon heights. On 1280 wide the left margins
				// are 51, then 51+307.2=358, 665 and 972, with the double sum truncated to an int.
				app2lp.setMargins((int)(screenWidth/25 + 1.2*screenWidth/5),screenHeight/9,0,0);
				app2.setLayoutParams(app2lp);

				//ap3 layout lparams

				RelativeLayout.LayoutParams app3lp= new RelativeLayout.LayoutParams(screenHeight/3,screenWidth/5);
				app3lp.setMargins((int)(screenWidth/25 + 2.4*screenWidth/5),screenHeight/9,0,0);
				app3.setLayoutParams(app3lp);

				//ap4 layout lparams

				RelativeLayout.LayoutParams app4lp= new RelativeLayout.LayoutParams(screenHeight/3,screenWidth/5);
				app4lp.setMargins((int)(screenWidth/25 + 3.6*screenWidth/5),screenHeight/9,0,0);
				app4.setLayoutParams(app4lp);


			}

			//App Names
			//app1 name

			RelativeLayout.LayoutParams app1namelp= new RelativeLayout.LayoutParams(screenHeight/3,screenWidth/5);
			// The name labels use the same horizontal offsets as the icons but a fixed top margin
			// of 15 pixels. They are positioned whether or not there is a connection.
			app1namelp.setMargins(screenWidth/25,15,0,0);
			app1name.setLayoutParams(app1namelp);

			//App2 Name
			RelativeLayout.LayoutParams app2namelp= new RelativeLayout.LayoutParams(screenHeight/3,screenWidth/5);
			app2namelp.setMargins((int) (screenWidth/25 + 1.2*screenWidth/5),15,0,0);
			app2name.setLayoutParams(app2namelp);

			//App3 name

			RelativeLayout.LayoutParams app3namelp= new RelativeLayout.LayoutParams(screenHeight/3,screenWidth/5);
			app3namelp.setMargins((int) (screenWidth/25 + 2.4*screenWidth/5),15,0,0);
			app3name.setLayoutParams(app3namelp);


			//App4 name

			RelativeLayout.LayoutParams app4namelp= new RelativeLayout.LayoutParams(screenHeight/3,screenWidth/5);
			app4namelp.setMargins((int) (screenWidth/25 + 3.6*screenWidth/5),15,0,0);
			app4name.setLayoutParams(app4namelp);


			if(appList != null && appList.size() >= 4) {
				app1.setImageBitmap(appList.get(0).getImage());
				app2.setImageBitmap(appList.get(1).getImage());
				app3.setImageBitmap(appList.get(2).getImage());
				app4.setImageBitmap(appList.get(3).getImage());

				// All four icons share the one pulse Animation instance.
				app1.startAnimation(pulseAnimation);
				app2.startAnimation(pulseAnimation);
				app3.startAnimation(pulseAnimation);
				app4.startAnimation(pulseAnimation);
			}


			if(connected) {
				// Taps are handled only when there is both a connection and a full set of four
				// entries.
				if (appList != null && appList.size() >= 4) {
					app1.setOnClickListener(new AppOneClickListener(this));
					app2.setOnClickListener(new AppTwoClickListener(this));
					app3.setOnClickListener(new AppThreeClickListener(this));
					app4.setOnClickListener(new AppFourClickListener(this));
				}
			}

			cancel.setOnClickListener(new CancelClickListener(this));

			exit.setOnClickListener(new ExitClickListener(this));
			// The reference is dropped on success and on failure alike, so the interstitial loaded
			// in onCreate is no longer held here after back is pressed.
			interstitialAd = null;
		}catch(Exception ex){
			interstitialAd = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// If any step throws, the rest of the setup is skipped, and the empty catch at the end
		// hides the error.
		try {
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// requestWindowFeature has to run before setContentView, because the framework rejects
		// window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	     setContentView(R.layout.activity_main);
		
		activity = this;
		paint = new Paint();
		
	 
		panel = (FrameLayout) findViewById(R.id.pannel);
		editPanel = (FrameLayout) findViewById(R.id.panneldf);
		// Both panels stay hidden until onJpegPictureTaken reveals them after a capture.
		editPanel.setVisibility(View.GONE);
		savePanel = (FrameLayout) findViewById(R.id.pannelsave);
		savePanel.setVisibility(View.GONE);
		photoView = (ImageView) findViewById(R.id.imageView1);
		effectView = (ImageView) findViewById(R.id.imageView2);
		leftButton = (ImageView) findViewById (R.id.button2);
		rightButton= (ImageView) findViewById (R.id.button1);

		cameraSurface = new CameraSurface(this);
	
		// Views added to the panel stack in order: preview first, drawing overlay above it,
		// toolbar row last on top.
		panel.addView(cameraSurface, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Without this registration, CameraSurface has no target for its shutter, preview and JPEG
		// events.
		cameraSurface.setCallback(this);
	
       
		drawView = new MyDrawView(this);
		panel.addView(drawView);
		
		
		
		//getScreenSize
		
		DisplayMetrics metrics=new DisplayMetrics();
		// This must run before the toolbar is built, since every size below is derived from these
		// two values.
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.screenHeight=metrics.heightPixels;
		this.screenWidth=metrics.widthPixels;

        // The animation shrinks the view to 90% around its centre over 300 ms and then reverses,
        // repeating forever. One full in-and-out pulse therefore takes 600 ms.
        pulseAnimation = new ScaleAnimation(1.0f,0.9f,1.0f,0.9f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(300);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
		
		//create panel
		// The linear layout
		
		LinearLayout linear=new LinearLayout(this);
		// The row is full width and a quarter of the height, and each of the six cells is a sixth
		// of the width. On 1280x720 that gives a 180-pixel row with 213x144 cells.
		linear.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,screenHeight/4));
		linear.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout capturelayout=new LinearLayout(this);
		capturelayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6,screenHeight/5));
		capturelayout.setOrientation(LinearLayout.VERTICAL);
	
		
		final ImageView capturecam=new ImageView(this);
		// Each icon sits 2 pixels below the top of its cell.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(screenWidth,screenHeight/5);
		
		params.gravity=Gravity.CENTER;
		params.topMargin=2;
		capturecam.setImageResource(R.drawable.capturecam);
		capturecam.setLayoutParams(params);
		
		
		//-------------------------------------------
		
		LinearLayout colorpick= new LinearLayout(this);
		colorpick.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6,screenHeight/5));
		colorpick.setOrientation(LinearLayout.VERTICAL);
		
		
		final ImageView colorpicker=new ImageView(this);
		LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(screenWidth,screenHeight/5);
		
		params2.gravity=Gravity.CENTER;
		params2.topMargin=2;
		colorpicker.setImageResource(R.drawable.colorpicker);
		colorpicker.setLayoutParams(params2);
		
		
		//------------------------------------------
		
		LinearLayout clearlayout= new LinearLayout(this);
		clearlayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6,screenHeight/5));
		clearlayout.setOrientation(LinearLayout.VERTICAL);
		
		
		final ImageView clear=new ImageView(this);
		LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(screenWidth,screenHeight/5);
		
		params3.gravity=Gravity.CENTER;
		params3.topMargin=2;
		clear.setImageResource(R.drawable.clear);
		clear.setLayoutParams(params3);
		
		//----------------------------------------------
		
		LinearLayout effectslayout= new LinearLayout(this);
		effectslayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6,screenHeight/5));
		effectslayout.setOrientation(LinearLayout.VERTICAL);
		
		final ImageView effects=new ImageView(this);
		LinearLayout.LayoutParams params4=new LinearLayout.LayoutParams(screenWidth,screenHeight/5);
		
		params4.gravity=Gravity.CENTER;
		params4.topMargin=2;
		effects.setImageResource(R.drawable.effects);
		effects.setLayoutParams(params4);
		
		//-----------------------------------------------
		
			LinearLayout whitelayout= new LinearLayout(this);
			whitelayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6,screenHeight/5));
			whitelayout.setOrientation(LinearLayout.VERTICAL);
		
		
		final ImageView white=new ImageView(this);
		LinearLayout.LayoutParams params5=new LinearLayout.LayoutParams(screenWidth,screenHeight/5);
		
		params5.gravity=Gravity.CENTER;
		params5.topMargin=2;
		white.setImageResource(R.drawable.white);
		white.setLayoutParams(params5);
		 
		//-----------------------------------------------
		
		LinearLayout resizelayout= new LinearLayout(this);
		resizelayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6,screenHeight/5));
		resizelayout.setOrientation(LinearLayout.VERTICAL);
	
	
	final ImageView resize=new ImageView(this);
	LinearLayout.LayoutParams params6=new LinearLayout.LayoutParams(screenWidth,screenHeight/5);
	
	params6.gravity=Gravity.CENTER;
	params6.topMargin=2;
	resize.setImageResource(R.drawable.resize);
	resize.setLayoutParams(params6);
	
		
		capturelayout.addView(capturecam);
		colorpick.addView(colorpicker);
		clearlayout.addView(clear);
		effectslayout.addView(effects);
		whitelayout.addView(white);
		resizelayout.addView(resize);
		// The order of these addView calls sets the left-to-right order: resize, clear, colour,
		// capture, effects, white.
		linear.addView(resizelayout);
		linear.addView(clearlayout);
		linear.addView(colorpick);
		linear.addView(capturelayout);
		linear.addView(effectslayout);
		linear.addView(whitelayout);
		panel.addView(linear);
		
		
		// Listeners are attached to the cell layouts, so a tap anywhere in a cell triggers them.
		capturelayout.setOnClickListener(new CaptureClickListener(this));
		
		colorpick.setOnClickListener(new ColorPickerClickListener(this));
		clearlayout.setOnClickListener(new EffectsClickListener(this));
		effectslayout.setOnClickListener(new ActivityClickListener(this));
		whitelayout.setOnClickListener(new WhiteClickListener(this));
		resizelayout.setOnClickListener(new ResizeClickListener(this));
		
		
		// Connectivity is checked only here. The shown code never refreshes the result afterwards.
		this.connectionDetector = new ConnectionDetector(this.getApplicationContext());

        // Check for internet connection
        connected = connectionDetector.isConnectingToInternet();

        if(connected) {
            new AppLoaderTask(this).execute("");
        }


        // Loading starts as soon as the activity is created, and AdLoadListener receives the load
        // events.
        this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(interstitialAdUnitId);
		// Set an AdListener.
		this.interstitialAd.setAdListener(new AdLoadListener(this));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		// Load ads into Interstitial Ads
		this.interstitialAd.loadAd(adRequest1);

		}catch(Exception ex){

		}
		
	}
	

	// the method that is called when jpeg is captured from the camera
	@Override
	public void onJpegPictureTaken(byte[] data, Camera camera) {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		// The file name is fixed, so each capture overwrites the previous photo in the external
		// storage root.
		File photo = new File(Environment.getExternalStorageDirectory(),
				"filename" + ".jpg");
		photoFile = photo;
		try {
			FileOutputStream fos = new FileOutputStream(photo);

			// The inner finally closes the stream even when the write fails. The IOException still
			// reaches the outer catch.
			try {
				fos.write(data);
			} finally {
				fos.close();
			}

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// decodeFile returns null when the file cannot be decoded, which leaves photoView
			// empty.
			Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath(),
					options);

			// The drawing overlay is shown in effectView, layered over the decoded photo.
			Bitmap drawing = drawView.getBitmap();

			photoView.setImageBitmap(bitmap);
			
			effectView.setImageBitmap(drawing);


			Animation slideInUp = AnimationUtils.loadAnimation(this,
	                R.anim.slide_in_up);
			
			panel.startAnimation(slideInUp);
			
			Animation slideInUpdf = AnimationUtils.loadAnimation(this,
	                R.anim.slide_in_up1);
			editPanel.startAnimation(slideInUpdf);
			// Both panels share one animation instance.
			savePanel.startAnimation(slideInUpdf);

			editPanel.setVisibility(View.VISIBLE);
			savePanel.setVisibility(View.VISIBLE);
			
			panel.setVisibility(View.GONE);
			
			// The camera stops its preview after a picture is taken, so it is restarted here for
			// the next capture.
			cameraSurface.startPreview();

			// The save and discard listeners are replaced on every capture.
			leftButton.setOnClickListener(new PhotoSaveClickListener(this));

			
			rightButton.setOnClickListener(new PhotoDiscardClickListener(this));
			

			} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}
		
	}
		
	/**
	 * These callbacks are required by CameraCallback and do nothing here.
	 */
	@Override
	public void onShutter() {

	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {

	}

	@Override
	public void onRawPictureTaken(byte[] data, Camera camera) {

	}
	@Override
	protected void onResume() {
		try{
			 // A new banner is created on every resume and replaces the one added before.
			 AdView mAdView = new AdView(this);
			    mAdView.setAdSize(AdSize.BANNER);
			    mAdView.setAdUnitId(bannerAdUnitId);
		       LinearLayout ll = (LinearLayout)findViewById(R.id.banner);
			   ll.removeAllViews();
			   ll.addView(mAdView);
		       AdRequest adRequest = new AdRequest.Builder().build();
		       mAdView.loadAd(adRequest); //Load and display
		}catch(Exception ex){

		}
			// This runs after the try, so it happens even when the ad setup throws.
			super.onResume();
	}
}
