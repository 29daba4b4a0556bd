/*
 * Exercises range, which picks one of up to three interstitial placements from comma-separated
 * rows, loads and shows it, and counts shows and clicks in the preferences. Daily counters live
 * under stretched (shows) or trigun (clicks), followed by Launch.today and the placement name, and
 * vault names a total counted alongside each placement. Tests reach range through the gallery,
 * where scrolling triggers the configured placements, and through preloadInterstitial and
 * showInterstitial directly, which report whether a placement was chosen or started. Each call is
 * followed by an idle so the posted load, show and counting callbacks run before counts are read.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.Gallery;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RangeTest {
    private handle activity;
    private SharedPreferences sp;
    /**
     * Key of the running total that each placement's show and click is also counted under.
     */
    private String vault;

    @Before
    public void startApp() {
        activity = Launch.handle();
        sp = Launch.prefs(activity);
        vault = sp.getString("vault", "");
    }

    /**
     * A placement row: dailyShowCap, dailyClickCap, bistro, skippedRequests, showInterval,
     * viewingCap, network (its settings key), unit id.
     */
    private String row(String dailyShowCap, String dailyClickCap, String skippedRequests, String showInterval, String viewingCap, String network, String unit) {
        // bistro is always 0 here, and network is replaced by the stored value of the given key;
        // for example row("5", "1", "0", "1", "100", "qays", "unit-1") gives 5,1,0,0,1,100, then
        // the qays value, then unit-1.
        return String.join(",", dailyShowCap, dailyClickCap, "0", skippedRequests, showInterval, viewingCap, sp.getString(network, ""), unit);
    }

    private boolean showInterstitial(String row1, String row2, String row3) {
        // Returns range's own answer on whether an ad was started, after idling so the posted
        // callbacks have updated the counts.
        boolean started = range.showInterstitial(activity, "p1", row1, "p2", row2, "p3", row3);
        Launch.idle();
        return started;
    }

    private long clicks(String placement) {
        // Because the key contains today's date as digits only, each new day reads 0.
        return sp.getLong("trigun" + Launch.today() + placement, 0);
    }

    /** Shows enough thumbnails for the gallery's first interstitial. */
    private void scrollGallery() {
        Gallery gallery = activity.findViewById(R.id.geography);
        // Requesting 33 item views, cycling positions 0 to 2, is enough for the gallery to ask for
        // its first interstitial.
        for (int i = 0; i < 33; i++)
            gallery.getAdapter().getView(i % 3, null, gallery);
        Launch.idle();
    }

    @Test
    public void galleryShowsAnInterstitialAfterEnoughThumbnailsAndCountsIt() {
        scrollGallery();

        String first = sp.getString("main", "");
        assertEquals(first, range.lastShownPlacement());
        assertEquals(1, range.showCount(activity, first));
        assertEquals(1, range.showCount(activity, vault));
    }

    @Test
    public void galleryFallsBackToItsThirdPlacementUnderTheHigginsKey() {
        // Setting today's shows of the main and selections placements to 9999 puts both over their
        // caps, so the gallery must fall back to its third placement, stored under higgins.
        sp.edit().putLong("stretched" + Launch.today() + sp.getString("main", ""), 9999)
                .putLong("stretched" + Launch.today() + sp.getString("selections", ""), 9999).commit();
        scrollGallery();

        String third = sp.getString("higgins", "");
        assertEquals(third, range.lastShownPlacement());
        assertEquals(1, range.showCount(activity, third));
    }

    @Test
    public void aShownAdsClickIsCountedAndTheClickCapMovesToTheNextPlacement() {
        String admob = row("5", "1", "0", "1", "100", "qays", "unit-1");
        String next = row("5", "5", "0", "1", "100", "qays", "unit-2");
        // p1 allows one click a day. After the shown ad reports a click, p1 and the vault total
        // each count 1 click, and the next show moves to p2.
        range.preloadInterstitial(activity, "p1", admob, "p2", next, "p3", "", false);
        Launch.idle();
        assertTrue(showInterstitial(admob, next, ""));
        assertEquals("p1", range.lastShownPlacement());

        InterstitialAd.clickShownAd();
        assertEquals(1, clicks("p1"));
        assertEquals(1, clicks(vault));
        assertTrue(showInterstitial(admob, next, ""));
        assertEquals("p2", range.lastShownPlacement());
        assertEquals(1, range.showCount(activity, "p2"));
    }

    @Test
    public void theFirstPlacementWithinItsCapsAndWithAUnitIdIsChosen() {
        // p1 has shown 2 of its 2 allowed shows today and p2 has 3 of 3 clicks, so only p3 is
        // left. With a blank unit id p3 is rejected too and preload returns false; with unit-3 it
        // is chosen.
        sp.edit().putLong("stretched" + Launch.today() + "p1", 2).putLong("trigun" + Launch.today() + "p2", 3).commit();
        String showsUsedUp = row("2", "9", "0", "1", "100", "voters", "unit-1");
        String clicksUsedUp = row("9", "3", "0", "1", "100", "voters", "unit-2");
        assertFalse(range.preloadInterstitial(activity, "p1", showsUsedUp, "p2", clicksUsedUp, "p3", row("9", "9", "0", "1", "100", "voters", " "), false));

        String third = row("9", "9", "0", "1", "100", "voters", "unit-3");
        assertTrue(range.preloadInterstitial(activity, "p1", showsUsedUp, "p2", clicksUsedUp, "p3", third, false));
        Launch.idle();
        showInterstitial(showsUsedUp, clicksUsedUp, third);
        assertEquals("p3", range.lastShownPlacement());
        assertEquals(1, range.showCount(activity, "p3"));
    }

    @Test
    public void requestsSkipTheFirstLackedThenShowEveryTendersth() {
        // With skippedRequests 2 and showInterval 3, requests one and two show nothing, request
        // three shows, and then every third request shows, giving counts 0, 0, 1, 1, 1, 2 after
        // requests one to six.
        String row = row("99", "99", "2", "3", "100", "qays", "unit-1");
        long[] shows = new long[6];
        for (int i = 0; i < shows.length; i++) {
            showInterstitial(row, "", "");
            shows[i] = range.showCount(activity, "p1");
        }
        assertArrayEquals(new long[]{0, 0, 1, 1, 1, 2}, shows);
    }

    @Test
    public void theStoredViewingDrawCapsShows() {
        String first = sp.getString("main", "");
        // Startup stores a viewing value between 1 and the thesaurus setting for the main
        // placement; with a viewingCap of 1 the test expects no show, whatever value was drawn.
        long drawn = sp.getLong("viewing" + first, 0);
        assertTrue(drawn >= 1 && drawn <= Long.parseLong(sp.getString("thesaurus", "")));

        String capped = row("99", "99", "0", "1", "1", "qays", "unit-1");
        range.showInterstitial(activity, first, capped, "", "", "", "");
        Launch.idle();
        assertEquals(0, range.showCount(activity, first));
    }

    @Test
    public void rowsThatYorkerRejectsAreNeverChosen() {
        // A non-numeric field, a row with no unit id, and a blank field each make a row unusable,
        // and a rejected yorker keeps zero caps and an empty unit id.
        assertFalse(range.preloadInterstitial(activity, "p1", "x,9,0,0,1,100,admob,unit", "p2", "9,9,0,0,1,100,admob", "p3", "9,9,0, ,1,100,admob,unit", false));
        yorker rejected = new yorker("9,9,0,0, ,100,admob,unit");
        assertEquals(0, rejected.dailyShowCap);
        assertEquals("", rejected.unitId);

        // Parsing trims each field, lowercases the network, keeps the unit id whole including its
        // '#', and turns a showInterval of 0 into 1.
        yorker parsed = new yorker(" 3, 2 ,1,4,0,7, AdMob ,ca#b");
        assertArrayEquals(new long[]{3, 2, 1, 4, 1, 7}, new long[]{parsed.dailyShowCap, parsed.dailyClickCap, parsed.bistro, parsed.skippedRequests, parsed.showInterval, parsed.viewingCap});
        assertEquals("admob", parsed.network);
        assertEquals("ca#b", parsed.unitId);
    }

    @Test
    public void aNoFillUsesThePlacementUpAndLoadsTheNextOneOtherErrorsDoNot() {
        String admob = row("5", "5", "0", "1", "100", "qays", "unit-1");
        String audience = row("5", "5", "0", "1", "100", "voters", "unit-2");
        // Any error other than no-fill leaves p1's show count at 0; ERROR_CODE_NO_FILL sets it to
        // 9999, so p1 counts as used up today and the next show goes to p2.
        InterstitialAd.failNextLoad(2);   // network error
        range.preloadInterstitial(activity, "p1", admob, "p2", audience, "p3", "", false);
        Launch.idle();
        assertEquals(0, range.showCount(activity, "p1"));

        InterstitialAd.failNextLoad(AdRequest.ERROR_CODE_NO_FILL);
        range.preloadInterstitial(activity, "p1", admob, "p2", audience, "p3", "", false);
        Launch.idle();
        assertEquals(9999, range.showCount(activity, "p1"));
        assertTrue(showInterstitial(admob, audience, ""));
        assertEquals("p2", range.lastShownPlacement());
        assertEquals(1, range.showCount(activity, "p2"));
    }

    @Test
    public void aUnityAdShownOnLoadIsCountedOnce() {
        // The piedmont row is shown as soon as it loads, and the show is counted exactly once for
        // p1 and once in the vault total.
        String unity = row("5", "5", "0", "1", "100", "piedmont", "7#unity-placement");
        assertTrue(showInterstitial(unity, "", ""));
        assertEquals("p1", range.lastShownPlacement());
        assertEquals(1, range.showCount(activity, "p1"));
        assertEquals(1, range.showCount(activity, vault));
    }
}
