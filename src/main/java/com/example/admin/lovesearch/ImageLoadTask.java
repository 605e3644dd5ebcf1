/*
 * Downloads avatar bitmaps off the main thread and puts each one into its ImageView as it arrives.
 * The caller fills the url-to-view map with setImageViews before calling execute. The background
 * pass fetches every key in turn and caches the decoded bitmap under the same url. It then
 * publishes that url so the UI-thread progress callback can look up both the view and the bitmap.
 */
package com.example.admin.lovesearch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ImageLoadTask extends AsyncTask {

    /**
     * Must be called before execute; it replaces the default empty map whose keys drive the
     * downloads.
     */
    public void setImageViews(Map images) {
        this.imageViews = images;
    }

    /**
     * Maps url to decoded bitmap; it is filled on the background thread and read on the UI thread.
     */
    Map bitmaps = new HashMap();

    Map imageViews = new HashMap();

    /**
     * Runs on the UI thread; progress[0] is the url key shared by both maps.
     */
    protected void showImage(String... progress) {
        ((ImageView)imageViews.get(progress[0])).setImageBitmap((Bitmap)bitmaps.get(progress[0]));
        ((ImageView)imageViews.get(progress[0])).requestLayout();
    }

     /**
      * The work list is the imageViews keys. A failure on one url is swallowed and the loop moves
      * on, leaving that view without a new image.
      */
     protected String downloadImages(String... urls) {
        Set entrys  = imageViews.entrySet();
        for(Object entry : entrys) {
            try {
                String url = ((Map.Entry)entry).getKey().toString();
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Caps both connect and read at 30 seconds per url.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                InputStream is = conn.getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(is);
                bitmaps.put(((Map.Entry)entry).getKey(), bmp);
                // The url is published only after its bitmap is stored, so showImage finds an
                // entry for it.
                this.publishProgress(new String[]{((Map.Entry)entry).getKey().toString()});
                is.close();
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {
            }
        }
        return "";
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return downloadImages((String[]) params);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        showImage((String[]) values);
    }

}
