/*
 * Maps media between MediaView, which holds the photo as a Uri, and domain Media, which holds it
 * as a string. Each list method converts element by element in order and leaves its input list
 * unchanged.
 */
package com.synolio.ism.workforceapp.presentation.converter;

import android.net.Uri;

import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.presentation.model.MediaView;

import java.util.ArrayList;
import java.util.List;

public class MediaModelConverter {

    public static List<Media> convertMediaListToDomainModel(List<MediaView> mediaViews) {

        List<Media> returnList = new ArrayList<>();

        for(MediaView mediaView : mediaViews) {
            returnList.add(convertMediaToDomainModel(mediaView));
        }

        return returnList;
    }

    public static Media convertMediaToDomainModel(MediaView mediaView) {

        Media media = new Media();

        media.setLocationId(mediaView.getLocationId());
        // The Uri is stored in its string form, and convertToPresentationModel turns it back with
        // Uri.parse, so a round trip keeps the photo reference. Location id and timestamp are
        // copied unchanged in both directions.
        media.setPhotoUriString(mediaView.getPhotoUri().toString());
        media.setTimestamp(mediaView.getTimestamp());

        return media;
    }

    public static List<MediaView> convertListToPresentationModel(List<Media> medias) {

        List<MediaView> returnList = new ArrayList<>();

        for(Media media : medias) {
            returnList.add(convertToPresentationModel(media));
        }

        return returnList;
    }

    public static MediaView convertToPresentationModel(Media media) {
        MediaView view = new MediaView();

        view.setPhotoUri(Uri.parse(media.getPhotoUriString()));
        view.setLocationId(media.getLocationId());
        view.setTimestamp(media.getTimestamp());

        return view;
    }

}
