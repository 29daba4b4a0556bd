/*
 * Runs a prompt screen whose mode is picked from a persisted launch counter and a stored review
 * count. button3 carries out the chosen mode, button1 either shows an interstitial through range
 * or closes the screen, and button2 always closes it. The "tanzania" preference is state shared
 * with other screens: the code writes a marker into it before leaving, and onResume compares it on
 * later resumes with three stored values to decide whether to finish or preload another
 * interstitial. The "requests" preference holds JSON, parsed into homeowner, whose three fields go
 * to every range call.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

/**
 * Prompt screen that runs one of three actions per launch: a review request, a link through
 * openLink, or the imposed screen.
 */
@SuppressWarnings("ALL")
public class levin extends AppCompatActivity
{
    /**
     * One of the three values onResume compares with "tanzania"; it holds "hotmail", the value
     * imposed writes.
     */
    String homeState;
    Activity activity;
    String suchValue;
    String stateTwo;
    String spotsKey;
    /**
     * Counts onResume calls for this instance, so the resume that directly follows onCreate can be
     * told apart from later returns.
     */
    long resumeCount = 0;
    boolean askReview;
    boolean offerLink;
    boolean offerLinksScreen;
    long launchCount;
    /**
     * Stored "bullet" count, raised once per review request from button3; while it is 0, review
     * mode can be chosen or forced.
     */
    long bulletCount;
    String stateThree;
    String vault;
    String gestureValue;
    String discoKey;
    /**
     * Becomes true once the review action has run, which turns button1 into a plain close button.
     */
    boolean reviewRequested = false;
    SharedPreferences prefs;

