/*
 * Runs the app's start screen: it loads a banner ad, offers share and rate buttons, and opens
 * either League_HomeActivity for one of five leagues or factsActivity. All five league buttons
 * reuse one intent and differ only in the "League_Name" extra they write before starting it.
 * League_HomeActivity shows that name as its title and forwards it to season selection. Each
 * screen change started from here is paired with a fade animation.
 */
package com.ralralia.droy.footballrecordsandstats;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Explode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    AdView adv_ma;
    Button b1_ma,b3_ma;
    ImageButton ib1_ma,ib2_ma,ib3_ma,ib4_ma,ib5_ma,ib6_ma;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView, so the layout is inflated
        // with it.
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        b1_ma = (Button)findViewById(R.id.rate_button_ma);
        b3_ma = (Button)findViewById(R.id.share_button_ma);
        ib1_ma = (ImageButton)findViewById(R.id.imageButton1_ma);
        ib2_ma = (ImageButton)findViewById(R.id.imageButton2_ma);
        ib3_ma = (ImageButton)findViewById(R.id.imageButton3_ma);
        ib4_ma = (ImageButton)findViewById(R.id.imageButton4_ma);
        ib5_ma = (ImageButton)findViewById(R.id.imageButton5_ma);
        ib6_ma = (ImageButton)findViewById(R.id.imageButton6_ma);

        // The five league buttons share this intent. Each click overwrites "League_Name", so the
        // started screen gets the league of the button just pressed.
        final Intent intent_leagues = new Intent(MainActivity.this,League_HomeActivity.class);
        final Intent intent_facts = new Intent(MainActivity.this,factsActivity.class);

        adv_ma = (AdView)findViewById(R.id.adView_ma);
        AdRequest adr = new AdRequest.Builder().build();
        adv_ma.loadAd(adr);
        // The ad view is switched to visible only when onAdLoaded fires.
        adv_ma.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                adv_ma.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        b3_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a plain-text store link built from this app's package name, and the
                // chooser lets the user pick the app to send it with.
                Intent share_app_ma = new Intent(Intent.ACTION_SEND);
                share_app_ma.setType("text/plain");
                String link_ma = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                share_app_ma.putExtra(Intent.EXTRA_SUBJECT, "Football Records");
                share_app_ma.putExtra(Intent.EXTRA_TEXT, link_ma);
                MainActivity.this.startActivity(Intent.createChooser(share_app_ma, "Share Using"));
            }
        });

        b1_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The market: scheme opens the installed store app on this app's listing.
                // NO_HISTORY keeps the store out of the back stack once the user leaves it, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task separate from this app.
                Uri uri_rate = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent rate_intent = new Intent(Intent.ACTION_VIEW, uri_rate);
                rate_intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rate_intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }

            }
        });

        ib1_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                intent_leagues.putExtra("League_Name" , "EPL");
                startActivity(intent_leagues);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


            }
        });

        ib2_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                intent_leagues.putExtra("League_Name" , "Bundesliga");
                startActivity(intent_leagues);

                // Only this league button sets an Explode exit transition on the window, after
                // startActivity and before the fade override.
                Explode explode = new Explode();
                getWindow().setExitTransition(explode);

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        ib3_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                intent_leagues.putExtra("League_Name" , "La Liga");
                startActivity(intent_leagues);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        ib4_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                intent_leagues.putExtra("League_Name" , "Serie A");
                startActivity(intent_leagues);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        ib5_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                intent_leagues.putExtra("League_Name" , "Ligue 1");
                startActivity(intent_leagues);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });

        ib6_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The facts screen is started with no extras.
                startActivity(intent_facts);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });

    }



}
