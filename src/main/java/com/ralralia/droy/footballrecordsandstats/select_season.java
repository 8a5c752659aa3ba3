/*
 * Lists the seasons of one league from a bundled JSON asset and opens the matching detail screen
 * when a season is tapped. The launching Intent names the league and, through the buttonname
 * extra, the asset's base name. AsyncTask_ssa parses that asset off the UI thread into three
 * parallel lists (season, image id, team or player), which onPostExecute hands to
 * seasonselectoradapter before hiding the progress bar. Only LeagueTable_Final and
 * TopScorers_Final are handled: any other name fills no rows and a tap starts nothing. A banner ad
 * is requested on creation and shown once it loads.
 */
package com.ralralia.droy.footballrecordsandstats;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class select_season extends AppCompatActivity {
    ListView lv_ssa;
    TextView toolbartitle_ssa;
    Button b_back_ssa, b_home_ssa;
    ProgressBar pb_ssa;
     AdView adv_ssa;
    /**
     * Parallel lists filled by AsyncTask_ssa: entry i of each describes the i-th season key of the
     * league object.
     */
    ArrayList<String> season_holder_ssa = new ArrayList<>();
    ArrayList<String> tiid_holder_ssa = new ArrayList<>();
    ArrayList<String> team_player_holder_ssa = new ArrayList<>();
    String[] holder_ssa;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_season);
        pb_ssa=(ProgressBar)findViewById(R.id.progressBar_ssa);
        lv_ssa =(ListView)findViewById(R.id.listview_ssa);
        toolbartitle_ssa = (TextView)findViewById(R.id.toolbar_title_ssa);
        b_back_ssa =(Button)findViewById(R.id.back_button_ssa);
        b_home_ssa =(Button)findViewById(R.id.home_button_ssa);
        adv_ssa=(AdView)findViewById(R.id.adView_ssa);
        AdRequest req= new AdRequest.Builder().build();
        adv_ssa.loadAd(req);
        // The ad view is made visible only in onAdLoaded, so a failed request leaves it at the
        // visibility the layout gives it.
        adv_ssa.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adv_ssa.setVisibility(View.VISIBLE);
                super.onAdLoaded();

            }
        });
        Intent intent = getIntent();
        final String leaguenamepass_ssa = intent.getStringExtra("leaguename");
        final String jsonfilename_ssa= intent.getStringExtra("buttonname");
        toolbartitle_ssa.setText(leaguenamepass_ssa);
        // Index 0 is the asset base name and index 1 the league key, the order doInBackground
        // expects.
        holder_ssa = new String[]{jsonfilename_ssa,leaguenamepass_ssa};

     AsyncTask_ssa task= new AsyncTask_ssa();
        task.execute(holder_ssa);

        b_back_ssa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });
        b_home_ssa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getApplicationContext().startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });


        lv_ssa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView name = (TextView) view.findViewById(R.id.textView1_a_ssa);
                // The season comes from the tapped row's text rather than from the lists, so it is
                // exactly the season key the adapter displayed.
                String seasonyearpass_ssa= name.getText().toString();
                // The asset name that chose the parsing branch also chooses the destination; both
                // detail screens read the same two extras, leaguename and seasonyear.
                if(jsonfilename_ssa.equals("LeagueTable_Final")){
                Intent intent = new Intent(select_season.this, leaguetables.class);
                intent.putExtra("leaguename", leaguenamepass_ssa);
                intent.putExtra("seasonyear", seasonyearpass_ssa);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);}
                else if(jsonfilename_ssa.equals("TopScorers_Final")){
                    Intent intent = new Intent(select_season.this, topscorers.class);
                    intent.putExtra("leaguename", leaguenamepass_ssa);
                    intent.putExtra("seasonyear", seasonyearpass_ssa);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

                }

            }
        });

    }
    /**
     * Appends ".json" to the given base name, e.g. "TopScorers_Final" opens TopScorers_Final.json,
     * reads it whole as UTF-8 and returns null on IOException.
     */
    public String loadJSONFromAsset(String fileload) {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open(fileload+".json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    public class AsyncTask_ssa extends AsyncTask<String,Void,String>
    {
        @Override
        protected String doInBackground(String... params) {

            String fileload_ssa = params[0];
            String leaguename_key = params[1];


            String holder_localvariable_ssa= loadJSONFromAsset(fileload_ssa);

            try {

                // The top level is keyed by league name; a missing league or a null asset throws
                // and is caught below, leaving all lists empty.
                JSONObject object = new JSONObject(holder_localvariable_ssa).getJSONObject(leaguename_key);

                if(fileload_ssa.equals("LeagueTable_Final")) {

                    // Each key of the league object is a season. get(i) below reads back the name
                    // just added, which holds because the list starts empty and gains exactly one
                    // entry per iteration.
                    for(int i=0;i< object.length(); i++){

                        String season_name = object.names().getString(i);
                        season_holder_ssa.add(season_name);

                        JSONArray array = object.getJSONArray(season_holder_ssa.get(i));
                        // Runs once: only the first object of each season's array supplies the id
                        // and name shown beside the season.
                        for(int j=0;j<1;j++) {
                            JSONObject inneritem = array.getJSONObject(j);
                            tiid_holder_ssa.add(inneritem.getString("TIID"));
                            team_player_holder_ssa.add(inneritem.getString("Team"));
                        }
                    }

                }

                else if(fileload_ssa.equals("TopScorers_Final")) {

                    for(int i=0;i< object.length(); i++){

                        String season_name = object.names().getString(i);
                        season_holder_ssa.add(season_name);

                        JSONArray array = object.getJSONArray(season_holder_ssa.get(i));
                        for(int j=0;j<1;j++) {
                            JSONObject inneritem = array.getJSONObject(j);
                            // Top scorer rows use TID and Pl in the same roles that TIID and Team
                            // play in league table rows.
                            tiid_holder_ssa.add(inneritem.getString("TID"));
                            team_player_holder_ssa.add(inneritem.getString("Pl"));
                        }
                    }

                }

            }catch (Exception e)
            {
                // Failures are only logged; onPostExecute still builds the adapter from whatever
                // was collected.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }



        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread after doInBackground returns, so the three lists are no longer
            // being filled.
            seasonselectoradapter adapter1 = new seasonselectoradapter(getApplicationContext(), season_holder_ssa,tiid_holder_ssa,team_player_holder_ssa);
            lv_ssa.setAdapter(adapter1);
            pb_ssa.setVisibility(View.GONE);
            super.onPostExecute(s);
        }
    }


}