    @Override
    protected void onDestroy() {
        SharedPreferences.Editor editor = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE).edit();
        // Leaves "tanzania" holding the "gesture" value when this screen is destroyed.
        editor.putString("tanzania", gestureValue).apply();
        super.onDestroy();
    }


    /**
     * Chooses the URL prefix by the shape of select: digits only uses "targets", anything else
     * uses "laalamani". For example, "123" gives the "targets" value + "123". An empty select
     * counts as digits only for TextUtils.isDigitsOnly, so it takes the "targets" prefix.
     */
    private void openLink(String select)
    {
        SharedPreferences sharedPreferences =   getSharedPreferences("hotspotsseasoned",MODE_PRIVATE);
        String url;
        if (TextUtils.isDigitsOnly(select))
            url=sharedPreferences.getString("targets","")+select;
        else url=sharedPreferences.getString("laalamani","")+select;
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        startActivity(viewIntent);
    }

    protected void onResume()
    {
        super.onResume();
        // The first resume follows onCreate, which has already preloaded, so only count 2 and
        // later, that is returns from another screen, go on to the check.
        resumeCount = resumeCount + 1;
        if(resumeCount>1)
        {
            boolean checks = false;
            SharedPreferences sharedPreferences = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
            String savedTarget = sharedPreferences.getString("tanzania", "");
            // A match with any of the three stored values means the other screen left a marker, so
            // the screen finishes. Any other value, such as the "gesture" value written in
            // onCreate, leads to a new preload instead.
            if (savedTarget.equals(homeState) || savedTarget.equals(stateTwo) || savedTarget.equals(stateThree)) {
                checks = false;
            } else {
                checks = true;
            }

            if (checks) {

                Gson gson = new Gson();
                String json = sharedPreferences.getString("requests", "");
                // The JSON in "requests" supplies dolphin21, dolphin22 and dolphin23, passed
                // alongside the stored disco, volcanic and such values.
                homeowner obj = gson.fromJson(json, homeowner.class);
                range.preloadInterstitial(activity, discoKey, obj.dolphin21, spotsKey, obj.dolphin22, suchValue, obj.dolphin23, false);
            }
            if(!checks)finish();

        }
    }

    /**
     * If the review flow cannot be requested, it shows the error message and opens the store link
     * through openStorePage instead.
     */
    private void requestReview(String packageName)
    {
        // The manager is built on the activity and also launches the flow from it.
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The listener runs when the request completes, after the button3 click handler that
        // called this method has returned.
        request.addOnCompleteListener(task -> {

            if (task.isSuccessful())
            {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                // Launching needs the ReviewInfo that only a successful request returns.
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // Nothing to do once the flow has finished.
                });
            } else {
                // There was some problem, continue regardless of the result.
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(),Toast.LENGTH_SHORT).show();
                openStorePage(activity,packageName);
            }
        });

    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Resets the count so that the resume right after this create is treated as the first one.
        resumeCount = 0;
        activity = this;

        
        prefs = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
        homeState = prefs.getString("hotmail","");
        suchValue = prefs.getString("such","");
        stateThree = prefs.getString("wrath","");
        bulletCount = prefs.getLong("bullet",0);

        stateTwo = prefs.getString("nascar","");
        launchCount = prefs.getLong("set_or_save_count",0);
        spotsKey = prefs.getString("volcanic","");
        vault = prefs.getString("vault","");
        gestureValue = prefs.getString("gesture","");
        discoKey = prefs.getString("disco","");


        // Incremented and saved before the mode is chosen, so the first launch decides with a
        // count of 1.
        launchCount+=1;
        prefs.edit().putLong("set_or_save_count",launchCount).apply();

        SharedPreferences.Editor editor = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE).edit();
        // Resets "tanzania" to the "gesture" value so the first return to this screen calls
        // range.preloadInterstitial again, unless that value matches a state.
        editor.putString("tanzania", gestureValue).apply();

        setContentView(R.layout.beneficial);

        Button button1 = (Button)findViewById(R.id.guarantee);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.quay);
        // Hidden by default; only review mode shows it again.
        ratingBar.setVisibility(View.GONE);
        TextView textView = (TextView)findViewById(R.id.stratford);
        textView.setText(prefs.getString("kristen",""));

        TextView textView2 = (TextView)findViewById(R.id.coll);
        textView2.setText(prefs.getString("arivuchelvan",""));

        // Cleared first, so each mode flag is set only by the rules below.
        offerLink = false;
        offerLinksScreen = false;
        askReview = false;

        // Exactly one flag ends up true. With install < 4 and no review yet, launch 1 → review, 2
        // → openLink, 3 → imposed, 4 → review. Otherwise odd counts pick openLink and
        // even counts pick imposed.
        long install = range.showCount(this,vault);
        if (install<4&&bulletCount==0)
        {
            if(launchCount%3==1)askReview=true;

            if(launchCount%3==2)offerLink = true;

            if( launchCount%3==0 )offerLinksScreen = true;
        }else
        {
                if(launchCount%2==1)
                    offerLink = true;
                else offerLinksScreen=true;
        }


        // Until a review has been requested, a false range.adsEnabled forces review mode and hides
        // button1.
        if(!range.adsEnabled&&bulletCount==0)
        {
            askReview=true;
            offerLinksScreen=false;
            offerLink=false;
            button1.setVisibility(View.GONE);
        }

        // In review mode the rating bar appears. From the fourth launch on, button1 is also
        // hidden; for example, launchCount 4 on the review path leaves only button2 and button3.
        if(askReview) {

            ratingBar.setVisibility(View.VISIBLE);
            if(launchCount>3) {
                button1.setVisibility(View.GONE);

            }

        }

        TextView textView3 = (TextView)findViewById(R.id.kirtikumar);
        // Only one mode flag is true, so only one of these three setText calls runs.
        if (offerLink)
            textView3.setText(prefs.getString("ballots",""));

        if (offerLinksScreen)
            textView3.setText(prefs.getString("sophomore",""));

        if (askReview)
            textView3.setText(prefs.getString("furniture",""));


        // Preloads at creation with the same arguments that button1 later passes to
        // range.showInterstitial, apart from the final false.
        Gson gson = new Gson();
        String json = prefs.getString("requests", "");
        homeowner obj = gson.fromJson(json, homeowner.class);
        range.preloadInterstitial(activity, discoKey,obj.dolphin21,spotsKey,obj.dolphin22,suchValue,obj.dolphin23,false);

        Button button2 = (Button)findViewById(R.id.saab);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes the screen in every mode.
                activity.finish();
            }
        });

        button1.setText(prefs.getString("presently",""));
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // After the review action the button is labelled BACK, and a tap only closes the
                // screen.
                if(reviewRequested)
                {
                    activity.finish();
                }else
                { SharedPreferences sharedPreferences = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
                    // Re-reads "requests" at click time rather than reusing the object parsed in
                    // onCreate.
                    Gson gson = new Gson();
                    String json = sharedPreferences.getString("requests", "");
                    homeowner obj = gson.fromJson(json, homeowner.class);
                    // When range.showInterstitial returns false, the screen closes.
                    if (!range.showInterstitial(activity, discoKey, obj.dolphin21, spotsKey, obj.dolphin22, suchValue, obj.dolphin23))
                        activity.finish();
                }
            }
        });


        Button button3 = (Button)findViewById(R.id.navaneetnavnit);
        button3.setText(prefs.getString("begins",""));
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                
                // Writes the wrath value to "tanzania" before leaving, so onResume finishes this
                // screen on return instead of preloading.
                if(offerLink) {
                    SharedPreferences.Editor editor = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE).edit();
                    editor.putString("tanzania", stateThree).apply();
                    String concert = prefs.getString("concert","");
                    openLink(concert);

                }
                // Writes nothing to "tanzania" here; imposed stores its own marker in onCreate.
                if(offerLinksScreen){Intent i = new Intent(activity,imposed.class); activity.startActivity(i);}
                if(askReview)
                {
                    SharedPreferences.Editor editor = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE).edit();
                    editor.putString("tanzania", stateThree).apply();
                    SharedPreferences.Editor editor1 = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE).edit();
                    // Saves the increment under "bullet"; the bulletCount field keeps its old
                    // value until the next onCreate reads it, and from then on review mode is
                    // neither cycled nor forced.
                    editor1.putLong("bullet",bulletCount+1).apply();

                    String packageName = getPackageName();
                    // Below API 21 it skips the in-app review and opens the store page for this
                    // package directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        requestReview(packageName); else
                    openStorePage(activity,packageName);
            // Collapses the screen to a single BACK button; button3 is hidden, so the review
            // action runs at most once per screen.
            button1.setVisibility(View.VISIBLE);
            button1.setText("BACK");
            button1.setBackgroundResource(R.drawable.fawaz);
            ratingBar.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
                    reviewRequested=true;

                }
        }
        });

    }


    /**
     * Same lookup as imposed.openStorePage, but the URLs and package are re-read from preferences
     * on each call. Here value is this app's package name.
     */
    public void openStorePage(Context context, String value) {

        // Reads the package and both prefixes on every call instead of caching them in fields like
        // imposed does.
        SharedPreferences sharedPreferences = getSharedPreferences("hotspotsseasoned",MODE_PRIVATE);
        String appPackage = sharedPreferences.getString("meredith","");
        String fallbackUrl = sharedPreferences.getString("nerd","");
        String primaryUrl = sharedPreferences.getString("cardiology","");
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(primaryUrl + value));
        boolean checks = false;
        // Picks the first listed activity from the "meredith" package, as imposed.openStorePage
        // does, and falls back to the "nerd" prefix when none matches.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo ri : list) {

            if (ri.activityInfo.applicationInfo.packageName.equals(appPackage)) {
                ComponentName componentName = new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(componentName);
                context.startActivity(i);
                checks = true;
                break;
            }

        }

        if (!checks) {
            i = new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl + value));
            context.startActivity(i);

        }
    }



}
