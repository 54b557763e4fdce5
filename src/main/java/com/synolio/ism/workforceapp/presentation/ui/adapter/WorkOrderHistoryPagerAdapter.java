/*
 * Feeds a ViewPager two work-order history tabs, photos first and incidents second, with titles
 * that ButterKnife reads from string resources in the constructor. Both fragments receive the same
 * actionsBundle as arguments, so it has to be set before the pager creates them.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.fragments.WorkOrderHistoryIncidentsFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.WorkOrderHistoryPhotosFragment;

public class WorkOrderHistoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Has to match the cases in getItem and getPageTitle; a larger count would make getItem return
     * null for the extra page.
     */
    public static final Integer FRAGMENT_NUMBER = 2;

    private Bundle actionsBundle;


    @BindString(R.string.history_incident_tab_title) String incidentsTabTitle;
    @BindString(R.string.history_photos_tab_title) String photosTabTitle;

    public WorkOrderHistoryPagerAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        ButterKnife.bind(this, activity);
    }

    public void setActionsBundle(Bundle actionsBundle) {
        this.actionsBundle = actionsBundle;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 fall through the switch and return null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new WorkOrderHistoryPhotosFragment();
                fragment.setArguments(actionsBundle);
                break;
            case 1:
                fragment = new WorkOrderHistoryIncidentsFragment();
                fragment.setArguments(actionsBundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return FRAGMENT_NUMBER;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return photosTabTitle;
            case 1:
                return incidentsTabTitle;
            default:
                // Unknown positions get an empty title instead of null.
                return "";
        }
    }
}
