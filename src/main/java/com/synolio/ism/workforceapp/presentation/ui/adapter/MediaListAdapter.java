/*
 * Binds a RecyclerView of photo rows to a list of media. Each row is created from the issue image
 * layout, and its holder receives the item, the click listener and the row's position. A null list
 * counts as empty. setMediaList replaces the list without notifying, so the caller has to trigger
 * the refresh.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.ui.holder.PhotoMediaListHolder;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnMediaClickedListener;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<PhotoMediaListHolder> {

    private List<MediaView> mediaList;
    private OnMediaClickedListener onMediaClickedListener;
    private Context context;

    public MediaListAdapter(Context context, List<MediaView> medias, OnMediaClickedListener onMediaClicked) {
        this.context = context;
        this.mediaList = medias;
        this.onMediaClickedListener = onMediaClicked;
    }

    public void setMediaList(List<MediaView> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public PhotoMediaListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.workorderissue_image_item, parent, false);
        // The holder gets the adapter's stored context rather than the parent's.
        return new PhotoMediaListHolder(view, context);
    }

    @Override
    public void onBindViewHolder(PhotoMediaListHolder holder, int position) {
        // The position is fixed at bind time, so the holder keeps the index it was bound with
        // until the row is bound again.
        holder.bind(mediaList.get(position), onMediaClickedListener, position);
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }
}
