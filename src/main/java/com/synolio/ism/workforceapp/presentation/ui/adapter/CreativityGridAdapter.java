/*
 * Fills a grid of image cells from a list of creativity media items, loading each item's stored
 * file from the app's external files directory through one Picasso instance shared by every
 * instance of this adapter. The constructor builds that shared Picasso on first use and attaches a
 * failure listener. getView then reuses or inflates a cell, cancels and clears any earlier load
 * into it, resolves the path and starts an asynchronous load only when the file exists. Load
 * failures reach Crashlytics from the shared listener, the per-request callback and a catch block.
 * setMediaList swaps the list without calling any notify method.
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
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.CreativityMediaURLView;
import com.synolio.ism.workforceapp.presentation.presenter.GetMediaPathPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetMediaPathPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.holder.CreativityMediaHolder;
import com.synolio.ism.workforceapp.storage.repository.CreativityMediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.util.MethodUtils;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class CreativityGridAdapter extends BaseAdapter {

    /**
     * Items are indexed directly by grid position, and getCount calls size() on this list without
     * a null check, so a null list makes the grid fail as soon as it asks for the count.
     */
    private List<CreativityMediaURLView> creativityList;
    private Context context;
    private Picasso picasso;
    /**
     * Static, so the first adapter builds it and every later adapter in the process reuses it
     * along with its listener.
     */
    private static Picasso sharedPicasso;
    private GetMediaPathPresenter getMediaPathPresenter;

    public CreativityGridAdapter(Context context, List<CreativityMediaURLView> creativityList) {
        this.context = context;
        this.creativityList = creativityList;
        // A Picasso instance shared by all adapters whose listener reports every failed load to
        // Crashlytics with its URI. This is in addition to the per-request callback below.
        if (sharedPicasso == null) {
            // Built from the application context rather than the context passed in, because the
            // instance lives in a static field and outlives the adapter that creates it.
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
        this.getMediaPathPresenter = new GetMediaPathPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), new CreativityMediaRepositoryImpl(context));

    }

    @Override
    public int getCount() {
        return creativityList.size();
    }

    @Override
    public Object getItem(int position) {
        return creativityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot and not a particular item, and it changes
        // meaning when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CreativityMediaHolder holder;
        if (convertView != null) {
            // A recycled cell already carries its holder in its tag, which was set when the cell
            // was first inflated below.
            holder = (CreativityMediaHolder) convertView.getTag();
        } else {
            // Inflated with attachToRoot false so that the grid adds the cell itself; the holder
            // goes into the tag for later reuse.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.workorderexecution_image_item, parent, false);
            holder = new CreativityMediaHolder(convertView);
            convertView.setTag(holder);
        }

        // Any earlier load into this row is cancelled and its image cleared first. The item's stored
        // path is resolved against the external files directory. A null result skips loading.
        picasso.cancelRequest(holder.getImageView());
        holder.getImageView().setImageDrawable(null);
        // The external files directory is looked up again through the application context on every
        // call, and it is combined with the item's stored relative path.
        final String creativityPath = MethodUtils.buildMediaPath(
                context.getApplicationContext().getExternalFilesDir(null), creativityList.get(position).getPath());

        if(creativityPath!=null) {
            Log.d(CreativityGridAdapter.class.getSimpleName(), "creativityPath:" + creativityPath);
            File creativityFile = new File(creativityPath);

            // A missing file starts no request, so the cell stays empty (cleared above) instead of
            // showing the broken-image drawable.
            if (creativityFile.exists()) {
                try {
                    // fit() waits until the ImageView is measured and scales to its size,
                    // centerCrop fills the cell and crops the overflow, and the context tag groups
                    // these requests so Picasso can pause or cancel them together by tag.
                    picasso.load(creativityFile)
                            .error(R.drawable.ic_image_broken)
                            .fit()
                            .centerCrop()
                            .tag(context)
                            .into(holder.getImageView(), new Callback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("Picasso", "succes");
                                }

                                @Override
                                public void onError(Exception e) {
                                    // Reports the item's stored relative path, not the resolved
                                    // absolute one that was loaded.
                                    Crashlytics.setString("URI", creativityList.get(position).getPath());
                                    Crashlytics.log("Error loading image from uri " + creativityList.get(position).getPath());
                                    Crashlytics.logException(new Exception("Error loading image from uri "));
                                    Log.e("Picasso", "error");
                                }
                            });
                } catch (Exception ex) {
                    // Only exceptions thrown while the request is being built or started land
                    // here; failures during the asynchronous load go to the callback and to the
                    // shared listener.
                    ex.printStackTrace();
                    Crashlytics.setString("URI", creativityList.get(position).getPath());
                    Crashlytics.log("Error loading image from uri " + creativityList.get(position).getPath());
                    Crashlytics.logException(ex);
                }
            }
        }
        return convertView;
    }

    public void setMediaList(List<CreativityMediaURLView> creativityList) {
        this.creativityList = creativityList;
    }

}
