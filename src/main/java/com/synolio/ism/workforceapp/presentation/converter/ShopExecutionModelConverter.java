/*
 * Converts shop execution records in both directions between ShopExecutionView and domain
 * ShopExecution. In each direction a list method passes every element, in order, to a single-item
 * method, and neither list method changes its input.
 */
package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.presentation.model.ShopExecutionView;

import java.util.ArrayList;
import java.util.List;

public class ShopExecutionModelConverter {

    public static List<ShopExecution> convertListToDomainModel(List<ShopExecutionView> shops) {

        List<ShopExecution> returnList = new ArrayList<>();

        for(ShopExecutionView shop : shops) {
            returnList.add(convertToDomainModel(shop));
        }

        return returnList;
    }

    public static ShopExecution convertToDomainModel(ShopExecutionView shop) {
        ShopExecution shopExecution = new ShopExecution();

        // The same five fields are copied here and in convertToPresentationModel: id, shop id,
        // execution code, user id and check. A round trip keeps all five, and a field added on one
        // side must also be added on the other or it is dropped.
        shopExecution.setId(shop.getId());
        shopExecution.setShopId(shop.getShopId());
        shopExecution.setExecutionCode(shop.getExecutionCode());
        shopExecution.setUserId(shop.getUserId());
        shopExecution.setCheck(shop.getCheck());

        return shopExecution;
    }

    public static List<ShopExecutionView> convertListToPresentationModel(List<ShopExecution> shops) {

        List<ShopExecutionView> returnList = new ArrayList<>();

        for(ShopExecution shop : shops) {
            returnList.add(convertToPresentationModel(shop));
        }

        return returnList;
    }

    public static ShopExecutionView convertToPresentationModel(ShopExecution shop) {
        ShopExecutionView shopView = new ShopExecutionView();

        shopView.setId(shop.getId());
        shopView.setShopId(shop.getShopId());
        shopView.setExecutionCode(shop.getExecutionCode());
        shopView.setUserId(shop.getUserId());
        shopView.setCheck(shop.getCheck());

        return shopView;
    }

}
