/*
 * A full-screen launch screen and the target of GCM notifications. The start image opens
 * MainActivity and finishes this screen, and the privacy image opens a web page. A grid of 25
 * promoted-app tiles opens each tile's store link when a network is up, and shows a toast
 * otherwise. The tile list is rebuilt on every creation into the static data field, which
 * MoreAppAdapter reads directly. Every resume requests phone-state and storage permissions through
 * MarshmallowPermission, each in its own try block.
 */
package com.evmenia;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class StartApps extends AppCompatActivity{
    ImageView iv_start,iv_privacy;
    public static List<Data> data;
    MoreAppAdapter adapter;
    GridView grid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, or the framework throws, so it
        // comes ahead of setContentView. FLAG_FULLSCREEN hides the status bar.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startapp);
        iv_start=(ImageView)findViewById(R.id.iv_start);
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),
                        MainActivity.class);
                // Finishing removes this screen from the back stack, so back in MainActivity does
                // not return here.
                startActivity(i);
                finish();
            }
        });
        iv_privacy=(ImageView)findViewById(R.id.iv_privacy);
        iv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI lets the system pick a browser or another handler.
                // Unlike the tiles, no network check is made first.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy.example/app-privacy-policy/"));
                startActivity(intent);

            }
        });

        // fill_with_data assigns the static field itself and returns the same list, so this
        // assignment keeps that list.
        data = fill_with_data();
        grid = (GridView) findViewById(R.id.startappgrid);
        adapter = new MoreAppAdapter(this, data);
        grid.setAdapter(adapter);
        // Columns are set to ceil(n/2) so the tiles fit in two rows. With 25 tiles, ceil(12.5)
        // gives 13 columns: 13 tiles in the first row and 12 in the second.
        int cols = (int) Math.ceil(data.size() / 2.0);
        grid.setNumColumns(cols);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(isonline()) {
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    // The clicked position indexes data directly, because the adapter lays out
                    // cells in list order.
                    in.setData(Uri.parse(data.get(i).getTxt()));
                    startActivity(in);
                }else{
                    Toast.makeText(StartApps.this, "No Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Each entry pairs a tile drawable with a store link. The order of the adds sets the grid
     * order, and the trailing numbers are 1-based positions.
     */
    public List<Data> fill_with_data() {
        data = new ArrayList<Data>();
        data.add(new Data(R.drawable.app1, "https://play.google.com/store/apps/details?id=com.magic.my.name.ringtone.music.pstr"));  //1
        data.add(new Data(R.drawable.app2, "https://play.google.com/store/apps/details?id=com.besthdvideo.editor.cutter.converter.pstr"));  //2
        data.add(new Data(R.drawable.app3, "https://play.google.com/store/apps/details?id=com.allvideo.converterapp"));  //3
        data.add(new Data(R.drawable.app4, "https://play.google.com/store/apps/details?id=com.magic.photo.filter.sketch.effects.pstr"));//4
        data.add(new Data(R.drawable.app5, "https://play.google.com/store/apps/details?id=com.myname.hd.wallpaper.pstr"));  //5
        data.add(new Data(R.drawable.app6, "https://play.google.com/store/apps/details?id=com.magic.reverse.hd.video.editor.pstr"));  //6
        data.add(new Data(R.drawable.app7, "https://play.google.com/store/apps/details?id=com.magic.cool.my.photo.mixing.pstr"));  //7
        data.add(new Data(R.drawable.app8, "https://play.google.com/store/apps/details?id=com.magic.my.collage.photo.mixer.pstr"));//8
        data.add(new Data(R.drawable.app9, "https://play.google.com/store/apps/details?id=com.my.insta.magic.photo.editor.pstr"));  //9
        data.add(new Data(R.drawable.app10, "https://play.google.com/store/apps/details?id=com.magic.my.personal.data.hide.pstr"));  //10
        data.add(new Data(R.drawable.app11, "https://play.google.com/store/apps/details?id=com.magic.blur.selfi.photo.maker.pstr"));  //11
        data.add(new Data(R.drawable.app12, "https://play.google.com/store/apps/details?id=com.magic.live.photo.filter.effects.pstr"));//12
        data.add(new Data(R.drawable.app13, "https://play.google.com/store/apps/details?id=com.magic.mirror.effects.photo.maker.pstr"));//13
        data.add(new Data(R.drawable.app14, "https://play.google.com/store/apps/details?id=com.magic.converter.all.hd.video.pstr"));//14
        data.add(new Data(R.drawable.app15, "https://play.google.com/store/apps/details?id=com.calvafen.gallery.player.newreleased"));//15
        data.add(new Data(R.drawable.app16, "https://play.google.com/store/apps/details?id=com.magic.prisma.effect.in.photo.pstr"));//16
        data.add(new Data(R.drawable.app17, "https://play.google.com/store/apps/details?id=com.magic.drawing.tool.in.photo.pstr"));//17
        data.add(new Data(R.drawable.app18, "https://play.google.com/store/apps/details?id=com.magic.prisma.art.in.photo.pstr"));//18
        data.add(new Data(R.drawable.app19, "https://play.google.com/store/apps/details?id=com.fastvideo.audio.converter.pstr"));//19
        data.add(new Data(R.drawable.app20, "https://play.google.com/store/apps/details?id=com.myname.selfi.pics.pstr"));//20
        data.add(new Data(R.drawable.app21, "https://play.google.com/store/apps/details?id=com.freemobile.recharge.pstr"));//21
        data.add(new Data(R.drawable.app22, "https://play.google.com/store/apps/details?id=com.magic.my.cartoon.photo.effects.pstr"));//22
        data.add(new Data(R.drawable.app23, "https://play.google.com/store/apps/details?id=com.bsaver.pstr"));//23
        data.add(new Data(R.drawable.app24, "https://play.google.com/store/apps/details?id=com.data.backup.restore.pstr"));//24
        data.add(new Data(R.drawable.app25, "https://play.google.com/store/apps/details?id=com.human.health.best.yoga.collection.pstr"));//25


        return data;
    }
    /**
     * Returns true only when an active network exists and is both available and connected. A null
     * network returns false before any further checks.
     */
    private boolean isonline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else{
            return false;
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        // Both requests run on every resume, including when returning from a permission dialog.
        // Separate try blocks mean a failure in the first still lets the second run. The first
        // failure's stack trace is printed, while the second's exception is discarded.
        try {
            MarshmallowPermission.readPhoneStatePermission(this,"http://gcm.example/gcm_server_php/register.php","HD Video Player (DemoApps)");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            MarshmallowPermission.readExternalStoragePermission(this,getApplicationContext());
        }catch (Exception e){

        }

    }
}
