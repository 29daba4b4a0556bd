/*
 * Checks how the launcher syncs its settings with a Firebase Realtime Database document. Before
 * each test, range.importSettings fills the preferences so the document path (buying plus
 * pursuing) can be read. The document is then cleared and the preferences emptied, so handle
 * starts without stored settings. remote reads the document once as a phat. The tests check that
 * an empty document receives the local settings, that a higher remote version in shyam replaces
 * them, and that nothing is read or written offline.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    private DatabaseReference document;

    /** Empties the settings document at the path that the shipped settings name. */
    @Before
    public void emptyRemote() {
        // A bare Activity is enough, since only a Context is needed to import the settings and
        // open the preferences.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        range.importSettings(any);
        SharedPreferences sp = Launch.prefs(any);
        document = FirebaseDatabase.getInstance().getReference(sp.getString("buying", "") + sp.getString("pursuing", ""));
        document.setValue(null);
        // Cleared after the path is read, so each test's start of handle finds no stored settings.
        sp.edit().clear().commit();
    }

    private phat remote() {
        // The one-element array lets the anonymous listener hand the value back; idling delivers
        // it, and it stays null when the document is empty.
        phat[] read = new phat[1];
        document.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(phat.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        Launch.idle();
        return read[0];
    }

    @Test
    public void withNoRemoteSettingsTheLocalOnesAreUploaded() {
        SharedPreferences sp = Launch.prefs(Launch.handle());
        phat uploaded = remote();
        assertEquals(sp.getLong("faced", 0), uploaded.shyam);
        assertEquals(sp.getString("thereto11", null), uploaded.tits.dolphin11);
        assertEquals(sp.getString("thereto23", null), uploaded.tits.dolphin23);
    }

    @Test
    public void aHigherRemoteVersionIsFetchedStoredAndApplied() {
        phat newer = new phat();
        // A shyam value above the local faced version makes the launcher adopt the remote
        // settings: faced becomes 1,000,000, requests holds the remote row with unit id
        // remote-unit, and throughout 0 turns ads off.
        newer.shyam = 1_000_000;
        newer.tits = new homeowner();
        newer.tits.throughout = 0;   // ads off for every session
        newer.tits.specific = "";
        newer.tits.dolphin11 = "1,1,0,0,1,1,none,remote-unit";
        document.setValue(newer);

        SharedPreferences sp = Launch.prefs(Launch.handle());
        assertEquals(1_000_000, sp.getLong("faced", 0));
        assertEquals("remote-unit", new Gson().fromJson(sp.getString("requests", ""), homeowner.class).dolphin11.split(",")[7]);
        assertFalse(range.adsEnabled);
    }

    @Test
    public void offlineNothingIsReadOrUploaded() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, handle neither uploads nor reads, so the cleared document stays
        // empty.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Launch.handle();
        assertNull(remote());
    }
}
