/*
 * Covers the levin screen, which names one action in kirtikumar, runs it from navaneetnavnit, and
 * also has the guarantee and saab controls. Every test first starts handle so the stored settings
 * exist, then reads the expected texts and links from the same preferences. The offered action
 * follows the count of levin launches and the bullet flag. guarantee shows an interstitial, and on
 * resume the screen stays or closes depending on tanzania.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevinTest {
    private SharedPreferences sp;

    @Before
    public void startApp() {
        sp = Launch.prefs(Launch.handle());
    }

    private static String text(levin screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aReviewRequestThatFailsOpensTheStorePageThenOffersBack() {
        // On the first launch the furniture action is offered and quay is visible.
        levin screen = Launch.screen(levin.class);
        assertEquals(sp.getString("furniture", ""), text(screen, R.id.kirtikumar));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.quay).getVisibility());

        // The review request fails here, so the click sets bullet to 1 and opens the store page,
        // nerd followed by the package name; guarantee then reads BACK and finishes the screen.
        screen.findViewById(R.id.navaneetnavnit).performClick();
        Launch.idle();
        assertEquals(1, sp.getLong("bullet", 0));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(sp.getString("nerd", "") + screen.getPackageName(), store.getDataString());

        Button back = screen.findViewById(R.id.guarantee);
        assertEquals("BACK", back.getText().toString());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachLaunchOffersTheActionItsCountPicks() {
        // The first four launches offer furniture, ballots, sophomore and furniture again, so the
        // choice repeats every three launches.
        String[] expected = {"furniture", "ballots", "sophomore", "furniture"};
        for (String key : expected)
            assertEquals(sp.getString(key, ""), text(Launch.screen(levin.class), R.id.kirtikumar));

        // With bullet set, the fifth launch offers ballots. Its action opens concert prefixed by
        // targets when concert is all digits and by laalamani otherwise, and sets tanzania to
        // wrath.
        sp.edit().putLong("bullet", 1).commit();
        levin fifth = Launch.screen(levin.class);
        assertEquals(sp.getString("ballots", ""), text(fifth, R.id.kirtikumar));
        fifth.findViewById(R.id.navaneetnavnit).performClick();
        String concert = sp.getString("concert", "");
        String prefix = sp.getString(TextUtils.isDigitsOnly(concert) ? "targets" : "laalamani", "");
        assertEquals(prefix + concert, shadowOf(fifth).getNextStartedActivity().getDataString());
        assertEquals(sp.getString("wrath", ""), sp.getString("tanzania", ""));

        // The sixth launch offers sophomore, whose action starts imposed.
        levin sixth = Launch.screen(levin.class);
        assertEquals(sp.getString("sophomore", ""), text(sixth, R.id.kirtikumar));
        sixth.findViewById(R.id.navaneetnavnit).performClick();
        assertEquals(imposed.class.getName(), shadowOf(sixth).getNextStartedActivity().getComponent().getClassName());

        // Without ads this session and no review yet, the review is offered whatever the count.
        sp.edit().putLong("bullet", 0).commit();
        // With bullet back at 0 and ads off, furniture is offered even on the seventh launch, and
        // guarantee is hidden.
        range.adsEnabled = false;
        levin forced = Launch.screen(levin.class);
        assertEquals(sp.getString("furniture", ""), text(forced, R.id.kirtikumar));
        assertEquals(View.GONE, forced.findViewById(R.id.guarantee).getVisibility());
    }

    @Test
    public void guaranteeShowsAnInterstitialOnReturnItReloadsOrClosesAndSaabCloses() {
        // The controller is kept so the same levin instance can be paused and resumed.
        ActivityController<levin> controller = Robolectric.buildActivity(levin.class).setup();
        levin screen = controller.get();
        Launch.idle();
        // guarantee shows the interstitial of the disco placement, which is counted once, and the
        // screen stays open.
        screen.findViewById(R.id.guarantee).performClick();
        Launch.idle();
        assertEquals(sp.getString("disco", ""), range.lastShownPlacement());
        assertEquals(1, range.showCount(screen, sp.getString("disco", "")));
        assertFalse(screen.isFinishing());

        // On resume, levin stays open while tanzania holds the gesture setting and finishes once
        // it holds wrath.
        sp.edit().putString("tanzania", sp.getString("gesture", "")).commit();
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        sp.edit().putString("tanzania", sp.getString("wrath", "")).commit();
        controller.pause().resume();
        assertTrue(screen.isFinishing());

        levin another = Launch.screen(levin.class);
        // saab finishes the screen directly.
        another.findViewById(R.id.saab).performClick();
        assertTrue(another.isFinishing());
    }
}
