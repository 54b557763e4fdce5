package com.synolio.ism.workforceapp.presentation.ui.listener;

import android.net.Uri;

public interface OnMediaClickedListener {

    /**
     * Method to notify click events on media item.
     *
     * @param uri   of the media clicked by user
     */
    void onMediaClicked(Uri uri);

    /**
     * Method to notify long click events on media item.
     *  @param position  position of the media in the list
     */
    void onMediaLongClicked(int position);
}
