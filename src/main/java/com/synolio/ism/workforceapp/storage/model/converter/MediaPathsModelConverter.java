/*
 * Takes the path string from each media path query row in input order, then empties the input list
 * so only the returned strings remain.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.storage.model.query.MediaPathsQueryModel;

import java.util.ArrayList;
import java.util.List;

public class MediaPathsModelConverter {

    public static List<String> convertListToDomainModel(List<MediaPathsQueryModel> mediaPaths) {
        List<String> paths = new ArrayList<>();
        for (MediaPathsQueryModel mediaPath : mediaPaths) {
            paths.add(mediaPath.getPath());
        }
        mediaPaths.clear();
        return paths;
    }
}
