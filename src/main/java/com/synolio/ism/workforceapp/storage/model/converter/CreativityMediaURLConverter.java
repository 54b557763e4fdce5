/*
 * Turns stored creativity media URL rows into domain objects, or into a plain array of their
 * paths. convertListToDomainModel converts each row through convertToDomainModel and then empties
 * the input list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.CreativityMediaURL;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore;

import java.util.ArrayList;
import java.util.List;

public class CreativityMediaURLConverter {

    public static List<CreativityMediaURL> convertListToDomainModel(List<CreativityMediaURLDataStore> creativityMediaURLDataStoreList) {
        List<CreativityMediaURL> creativityMediaURLList = new ArrayList<>();
        for (CreativityMediaURLDataStore creativityImage : creativityMediaURLDataStoreList) {
            creativityMediaURLList.add(convertToDomainModel(creativityImage));
        }
        // The caller's list is cleared after copying, so it must not be read again; the converted
        // items live only in the returned list.
        creativityMediaURLDataStoreList.clear();

        return creativityMediaURLList;
    }

    public static CreativityMediaURL convertToDomainModel(CreativityMediaURLDataStore creativity) {
        CreativityMediaURL creativityMediaURL = new CreativityMediaURL();
        creativityMediaURL.setId(creativity.getId());
        creativityMediaURL.setWorkOrderId(creativity.getWorkOrderId());
        creativityMediaURL.setPath(creativity.getPath());
        return creativityMediaURL;
    }

    public static String[] convertListToStringArray(List<CreativityMediaURLDataStore> creativity) {
        // The array is sized to the list and filled by index, so paths[i] is the path of element
        // i, and an empty list gives an empty array; unlike the method above, this one leaves its
        // input intact.
        String[] paths = new String[creativity.size()];
        for(int i = 0; i < creativity.size(); i++){
            paths[i] = creativity.get(i).getPath();
        }
        return paths;
    }
}
