/*
 * A grid adapter for the promoted-app tiles in StartApps. Each cell is a thumbnail that fades in
 * and out forever. The cell count comes from the list passed in, but the image comes from the
 * static StartApps.data list; StartApps passes that same list, so the two agree. Rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.evmenia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

public class MoreAppAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * The empty default is replaced by the constructor argument.
     */
    List<Data> data= Collections.emptyList();
    public MoreAppAdapter(Context c,List<Data> data) {
        mContext = c;
        this.data=data;
    }
    @Override
    public int getCount() {
        return data.size();
    }
    @Override
    public Object getItem(int position) {
        // getItem returns null and every id is 0, so click handlers must work from the position,
        // as StartApps does.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        ViewHolder holder;
        View row = convertView;
        if (row == null)
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row_grid, null);

            holder = new ViewHolder();
            holder.moreAppThumbnail = (ImageView) row.findViewById(R.id.more_app_thumbnail);

            // Opacity goes from 0.3 to 1.0 over 2000 ms, then reverses and repeats, so one full
            // fade cycle takes 4 seconds. It starts only when a row is first created, and a
            // recycled row keeps its running animation.
            Animation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(2000); //You can manage the blinking time with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            holder.moreAppThumbnail.startAnimation(anim);

        }
        else
        {
            holder = (ViewHolder) row.getTag();
        }
        holder.moreAppThumbnail.setImageResource(StartApps.data.get(position).imageId);

        // The holder is set as the tag on every bind, so a recycled row can retrieve it through
        // getTag.
        row.setTag(holder);
        return row;
    }

    static class ViewHolder
    {

        ImageView moreAppThumbnail;
    }
}
