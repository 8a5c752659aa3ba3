/*
 * Opens the league menu, season list, league table and top scorers activities under Robolectric
 * with Intent extras, waits for their loading to finish, and checks the rows each list's adapter
 * builds against the shipped data. open builds an activity from key-value extras, and loaded waits
 * for a spinner to become GONE and returns the list. row asks the adapter for one row view, and
 * assertLogo waits for an image before comparing a pixel. Clicks are checked through the next
 * started Intent rather than by starting the target screen.
 */
package com.ralralia.droy.footballrecordsandstats;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** A league's menu, its season lists, tables and top scorers, with the shipped data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaguesTest {

    /** Runs the main looper until done holds: the screens load on AsyncTask, logos on Picasso. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the main looper's clock by 50 ms to run posted results, and sleeps 10
        // ms of real time so background threads can progress. The 500 passes cap the wait at 25 s
        // of looper time, after which the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Extras are taken as key, value pairs in order, so open(x, "leaguename", "EPL") puts one
     * string extra. An odd count throws ArrayIndexOutOfBoundsException on the missing value.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen's spinner to hide, then returns its list. */
    private static ListView loaded(Activity screen, int spinner, int list) throws InterruptedException {
        final View progress = screen.findViewById(spinner);
        await(() -> progress.getVisibility() == View.GONE);
        return (ListView) screen.findViewById(list);
    }

    private static View row(ListView list, int position) {
        // A null convertView asks the adapter for a row not built from a recycled view.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for Picasso to fill the view, then checks it shows the given drawable. */
    private static void assertLogo(int drawable, View row, int id) throws InterruptedException {
        final ImageView view = (ImageView) row.findViewById(id);
        await(() -> view.getDrawable() instanceof BitmapDrawable);
        // Decoding the expected resource and reading its top-left pixel gives one colour to
        // compare against the bitmap the view received, since the two drawables are different
        // objects.
        int expected = BitmapFactory.decodeResource(view.getResources(), drawable).getPixel(0, 0);
        assertEquals(expected, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0));
    }

    private static Intent nextStarted() {
        // Reads the application's shadow, which records starts from every activity in the test. It
        // also takes the Intent off the queue, so the next call sees the following start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void leagueMenuOpensTablesOrScorers() {
        League_HomeActivity menu = open(League_HomeActivity.class, "League_Name", "La Liga");
        assertEquals("La Liga", ((TextView) menu.findViewById(R.id.toolbar_title_fa)).getText().toString());

        // Both buttons open select_season; the two Intents differ in the buttonname extra.
        menu.findViewById(R.id.imageButton1_lha).performClick();
        Intent tables = nextStarted();
        assertEquals(select_season.class.getName(), tables.getComponent().getClassName());
        assertEquals("La Liga", tables.getStringExtra("leaguename"));
        assertEquals("LeagueTable_Final", tables.getStringExtra("buttonname"));

        menu.findViewById(R.id.imageButton2_lha).performClick();
        Intent scorers = nextStarted();
        assertEquals("La Liga", scorers.getStringExtra("leaguename"));
        assertEquals("TopScorers_Final", scorers.getStringExtra("buttonname"));

        menu.findViewById(R.id.back_button_lha).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void seasonListShowsChampionsAndOpensTheTable() throws Exception {
        select_season seasons = open(select_season.class, "leaguename", "EPL", "buttonname", "LeagueTable_Final");
        ListView list = loaded(seasons, R.id.progressBar_ssa, R.id.listview_ssa);
        // The counts and texts asserted below come from the shipped data, so changing that data
        // means changing these expectations.
        assertEquals(2, list.getAdapter().getCount());
        View second = row(list, 1);
        assertEquals("2016-17", text(second, R.id.textView1_a_ssa));
        assertEquals("Chelsea", text(second, R.id.textView2_a_ssa));
        assertLogo(R.drawable.c7, second, R.id.imageView_a_ssa);

        list.performItemClick(second, 1, 0);
        Intent table = nextStarted();
        assertEquals(leaguetables.class.getName(), table.getComponent().getClassName());
        assertEquals("EPL", table.getStringExtra("leaguename"));
        assertEquals("2016-17", table.getStringExtra("seasonyear"));

        seasons.findViewById(R.id.home_button_ssa).performClick();
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // getFlags must equal exactly these two flags; any further flag on the home Intent fails
        // this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void seasonListShowsTopScorersAndOpensThem() throws Exception {
        select_season seasons = open(select_season.class, "leaguename", "Serie A", "buttonname", "TopScorers_Final");
        ListView list = loaded(seasons, R.id.progressBar_ssa, R.id.listview_ssa);
        View first = row(list, 0);
        assertEquals("2015-16", text(first, R.id.textView1_a_ssa));
        assertEquals("Gonzalo Higuaín", text(first, R.id.textView2_a_ssa));

        list.performItemClick(first, 0, 0);
        Intent scorers = nextStarted();
        assertEquals(topscorers.class.getName(), scorers.getComponent().getClassName());
        assertEquals("Serie A", scorers.getStringExtra("leaguename"));
        assertEquals("2015-16", scorers.getStringExtra("seasonyear"));
    }

    @Test
    public void leagueTableShowsRowsInTheirColours() throws Exception {
        leaguetables table = open(leaguetables.class, "leaguename", "EPL", "seasonyear", "2015-16");
        // The table's title is the season year, not the league name.
        assertEquals("2015-16", ((TextView) table.findViewById(R.id.toolbar_title_lta)).getText().toString());
        ListView list = loaded(table, R.id.progressBar_lta, R.id.listview_lta);
        // Rows 0, 1 and 5, checked below, are the first, second and last of the six.
        assertEquals(6, list.getAdapter().getCount());

        View champion = row(list, 0);
        int[] cells = {R.id.textView1_ltt, R.id.textView2_ltt, R.id.textView3_ltt, R.id.textView4_ltt,
                R.id.textView5_ltt, R.id.textView6_ltt, R.id.textView7_ltt, R.id.textView8_ltt, R.id.textView9_ltt};
        String[] leicester = {"1", "Leicester City", "38", "23", "12", "3", "68-36", "+32", "81"};
        for (int i = 0; i < cells.length; i++) {
            assertEquals(leicester[i], text(champion, cells[i]));
        }
        assertLogo(R.drawable.c1, champion, R.id.imageView_clublogo_ltt);

        // colours and rows are paired by index: row 0 in the champion colour, row 1 in the plain
        // text colour, and row 5 in the relegation colour.
        int[] colours = {R.color.champion_color, R.color.text_color, R.color.relegation_color};
        int[] rows = {0, 1, 5};
        // Reusing one view also checks that getView sets the colour on every cell each time, since
        // a colour left over from the previous row would fail the next row's check.
        View recycled = champion;
        for (int i = 0; i < rows.length; i++) {
            int colour = ContextCompat.getColor(table, colours[i]);
            // Each row is drawn into the same recycled view, as the list does while scrolling.
            recycled = list.getAdapter().getView(rows[i], recycled, list);
            for (int cell : cells) {
                assertEquals(colour, ((TextView) recycled.findViewById(cell)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void topScorersShowPlayerTeamNationAndGoals() throws Exception {
        topscorers scorers = open(topscorers.class, "leaguename", "EPL", "seasonyear", "2015-16");
        ListView list = loaded(scorers, R.id.progressBar_tsa, R.id.listview_tsa);
        assertEquals(5, list.getAdapter().getCount());
        View kane = row(list, 0);
        assertEquals("1", text(kane, R.id.position));
        assertEquals("Harry Kane", text(kane, R.id.name));
        assertEquals("Tottenham Hotspur", text(kane, R.id.team));
        assertEquals("England", text(kane, R.id.country));
        assertEquals("25 (5)", text(kane, R.id.goals));
        assertLogo(R.drawable.c3, kane, R.id.team_logo);
        // Club and nation logos load separately, so each gets its own wait.
        assertLogo(R.drawable.c101, kane, R.id.nation_logo);
    }

    @Test
    public void leagueWithNoDataGivesEmptyLists() throws Exception {
        // A league with no shipped data must still hide each spinner and leave an empty adapter; a
        // screen left loading would fail the await inside loaded.
        assertEquals(0, loaded(open(select_season.class, "leaguename", "Eredivisie", "buttonname", "LeagueTable_Final"),
                R.id.progressBar_ssa, R.id.listview_ssa).getAdapter().getCount());
        assertEquals(0, loaded(open(leaguetables.class, "leaguename", "Eredivisie", "seasonyear", "2015-16"),
                R.id.progressBar_lta, R.id.listview_lta).getAdapter().getCount());
        assertEquals(0, loaded(open(topscorers.class, "leaguename", "Eredivisie", "seasonyear", "2015-16"),
                R.id.progressBar_tsa, R.id.listview_tsa).getAdapter().getCount());
    }

    @Test
    public void logoWithNoDrawableShowsTheFallback() throws Exception {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        // The adapter is given one entry directly, with no activity or data loading, and "999" in
        // the middle list. The row's image is then expected to fall back to c0.
        list.setAdapter(new seasonselectoradapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("2015-16")), new ArrayList<>(Arrays.asList("999")),
                new ArrayList<>(Arrays.asList("Nobody"))));
        assertLogo(R.drawable.c0, row(list, 0), R.id.imageView_a_ssa);
    }
}
