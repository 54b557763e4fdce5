/*
 * Lets DiffUtil work out the smallest set of row changes between an old and a new shop list.
 * DiffUtil first pairs rows by shop id through areItemsTheSame. For each matched pair it then asks
 * areContentsTheSame whether the row needs rebinding. The equal helper treats two nulls as equal.
 */
package com.synolio.ism.workforceapp.presentation.ui.diffcallback;

import androidx.recyclerview.widget.DiffUtil;

import com.synolio.ism.workforceapp.presentation.model.ShopView;

import java.util.List;

/**
 * Compares two shop lists for ShopListAdapter: rows are the same shop when their ids match, and
 * unchanged when every field the row shows is equal. A null list counts as empty.
 */
public class ShopDiffCallback extends DiffUtil.Callback {

    private final List<ShopView> oldList;
    private final List<ShopView> newList;

    public ShopDiffCallback(List<ShopView> oldList, List<ShopView> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The long ids are boxed to Long and compared by value through equals, so two separate
        // objects with id 5 still match.
        return equal(oldList.get(oldItemPosition).getId(), newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ShopView oldShop = oldList.get(oldItemPosition);
        ShopView newShop = newList.get(newItemPosition);
        // Latitude and longitude are not compared, so a row whose shop differs only in coordinates
        // gets no change. Example: same id, issue count 2 in the old list and 3 in the new one
        // gives false, and that row is rebound.
        return equal(oldShop.getDescription(), newShop.getDescription())
                && equal(oldShop.getBrand(), newShop.getBrand())
                && equal(oldShop.getRetailer(), newShop.getRetailer())
                && equal(oldShop.getAddress(), newShop.getAddress())
                && equal(oldShop.getIssueCount(), newShop.getIssueCount())
                && oldShop.isDirectAssigned() == newShop.isDirectAssigned();
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
