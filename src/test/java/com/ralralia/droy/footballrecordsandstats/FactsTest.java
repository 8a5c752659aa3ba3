/*
 * Drives the facts activity under Robolectric and checks what it shows against the FactsList array
 * that its own loadJSONFromAsset returns, so expectations follow the shipped data. shown reads the
 * displayed number as an index into that array and asserts that both the number and the fact text
 * match. press clicks a button and then calls shown.
 */
package com.ralralia.droy.footballrecordsandstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The facts screen steps through the shipped facts, wrapping at both ends. */
@RunWith(RobolectricTestRunner.class)
public class FactsTest {

    /**
     * Built through create, start and resume, once per test method, since JUnit makes a new
     * instance for each.
     */
    private final factsActivity facts = Robolectric.buildActivity(factsActivity.class).setup().get();

    private int shown(JSONArray file) throws Exception {
        String num = ((TextView) facts.findViewById(R.id.textView2_fa)).getText().toString();
        int index = Integer.parseInt(num);
        assertEquals(num, file.getJSONObject(index).getString("Num"));
        assertEquals(file.getJSONObject(index).getString("Fact"),
                ((TextView) facts.findViewById(R.id.textView1_fa)).getText().toString());
        return index;
    }

    private int press(int button, JSONArray file) throws Exception {
        facts.findViewById(button).performClick();
        return shown(file);
    }

    @Test
    public void stepsThroughTheFactsAndWraps() throws Exception {
        JSONArray file = new JSONObject(facts.loadJSONFromAsset()).getJSONArray("FactsList");
        int last = file.length() - 1;
        assertEquals("Facts", ((TextView) facts.findViewById(R.id.toolbar_title_fa)).getText().toString());

        int index = shown(file);
        while (index != last) {
            // index + 1 is evaluated before the assignment, so each press of next must move
            // exactly one step forward until the last fact.
            assertEquals(index + 1, index = press(R.id.button_next_fa, file));
        }
        assertEquals(0, press(R.id.button_next_fa, file));
        assertEquals(last, press(R.id.button_before_fa, file));
        assertEquals(last - 1, press(R.id.button_before_fa, file));
        int shuffles = 0;
        // Shuffle is random, so it is pressed until it shows the last fact, with 1000 tries as the
        // limit.
        while (press(R.id.button_shuffle_fa, file) != last && ++shuffles < 1000) { }
        assertTrue("Shuffle never shows the last fact", shuffles < 1000);

        facts.findViewById(R.id.back_button_fa).performClick();
        assertTrue(facts.isFinishing());
    }
}
