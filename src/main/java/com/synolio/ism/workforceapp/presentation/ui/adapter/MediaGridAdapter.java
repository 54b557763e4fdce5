/*
 * Fills a grid of photo cells from a list of media items that each hold a photo URI. Each URI's
 * path is rebased onto the app's external files directory from its "/ISM/" segment onward. The
 * resulting file is loaded asynchronously by a Picasso instance shared by every instance of this
 * adapter, and its listener reports failures to Crashlytics. A null list shows nothing, a position
 * past the end returns the cell untouched, and setMediaList swaps the list without notifying the
 * grid.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.ui.holder.PhotoMediaHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import edu.upc.dama.push.common.logging.Logger;

import java.io.File;
import java.util.List;

public class MediaGridAdapter extends BaseAdapter {

    private List<MediaView> mediaList;
    private Context context;
    private Picasso picasso;
    /**
     * Static, so the first adapter builds it from the application context and later adapters reuse
     * it.
     */
    private static Picasso sharedPicasso;

    private static final String TAG = MediaGridAdapter.class.getSimpleName();

    public MediaGridAdapter(Context context, List<MediaView> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
        // A Picasso instance shared by all adapters whose listener reports every failed load to
        // Crashlytics with its URI.
        if (sharedPicasso == null) {
            sharedPicasso = new Picasso.Builder(context.getApplicationContext())
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        exception.printStackTrace();
                        Crashlytics.setString("URI", uri.toString());
                        Crashlytics.log("Error loading image from uri " + uri.toString());
                        Crashlytics.logException(exception);
                    }
                })
                .build();
        }
        this.picasso = sharedPicasso;
    }

    @Override
    public int getCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoMediaHolder holder;
        if (convertView != null) {
            holder = (PhotoMediaHolder) convertView.getTag();
        } else {
            // Inflated from the adapter's context rather than the parent's, without attaching it,
            // and the holder is kept in the tag for reuse.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.workorderexecution_image_item, parent, false);
            holder = new PhotoMediaHolder(convertView);
            convertView.setTag(holder);
        }

        // Any failure while resolving the path or loading the image is reported instead of thrown
        try {
            if ( mediaList != null) {
                // A position beyond the current list returns the cell as it is, with whatever
                // image it last held.
                if ( !isValidPosition(position) ) {
                    return convertView;
                }
                Uri uri = mediaList.get(position).getPhotoUri();
                // Rebuild the path under the app's external files directory, from the "/ISM/" segment on
                String absolutePath = context.getExternalFilesDir(null) + uri.getPath().substring(uri.getPath().lastIndexOf("/ISM/"));
                Log.d(TAG, "absolutePath:" + absolutePath);
                Log.d(TAG, "uri.getPath:" + uri.getPath());
                Log.d(TAG, "uri.getEncodedPath:" + uri.getEncodedPath());
                Log.d(TAG, "uri.toString:" + uri.toString());
                File file = new File(absolutePath);
                // On failure the broken-image drawable is shown. fit() scales to the measured
                // cell, centerCrop fills it, and the context tag lets the requests be paused or
                // cancelled as a group.
                picasso.load(file)
                        .error(R.drawable.ic_image_broken)
                        .fit()
                        .centerCrop()
                        .tag(context)
                        .into(holder.getImageView(), new Callback() {
                            @Override
                            public void onSuccess() {
                                Logger.logMsg(TAG, "picasso success()");
                            }

                            @Override
                            public void onError(Exception e) {
                                // Reports the rebuilt absolute path rather than the original URI.
                                Crashlytics.setString("URI", absolutePath);
                                Crashlytics.logException(new Exception("Error loading image from uri "));
                                Logger.logError(TAG, "picasso error()",e);
                            }
                        });

            }
        } catch (Exception ex) {
            // This path reports the original photo URI, read again from the list by position.
            Logger.logError(TAG, "picasso error()",ex);
            Crashlytics.setString("URI", mediaList.get(position).getPhotoUri().toString());
            Crashlytics.log("Error loading image from uri " + mediaList.get(position).getPhotoUri().toString());
            Crashlytics.logException(new Exception("Error loading image from uri "));

        }
            return convertView;
    }

    /**
     * Called only after the null check in getView, so mediaList is non-null here; only the upper
     * bound is compared.
     */
    private boolean isValidPosition (int postion) {
        if ( postion < mediaList.size() ) {
            return true;
        }
        return false;
    }

    public void setMediaList(List<MediaView> mediaList) {
        this.mediaList = mediaList;
    }

}
