/*
 * Checks the home activity under Robolectric by clicking its buttons and inspecting the Intent
 * each click starts, which click takes from the shadow's started-activity queue. Five league
 * buttons must open League_HomeActivity with the matching League_Name extra, and the sixth opens
 * the facts screen. Share wraps a plain-text send in a chooser, and rate opens the store, falling
 * back to its web page.
 */
package com.ralralia.droy.footballrecordsandstats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen: banner, league and facts buttons, share and rate. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String STORE = "play.google.com/store/apps/details?id=com.ralralia.droy.footballrecordsandstats";

    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns null when the click started nothing, and the callers would then throw on
     * getComponent or getAction.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void bannerShowsOnceTheAdHasLoaded() {
        // Only create runs here, so the banner can be checked before resume. loadAd in the AdView
        // shown here reports onAdLoaded through post, so the listener runs only once the looper
        // reaches it. The test expects that to have happened by the time the activity is visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View banner = controller.get().findViewById(R.id.adView_ma);
        assertEquals(View.GONE, banner.getVisibility());
        controller.start().resume().visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void leagueButtonsOpenTheirLeague() {
        int[] buttons = {R.id.imageButton1_ma, R.id.imageButton2_ma, R.id.imageButton3_ma,
                R.id.imageButton4_ma, R.id.imageButton5_ma};
        String[] leagues = {"EPL", "Bundesliga", "La Liga", "Serie A", "Ligue 1"};
        // Buttons and league names are paired by index.
        for (int i = 0; i < buttons.length; i++) {
            Intent started = click(buttons[i]);
            assertEquals(League_HomeActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(leagues[i], started.getStringExtra("League_Name"));
        }
    }

    @Test
    public void factsButtonOpensFacts() {
        assertEquals(factsActivity.class.getName(), click(R.id.imageButton6_ma).getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent chooser = click(R.id.share_button_ma);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Football Records", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreOrItsWebPage() {
        assertEquals("market://details?id=com.ralralia.droy.footballrecordsandstats",
                click(R.id.rate_button_ma).getDataString());

        // With no app for market:// the same page opens on the web.
        shadowOf(home.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
        assertEquals("http://" + STORE, click(R.id.rate_button_ma).getDataString());
    }
}
