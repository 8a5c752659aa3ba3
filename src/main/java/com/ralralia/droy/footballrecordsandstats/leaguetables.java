/*
 * Shows one league's standings for one season, chosen by the leaguename and seasonyear extras of
 * the launching Intent. onCreate wires the toolbar buttons and starts My_Async_Task_lta. Its
 * background step parses the bundled LeagueTable_Final.json through loadJSONFromAsset and appends
 * each standings row, field by field, to the twelve parallel list fields. onPostExecute then runs
 * on the UI thread, hands those lists to Leaguetableadapter and hides the progress bar, so the
 * lists are read only after the background step has finished adding to them.
 */
package com.ralralia.droy.footballrecordsandstats;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class leaguetables extends AppCompatActivity {
    TextView toolbar_title_lta;
    Button b_back_lta, b_home_lta;
    ProgressBar pb_lta;
    ListView lv1_lta;
    String[] holder_lta;
    /**
     * Parallel columns of the table: index i in every list belongs to the same row, in the order
     * rows appear in the season's JSON array, so each row must add to all twelve lists together.
     */
    ArrayList<String> pos_send = new ArrayList<>();
    ArrayList<String> team_send = new ArrayList<>();
    ArrayList<String> played_send = new ArrayList<>();
    ArrayList<String> won_send = new ArrayList<>();
    ArrayList<String> drawn_send = new ArrayList<>();
    ArrayList<String> lost_send = new ArrayList<>();
    ArrayList<String>goalsfor_send= new ArrayList<>();
    ArrayList<String>goalsagainst_send = new ArrayList<>();
    ArrayList<String>goaldifference_send = new ArrayList<>();
    ArrayList<String>points_send =new ArrayList<>();
    ArrayList<String>tiid_send =new ArrayList<>();
    ArrayList<String>s_send = new ArrayList<>();
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, which finishes the activity, so the fade replaces the default exit
        // animation.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaguetables);
        pb_lta =(ProgressBar)findViewById(R.id.progressBar_lta);

        Intent intent = getIntent();
        final String leaguename = intent.getStringExtra("leaguename");
        final String seasonyear = intent.getStringExtra("seasonyear");
        toolbar_title_lta = (TextView)findViewById(R.id.toolbar_title_lta);
        b_back_lta =(Button)findViewById(R.id.back_button_lta);
        b_home_lta=(Button)findViewById(R.id.home_button_lta);


        // The toolbar shows only the season, not the league name.
        toolbar_title_lta.setText(seasonyear);
        b_back_lta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
       overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

            }
        });

        b_home_lta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
                // context rather than this activity; CLEAR_TOP removes the screens above an
                // existing MainActivity instead of stacking a new one.
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getApplicationContext().startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });


        lv1_lta =(ListView)findViewById(R.id.listview_lta);


        // Order matters: doInBackground reads index 0 as the league key and index 1 as the season
        // key.
        holder_lta = new String[]{leaguename, seasonyear};

        My_Async_Task_lta task = new My_Async_Task_lta();
        task.execute(holder_lta);
    }


    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; returns
     * null if opening or reading fails, which makes the later JSONObject construction throw and
     * leaves the table empty.
     */
    public String loadJSONFromAsset() {
        String json = null;

        try {
            InputStream is = getApplicationContext().getAssets().open("LeagueTable_Final.json");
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


    public class My_Async_Task_lta extends AsyncTask<String,Void,String> {
        @Override
        protected String doInBackground(String... params) {


            String leaguename = params[0];
            String seasonyear = params[1];


            String holder_localvariable = loadJSONFromAsset();

            try {

                // The top level is keyed by league name, each league by season, and each season
                // holds an array of row objects; a missing key throws and is caught below.
                JSONObject object =
                        new JSONObject(holder_localvariable).getJSONObject(leaguename);

                JSONArray array1 = object.getJSONArray(seasonyear);

                for (int inneritem = 0; inneritem < array1.length(); inneritem++) {
                    JSONObject inneritem1 = array1.getJSONObject(inneritem);
                    // Every field is read with getString, so numbers reach the adapter as text,
                    // e.g. a Pts value of 38 arrives as "38".
                    pos_send.add(inneritem1.getString("Pos"));
                    team_send.add(inneritem1.getString("Team"));
                    played_send.add(inneritem1.getString("Pld"));
                    won_send.add(inneritem1.getString("W"));
                    drawn_send.add(inneritem1.getString("D"));
                    lost_send.add(inneritem1.getString("L"));
                    goalsfor_send.add(inneritem1.getString("GF"));
                    goalsagainst_send.add(inneritem1.getString("GA"));
                    goaldifference_send.add(inneritem1.getString("GD"));
                    points_send.add(inneritem1.getString("Pts"));
                    tiid_send.add(inneritem1.getString("TIID"));
                    s_send.add(inneritem1.getString("S"));


                }

            } catch (Exception e) {
                // Failures are only logged; onPostExecute still runs and shows whatever rows were
                // added before the failure.
                e.printStackTrace();
            }

            // The return value is unused: rows travel through the list fields.
            return null;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            Leaguetableadapter adapter = new Leaguetableadapter(getApplicationContext(), pos_send,team_send,played_send,won_send,drawn_send,lost_send,goalsfor_send,goalsagainst_send,goaldifference_send,points_send,tiid_send,s_send);
            lv1_lta.setAdapter(adapter);
            // Hidden even when parsing failed, which then leaves an empty list on screen.
            pb_lta.setVisibility(View.GONE);
            super.onPostExecute(s);
        }
    }


}
