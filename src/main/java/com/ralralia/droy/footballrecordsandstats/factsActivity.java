/*
 * Shows football facts one at a time from the Football_Facts.json asset, with a shuffle button and
 * previous and next buttons that wrap around. onCreate parses the "FactsList" array into two
 * parallel lists, Number_pos and Fact, and then shows a random fact. The number written into
 * num_tv is the shared state. The previous and next handlers read it back and parse it as the
 * current index, so each entry's Num must equal its list index.
 */
package com.ralralia.droy.footballrecordsandstats;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class factsActivity extends AppCompatActivity {

    TextView toolbar_title_fa,fact_tv,num_tv;
    Button b_shuffle,b_before,b_next,b_back_facts_activity;
    /**
     * These lists are filled in asset order, so Number_pos.get(i) is the Num of the fact at
     * Fact.get(i).
     */
    ArrayList<String> Number_pos,Fact;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facts_activity);

        toolbar_title_fa   = (TextView)findViewById(R.id.toolbar_title_fa);
        fact_tv   = (TextView)findViewById(R.id.textView1_fa);
        num_tv   = (TextView)findViewById(R.id.textView2_fa);
        b_shuffle   = (Button)findViewById(R.id.button_shuffle_fa);
        b_before   = (Button)findViewById(R.id.button_before_fa);
        b_next   = (Button)findViewById(R.id.button_next_fa);
        b_back_facts_activity = (Button)findViewById(R.id.back_button_fa);


        toolbar_title_fa.setText("Facts");


        Number_pos = new ArrayList<>();
        Fact = new ArrayList<>();



        // loadJSONFromAsset returns null when the read fails. Any parse error lands in the catch
        // below, leaving the lists with whatever entries were added before it.
        try
        {

            String jsonString = loadJSONFromAsset();
            JSONObject jobj = new JSONObject(jsonString);
            JSONArray jarr = jobj.getJSONArray("FactsList");

            for(int i = 0;i<jarr.length();i++)
            {
                JSONObject obj = jarr.getJSONObject(i);
                String Num = obj.getString("Num");
                String fac = obj.getString("Fact");
                Number_pos.add(Num);
                Fact.add(fac);

            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        randomize();

        b_shuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                randomize();
            }
        });

        b_before.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At the first entry this wraps to the last one. Otherwise the shown Num minus one
                // is used as the index, so showing "5" moves to index 4.
                if(num_tv.getText().toString().equals(Number_pos.get(0)))
                {
                    num_tv.setText(Number_pos.get(Number_pos.size() - 1));
                    fact_tv.setText(Fact.get(Number_pos.size()-1));
                }
                else
                {
                    int num = Integer.parseInt(num_tv.getText().toString()) - 1;
                    num_tv.setText(Number_pos.get(num));
                    fact_tv.setText(Fact.get(num));
                }
            }
        });

        b_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At the last entry this wraps to index 0. Otherwise the shown Num plus one is the
                // next index, so showing "5" moves to index 6.
                if(num_tv.getText().toString().equals(Number_pos.get(Number_pos.size() - 1)))
                {
                    num_tv.setText(Number_pos.get(0));
                    fact_tv.setText(Fact.get(0));
                }

                else
                {
                    int num = Integer.parseInt(num_tv.getText().toString()) + 1;
                    num_tv.setText(Number_pos.get(num));
                    fact_tv.setText(Fact.get(num));
                }
            }
        });

        b_back_facts_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });





    }

    /**
     * Shows a random fact and writes its Num into num_tv, where the previous and next buttons read
     * the current position.
     */
    public  void randomize()
    {
        // nextInt(maximum + 1) picks 0 to maximum, e.g. a last Num of "50" gives an index from 0 to
        // 50, so the last fact can be picked and a single fact ("0") works.
        Integer maximum = Integer.parseInt(Number_pos.get(Number_pos.size() - 1));
        Random rand = new Random();
        int r_fact = rand.nextInt(maximum + 1);
        fact_tv.setText(Fact.get(r_fact));
        num_tv.setText(Number_pos.get(r_fact));

    }

    /**
     * Reads the whole asset with one read call into a byte array sized by available(), then
     * decodes it as UTF-8. On an IOException it prints the stack trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("Football_Facts.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
