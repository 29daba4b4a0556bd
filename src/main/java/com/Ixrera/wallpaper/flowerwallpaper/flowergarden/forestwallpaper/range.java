/*
 * Chooses, loads and shows full-screen interstitial ads from Google Mobile Ads, Audience Network
 * or Unity Ads, driven by settings kept in the "hotspotsseasoned" preferences. importSettings
 * fills those preferences from a raw resource, and start runs setUp to read the network keys and
 * reset state, then applySettings parses the stored JSON settings, draws whether ads are enabled
 * this session and preloads the first eligible placement. preloadInterstitial and showInterstitial
 * each try up to three placements in order, passing over any that has reached its daily show or
 * click cap. loadAd wires the chosen network's callbacks, which in turn may call showAd or fall
 * back through preloadInterstitial. Static fields hold the one in-flight load and the showing
 * flag. start also compares the local settings version with one in Firebase Realtime Database and
 * pulls newer settings.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class range {
    /**
     * Assigned in start only when the device is online; uploadSettings and fetchRemoteSettings use
     * it and are reached only from start's listener.
     */
    private static FirebaseDatabase database;

    /**
     * Holds the loaded AdMob ad from onAdLoaded. It is nulled when a new load begins, when a load
     * fails, and as soon as the ad is shown.
     */
    public static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static IUnityAdsShowListener unityShowListener;
    /**
     * Set true only by AdMob's onAdLoaded and reset by each loadAd; isAdReady reads it as the
     * AdMob ready signal.
     */
    private static boolean admobLoaded;
    private static String unityGameId="";
    /**
     * Filled from the part after '#' in a Unity unit id; showAd passes it to UnityAds.show.
     */
    private static String unityPlacementId="";
    /**
     * Unity's ready signal, set by onUnityAdsAdLoaded and reset by each loadAd.
     */
    private static boolean unityLoaded;
    private static AdRequest adRequest;
    private static Context appContext;
    private static Activity initActivity;
    /**
     * Version of the local settings, read from "faced" when "requests" holds a non-empty value,
     * else 0.
     */
    private static Long storedVersion;
    private static Long remoteVersion;
    /**
     * True from loadAd until a load, failure or dismissal callback clears it. While it is true,
     * loadAd returns at once, so only one load runs at a time.
     */
    private static boolean loading;
    /**
     * Set by showAd just before an ad is shown and cleared by the networks' show callbacks. While
     * it is true, showAd returns without counting or showing.
     */
    private static boolean showing;
    /**
     * Number of loadAd calls since the last setUp; isAdReady reports false while it is 0.
     */
    private static int loadCount;
    /**
     * These three hold the raw config strings of the last placement triple, so load-failure
     * callbacks can rerun preloadInterstitial with the same inputs.
     */
    private static String config1;
    private static String config2;
    private static String config3;
    private static String key1;
    private static String key2;
    private static String key3;
    /**
     * Placement passed to the latest showAd. The click handlers count clicks under it, and
     * lastShownPlacement returns it.
     */
    private static String shownPlacement;
    /**
     * Parsed in setUp from the "thesaurus" preference; it is the version saved with local settings
     * and uploaded as "shyam".
     */
    private static long appVersion;
    private static String logSuffix;
    private static String currentUnitId;
    private static Context toastContext;
    /**
     * Set to "" by setUp. Before setUp runs it is null and is used as the fallback in every
     * preference lookup.
     */
    private static String defaultValue;
    private static String dateSeparator;
    private static String facebookKey;
    private static int retryLimit;
    private static String admobKey;
    private static String unityKey;
    private static String sciencesValue;

    /**
     * Placement of the current load; showAd counts shows under it and failure callbacks write the
     * exhausted marker under it.
     */
    private static String placementKey;
    private static Activity adActivity;
    private static Activity loadActivity;
    private static String networkType;
    /**
     * Config of the current load, read by the load callbacks for the shouldSkip arguments when
     * autoShow is set.
     */
    private static yorker currentConfig;
    private static yorker selectedConfig;
    private static String selectedKey;
    /**
     * Show-on-load flag of the current load, also passed on when a failure reruns
     * preloadInterstitial.
     */
    private static boolean autoShow;
    private static boolean adShowSkipped;
    /**
     * The flag given to start; applySettings passes it to preloadInterstitial.
     */
    private static boolean showOnLoad;
    /**
     * Set in applySettings when settings.specific equals the "satyaki" preference; gates most
     * error toasts.
     */
    private static boolean showToasts;
    private static Activity lastActivity;
    private static long configBistro;
    private static SharedPreferences prefs;
    private static yorker pendingConfig;
    private static String pendingKey;
    /**
     * Decided once per applySettings by a random draw against settings.throughout; when false
     * neither showInterstitial nor preloadInterstitial selects anything.
     */
    public static boolean adsEnabled;

    /**
     * Picks the first of up to three placements whose daily show count is below dailyShowCap, whose
     * daily click count is below dailyClickCap, and whose unitId is non-empty. It returns true when a
     * show started or a load with show-on-load was requested, and false otherwise.
     */
    public static boolean showInterstitial(Activity activity, String thisPlacement, String thisConfig1, String thisPlacement2, String thisConfig2, String thisPlacement3, String thisConfig3){
        // adActivity is the activity later used by callbacks for preferences and toasts, so it is
        // updated even when ads are disabled.
        adActivity=activity;
        // A null config string is passed on as "", so yorker is never built from null.
        yorker config1=new yorker((thisConfig1!=null)?thisConfig1:"");
        yorker config2=new yorker((thisConfig2!=null)?thisConfig2:"");
        yorker config3=new yorker((thisConfig3!=null)?thisConfig3:"");
        // When adsEnabled is false, nothing is selected or shown and the method returns false.
        if (adsEnabled) {
            // Counts are for today only. For example, with dailyShowCap 5 and a show count of 5,
            // the first placement fails and the second is tried.
            long adCount=showCount(activity,thisPlacement);
            long adClicks=clickCount(activity,thisPlacement);
            // Reset first, so a call that matches no placement leaves selectedConfig null and
            // falls through to return false.
            selectedConfig=null;
            selectedKey=" ";
            if ((adCount<config1.dailyShowCap)&&(adClicks<config1.dailyClickCap)&&(!config1.unitId.equals(""))) {
                selectedConfig = config1;
                selectedKey=thisPlacement;
            }else {
                adCount=showCount(activity,thisPlacement2);
                adClicks=clickCount(activity,thisPlacement2);
                if ((adCount<config2.dailyShowCap)&&(adClicks<config2.dailyClickCap)&&(!config2.unitId.equals(""))) {
                    selectedConfig = config2;
                    selectedKey=thisPlacement2;
                }else {
                    adCount=showCount(activity,thisPlacement3);
                    adClicks=clickCount(activity,thisPlacement3);
                    if ((adCount<config3.dailyShowCap)&&(adClicks<config3.dailyClickCap)&&(!config3.unitId.equals(""))) {
                        selectedConfig = config3;
                        selectedKey=thisPlacement3;
                    }
                }
            }
            if (selectedConfig!=null){
                // If the held ad does not match this network and unit id or has not loaded, a load
                // starts with showOnLoad true. true is then returned although nothing has been
                // shown yet, and the load callback shows the ad only if shouldSkip allows.
                if (!isAdReady(activity,selectedConfig.network,selectedConfig.unitId)) {
                    // Kept as preloadInterstitial keeps them, so a failed load falls back among
                    // these placements.
                    key1=thisPlacement;
                    key2=thisPlacement2;
                    key3=thisPlacement3;
                    range.config1=thisConfig1;
                    range.config2=thisConfig2;
                    range.config3=thisConfig3;
                    loadAd(selectedConfig, activity,selectedKey,true);
                    return true;
                }
                // shouldSkip advances the placement's request counter even when it answers skip,
                // in which case this method returns false at the end.
                if (!shouldSkip(activity, selectedKey, selectedConfig.skippedRequests, selectedConfig.showInterval, selectedConfig.viewingCap)) {
                    try {
                        // The context is stored before the show so the error toast below and
                        // showAd's own toasts have one to use.
                        lastActivity = activity;
                        toastContext = activity.getApplicationContext();
                        // showAd returns nothing, so true is returned here even when showAd
                        // returned early because another ad was already showing.
                        showAd(activity, selectedConfig.network,selectedKey);
                        return true;
                    } catch (Exception e) {
                        Log.e("china", e.getMessage() + logSuffix);
                        if (showToasts)
                            Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Returns the placement of the latest showAd call, or null if none has run since the class was
     * loaded.
     */
    public static String lastShownPlacement(){
        return shownPlacement;
    }

    /**
     * Builds a homeowner from the same preference keys saveSettings reads, wraps it in a phat and
     * writes it to the database path made of the "buying" and "pursuing" values. start calls it
     * only when the remote node has no "shyam" child.
     */
    private static void uploadSettings(Activity activity) {
        SharedPreferences sp =   activity.getSharedPreferences( "hotspotsseasoned", 0 );
        homeowner settings=new homeowner();
        settings.dolphin22 =sp.getString("thereto22", "");
        // hatch is fixed at 0 in both the uploaded and the locally saved settings.
        settings.hatch=0L;
        settings.dolphin23=sp.getString("thereto23", "");

        settings.dolphin11=sp.getString("thereto11", "");
        settings.dolphin31=sp.getString("thereto31", "");
        settings.dolphin12=sp.getString("thereto12", "");
        settings.dolphin33=sp.getString("thereto33", "");
        // The numeric fields need numeric strings. A missing or non-numeric entry makes
        // Long.parseLong throw NumberFormatException, which this method does not catch.
        settings.throughout =Long.parseLong(sp.getString("bouvet", defaultValue));
        settings.ziff =Long.parseLong(sp.getString("friedman", defaultValue));
        settings.dolphin21=sp.getString("thereto21", "");
        settings.dolphin36=sp.getString("thereto36", "");
        settings.engineer=sp.getString("concert", defaultValue);
        settings.remortgage =Long.parseLong(sp.getString("chaitan", defaultValue));
        settings.dolphin26=sp.getString("thereto26", "");
        settings.owen =Long.parseLong(sp.getString("kauai", defaultValue));
        settings.dolphin15=sp.getString("thereto15", "");
        settings.dolphin32=sp.getString("thereto32", "");
        settings.heavenly=sp.getString("outlets", defaultValue);
        settings.dolphin24=sp.getString("thereto24", "");
        settings.venom=sp.getString("identified", defaultValue);
        settings.dolphin14=sp.getString("thereto14", "");
        settings.dolphin35=sp.getString("thereto35", "");
        settings.specific=sp.getString("ninth", defaultValue);
        settings.dolphin25=sp.getString("thereto25", "");
        settings.dolphin16=sp.getString("thereto16", "");
        settings.dolphin34=sp.getString("thereto34", "");
        settings.dolphin13=sp.getString("thereto13", "");
        phat doc=new phat();
        // shyam carries appVersion, and start reads this same child back as the remote version.
        doc.shyam = appVersion;
        doc.tits =settings;
        String collection = sp.getString("buying", defaultValue);
        String mainValue=sp.getString("pursuing", defaultValue);
        // setValue replaces the whole node at this path with doc.
        database.getReference(collection + mainValue).setValue(doc);
    }

    /**
     * For each known network, copies "nascar" into "tanzania", returns if an ad is already
     * showing, and otherwise adds one to today's show counters before showing. The AdMob and
     * Audience Network branches do nothing when no ad object is held.
     */
    private static void showAd(Activity activity, String thisNetwork, String thisPlacement){
        SharedPreferences sp =   activity.getSharedPreferences( "hotspotsseasoned", 0 );
        // Recorded before any check, so even a call that returns early changes what the click
        // handlers count under.
        shownPlacement=thisPlacement;
        try {
            String theDate=sp.getString("nascar", defaultValue);
            if (thisNetwork.equals(admobKey)) {

                if (admobInterstitial!=null){
                    // Written before the showing test, so it changes even when this call returns
                    // without showing.
                    sp.edit().putString("tanzania",theDate).apply();
                    if (showing)
                        return;

                    showing=true;
                    SharedPreferences.Editor editor = sp.edit();
                    // java.sql.Date.toString gives year-month-day with hyphens, so after the
                    // replace the date part of each key is eight digits in yyyyMMdd order.
                    String today = new Date(System.currentTimeMillis()).toString();
                    if (today==null) {
                        SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        today = A2.format(new java.util.Date());
                    }
                    today=today.replace("-","");
                    long dc=0;
                    String typeKey="stretched";
                    // The count goes to range.placementKey, the placement of the last load, rather
                    // than thisPlacement. showCount reads this key back for the daily show cap.
                    String key=typeKey+today+placementKey;
                    dc=sp.getLong(key,0);
                    dc++;
                    editor.putLong(key,dc);

                    // A second daily counter is kept under the placement named by the "vault"
                    // preference, so each show is counted twice when that name differs from
                    // placementKey.
                    key=typeKey+today+sp.getString("vault", defaultValue);
                    dc=sp.getLong(key,0);
                    dc++;
                    editor.putLong(key,dc);
                    // Counts are saved before the show call, so a show that then fails still
                    // counts toward dailyShowCap.
                    editor.apply();
                    // showing stays true until one of the full-screen callbacks set in loadAd
                    // clears it.
                    admobInterstitial.show(activity);
                }
            }else if (thisNetwork.equals(facebookKey)) {
                if (facebookInterstitial!=null){
                    sp.edit().putString("tanzania",theDate).apply();
                    if (showing)
                        return;

                    showing=true;
                    SharedPreferences.Editor editor = sp.edit();
                    String today = new Date(System.currentTimeMillis()).toString();
                    if (today==null) {
                        SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        today = A2.format(new java.util.Date());
                    }
                    today=today.replace("-","");
                    long dc=0;
                    String typeKey="stretched";
                    String key=typeKey+today+placementKey;
                    dc=sp.getLong(key,0);
                    dc++;
                    editor.putLong(key,dc);

                    key=typeKey+today+sp.getString("vault", defaultValue);
                    dc=sp.getLong(key,0);
                    dc++;
                    editor.putLong(key,dc);
                    editor.apply();
                    // Audience Network clears showing once the ad is displayed or logs an
                    // impression.
                    facebookInterstitial.show();
                }
            }else if (thisNetwork.equals(unityKey)) {
                // Unlike the other two branches, this one has no null check on an ad object; it
                // passes the show listener set by the last Unity load.
                sp.edit().putString("tanzania",theDate).apply();
                if (showing)
                    return;

                showing=true;
                SharedPreferences.Editor editor = sp.edit();
                String today = new Date(System.currentTimeMillis()).toString();
                if (today==null) {
                    SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    today = A2.format(new java.util.Date());
                }
                today=today.replace("-","");
                long dc=0;
                String typeKey="stretched";
                String key=typeKey+today+placementKey;
                dc=sp.getLong(key,0);
                dc++;
                editor.putLong(key,dc);

                key=typeKey+today+sp.getString("vault", defaultValue);
                dc=sp.getLong(key,0);
                dc++;
                editor.putLong(key,dc);
                editor.apply();
                UnityAds.show(activity,unityPlacementId, new UnityAdsShowOptions(),unityShowListener);
            }else {
                // A network string that matches none of the keys shows the "shortly" preference as
                // a toast when toasts are on.
                if (showToasts)
                    Toast.makeText(toastContext, sp.getString("shortly", defaultValue), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e2) {
            Log.e("china", e2.getMessage());
            if (showToasts)
                Toast.makeText(toastContext, e2.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Returns today's show count for a placement from key "stretched" plus yyyyMMdd plus
     * placement, or 0 if absent. With the date in the key, counts start at 0 each day and earlier
     * days' keys stay stored. A load-failure callback may have set today's value to 9999.
     */
    public static long showCount(Activity activity, String placementKey){
        SharedPreferences sp =
                activity.getSharedPreferences( "hotspotsseasoned", 0 );

        String theDate = new Date(System.currentTimeMillis()).toString();
        if (theDate==null) {
            SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            theDate = A2.format(new java.util.Date());
        }

        theDate=theDate.replace("-","");
        String typeKey="stretched";
        String key=typeKey+theDate+placementKey;
        sp =
                activity.getSharedPreferences( "hotspotsseasoned", 0 );
        return sp.getLong(key, 0);
    }

    /**
     * Same scheme as showCount with prefix "trigun"; the three click handlers in loadAd write
     * these keys.
     */
    private static long clickCount(Activity activity, String placementKey){
        SharedPreferences sp =   activity.getSharedPreferences( "hotspotsseasoned", 0 );
        String theDate = new Date(System.currentTimeMillis()).toString();
        if (theDate==null) {
            SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            theDate = A2.format(new java.util.Date());
        }

        theDate=theDate.replace("-","");
        String typeKey="trigun";
        String key=typeKey+theDate+placementKey;
        sp =   activity.getSharedPreferences( "hotspotsseasoned", 0 );
        return sp.getLong(key, 0);
    }

    /**
     * Stores the current settings locally as JSON under "requests", with appVersion under "faced".
     * start treats a missing "requests" entry as "no settings stored".
     */
    private static void saveSettings(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences( "hotspotsseasoned", 0);
        homeowner settings = new homeowner();
        settings.hatch=0L;
        settings.venom=sp.getString("identified", defaultValue);
        settings.dolphin31 =sp.getString("thereto31", "");

        settings.specific=sp.getString("ninth", defaultValue);
        settings.dolphin22 =sp.getString("thereto22", "");

        // Each Long.parseLong here throws NumberFormatException on a missing or non-numeric entry,
        // which stops the save.
        settings.remortgage =Long.parseLong(sp.getString("chaitan", defaultValue));
        settings.dolphin32=sp.getString("thereto32", "");

        settings.dolphin34=sp.getString("thereto34", "");

        settings.ziff =Long.parseLong(sp.getString("friedman", defaultValue));
        settings.dolphin11=sp.getString("thereto11", "");

        settings.owen =Long.parseLong(sp.getString("kauai", defaultValue));
        settings.heavenly=sp.getString("outlets", defaultValue);

        settings.dolphin36 =sp.getString("thereto36", "");
        settings.dolphin16=sp.getString("thereto16", "");

        settings.throughout =Long.parseLong(sp.getString("bouvet", defaultValue));
        settings.dolphin12 =sp.getString("thereto12", "");

        settings.dolphin35=sp.getString("thereto35", "");
        settings.dolphin21=sp.getString("thereto21", "");

        settings.engineer=sp.getString("concert", defaultValue);
        settings.dolphin13=sp.getString("thereto13", "");
        settings.dolphin23=sp.getString("thereto23", "");
        settings.dolphin25=sp.getString("thereto25", "");
        settings.dolphin14=sp.getString("thereto14", "");
        settings.dolphin26=sp.getString("thereto26", "");
        settings.dolphin15=sp.getString("thereto15", "");
        settings.dolphin33 =sp.getString("thereto33", "");
        settings.dolphin24=sp.getString("thereto24", "");
        Gson gson = new Gson();
        String json = gson.toJson(settings);
        SharedPreferences.Editor editor = sp.edit();
        // "faced" is what start and setUp read as storedVersion. Once "requests" is non-empty they
        // skip this save.
        editor.putLong("faced", appVersion);
        editor.putString("requests", json);
        editor.apply();
    }
    /**
     * Reports whether the ad from the last loadAd matches this network and unit id and has
     * finished loading. Each network has its own signal: admobLoaded, Audience Network's
     * isAdLoaded, and unityLoaded.
     */
    private static boolean isAdReady(Activity activity,  String thisNetwork, String thisUnitId){
        adActivity=activity;
        boolean res=false;
        // loadAd sets networkType and currentUnitId together and preloadInterstitial clears
        // them together.
        // Checking networkType first keeps the equals call on currentUnitId off a null.
        if (networkType==null)
            return false;
        if (!networkType.equals(thisNetwork))
            return false;
        if (!currentUnitId.equals(thisUnitId))
            return false;
        // loadActivity is set only by loadAd, so it is null until a load has been requested.
        if (loadActivity==null)
            return false;
        if (activity==null)
            return false;

        try {
            // loadCount stays 0 until setUp has been followed by at least one loadAd call.
            if ((networkType == null) || (loadCount == 0)) {
                // no load has been requested yet
            } else if (thisNetwork.equals(admobKey)) {
                if (admobInterstitial!=null){
                    // admobInterstitial is nulled once shown, so a shown ad reads as not ready and
                    // showInterstitial starts a fresh load.
                    res=admobLoaded;
                }else res=false;
            } else if (thisNetwork.equals(facebookKey)) {
                if (facebookInterstitial == null)
                    res=false;
                else res=facebookInterstitial.isAdLoaded();
            } else if (thisNetwork.equals(unityKey)) {
                // unityShowListener is set only when the unit id split into exactly two parts.
                if (unityShowListener == null)
                    res=false;
                else res=unityLoaded;
            }

        } catch (Exception e) {
            Log.e("china", e.getMessage() + logSuffix);
            if (showToasts)
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return res;

    }
    /**
     * Loads key/value string entries from the raw resource into preferences. setUp and the other
     * methods read their settings from those entries.
     */
    public static void importSettings(Activity activity){
        SharedPreferences sp =
                activity.getSharedPreferences( "hotspotsseasoned", 0);
        BufferedReader inFile = null;
        String string = "";
        try {
            // The buffer is sized from available() on the raw stream and filled by a single read
            // call.
            InputStream inputStream = activity.getResources().openRawResource(R.raw.reminds);
            inFile=new BufferedReader(new InputStreamReader(inputStream));
            int size = inputStream.available();
            char[] buffer =  new char[size];
            inFile.read(buffer);
            inFile.close();
            // the raw resource is hex text xor-ed with a key derived from the package name
            string = xorDecode(new String(buffer), xorEncode("com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper" + "google", "repapllawtserof.nedrag" + "rewolf.repapllaw" + "rewolf.repapllaw." + "nedraG" + ".moc"));
            SharedPreferences.Editor editor = sp.edit();
            // Each decoded line is split on double quotes. For example, a line of the form "main"
            // : "x" splits into four parts, giving id main and value x. Lines with fewer than four
            // parts are skipped.
            String[] entries = string.split("\n");
            for (int i = 0; i < entries.length; i++) {
                String[] elms = entries[i].split("\"");
                if (elms.length > 3) {
                    String id = elms[1];
                    String value = elms[3];
                    editor.putString(id, value);
                }
            }
            // apply updates the in-memory preferences at once and writes to disk later, so setUp
            // can read the new entries straight after this returns.
            editor.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            try {
                if (inFile != null) {
                    inFile.close();
                }
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
    }
    /**
     * XORs each input char with the key char at the same index and writes the result as lowercase
     * hex, padded to at least two digits. For example, 'a' (0x61) with key 'c' (0x63) gives 0x02,
     * written as "02". A result above 0xff gives more than two digits.
     */
    private static  String xorEncode(String input, String key) {
        while (key.length()<input.length()) key+=key;
        String output="";
        for (int i=0;i<input.length();i++){
            int d=input.charAt(i);
            int k=key.charAt(i);
            String h=Integer.toHexString(d ^ k);
            if (h.length() < 2) {
                h = "0" + h;
            }
            if (i==0)
                output=h;
            else output+=h;
        }
        return output;
    }
    /**
     * Reverses xorEncode for two-digit output: each hex pair is parsed and XORed with the key char
     * at half its index. For example, "02" with key 'c' gives 0x02 ^ 0x63 = 0x61, 'a'. An
     * odd-length or non-hex input makes substring or parseInt throw.
     */
    private static String xorDecode(String input, String key) {
        StringBuilder output = new StringBuilder();

        while (key.length()<input.length() / 2) {
            key += key;
        }
        for (int i = 0; i < input.length(); i += 2)
        {
            String str = input.substring(i, i + 2);
            int decNum = Integer.parseInt(str, 16);

            int keyLastIndex = key.charAt(i / 2);
            output.append(Character.toString ((char) (decNum ^ keyLastIndex)));
        }
        return output.toString();
    }

    /**
     * Starts a load for one placement config on its network and replaces any earlier ad objects.
     * The fields set here (placementKey, networkType, currentUnitId, currentConfig, autoShow) are
     * what the callbacks and isAdReady read later.
     */
    private  static void loadAd(yorker config, Activity activity, String placementKey, boolean showOnLoad) {
        // Only the network callbacks clear loading, so a call made before one of them fires is
        // dropped without loading anything.
        if (loading)
            return;
        loading=true;
        prefs = activity.getSharedPreferences( "hotspotsseasoned", 0);
        currentConfig=config;
        loadActivity=activity;
        configBistro=config.bistro;
        autoShow=showOnLoad;
        adActivity=activity;
        range.placementKey=placementKey;
        // Counted before the try, so a load that throws still makes loadCount non-zero.
        loadCount++;
        networkType=config.network;
        currentUnitId=config.unitId;
        appContext=activity.getApplicationContext();

        try {
            // All three networks' ad state is cleared, so isAdReady reports false until the new
            // load's callback fires.
            facebookInterstitial=null;
            adShowSkipped=false;
            admobInterstitial=null;
            admobLoaded=false;
            unityShowListener=null;
            unityLoaded=false;
            if (networkType.equals(admobKey)) {
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("your device id should go here"))
                        .build());

                adRequest= new AdRequest.Builder().build();

                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // adActivity is the activity from the most recent call into this class,
                        // not necessarily the one that loaded this ad.
                        SharedPreferences sp =adActivity.getSharedPreferences( "hotspotsseasoned", 0);
                        SharedPreferences.Editor te=sp.edit();
                        String a3 = new Date(System.currentTimeMillis()).toString();
                        if (a3==null) {
                            SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            a3 = A2.format(new java.util.Date());
                        }
                        a3 = a3.replace("-", "");
                        // Clicks are counted under the placement that was shown, which is the key
                        // clickCount reads for the daily click cap.
                        String cIdx = "trigun" + a3 + shownPlacement;
                        long clk = sp.getLong(cIdx, 0);
                        clk++;
                        te.putLong(cIdx, clk);
                        cIdx = "trigun" + a3 + sp.getString("vault", defaultValue);
                        clk = sp.getLong(cIdx, 0);
                        clk++;
                        te.putLong(cIdx, clk);
                        te.apply();
                        showing=false;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // loading is also cleared on dismiss, so the next showInterstitial call
                        // can start a fresh load.
                        loading=false;
                        showing=false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        loading=false;
                        showing=false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // clear the reference so the same ad is not shown twice
                        admobInterstitial = null;
                    }

                };
                InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The ad and its full-screen callback are stored before the auto-show
                        // below, since showAd shows admobInterstitial and its callbacks clear
                        // showing.
                        admobLoaded=true;
                        loading=false;
                        admobInterstitial = interstitialAd;
                        admobInterstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        // With autoShow set, the shouldSkip gate runs on the ad as soon as it
                        // loads. Without it, the ad waits for the next showInterstitial call.
                        if (autoShow){
                            if (!shouldSkip(adActivity,range.placementKey,currentConfig.skippedRequests,currentConfig.showInterval,currentConfig.viewingCap))
                                showAd(adActivity,currentConfig.network,range.placementKey);
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loading=false;
                        admobInterstitial = null;
                        Log.i("acts", loadAdError.getMessage());
                        // Only no-fill and invalid-request failures fall back to another
                        // placement. Other failures just clear loading and the ad.
                        if ((loadAdError.getCode()==AdRequest.ERROR_CODE_NO_FILL) || (loadAdError.getCode()==AdRequest.ERROR_CODE_INVALID_REQUEST)) {
                            SharedPreferences.Editor editor = adActivity.getSharedPreferences("hotspotsseasoned", 0).edit();
                            String todayX = new Date(System.currentTimeMillis()).toString();
                            if (todayX == null) {
                                SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                todayX = A2.format(new java.util.Date());
                            }
                            todayX = todayX.replace("-", "");
                            // mark this placement as exhausted for today and fall back to the next one
                            editor.putLong("stretched" + "" + todayX + range.placementKey, 9999);
                            editor.apply();
                            // loading was cleared above, so the new selection's loadAd is not
                            // dropped. Because the failed placement's count now equals 9999, it
                            // fails the dailyShowCap check for any cap up to 9999, and the next
                            // placement is picked.
                            range.preloadInterstitial(adActivity,key1,config1,key2,config2,key3,config3,autoShow);
                        }
                    }
                };
                // Uses loadActivity and currentUnitId as set at the top of this call.
                InterstitialAd.load(loadActivity,currentUnitId, adRequest, interstitialAdLoadCallback );
            } else if (networkType.equals(facebookKey)){
                facebookInterstitial = new com.facebook.ads.InterstitialAd(loadActivity, currentUnitId);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {


                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        showing=false;
                        // loading was already cleared in onAdLoaded, so dismissal only drops the
                        // ad and the showing flag.
                        facebookInterstitial=null;
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        showing=false;
                        loading=false;
                        facebookInterstitial=null;
                        System.out.println( adError.getErrorMessage() );
                        if (showToasts)
                            Toast.makeText(adActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        // Only the error codes listed here mark the placement exhausted and fall
                        // back, as AdMob's no-fill branch does.
                        if ((adError.getErrorCode()==1001) || (adError.getErrorCode()==1002) || (adError.getErrorCode()==1011) || (adError.getErrorCode()==1012) || (adError.getErrorCode()==1203)) {
                            SharedPreferences.Editor editor = adActivity.getSharedPreferences("hotspotsseasoned", 0).edit();
                            String todayX = new Date(System.currentTimeMillis()).toString();
                            if (todayX == null) {
                                SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                todayX = A2.format(new java.util.Date());
                            }
                            todayX = todayX.replace("-", "");
                            editor.putLong("stretched" + "" + todayX + range.placementKey, 9999);
                            editor.apply();
                            range.preloadInterstitial(adActivity,key1,config1,key2,config2,key3,config3,autoShow);
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Unlike AdMob, no ready flag is set here; isAdReady asks the ad itself
                        // through isAdLoaded.
                        loading=false;
                        if (autoShow){
                            if (!shouldSkip(adActivity,range.placementKey,currentConfig.skippedRequests,currentConfig.showInterval,currentConfig.viewingCap))
                                showAd(adActivity,currentConfig.network,range.placementKey);
                        }
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        showing=false;
                    }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        showing=false;
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences sp =adActivity.getSharedPreferences( "hotspotsseasoned", 0);
                        SharedPreferences.Editor te=sp.edit();
                        String a3 = new Date(System.currentTimeMillis()).toString();
                        if (a3==null) {
                            SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            a3 = A2.format(new java.util.Date());
                        }
                        a3 = a3.replace("-", "");
                        String cIdx = "trigun" + a3 + shownPlacement;
                        long clk = sp.getLong(cIdx, 0);
                        clk++;
                        te.putLong(cIdx, clk);
                        cIdx = "trigun" + a3 + sp.getString("vault", defaultValue);
                        clk = sp.getLong(cIdx, 0);
                        clk++;
                        te.putLong(cIdx, clk);
                        te.apply();

                        // A click drops the ad object, so isAdReady then reports false for it.
                        facebookInterstitial=null;
                        showing=false;
                    }
                };
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            }else if (networkType.equals(unityKey)){
                // unit id has the form "<gameId>#<placementId>"
                String[]unityAddress= currentUnitId.split("#");
                unityGameId="";
                unityPlacementId="";
                // Any other shape leaves both ids empty and starts no Unity load.
                if (unityAddress.length==2){
                    unityGameId=unityAddress[0];
                    unityPlacementId=unityAddress[1];
                    unityShowListener=new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            showing=false;
                        }
                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // showing is cleared as soon as a Unity show starts, not when it
                            // completes.
                            showing=false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            showing=false;
                            SharedPreferences sp =adActivity.getSharedPreferences( "hotspotsseasoned", 0);
                            SharedPreferences.Editor te=sp.edit();
                            String a3 = new Date(System.currentTimeMillis()).toString();
                            if (a3==null) {
                                SimpleDateFormat A2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                a3 = A2.format(new java.util.Date());
                            }
                            a3 = a3.replace("-", "");
                            String cIdx = "trigun" + a3 + shownPlacement;
                            long clk = sp.getLong(cIdx, 0);
                            clk++;
                            te.putLong(cIdx, clk);
                            cIdx = "trigun" + a3 + sp.getString("vault", defaultValue);
                            clk = sp.getLong(cIdx, 0);
                            clk++;
                            te.putLong(cIdx, clk);
                            te.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            showing=false;
                        }
                    };

                    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            unityLoaded=true;
                            loading=false;
                            if (autoShow){
                                if (!shouldSkip(adActivity,range.placementKey,currentConfig.skippedRequests,currentConfig.showInterval,currentConfig.viewingCap)) {
                                    showAd(adActivity,currentConfig.network,range.placementKey);
                                }
                            }

                        }
                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            loading=false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };

                    IUnityAdsInitializationListener initializationListener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // The load is requested only after initialization completes, using the
                            // placement id parsed above.
                            UnityAds.load(unityPlacementId, loadListener);
                        }
                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            loading=false;
                        }
                    };
                    // The third argument turns Unity's test mode off.
                    UnityAds.initialize(loadActivity, unityGameId,false,initializationListener);
                }
            }
            else if (showToasts) {
                // A network string matching none of the keys shows the "shortly" preference as a
                // toast when toasts are on.
                Toast.makeText(appContext, appContext.getSharedPreferences( "hotspotsseasoned", 0).getString("shortly", defaultValue), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            System.out.println( e.getMessage() );
            Log.e("china", e.getMessage() + logSuffix);
            if (showToasts)
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Stores the placement triple for the failure fallbacks, picks the first placement with both
     * daily counts under their caps and a non-empty unit id, and starts loadAd. It returns true
     * when a placement was picked, even if loadAd then returned at once because another load was
     * running. For example, if placement A fails with no fill and is marked 9999, the rerun picks
     * B when B's caps allow.
     */
    public static boolean preloadInterstitial(Activity activity, String thisPlacement1, String thisConfig1, String thisPlacement2, String thisConfig2, String thisPlacement3, String thisConfig3, boolean autoShow) {
        key1=thisPlacement1;
        config2=thisConfig2;
        key2=thisPlacement2;
        key3=thisPlacement3;
        config1=thisConfig1;
        config3=thisConfig3;
        // These null checks read the static fields, because the local config variables declared
        // below shadow them only from their declarations on.
        if (config1==null){
            config1="";
        }
        yorker config1=new yorker(range.config1);
        if (config2==null)
            config2="";
        yorker config2=new yorker(range.config2);
        if (config3==null)
            config3="";
        yorker config3=new yorker(range.config3);

        boolean ret=false;
        if (adsEnabled) {
            // Counts are read per placement only as far as needed; a later placement is checked
            // only when the earlier ones fail.
            long adCount=showCount(activity,thisPlacement1);
            long adClicks=clickCount(activity,thisPlacement1);
            pendingConfig=null;
            pendingKey=" ";
            if ((adCount<config1.dailyShowCap)&&(adClicks<config1.dailyClickCap)&&(!config1.unitId.equals(""))) {
                pendingConfig = config1;
                pendingKey=thisPlacement1;
            }else {
                adCount=showCount(activity,thisPlacement2);
                adClicks=clickCount(activity,thisPlacement2);
                if ((adCount<config2.dailyShowCap)&&(adClicks<config2.dailyClickCap)&&(!config2.unitId.equals(""))) {
                    pendingConfig = config2;
                    pendingKey=thisPlacement2;
                }else {
                    adCount=showCount(activity,thisPlacement3);
                    adClicks=clickCount(activity,thisPlacement3);
                    if ((adCount<config3.dailyShowCap)&&(adClicks<config3.dailyClickCap)&&(!config3.unitId.equals(""))) {
                        pendingConfig = config3;
                        pendingKey=thisPlacement3;
                    }
                }
            }
            // selectedConfig is also updated here, so showInterstitial and this method agree on
            // the current choice.
            if (pendingConfig!=null){
                selectedConfig=pendingConfig;
                loadAd(pendingConfig, activity,pendingKey,autoShow);
                ret=true;
            }else {
                // With no placement available, clearing both fields makes isAdReady return false
                // until a later preloadInterstitial call picks one.
                networkType=null;
                currentUnitId=null;
            }
        }
        return ret;
    }

    /**
     * Runs setUp, makes sure local settings exist, and applies them. When online, it then compares
     * the local settings version with the remote one and fetches newer settings.
     */
    public static void start(Activity activity, boolean thisShowOnLoad) {
        // setUp must come first, because it sets defaultValue and the network keys. Until then,
        // defaultValue is null in every preference lookup.
        setUp(activity);
        SharedPreferences sp = activity.getSharedPreferences("hotspotsseasoned", 0);
        storedVersion = 0L;
        initActivity = activity;
        showOnLoad = thisShowOnLoad;
        // setUp has just done the same check and saved settings if needed, so this normally reads
        // the version setUp left.
        if (!sp.getString("requests", defaultValue).equals(defaultValue))
            storedVersion = sp.getLong("faced", 0);

        if (storedVersion == 0) {
            saveSettings(activity);
            storedVersion = appVersion;
        }
        // Applied before the remote check, so the first preload uses local settings; a newer
        // remote set leads to a second applySettings later.
        applySettings(activity);
        if (isOnline(activity)) {
            try {
                remoteVersion = null;
                FirebaseApp.initializeApp(activity);
                database = FirebaseDatabase.getInstance();
                String table = sp.getString("buying", defaultValue) + sp.getString("pursuing", defaultValue);
                // Only the "shyam" child is read first, so the full node is fetched only when its
                // version is newer.
                database.getReference(table).child("shyam").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteVersion = dataSnapshot.getValue(Long.class);

                        if (remoteVersion == null) {
                            // no remote settings yet: upload the local ones
                            uploadSettings(initActivity);
                            remoteVersion = appVersion;
                        }

                        // For example, stored 3 and remote 4 triggers a fetch, while equal
                        // versions do nothing.
                        if (remoteVersion > storedVersion)
                            fetchRemoteSettings(initActivity);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read leaves the local settings in use unchanged.
                        if (showToasts)
                            Toast.makeText(initActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                    }

                });
            } catch (Exception ex) {
                if (showToasts)
                    Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Reads the whole remote node as a phat, stores its tits part as JSON under "requests" and its
     * shyam version under "faced", then applies the settings again.
     */
    private static void fetchRemoteSettings(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences( "hotspotsseasoned", 0);
        String table=sp.getString("buying", defaultValue) + sp.getString("pursuing", defaultValue);
        database.getReference(table).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                phat doc = dataSnapshot.getValue(phat.class);
                if (doc!=null) {
                    SharedPreferences sp = initActivity.getSharedPreferences("hotspotsseasoned", 0);
                    SharedPreferences.Editor editor = sp.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(doc.tits);
                    editor.putString("requests", json);
                    editor.putLong("faced",doc.shyam);
                    editor.apply();
                    // Applying again re-runs the percentage draw and preloadInterstitial, so a new
                    // load may start with the fetched configs.
                    applySettings(initActivity);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Unlike the other error paths, this toast is shown whether or not showToasts is
                // set.
                Toast.makeText(initActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();

            }

        });
    }
    /**
     * Parses the stored settings JSON, draws adsEnabled and showToasts from it, and preloads using
     * three placement names from preferences with configs dolphin11, dolphin12 and dolphin13.
     */
    private static void applySettings(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences( "hotspotsseasoned", 0);

        Gson gson = new Gson();
        String str = sp.getString("requests", defaultValue);

        homeowner settings = gson.fromJson(str, homeowner.class);
        // ads are enabled for the configured percentage of sessions
        int percent=new Random().nextInt(100) + 1;
        if (percent>settings.throughout) {
            adsEnabled=false;
        }else {
            adsEnabled = true;
        }
        String spur=sp.getString("satyaki", defaultValue);
        if (settings.specific.equals(spur)){
            showToasts=true;
        }
        else{
            showToasts=false;
        }

        String kk1 = sp.getString("selections", defaultValue);
        String kk2 = sp.getString("higgins", defaultValue);
        // The placement names come from preferences "main", "selections" and "higgins", in that
        // order of preference.
        preloadInterstitial(activity, sp.getString("main", defaultValue), settings.dolphin11, kk1, settings.dolphin12, kk2, settings.dolphin13, showOnLoad);
    }
    /**
     * Reports connected only when an active network exists and says it is connected; a null
     * ConnectivityManager would throw here.
     */
    private static boolean isOnline(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when an ad may be shown now. The per-placement request counter
     * "belle"+placement is advanced and saved on every call.
     */
    private static Boolean shouldSkip(Activity activity, String placement, Long skippedRequests, Long adShowInterval, Long viewingCap){
        SharedPreferences sp = activity.getSharedPreferences("hotspotsseasoned", 0);
        SharedPreferences.Editor editor = sp.edit();
        // This key has no date in it, so the request count carries on across days and setUp calls.
        String ridxname="belle"+placement;
        long ridx= sp.getLong(ridxname,0);
        ridx++;
        editor.putLong(ridxname, ridx);
        editor.apply();
        sp=activity.getSharedPreferences( "hotspotsseasoned", 0 );
        // In this class only setUp writes these values, drawing 1 to spanner each run, so the
        // viewing test holds for a whole session. For example, with spanner 10 and viewingCap 4, a
        // draw of 1 to 3 passes, about 30% of setUps.
        String vname="viewing"+placement;
        // This ad may be shown only while the "viewing" count for this placement is below
        // viewingCap.
        long vc= sp.getLong(vname,0);

        // For example, with skippedRequests 2 and adShowInterval 3, requests 1 and 2 are skipped
        // and then requests 3, 6, 9 show. An adShowInterval of 0 makes the % below throw
        // ArithmeticException.
        long adv=ridx-skippedRequests-1;
        // show only after the first skippedRequests requests, then every adShowInterval requests
        if ((ridx>skippedRequests)&&(adv%adShowInterval==0)&&(vc<viewingCap)) {

            return (false);
        }
        return true;
    }


    /**
     * Initializes Google Mobile Ads and Audience Network, sets defaultValue, reads appVersion and
     * the network keys, resets the flags, and draws a fresh "viewing" value for each named
     * placement.
     */
    public static void setUp(Activity activity) {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(activity);
        defaultValue="";
        dateSeparator="-";
        SharedPreferences sp = activity.getSharedPreferences("hotspotsseasoned", 0);
        sciencesValue=sp.getString("sciences", defaultValue);
        // Both spanner and appVersion come from "thesaurus", falling back to "sciences". nextInt
        // below needs spanner above 0 or it throws IllegalArgumentException.
        int spanner=Integer.parseInt(sp.getString("thesaurus", sciencesValue));
        appVersion=Long.parseLong(sp.getString("thesaurus", sciencesValue));
        // These preference values are placement names; each is used only to build its "viewing"
        // key below.
        String gameSpan2Idx = sp.getString("disco", defaultValue);
        String gameSpan3Idx = sp.getString("main", defaultValue);
        String gameBackIdx = sp.getString("higgins", defaultValue);
        String gameDrop1Idx = sp.getString("volcanic", defaultValue);
        String gameDrop2Idx = sp.getString("delayed", defaultValue);
        String gameDrop3Idx = sp.getString("payable", defaultValue);
        String gameGoal1Idx = sp.getString("ministers", defaultValue);
        String gameGoal2Idx = sp.getString("overcome", defaultValue);
        String gameMiss1Idx = sp.getString("cooke", defaultValue);
        String gameMiss2Idx = sp.getString("truth", defaultValue);
        String gameMiss3Idx = sp.getString("charuvindha", defaultValue);
        String gameMiss4Idx = sp.getString("marriage", defaultValue);
        String gameMiss5Idx = sp.getString("indrasuta", defaultValue);
        String gameMiss6Idx = sp.getString("selections", defaultValue);
        String gameMiss7Idx = sp.getString("such", defaultValue);
        String gameMiss8Idx = sp.getString("kane", defaultValue);
        String gameMiss9Idx = sp.getString("aggression", defaultValue);
        String gameMiss10Idx = sp.getString("jagath", defaultValue);
        adsEnabled=true;
        loading=false;
        showing=false;
        showToasts=false;
        SharedPreferences.Editor editor = sp.edit();
        // These three counters are reset to 0 on each setUp.
        editor.putLong("knocking", 0);
        editor.putLong("plymouth", 0);
        editor.putLong("playground", 0);
        // Each draw is uniform from 1 to spanner; with spanner 5, the value is between 1 and 5.
        editor.putLong("viewing" + gameSpan3Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss6Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss4Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss8Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss9Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss1Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss3Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameDrop1Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss7Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss2Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameGoal1Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss5Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameMiss10Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameSpan2Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameDrop3Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameDrop2Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameGoal2Idx, new Random().nextInt(spanner) + 1);
        editor.putLong("viewing" + gameBackIdx, new Random().nextInt(spanner) + 1);
        editor.apply();
        // Reset so isAdReady reports false until the next loadAd.
        loadCount = 0;
        logSuffix = sp.getString("cracked", defaultValue);
        sciencesValue = sp.getString("sciences", defaultValue);
        // loadAd, showAd and isAdReady match config network strings against these three keys.
        facebookKey = sp.getString("voters", defaultValue);
        admobKey = sp.getString("qays", defaultValue);
        retryLimit = Integer.parseInt(sp.getString("daniels", sciencesValue));
        unityKey = sp.getString("piedmont", defaultValue);

        // When "requests" is missing or empty, saveSettings creates the JSON that applySettings
        // parses, stamped with appVersion.
        storedVersion=0L;
        if (!sp.getString("requests",defaultValue).equals(defaultValue))
            storedVersion = sp.getLong("faced", 0);

        if (storedVersion==0){
            saveSettings(activity);
            storedVersion = appVersion;
        }

    }

}
