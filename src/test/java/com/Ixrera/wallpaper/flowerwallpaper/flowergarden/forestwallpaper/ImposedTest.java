/*
 * Checks the imposed screen, which shows eight rows whose titles, shared text and links all come
 * from settings the launcher stored. Setup starts handle first so those settings exist in the
 * preferences, then opens imposed. The tests cover each row's texts and its fallback link, the
 * store app being chosen when it resolves a link, and both close controls.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImposedTest {
    /**
     * The five arrays are parallel: index i gives row i's title view, the settings key of that
     * title, its shared-text view, its clickable image, and the settings key of its link.
     */
    private static final int[] TITLES = {R.id.submitted, R.id.cooper, R.id.wonderland, R.id.nathin, R.id.comb, R.id.screening, R.id.pensions, R.id.desserts};
    private static final String[] TITLE_KEYS = {"addictive", "loader", "pastry", "mutant", "sebastian", "referrals", "pointer", "survey"};
    private static final int[] SHARED = {R.id.exactly, R.id.glorious, R.id.sincere, R.id.fixes, R.id.neville, R.id.stiff, R.id.bitasok, R.id.garland};
    private static final int[] IMAGES = {R.id.determine, R.id.proportion, R.id.issues, R.id.agrim, R.id.nimh, R.id.cingular, R.id.retailer, R.id.expressing};
    private static final String[] LINK_KEYS = {"quality", "initials", "realized", "dominant", "mechanic", "believers", "grain", "trunk"};

    private imposed screen;
    private SharedPreferences sp;

    @Before
    public void open() {
        // handle must start first because imposed reads settings that only the launcher's start
        // stores.
        sp = Launch.prefs(Launch.handle());
        screen = Launch.screen(imposed.class);
    }

    @Test
    public void eachRowShowsItsTitleAndTheSharedTextAndOpensItsLink() {
        // Opening imposed leaves tanzania equal to the hotmail setting.
        assertEquals(sp.getString("hotmail", ""), sp.getString("tanzania", ""));
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(sp.getString(TITLE_KEYS[i], ""), ((TextView) screen.findViewById(TITLES[i])).getText().toString());
            assertEquals(sp.getString("hercules", ""), ((TextView) screen.findViewById(SHARED[i])).getText().toString());
            screen.findViewById(IMAGES[i]).performClick();
            // With no app resolving the link, the click opens nerd followed by the row's link
            // value.
            Intent fallback = shadowOf(screen).getNextStartedActivity();
            assertEquals(sp.getString("nerd", "") + sp.getString(LINK_KEYS[i], ""), fallback.getDataString());
        }
    }

    @Test
    public void aLinkOpensInTheStoreAppWhenThatAppResolvesIt() {
        String store = sp.getString("meredith", "");
        // Registering this ResolveInfo makes the store package the handler of ACTION_VIEW for
        // cardiology plus the first row's link, so clicking the first image must target that
        // package with FLAG_ACTIVITY_NEW_TASK set.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "StoreActivity";
        info.activityInfo.packageName = store;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = store;
        Uri link = Uri.parse(sp.getString("cardiology", "") + sp.getString("quality", ""));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), info);

        screen.findViewById(R.id.determine).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(link, opened.getData());
        assertEquals(store, opened.getComponent().getPackageName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void georgAndTheBackControlClose() {
        // georg and back each finish the screen; a second instance is used because the first is
        // already finishing.
        screen.findViewById(R.id.georg).performClick();
        assertTrue(screen.isFinishing());
        imposed another = Launch.screen(imposed.class);
        another.findViewById(R.id.back).performClick();
        assertTrue(another.isFinishing());
    }
}
