/*
 * Binds three parallel string lists to rows of a season list. Each row shows a season name, a team
 * or player name, and an image taken from a drawable whose name is built from the matching id.
 * getCount follows the season list, so the other two lists must be at least as long.
 */
package com.ralralia.droy.footballrecordsandstats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class seasonselectoradapter extends BaseAdapter {
    private ArrayList<String> season_storage_a_ssa;
    private ArrayList<String> tiid_storage_a_ssa;
    private ArrayList<String> team_storage_a_ssa;
    private Context context_a_ssa;

    public seasonselectoradapter(Context context_a_ssa, ArrayList<String> season_storage_a_ssa, ArrayList<String> tiid_storage_a_ssa,ArrayList<String>team_storage_a_ssa){
        this.season_storage_a_ssa=season_storage_a_ssa;
        this.tiid_storage_a_ssa=tiid_storage_a_ssa;
        this.team_storage_a_ssa=team_storage_a_ssa;
        this.context_a_ssa=context_a_ssa;
    }


    @Override
    public int getCount() {
        return season_storage_a_ssa.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed; callers read row data from the row's views instead, as
        // select_season does with the season text.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // If the view is null, inflate from the layout resources
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context_a_ssa);
            convertView = inflater.inflate(R.layout.season_selector_list_theme, parent, false);
        }


        // Views are looked up and overwritten on every call, for new and recycled rows alike, so a
        // recycled row never keeps its old text or image.
        TextView tv1_a_ssa = (TextView) convertView.findViewById(R.id.textView1_a_ssa);
        TextView tv2_a_ssa = (TextView) convertView.findViewById(R.id.textView2_a_ssa);
        ImageView iv_a_ssa = (ImageView) convertView.findViewById(R.id.imageView_a_ssa);

        tv1_a_ssa.setText(season_storage_a_ssa.get(position));
        tv2_a_ssa.setText(team_storage_a_ssa.get(position));

        String holder = tiid_storage_a_ssa.get(position);
        // The drawable name is "c" plus the id, e.g. an id of "17" selects drawable c17;
        // getIdentifier returns 0 when no drawable has that name.
        final String drawable_name = "c"+holder;
        int drawableId = context_a_ssa.getResources().getIdentifier(drawable_name, "drawable", context_a_ssa.getPackageName());


        // If the Picasso load throws, the row falls back to the c0 drawable.
        try{
            Picasso.with(context_a_ssa).load(drawableId).into(iv_a_ssa);
        }catch (Exception e){
            Picasso.with(context_a_ssa).load(R.drawable.c0).into(iv_a_ssa);
        }

        return convertView;
    }
}
