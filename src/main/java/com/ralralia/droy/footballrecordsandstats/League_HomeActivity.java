/*
 * Shows the home screen for one league. The league name arrives in the "League_Name" extra and
 * becomes the toolbar title. Each of the two image buttons opens select_season with that same
 * league name plus a "buttonname" extra, "LeagueTable_Final" or "TopScorers_Final", which tells it
 * which view to build. Leaving through the system back key or the on-screen back button finishes
 * the screen with a fade.
 */
package com.ralralia.droy.footballrecordsandstats;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class League_HomeActivity extends AppCompatActivity {
    Button b_back_lha;
    TextView toolbartitle_lha;
    ImageButton ib1_lha,ib2_lha;

    /**
     * Adds the same fade as the on-screen back button, so both ways out of this screen animate
     * alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.league_home);

        toolbartitle_lha = (TextView)findViewById(R.id.toolbar_title_fa);
        ib1_lha = (ImageButton)findViewById(R.id.imageButton1_lha);
        ib2_lha = (ImageButton)findViewById(R.id.imageButton2_lha);

        b_back_lha = (Button)findViewById(R.id.back_button_lha);

        b_back_lha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });



        // This is null if the starting intent has no "League_Name" extra, and it is passed on
        // unchanged to select_season.
        String leaguenamepass_lha = getIntent().getStringExtra("League_Name");
        toolbartitle_lha.setText(leaguenamepass_lha);
        // Both buttons share this one intent. Each click overwrites "buttonname" before starting
        // it, so select_season always gets the value for the button just pressed.
        final Intent season_selector_lha = new Intent(League_HomeActivity.this,select_season.class);


        ib1_lha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                season_selector_lha.putExtra("leaguename" , leaguenamepass_lha);
                season_selector_lha.putExtra("buttonname" , "LeagueTable_Final");
                startActivity(season_selector_lha);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });



        ib2_lha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                season_selector_lha.putExtra("leaguename" , leaguenamepass_lha);
                season_selector_lha.putExtra("buttonname" , "TopScorers_Final");
                startActivity(season_selector_lha);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });

    }
}
