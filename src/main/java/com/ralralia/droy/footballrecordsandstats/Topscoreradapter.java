/*
 * Feeds a ListView with one top-scorer row per player, taken from seven parallel string lists
 * where index i in each list belongs to the same player. getView reuses or inflates a row, fills
 * five text cells and loads two images, a team badge and a nation flag. Both images come from
 * drawables named "c" plus an id, with drawable c0 as the fallback.
 */
package com.ralralia.droy.footballrecordsandstats;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Topscoreradapter extends BaseAdapter {
    private Context context_a_tsa;
    /**
     * All of these lists must hold at least as many entries as position_a_tsa. getCount uses its
     * size, and getView reads every list at the same index.
     */
    private ArrayList<String> position_a_tsa,team_a_tsa,team_id_a_tsa,country_a_tsa,country_id_a_tsa,goals_a_tsa,player_a_tsa;

    public Topscoreradapter(Context context_a_tsa,ArrayList<String> position_a_tsa,ArrayList<String>player_a_tsa,ArrayList<String>team_a_tsa,ArrayList<String>  team_id_a_tsa,ArrayList<String>  country_a_tsa,ArrayList<String>  country_id_a_tsa,ArrayList<String>  goals_a_tsa)
    {
        this.context_a_tsa = context_a_tsa;
        this.position_a_tsa = position_a_tsa;
        this.player_a_tsa = player_a_tsa;
        this.team_a_tsa = team_a_tsa;
        this.team_id_a_tsa = team_id_a_tsa;
        this.country_a_tsa = country_a_tsa;
        this.country_id_a_tsa = country_id_a_tsa;
        this.goals_a_tsa = goals_a_tsa;
    }

    @Override
    public int getCount() {
        return position_a_tsa.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater_a_tsa = null;
        TextView position_tsl,player_tsl,team_tsl,country_tsl,goals_tsl;
        ImageView team_logo_tsl,nation_logo_tsl;
        View root_view_a_tsa = convertView;
        // A recycled row is reused, and top_scorer_theme is inflated only when convertView is
        // null.
        if(root_view_a_tsa ==null)
        {
            inflater_a_tsa = LayoutInflater.from(context_a_tsa);
            root_view_a_tsa = inflater_a_tsa.inflate(R.layout.top_scorer_theme,parent,false);
        }
        position_tsl = (TextView)root_view_a_tsa.findViewById(R.id.position);
        player_tsl = (TextView)root_view_a_tsa.findViewById(R.id.name);
        team_tsl = (TextView)root_view_a_tsa.findViewById(R.id.team);
        country_tsl = (TextView)root_view_a_tsa.findViewById(R.id.country);
        goals_tsl = (TextView)root_view_a_tsa.findViewById(R.id.goals);
        team_logo_tsl = (ImageView)root_view_a_tsa.findViewById(R.id.team_logo);
        nation_logo_tsl = (ImageView)root_view_a_tsa.findViewById(R.id.nation_logo);
        // A TextView runs marquee scrolling only while it is selected. This lets long player, team
        // and goal texts scroll if the layout sets marquee ellipsizing.
        player_tsl.setSelected(true);
        team_tsl.setSelected(true);
        goals_tsl.setSelected(true);



        String team_logo_tsa = team_id_a_tsa.get(position).trim();
        String nation_logo_tsa = country_id_a_tsa.get(position).trim();

        // Ids are trimmed before the prefix is added, so team id " 7" gives "c7". Team and nation
        // images use the same "c" naming scheme.
        String team_logo = "c"+team_logo_tsa;
        String nation_logo = "c"+nation_logo_tsa;

        Resources resources = context_a_tsa.getResources();

        // The team and nation images have separate try blocks, so a failure on one still lets the
        // other load. A failed lookup or load shows c0 in that image.
        try
        {

            final int resourceidteam = resources.getIdentifier(team_logo,"drawable",context_a_tsa.getPackageName());
            Picasso.with(context_a_tsa).load(resourceidteam).into(team_logo_tsl);

        }
        catch (Exception e)
        {

            Picasso.with(context_a_tsa).load(R.drawable.c0).into(team_logo_tsl);
        }

        try
        {

            final int resourceidcountry = resources.getIdentifier(nation_logo,"drawable",context_a_tsa.getPackageName());
            Picasso.with(context_a_tsa).load(resourceidcountry).into(nation_logo_tsl);

        }
        catch (Exception e)
        {

            Picasso.with(context_a_tsa).load(R.drawable.c0).into(nation_logo_tsl);
        }



        position_tsl.setText(position_a_tsa.get(position));
        player_tsl.setText(player_a_tsa.get(position));
        team_tsl.setText(team_a_tsa.get(position));
        country_tsl.setText(country_a_tsa.get(position));
        goals_tsl.setText(goals_a_tsa.get(position));


        return root_view_a_tsa;
    }
}
