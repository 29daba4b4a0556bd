/*
 * Shows a strip of thumbnails, decodes the full-size image for the selected one on a background
 * task into a preview, and lets the user apply it as home, lock or both wallpapers, share it, or
 * save it to Downloads. onCreate reads string settings from the "hotspotsseasoned" preferences and
 * builds two id lists, thumbnails and full-size images, from string arrays of resource names; one
 * gallery position indexes both lists. Each selection cancels any running ImageLoadTask and starts
 * a new one, which swaps the preview bitmap on the main thread. The wallpaper, share and save
 * actions each decode the full-size resource again at the selected position; an apply, or a save
 * that succeeds, updates counters in the same preferences and then starts levin. Thumbnail views
 * rendered and activity resumes are counted to decide when to call range.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class handle extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    Activity activeActivity;
    /**
     * The "hotspotsseasoned" preferences; it is fetched again after every apply() so later reads
     * go through a fresh handle.
     */
    SharedPreferences prefs;
    /**
     * Set to this in onCreate, so that anonymous listeners and range calls can reach the activity.
     */
    AppCompatActivity hostActivity;
    SharedPreferences.Editor editor;
    /**
     * Thumbnails rendered since the last interstitial call or the last resume; getView reads and
     * resets it through the adapter's activity reference, which is this same instance.
     */
    int viewCount;
    String sciencesValue;
    String emptyString;
    /**
     * Resumes since onCreate; the resume that follows onCreate makes it 1, so only later resumes
     * reach the preload call.
     */
    long launchCount;
    String capacitiesValue;
    /**
     * Interstitials triggered from getView; while it is 0 the threshold is 32 views, and 25 after
     * that.
     */
    long adShownCount;
    /**
     * When true, a selection only cancels the running decode and starts no new one.
     */
    boolean loadingDisabled;
    String configValue;
    String mainValue;
    String selections;
    /**
     * The "config" setting with all spaces removed; it becomes the first part of every saved file
     * name.
     */
    String configPrefix;
    String higginsValue;
    String assessing;
    String gestureValue;
    String resourceType;
    private Gallery gallery;
    private Bitmap currentBitmap;
    /**
     * JPEG quality (0 to 100) used both for shared and for saved images, parsed in onCreate.
     */
    int jpegQuality;
    /**
     * The preview load that is still pending; it is cleared when its bitmap is shown, and
     * cancelled on a new selection or in onDestroy.
     */
    private ImageLoadTask loadTask;
    private ArrayList<Integer> thumbnailIds;    // resource ids of the thumbnails
    private ArrayList<Integer> resourceIds;     // resource ids of the full-size images
    private ImageView previewView;


    @Override
    protected void onResume() {

        super.onResume();

        // A resume restarts the thumbnail count toward the next interstitial.
        viewCount = 0;
        launchCount++;

        // Every resume after the first one shows an ad
        if (launchCount > 1) {
            // The ad settings are stored as JSON under "requests" and are read into homeowner,
            // whose dolphin11 to dolphin13 go to range together with the values cached in
            // onCreate.
            SharedPreferences preferences = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
            preferences.getString("tanzania", "");
            homeowner adConfig = new Gson().fromJson(preferences.getString("requests", ""), homeowner.class);
            range.preloadInterstitial(hostActivity, mainValue, adConfig.dolphin11, selections, adConfig.dolphin12, higginsValue, adConfig.dolphin13, false);

        }

    }

    /**
     * Available only from API 24 (onClick checks this), because the setBitmap overload that takes
     * a FLAG_SYSTEM or FLAG_LOCK target was added in that version. Each of the three buttons
     * passes its target to applyWallpaper and then dismisses the dialog; the companion image only
     * dismisses it. The dialog can also be dismissed by back or by a touch outside it.
     */
    private void showApplyDialog() {

        Dialog  applyDialog = new Dialog(handle.this);
                applyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                applyDialog.setCancelable(true);
                applyDialog.setContentView(R.layout.puzzles);
                applyDialog.setCanceledOnTouchOutside(true);
                applyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                applyDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                applyDialog.show();

        Button applyBothButton, applyHomeButton, applyLockButton;
                applyBothButton = applyDialog.findViewById(R.id.focused);
                applyHomeButton = applyDialog.findViewById(R.id.stocked);
                applyLockButton = applyDialog.findViewById(R.id.recommends);
        ImageView cancelButton;
                cancelButton = applyDialog.findViewById(R.id.companion);

                applyBothButton.setOnClickListener(v ->
                {
                    applyWallpaper("home_and_lock");
                    applyDialog.dismiss();

                });

                applyHomeButton.setOnClickListener(v -> {

                    applyWallpaper("home");
                    applyDialog.dismiss();

                });

                cancelButton.setOnClickListener(v -> applyDialog.dismiss());
                applyLockButton.setOnClickListener(v -> {

                    applyWallpaper("lock");
                    applyDialog.dismiss();

                });

    }

    /**
     * Inserts a new row into the external MediaStore images table, writes the bitmap into it as
     * JPEG, and offers the resulting content uri to a chooser as EXTRA_STREAM.
     */
    private void shareBitmap(Bitmap originalBitmap) {

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        OutputStream outstream;

        try {

            outstream = getContentResolver().openOutputStream(uri);
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
            outstream.close();

        } catch (Exception e) {

            // If the write fails, the error is only printed, and the chooser still opens with the
            // inserted uri.
            System.err.println(e.toString());

        }

        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // cancel(true) interrupts the worker, and AsyncTask then calls onCancelled instead of
        // onPostExecute, so no bitmap reaches the preview of a destroyed activity.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {

            loadTask.cancel(true);
            loadTask = null;

        }

    }

    /**
     * Writes the bitmap as JPEG into the public Downloads folder, or into a subfolder named
     * albumName when that is not blank. Returns false, after showing the error, when the file can't
     * be written.
     */
    private boolean saveBitmap(Bitmap bitmap, String photoName, String albumName) {

        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String sdcard = path.getAbsolutePath();
        // A null, empty or whitespace-only album name means the Downloads folder itself; the save
        // button always passes "" here.
        String folderPath = (albumName == null || albumName.equals("") || albumName.trim().equals("")) ? sdcard : sdcard + "/" + albumName;
        File localDirectory = new File(folderPath);

        try {

            // The result of mkdirs is not checked; if the folder can't be made, the
            // FileOutputStream below throws and the method returns false.
            if (!localDirectory.exists())
                localDirectory.mkdirs();

        } catch (Exception e) {

            e.printStackTrace();

        }

        File saveFile;

        try {

            saveFile = new File(localDirectory, photoName);

            // An older file with the same name is removed first, so a repeated save replaces it.
            if (saveFile.exists())
                saveFile.delete();

            FileOutputStream out = new FileOutputStream(saveFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);

            out.flush();

            out.close();

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;

    }

    /**
     * Serves the thumbnails to the gallery; getItem and getItemId both return the position, so
     * callers work with positions rather than objects.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        handle activity;


        ImageAdapter( handle activity)
         {
             this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }

        public View getView(int position, View convertView, ViewGroup parent) {

               // This counts every bind, including recycled views while the user scrolls. Example:
               // starting from 0, the 33rd call makes viewCount 33 > 32, so an interstitial is
               // requested and the count resets; after that, each 26th call requests one.
               viewCount++;

                // Show an ad after a number of thumbnails has been displayed
                if ((adShownCount == 0 && activity.viewCount > 32) || (adShownCount != 0 && activity.viewCount > 25)) {

                   SharedPreferences preferences = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
                    homeowner adConfig = new Gson().fromJson(preferences.getString("requests", ""), homeowner.class);
                    adShownCount++;
                    activity.viewCount = 0;
                    range.showInterstitial(hostActivity, mainValue,adConfig.dolphin11, selections, adConfig.dolphin12, higginsValue, adConfig.dolphin13);


             }

     ImageView imageView;
            int thumbnailResId = activity.thumbnailIds.get(position);
         // A recycled view is reused as it is; otherwise the trilogy layout is inflated, and its
         // root must be an ImageView because of the cast.
         if (convertView == null)
            {

                imageView = (ImageView) inflater.inflate(R.layout.trilogy, parent, false);

            }

       else {

                imageView = (ImageView) convertView;

             }

        imageView.setImageResource(thumbnailResId);

        Drawable drawable = imageView.getDrawable();
        // A drawable is missing only when the resource id gave none; that case is logged and the
        // empty view is still returned.
        if (drawable != null) {

            drawable.setDither(true);

        }

      else {

            Log.e("titanic", String.format("annals", thumbnailResId, position));

        }

    return imageView;
    }
        public Object getItem(int position) {
            return position;
        }

    public int getCount() {
        return activity.thumbnailIds.size();
    }

        public long getItemId(int position) {
            return position;
        }


    }

    /**
     * Decodes a full-size image by gallery position on a worker thread, and shows it in the
     * preview on the main thread.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap>
    {

        handle activity;

        ImageLoadTask(handle activity)
        {
            this.activity = activity;

            // Each task owns its Options object, so that cancelDecoding can signal the decode
            // running inside this task's doInBackground.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            // ARGB_8888 without dithering keeps the full colour depth in the preview; the drawable
            // dithers when it draws the image.
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        }

        BitmapFactory.Options decodeOptions;

     /**
      * requestCancelDecode sets mCancel and asks BitmapFactory to stop a decode already in
      * progress; cancel(true) also marks the task itself as cancelled.
      */
     void cancelDecoding() {
            decodeOptions.requestCancelDecode();
            super.cancel(true);

        }

        protected Bitmap doInBackground(Integer... args) {

            // A task cancelled before it started skips the decode.
            if (isCancelled()) {
                return null;
            }

            try {
                // args[0] is the gallery position, used as an index into resourceIds.
                return BitmapFactory.decodeResource(activity.getResources(), activity.resourceIds.get(args[0]), decodeOptions);

            } catch (OutOfMemoryError e) {

                // An image too large for memory yields null, so the previous preview stays on
                // screen.
                return null;

            }

        }

        @Override
        protected void onPostExecute(Bitmap b) {

            if (b == null) {

                return;

            }

            // mCancel is checked as well, because cancelDecoding may have run after the decode had
            // already returned a bitmap.
            if (!isCancelled() && !decodeOptions.mCancel) {

                // The previous preview bitmap is recycled before it is replaced, so currentBitmap
                // only ever holds the bitmap on screen.
                if (activity.currentBitmap != null) {

                    activity.currentBitmap.recycle();

                }

                ImageView view = activity.previewView;

                view.setImageBitmap(b);
                activity.currentBitmap = b;

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();
                // Clearing the field tells onItemSelected and onDestroy that no load is pending.
                activity.loadTask = null;

            }

            else {

                // A result from a superseded load is never shown, so its memory is released here.
                b.recycle();
            }

        }

    }

    /**
     * The order matters: range setup, then the preference values, then the layout. resourceType
     * must be read before loadResourceIds, and both id lists must be filled before the adapter is
     * attached, because getCount reads them.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        hostActivity = this;
        launchCount = 0;
        adShownCount = 0;

        range.importSettings(this);
        range.setUp(this);
        range.start(this, false);

        prefs = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
        editor = prefs.edit();
        emptyString = "";
        sciencesValue = prefs.getString("sciences", "");
        capacitiesValue = prefs.getString("capacities", emptyString);
        mainValue = prefs.getString("main", emptyString);
        viewCount = 0;
        // "thesaurus" falls back to the "sciences" value; the string found must be a decimal
        // integer, or parseInt throws NumberFormatException and onCreate fails.
        jpegQuality = Integer.parseInt(prefs.getString("thesaurus", sciencesValue));
        selections = prefs.getString("selections", emptyString);
        assessing = prefs.getString("nascar", emptyString);
        configValue = prefs.getString("config", emptyString);
        configPrefix = configValue.replace(" ", "");
        higginsValue = prefs.getString("higgins", emptyString);
        gestureValue = prefs.getString("gesture", emptyString);
        resourceType = prefs.getString("gravel", emptyString);

        editor = prefs.edit();

        // "capacities" is copied to "tanzania", and the "reported" launch counter goes up by one,
        // in a single apply.
        editor.putString("tanzania", capacitiesValue);
        long ii=prefs.getLong("reported", 0L);
        editor.putLong("reported",ii+1L);
        editor.apply();
        prefs = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);


        setContentView(R.layout.drake);


        // 24 is only the starting capacity; both lists grow to hold however many names resolve.
        this.thumbnailIds = new ArrayList<>(24);
        String pkg = getApplication().getPackageName();
        this.resourceIds = new ArrayList<>(24);
        final Resources resources = getResources();

        AdView bannerView = findViewById(R.id.holly);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);

        // buried holds the full-size names and grooming the thumbnail names. The entries must line
        // up by index, and every name must resolve; a skipped entry shifts all later positions in
        // one list but not in the other. The save button also indexes buried directly.
        loadResourceIds(resources, pkg, R.array.buried, R.array.grooming);

        this.gallery = findViewById(R.id.geography);
        this.gallery.setAdapter(new ImageAdapter(this) );
        this.gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires once the gallery settles, so a
        // long fling starts one decode instead of one per passing item.
        this.gallery.setCallbackDuringFling(false);

        // The save, share and apply buttons all go to onClick.
        findViewById(R.id.prasiddhi).setOnClickListener(this);
        findViewById(R.id.richter).setOnClickListener(this);
        findViewById(R.id.shaunak).setOnClickListener(this);

        previewView = findViewById(R.id.pathology);

    }

    @Override
    public void onNothingSelected(AdapterView adc) {

    }

    /**
     * Resolves each name in the two string arrays as a resource of type resourceType in package
     * pkg. getIdentifier returns 0 for unknown names, and those are skipped.
     */
    private void loadResourceIds(Resources resources, String pkg, int rescs, int thumbs) {

            String[] extras = resources.getStringArray(thumbs);

            for (String extra : extras) {

                int resId = resources.getIdentifier(extra, resourceType, pkg);

                if (resId != 0) {

                    thumbnailIds.add(resId);

                }

            }

            extras = resources.getStringArray(rescs);

            for (String extra : extras) {

                int resId = resources.getIdentifier(extra, resourceType, pkg);

                if (resId != 0) {

                    resourceIds.add(resId);

                }

            }

    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        // The running decode is cancelled first, so that only the latest selection can change the
        // preview.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {

            loadTask.cancelDecoding();

        }

        if (!loadingDisabled) {

            loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);

        }

    }

    /**
     * Decodes the selected full-size image and sets it for "home" (FLAG_SYSTEM), "lock"
     * (FLAG_LOCK) or "home_and_lock" (both); any other value only closes the stream. After it is
     * set, "operated" and "playground" go up by one, "numbering" is copied to "arivuchelvan", and
     * levin starts.
     */
    private void applyWallpaper(String operation) {

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        int position = gallery.getSelectedItemPosition();
        int id = resourceIds.get(position);
        // openRawResource also opens image resources, giving their encoded bytes, which are
        // decoded here at full size.
        InputStream instw = getResources().openRawResource(id);

        Bitmap b = BitmapFactory.decodeStream(instw);

        try {

            instw.close();
            switch (operation) {

                case "home":

                    wallpaperManager.setBitmap(b, null, false, WallpaperManager.FLAG_SYSTEM);
                    editor = prefs.edit();
                    long jj=prefs.getLong("operated", 0L);
                    editor.putLong("operated",jj+1L);
                    editor.putLong("playground", prefs.getLong("playground", 0L) + 1L);
                    editor.putString("arivuchelvan", prefs.getString("numbering", emptyString));
                    editor.apply();
                    prefs = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
                    startActivity(new Intent(this, levin.class));

                    break;

                case "home_and_lock":

                    wallpaperManager.setBitmap(b, null, false, WallpaperManager.FLAG_SYSTEM);
                    // The two targets are set one after the other, so if this second call throws,
                    // the home screen has already changed.
                    wallpaperManager.setBitmap(b, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putLong("playground" , prefs.getLong("playground", 0L) + 1L);
                    long iii=prefs.getLong("operated", 0L);
                    editor.putLong("operated",iii+1L);
                    editor.putString("arivuchelvan", prefs.getString("numbering", emptyString));
                    editor.apply();
                    prefs = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
                    startActivity(new Intent(this, levin.class));

                    break;

                case "lock":

                    wallpaperManager.setBitmap(b, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putLong("operated" , prefs.getLong("operated", 0L) + 1L);
                    editor.putLong("playground", prefs.getLong("playground", 0L) + 1L);
                    editor.putString("arivuchelvan", prefs.getString("numbering", emptyString));
                    editor.apply();
                    prefs = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
                    startActivity(new Intent(this, levin.class));

                    break;

            }

        } catch (IOException e) {

            // An IOException from closing the stream or from setBitmap skips the counter updates
            // and the start of levin, which come later in the same case.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }

    public void onClick(View v) {

        switch (v.getId()) {

            // Apply button: from API 24 the user chooses the targets in a dialog; before that, the
            // older Context.setWallpaper call sets only the home screen.
            case R.id.shaunak: {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    showApplyDialog();

                }

                else {

                    int position = gallery.getSelectedItemPosition();
                    int id = resourceIds.get(position);
                    try (InputStream wallpaperStream = getResources().openRawResource(id)) {

                        this.setWallpaper(wallpaperStream);
                        this.setResult(RESULT_OK);

                    } catch (IOException e) {
                        Log.e("billboard", e.getMessage());
                    }

                    // On this older path the counters are updated and levin starts even when
                    // setWallpaper threw.
                    editor = prefs.edit();
                    editor.putLong("playground" , prefs.getLong("playground", 0L) + 1L);
                    editor.putLong("operated", prefs.getLong("operated", 0L) + 1L);
                    editor.putString("arivuchelvan", prefs.getString("numbering", emptyString));
                    editor.apply();
                    prefs = getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
                    startActivity(new Intent(this, levin.class));

                }

            }

            break;

            case R.id.richter:
                int position = gallery.getSelectedItemPosition();
                int resID = resourceIds.get(position);
                // The bitmap is decoded before the permission check and captured by the listener;
                // if any permission is denied, nothing happens.
                Bitmap bitmap = BitmapFactory.decodeStream(hostActivity.getResources().openRawResource(resID));

                Dexter.withContext(hostActivity)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {

                                    shareBitmap(bitmap);

                                }
                            }

                         @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continuing the request lets the system dialog appear without a
                                // custom rationale being shown first.
                                token.continuePermissionRequest();
                            }
        }).check();
                break;

            case R.id.prasiddhi: {

                int position2 = gallery.getSelectedItemPosition();

                String imageNameSuffix = prefs.getString("lineup", emptyString);
                String imageNamePrefix = prefs.getString("prosperity", emptyString);
                int resID2 = resourceIds.get(position2);

                Bitmap bitmap2 = BitmapFactory.decodeStream(hostActivity.getResources().openRawResource(resID2));

                String str[];
                str = getResources().getStringArray(R.array.buried);

                // File name = configPrefix + "prosperity" setting + the buried name at this
                // position + "lineup" setting; this assumes no buried name was skipped in
                // loadResourceIds.
                String photoName = configPrefix + imageNamePrefix + str[position2] + imageNameSuffix;
                Dexter.withContext(hostActivity)

                .withPermissions( Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                       @Override

                       public void onPermissionsChecked(MultiplePermissionsReport report) {
                              if (report.areAllPermissionsGranted()) {

                                     // The file goes straight into Downloads; if the save fails,
                                     // the error toast has already been shown and the counters and
                                     // navigation are skipped.
                                     if (!saveBitmap(bitmap2, photoName, ""))
                                         return;

                                   SharedPreferences preferences = hostActivity.getSharedPreferences("hotspotsseasoned", MODE_PRIVATE);
                                   SharedPreferences.Editor editor = preferences.edit();

                                   // Records the "finger" setting followed by the new file name
                                   // under "arivuchelvan" before levin starts.
                                   editor.putString("arivuchelvan", prefs.getString("finger", emptyString) + photoName);
                                  editor.apply();

                                  Intent intent = new Intent(hostActivity, levin.class);
                                  hostActivity.startActivity(intent);

                             }

                            }

                       @Override

                       public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                                   token.continuePermissionRequest();

                               }

                           }).check();

                }


    }

}

}
