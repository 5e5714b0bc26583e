/*
 * Puts the StartApps.data list into moreappgrid through MoreAppAdapter. Each tap first asks
 * BannerAndFullAD.isNetworkAvailable, so offline the tap only toasts "No Internet" and starts
 * nothing.
 */
package com.evmenia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

/**
 * Opened on back from MainActivity: the promoted apps of StartApps.data, each opening its link.
 */
public class MoreApps extends AppCompatActivity {
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps);
        grid = (GridView) findViewById(R.id.moreappgrid);
        grid.setAdapter(new MoreAppAdapter(this, StartApps.data));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    // The tapped position indexes StartApps.data directly because the adapter was
                    // built over that same list. The entry's getTxt() must parse as a URI that
                    // some installed app can view.
                    in.setData(Uri.parse(StartApps.data.get(i).getTxt()));
                    startActivity(in);
                } else {
                    Toast.makeText(MoreApps.this, "No Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
