/*
 * Feeds a ListView with one league-table row per team, taken from twelve parallel string lists
 * where index i in every list belongs to the same team. getView reuses or inflates a row and loads
 * the club crest from a drawable named "c" plus the team id. It then fills the nine text cells and
 * colours the whole row by the team's status. The constructor stores the caller's lists as given,
 * without copying them.
 */
package com.ralralia.droy.footballrecordsandstats;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Leaguetableadapter extends BaseAdapter {
   Context context_a_lta;
   /**
    * These lists run in parallel, so every one must be at least as long as Position. getCount
    * reports Position's size, and getView reads all of the lists at that same position.
    */
   ArrayList<String> team,Position,played,won,drawn,lost,goalsfor,goalsagainst,goaldifference,points,tiid,status;

    public Leaguetableadapter(Context context_a_lta, ArrayList<String> Position, ArrayList<String> team, ArrayList<String> Played,ArrayList<String> won, ArrayList<String> drawn, ArrayList<String> lost,ArrayList<String> goalsfor, ArrayList<String> goalsagainst, ArrayList<String> goaldifference, ArrayList<String> points, ArrayList<String> tiid,ArrayList<String> status)
    {
        this.context_a_lta = context_a_lta;
        this.Position = Position;
        this.team = team;
        this.played = Played;
        this.won = won;
        this.drawn = drawn;
        this.lost = lost;
        this.goalsfor = goalsfor;
        this.goalsagainst = goalsagainst;
        this.goaldifference = goaldifference;
        this.points = points;
        this.tiid = tiid;
        this.status = status;
    }

    @Override
    public int getCount() {
        return Position.size();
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
        LayoutInflater inflater = null;
        TextView teamtextview,playedtv,wontv,drawntv,losttv,goalstv,goaldtf,point,position_lta;
        ImageView clublogo_ltt;
        View rowView = convertView;
        // A recycled row is reused as it is, and a new league_table_theme row is inflated only
        // when convertView is null.
        if(rowView == null)
        {
            inflater = LayoutInflater.from(context_a_lta);
            rowView = inflater.inflate(R.layout.league_table_theme,parent,false);
        }

        position_lta = (TextView)rowView.findViewById(R.id.textView1_ltt);
        teamtextview = (TextView) rowView.findViewById(R.id.textView2_ltt);
           playedtv = (TextView)rowView.findViewById(R.id.textView3_ltt);
           wontv = (TextView)rowView.findViewById(R.id.textView4_ltt);
           drawntv = (TextView)rowView.findViewById(R.id.textView5_ltt);
           losttv = (TextView)rowView.findViewById(R.id.textView6_ltt);
           goalstv = (TextView)rowView.findViewById(R.id.textView7_ltt);
           goaldtf = (TextView)rowView.findViewById(R.id.textView8_ltt);
           point = (TextView)rowView.findViewById(R.id.textView9_ltt);
           clublogo_ltt = (ImageView)rowView.findViewById(R.id.imageView_clublogo_ltt);

        // Builds the crest name from the team id, so tiid " 33 " becomes "c33". The trim removes
        // surrounding spaces that would otherwise make the drawable lookup miss.
        String logoimageid = "c"+tiid.get(position).trim();

        Resources resources = context_a_lta.getResources();

        try
        {

            // getIdentifier returns 0 when no drawable has that name. Any exception thrown by the
            // lookup or by the Picasso load is caught, and the generic crest c0 is shown instead.
            final int resourceid = resources.getIdentifier(logoimageid,"drawable",context_a_lta.getPackageName());
            Picasso.with(context_a_lta).load(resourceid).into(clublogo_ltt);
        }
        catch (Exception e)
        {
            Picasso.with(context_a_lta).load(R.drawable.c0).into(clublogo_ltt);
        }

        position_lta.setText(Position.get(position));
        teamtextview.setText(team.get(position));
        playedtv.setText(played.get(position));
        wontv.setText(won.get(position));
        drawntv.setText(drawn.get(position));
        losttv.setText(lost.get(position));
        // Goals share one cell, so goalsfor "45" and goalsagainst "20" display as "45-20".
        goalstv.setText(goalsfor.get(position)+"-"+goalsagainst.get(position));
        goaldtf.setText(goaldifference.get(position));
        point.setText(points.get(position));

        int champcolor = ContextCompat.getColor(context_a_lta,R.color.champion_color);
        int relegationcolor = ContextCompat.getColor(context_a_lta,R.color.relegation_color);
        int TextColor = ContextCompat.getColor(context_a_lta,R.color.text_color);


        // Status "(C)" colours the row as champion, "(R)" as relegated, and any other value gets
        // the normal text colour. Every branch sets all nine cells because a recycled row still
        // carries the colours of the team it showed before.
        if(status.get(position).equals("(C)"))
        {
            position_lta.setTextColor(champcolor);
            teamtextview.setTextColor(champcolor);
            playedtv.setTextColor(champcolor);
            wontv.setTextColor(champcolor);
            drawntv.setTextColor(champcolor);
            losttv.setTextColor(champcolor);
            goalstv.setTextColor(champcolor);
            goaldtf.setTextColor(champcolor);
            point.setTextColor(champcolor);

        }
        else if(status.get(position).equals("(R)"))
        {
            position_lta.setTextColor(relegationcolor);
            teamtextview.setTextColor(relegationcolor);
            playedtv.setTextColor(relegationcolor);
            wontv.setTextColor(relegationcolor);
            drawntv.setTextColor(relegationcolor);
            losttv.setTextColor(relegationcolor);
            goalstv.setTextColor(relegationcolor);
            goaldtf.setTextColor(relegationcolor);
            point.setTextColor(relegationcolor);
        }
        else
        {
            position_lta.setTextColor(TextColor);
            teamtextview.setTextColor(TextColor);
            playedtv.setTextColor(TextColor);
            wontv.setTextColor(TextColor);
            drawntv.setTextColor(TextColor);
            losttv.setTextColor(TextColor);
            goalstv.setTextColor(TextColor);
            goaldtf.setTextColor(TextColor);
            point.setTextColor(TextColor);
        }


        return rowView;
    }
}
