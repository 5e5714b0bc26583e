/*
 * Lists the device's videos from the MediaStore and opens VideoActivity with the chosen file's
 * path. On creation it loads a banner if a network is available and, once per process, an
 * interstitial. After that, every touch release on the list advances the counter-driven
 * interstitial in BannerAndFullAD. Rows are read from the shared cursor by list position, both
 * when drawing and on click. Pressing back leads to MoreApps.
 */
package com.evmenia;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    ListView videolist;
    private int video_column_index;
    int count;
    /**
     * Cursor rows line up one-to-one with list positions, in the provider's default order, because
     * no sort order is given.
     */
    public static Cursor videocursor;
    String[] thumbColumns = { MediaStore.Video.Thumbnails.DATA ,
            MediaStore.Video.Thumbnails.VIDEO_ID };
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Holds the position of the most recently clicked row.
     */
    public static int vPosition = 0;
    FrameLayout adBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adBar=(FrameLayout)findViewById(R.id.adBar);
        if(BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
            BannerAndFullAD.LoadBannerAd(adBar, getApplicationContext());
        }
        // The flag is cleared before the load, so only the first creation of this activity in the
        // process triggers the immediate interstitial.
        if(CC.flag1){
            CC.flag1=false;
            BannerAndFullAD.loadFullScreenAd(getApplicationContext());
        }
        init_phone_video_grid();

    }
    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // After the default back handling, this starts MoreApps and finishes, so back leads there
        // instead of leaving the app.
        super.onBackPressed();
        Intent i=new Intent(MainActivity.this,MoreApps.class);
        startActivity(i);
        finish();
    }
    private void init_phone_video_grid() {
        System.gc();
        String[] proj = { MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE };
        // managedQuery ties the cursor's lifecycle to this activity. With no selection it returns
        // every external video, using the four projected columns.
        videocursor = managedQuery(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null,
                null, null);
        // The adapter reports this count, captured once, so videos added later do not appear until
        // the activity is created again.
        count = videocursor.getCount();
        videolist = (ListView) findViewById(R.id.PhoneVideoList);
        videolist.setAdapter(new VideoAdapter(getApplicationContext()));
        videolist.setOnItemClickListener(videogridlistener);
        videolist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP counts, so each gesture, whether a tap or a scroll, advances the
                // counter once. Returning false still lets the list handle scrolling and clicks.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    BannerAndFullAD.loadFullScreenAdByCounter(MainActivity.this.getApplicationContext());
                }
                return false;
            }
        });
    }
    private AdapterView.OnItemClickListener videogridlistener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView parent, View v, int position,
                                long id) {

            System.gc();
            vPosition = position;
            // The DATA column holds the file path, which is read at the clicked position and
            // passed on as "videofilename".
            video_column_index = videocursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            videocursor.moveToPosition(position);
            String filename = videocursor.getString(video_column_index);
            Intent intent = new Intent(MainActivity.this, VideoActivity.class);
            intent.putExtra("videofilename", filename);
            Log.e(TAG, String.valueOf(videocursor));
            Log.e(TAG, "position : " + position);
            Log.e(TAG, "filenaeme : " + filename);
            MainActivity.this.startActivity(intent);

        }
    };


    /**
     * Draws one row per cursor entry. getItem and getItemId both return the position itself,
     * because the data is read from the cursor by position.
     */
    public class VideoAdapter extends BaseAdapter {

        private Context vContext;

        public VideoAdapter(Context c) {
            vContext = c;
        }



        public int getCount() {
            return count;
        }

        public Object getItem(int position) {

            return position;
        }

        public long getItemId(int position) {

            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            System.gc();

            // Because row starts as null, this branch runs on every call. Each row is freshly
            // inflated and its thumbnail loaded, and convertView is not consulted.
            View row = null;
            final ViewHolder holder;

            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(vContext);
                row = inflater.inflate(R.layout.listitem, parent, false);

                holder = new ViewHolder();
                holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
                holder.txtSize = (TextView) row.findViewById(R.id.txtSize);
                holder.thumbImage = (ImageView) row.findViewById(R.id.imgIcon);
                // The same video_column_index field is reused for the name column and then the
                // size column. The cursor is moved to the position before each read.
                video_column_index = videocursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                videocursor.moveToPosition(position);
                String fname = videocursor.getString(video_column_index);
                video_column_index = videocursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                videocursor.moveToPosition(position);
                Log.e(TAG, String.valueOf(videocursor));
                Log.e(TAG, "video_column_index is : "
                        + String.valueOf(video_column_index));
                // The size is stored in bytes and is divided by 1,048,576 using integer division.
                // For example, 5,000,000 bytes shows as "Size : 4 MB", and anything under 1 MB
                // shows 0.
                long i = videocursor.getLong(video_column_index)
                        / (1024 * 1024);
                Log.e(TAG, "i is : " + i);
                holder.txtTitle.setText(fname);
                holder.txtSize.setText("Size : " + String.valueOf(i) + " MB");
                // The video's _ID selects which MICRO_KIND thumbnail the provider returns.
                long id = videocursor.getLong(videocursor
                        .getColumnIndex(MediaStore.Video.Media._ID));

                ContentResolver crThumb = getContentResolver();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // An inSampleSize of 1 decodes the thumbnail at full size, without downsampling.
                options.inSampleSize = 1;
                Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(
                        crThumb, id, MediaStore.Images.Thumbnails.MICRO_KIND,
                        options);
                holder.thumbImage.setImageBitmap(curThumb);
            }
            return row;
        }
    }

    /**
     * Groups a row's title, size and thumbnail views. In the adapter above, a new holder is
     * created per row and is not stored as a tag.
     */
    static class ViewHolder {
        TextView txtTitle;
        TextView txtSize;
        ImageView thumbImage;
    }

}
