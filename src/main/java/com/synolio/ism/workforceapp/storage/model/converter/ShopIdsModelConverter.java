/*
 * Reduces shop-id join query rows to a plain list of their ids, keeping row order and duplicates,
 * then empties the list of rows it was passed.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.storage.model.query.ShopIdsJoinQueryModel;

import java.util.ArrayList;
import java.util.List;

public class ShopIdsModelConverter {

    public static List<Long> convertToLongList(List<ShopIdsJoinQueryModel> shopIdsJoinQueryModelList) {
        List<Long> shopIdsLongs = new ArrayList<>();
        for (ShopIdsJoinQueryModel shopIdsJoinQueryModel : shopIdsJoinQueryModelList) {
            shopIdsLongs.add(shopIdsJoinQueryModel.getId());
        }
        shopIdsJoinQueryModelList.clear();
        return shopIdsLongs;
    }

}
