/*
 * Shows a black screen with eight entries. Each entry's texts come from the "hotspotsseasoned"
 * preferences, and tapping its image opens a store page for a value stored under that entry's own
 * key. onCreate loads one package name and two URL prefixes into fields, and openStorePage
 * combines them with the tapped value. The shared "tanzania" key gets the "hotmail" value both
 * when the screen is created and when it is destroyed. The georg button and exits both just finish
 * the screen.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

@SuppressWarnings("ALL")
public class imposed extends AppCompatActivity
{

    /**
     * Package name of the app that openStorePage prefers as the handler; set from "meredith" in
     * onCreate, before any click can reach openStorePage.
     */
    String appPackage;
    /**
     * Prefix for the VIEW intent that openStorePage starts when no activity of appPackage can
     * handle the primary one.
     */
    String fallbackUrl;
    /**
     * Prefix for the first VIEW intent that openStorePage tries; the tapped value is appended to
     * it.
     */
    String primaryUrl;
    String defaultValue;
    /**
     * Kept in a field so that onDestroy can write the same "hotmail" value back to "tanzania".
     */
    String savedTarget;

    /**
     * Click listeners read store values through this field when tapped, so they see the
     * preferences as they are at click time, not at creation.
     */
    SharedPreferences prefs;
    

    /**
     * The View parameter gives this method the signature Android requires of a layout onClick
     * handler; it only closes the screen.
     */
    public void exits(View v) {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.torn);

        Button b1 = (Button) findViewById(R.id.georg);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        SharedPreferences sharedPreferences = prefs = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE);
         // Every preference read on this screen falls back to this value, so a missing text key
         // shows nothing and a missing store key adds nothing to the URL prefix.
         defaultValue = "";
         appPackage = sharedPreferences.getString("meredith",defaultValue);
         fallbackUrl = sharedPreferences.getString("nerd",defaultValue);
         primaryUrl = sharedPreferences.getString("cardiology",defaultValue);
         savedTarget = sharedPreferences.getString("hotmail", defaultValue);
        // levin.onResume reads "tanzania" and finishes instead of calling
        // range.preloadInterstitial when it equals its own "hotmail" value. Storing the "hotmail"
        // value here makes the return to levin finish.
        SharedPreferences.Editor editor = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE).edit();
        editor.putString("tanzania", savedTarget).apply();


        TextView b6 = (TextView) findViewById(R.id.submitted);
        // Each of the eight blocks follows one pattern: a title from its own key, a second line
        // from the shared "hercules" key, and an image that opens the store page for its own key.
        b6.setText(sharedPreferences.getString("addictive",defaultValue));
        TextView b7 = (TextView) findViewById(R.id.hydraulic);
        b7.setText(sharedPreferences.getString("festive",defaultValue));
        TextView b8 = (TextView) findViewById(R.id.exactly);
        b8.setText(sharedPreferences.getString("hercules",defaultValue));
        ImageView b9 = (ImageView) findViewById(R.id.determine);
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The value is read when the image is tapped, not when the listener is attached.
                openStorePage(imposed.this, prefs.getString("quality",defaultValue));
            }
        });


        TextView b62 = (TextView) findViewById(R.id.cooper);
        b62.setText(sharedPreferences.getString("loader",defaultValue));
        TextView b72 = (TextView) findViewById(R.id.glorious);
        b72.setText(sharedPreferences.getString("hercules",defaultValue));
        ImageView b92 = (ImageView) findViewById(R.id.proportion);
        b92.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(imposed.this,prefs.getString("initials",defaultValue));
            }
        });

        TextView b63 = (TextView) findViewById(R.id.wonderland);
        b63.setText(sharedPreferences.getString("pastry",defaultValue));
        TextView b73 = (TextView) findViewById(R.id.sincere);
        b73.setText(sharedPreferences.getString("hercules",defaultValue));
        ImageView b93 = (ImageView) findViewById(R.id.issues);
        b93.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(imposed.this,prefs.getString("realized",defaultValue));
            }
        });

        TextView b64 = (TextView) findViewById(R.id.nathin);
        b64.setText(sharedPreferences.getString("mutant",defaultValue));
        TextView b74 = (TextView) findViewById(R.id.fixes);
        b74.setText(sharedPreferences.getString("hercules",defaultValue));
        ImageView b94 = (ImageView) findViewById(R.id.agrim);
        b94.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(imposed.this,prefs.getString("dominant",defaultValue));
            }
        });

        TextView b65 = (TextView) findViewById(R.id.comb);
        b65.setText(sharedPreferences.getString("sebastian",defaultValue));
        TextView b75 = (TextView) findViewById(R.id.neville);
        b75.setText(sharedPreferences.getString("hercules",defaultValue));
        ImageView b95 = (ImageView) findViewById(R.id.nimh);
        b95.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(imposed.this,prefs.getString("mechanic",defaultValue));
            }
        });

        TextView b66 = (TextView) findViewById(R.id.screening);
        b66.setText(sharedPreferences.getString("referrals",defaultValue));
        TextView b76 = (TextView) findViewById(R.id.stiff);
        b76.setText(sharedPreferences.getString("hercules",defaultValue));
        ImageView b96 = (ImageView) findViewById(R.id.cingular);
        b96.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(imposed.this,prefs.getString("believers",defaultValue));
            }
        });

        TextView b67 = (TextView) findViewById(R.id.pensions);
        b67.setText(sharedPreferences.getString("pointer",defaultValue));
        TextView b77 = (TextView) findViewById(R.id.bitasok);
        b77.setText(sharedPreferences.getString("hercules",defaultValue));
        ImageView b97 = (ImageView) findViewById(R.id.retailer);
        b97.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(imposed.this,prefs.getString("grain",defaultValue));
            }
        });

        TextView b68 = (TextView) findViewById(R.id.desserts);
        b68.setText(sharedPreferences.getString("survey",defaultValue));
        TextView b78 = (TextView) findViewById(R.id.garland);
        b78.setText(sharedPreferences.getString("hercules",defaultValue));
        ImageView b98 = (ImageView) findViewById(R.id.expressing);
        b98.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(imposed.this,prefs.getString("trunk",defaultValue));
            }
        });
        // The root layout is painted solid black, whatever colour the layout file sets.
        RelativeLayout rel = (RelativeLayout) findViewById(R.id.stainless);
        rel.setBackgroundColor(Color.rgb(0, 0, 0));
    }

    /**
     * Builds a VIEW intent for primaryUrl + value, for example "p/" + "x" gives "p/x". If any
     * activity that can handle it belongs to appPackage, it starts that activity explicitly.
     * Otherwise it starts a plain VIEW intent for fallbackUrl + value, and the system chooses the
     * handler.
     */
    public void openStorePage(Context context, String value) {
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(primaryUrl + value));
        boolean checks = false;
        // Lists every activity that can handle the primary intent; flags 0 applies no extra
        // filter.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo ri : list) {

            // The first matching activity wins; the loop stops as soon as one is started.
            if (ri.activityInfo.applicationInfo.packageName.equals(appPackage)) {
                ComponentName componentName = new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
                // These flags start the target in its own task, reset that task if needed and
                // clear any activities above it, so the target comes up fresh rather than behind
                // this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // An explicit component sends the intent straight to the chosen activity, so no
                // chooser appears.
                i.setComponent(componentName);
                context.startActivity(i);
                checks = true;
                break;
            }

        }

        // Runs only when no listed activity belongs to appPackage, including when the list is
        // empty.
        if (!checks) {
            i = new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl + value));
            context.startActivity(i);

        }
    }

    protected void onResume(){
        super.onResume();

    }
    @Override
    protected void onDestroy() {
        // Writes the "hotmail" value again at teardown, so levin's next onResume sees it even if
        // another write changed the key while this screen was open.
        SharedPreferences.Editor editor = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE).edit();
        editor.putString("tanzania", savedTarget).apply();
        super.onDestroy();
    }
    protected void onPause(){
        super.onPause();

    }
}
