/*
 * Full-screen player that plays videos from the list held in MainActivity.videocursor, using the
 * static pos as the row index. onCreate sets up the window, seeds pos and orientation on a fresh
 * launch, wires the buttons and calls playCurrentVideo. That method reads the file path from the
 * cursor row at pos and starts the VideoView. The previous and next buttons step pos and replay,
 * clamping at either end; the third button flips the requested orientation, and every button press
 * first calls the counter-based ad loader.
 */
package com.evmenia;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

public class VideoActivity extends AppCompatActivity implements View.OnClickListener {
	private String TAG = VideoActivity.class.getSimpleName();
	private String filename;
	VideoView vv;
	ImageView btnO, pre, post;
	/**
	 * Static so the index survives the activity being recreated; a new player screen seeds it from
	 * MainActivity.vPosition.
	 */
	public static int pos = 0;
	DisplayMetrics dm;
	MediaController media_Controller;
	Display display;
	/**
	 * 0 means portrait was last requested and 1 landscape; static, so the toggle state survives
	 * the activity being recreated; a new player screen starts from portrait.
	 */
	public static int orientation = 0;

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video_view);

		// The flag is cleared before loading, so later creations, including recreation after
		// rotation, skip this load until the flag is set again.
		if (CC.flag2) {
			CC.flag2 = false;
			BannerAndFullAD.loadFullScreenAd(getApplicationContext());
		}

		// A null bundle means a fresh launch rather than a recreation, such as one caused by the
		// orientation button. Only then are the index and toggle reset, so a rotation keeps the
		// current video.
		if (savedInstanceState == null) {
			pos = MainActivity.vPosition;
			orientation = 0;
		}
		System.gc();
		Intent i = getIntent();
		filename = i.getExtras().getString("videofilename");
		vv = (VideoView) findViewById(R.id.videoView);
		btnO = (ImageView) findViewById(R.id.btnO);
		pre = (ImageView) findViewById(R.id.pre);
		post = (ImageView) findViewById(R.id.post);

		btnO.setOnClickListener(this);
		pre.setOnClickListener(this);
		post.setOnClickListener(this);

		vv.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Tapping the video toggles the control buttons
				if (pre.getVisibility() != View.VISIBLE) {
					pre.setVisibility(View.VISIBLE);
					post.setVisibility(View.VISIBLE);
					btnO.setVisibility(View.VISIBLE);
				} else {
					pre.setVisibility(View.INVISIBLE);
					post.setVisibility(View.INVISIBLE);
					btnO.setVisibility(View.INVISIBLE);
				}
				// Returning false leaves the touch unconsumed, so the VideoView's own handling,
				// which shows the MediaController, still runs.
				return false;
			}

		});

		playCurrentVideo();
	}

	// Plays the video at the current cursor position
	private void playCurrentVideo() {
		// This throws IllegalArgumentException if the cursor has no DATA column.
		int columnIndex = MainActivity.videocursor
				.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		// onClick keeps pos within 0 to getCount()-1, so this move lands on a real row.
		MainActivity.videocursor.moveToPosition(pos);
		String file = MainActivity.videocursor.getString(columnIndex);

		media_Controller = new MediaController(VideoActivity.this);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;
		Log.e(TAG, String.valueOf(height));
		Log.e(TAG, String.valueOf(width));
		vv.setMinimumWidth(width);
		vv.setMinimumHeight(height);
		vv.setMediaController(media_Controller);
		// VideoView holds the start request until the player is prepared, so start can follow
		// setVideoPath directly.
		vv.setVideoPath(file);
		vv.requestFocus();
		vv.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.pre:
				BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
				pos--;
				// From pos 0, the decrement gives -1; pos returns to 0 and the playing video is
				// not restarted.
				if (pos == -1) {

					Toast.makeText(VideoActivity.this, "This is the first video",
							Toast.LENGTH_SHORT).show();
					pos = 0;

				} else {
					playCurrentVideo();
				}
				break;
			case R.id.btnO: {
				BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
				// Case 0 requests landscape and stores 1, and case 1 does the reverse. If the
				// change recreates the activity, onCreate replays the video at pos from its start.
				switch (orientation) {
					case 0: {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						orientation = 1;
						Log.e(TAG, String.valueOf(orientation));
					}
					break;
					case 1: {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						orientation = 0;
					}
					break;
				}
			}
			break;
			case R.id.post:
				BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
				pos++;
				// With 5 videos, pressing next at pos 4 gives 5, which equals the count, so pos
				// goes back to 4 and playback is left as is.
				if (pos == MainActivity.videocursor.getCount()) {

					Toast.makeText(VideoActivity.this, "this is the last video",
							Toast.LENGTH_SHORT).show();
					pos = MainActivity.videocursor.getCount() - 1;

				} else {

					playCurrentVideo();
				}
				break;
			// onCreate registers this listener only on the three buttons, so this branch runs only
			// if another view is given it.
			default:
				Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();

				break;
		}
	}
}
