/*
 * Shows the top scorers of one league season, named by the leaguename and seasonyear extras of the
 * launching Intent. onCreate sets up the toolbar buttons and starts My_Async_Task_tsa. Its
 * background step parses the bundled TopScorers_Final.json into seven parallel list fields, one
 * entry per scorer row. onPostExecute then passes those lists to Topscoreradapter on the UI thread
 * and hides the progress bar. Parse failures are only logged, so a missing league or season shows
 * an empty list.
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

public class topscorers extends AppCompatActivity {
   Button b_back_tsa,b_home_tsa;
    ProgressBar pb_tsa;
    TextView t1_tsa;
    ListView lv2;
    /**
     * Index i of every list belongs to the same scorer row, in the array's order, so each row must
     * add to all seven lists together.
     */
    ArrayList<String> pos_send= new ArrayList<>();
    ArrayList<String> player_send= new ArrayList<>();
    ArrayList<String> team_send= new ArrayList<>();
    ArrayList<String> tid_send= new ArrayList<>();
    ArrayList<String> nation_send= new ArrayList<>();
    ArrayList<String> nation_id= new ArrayList<>();
    ArrayList<String> goals_send= new ArrayList<>();
    String[] holder_tsa;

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
        setContentView(R.layout.activity_topscorers);
        pb_tsa=(ProgressBar)findViewById(R.id.progressBar_tsa);
        b_home_tsa=(Button)findViewById(R.id.home_button_tsa);
        final Intent intent = getIntent();
        final String leaguename = intent.getStringExtra("leaguename");
        final String seasonyear = intent.getStringExtra("seasonyear");
        b_home_tsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                // NEW_TASK is needed because the start goes through the application context;
                // CLEAR_TOP returns to an existing MainActivity instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getApplicationContext().startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });
        t1_tsa=(TextView)findViewById(R.id.toolbar_title_tsa);
        b_back_tsa=(Button)findViewById(R.id.back_button_tsa);

        b_back_tsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });

        // Only the season appears in the toolbar.
        t1_tsa.setText(seasonyear);
        lv2=(ListView)findViewById(R.id.listview_tsa);
        // doInBackground reads index 0 as the league key and index 1 as the season key.
        holder_tsa = new String[]{leaguename, seasonyear};
        My_Async_Task_tsa task = new My_Async_Task_tsa();

        task.execute(holder_tsa);

    }
        /**
         * Reads the fixed asset whole as UTF-8, with the buffer sized by available(); a null
         * return on IOException makes the parse below throw and leaves the list empty.
         */
        public String loadJSONFromAsset() {
            String json = null;

            try {
                InputStream is = getApplicationContext().getAssets().open("TopScorers_Final.json");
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



    public class My_Async_Task_tsa extends AsyncTask<String,Void,String>{
        @Override
        protected String doInBackground(String... params) {

            String leaguename_key = params[0];
            String seasonyear_key = params[1];




            String holder_localvariable_tsa = loadJSONFromAsset();

            try {

                // The asset nests league, then season, then an array of scorer objects; any
                // missing key throws and is caught below.
                JSONObject object =
                        new JSONObject(holder_localvariable_tsa).getJSONObject(leaguename_key);


                JSONArray array1_tsa = object.getJSONArray(seasonyear_key);

                for (int inneritem = 0; inneritem <array1_tsa.length(); inneritem++) {
                    JSONObject inneritem1 = array1_tsa.getJSONObject(inneritem);
                    // Every value is read with getString, so numeric fields such as the goal count
                    // under key "G(P)" reach the adapter as text.
                    pos_send.add(inneritem1.getString("N"));
                    player_send.add(inneritem1.getString("Pl"));
                    team_send.add(inneritem1.getString("T"));
                    tid_send.add(inneritem1.getString("TID"));
                    nation_send.add(inneritem1.getString("C"));
                    nation_id.add(inneritem1.getString("CID"));
                    goals_send.add(inneritem1.getString("G(P)"));
                }
            }catch (Exception e)
            {
                // Failures are only logged; rows added before the failure are still shown.
                e.printStackTrace();
            }
            // The return value is unused; rows reach onPostExecute through the list fields.
            return null;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {

            Topscoreradapter adapter = new Topscoreradapter(getApplicationContext(), pos_send, player_send, team_send, tid_send, nation_send,nation_id, goals_send);
            lv2.setAdapter(adapter);
            // Hidden whether or not parsing succeeded.
            pb_tsa.setVisibility(View.GONE);
            super.onPostExecute(s);
        }
    }

}
