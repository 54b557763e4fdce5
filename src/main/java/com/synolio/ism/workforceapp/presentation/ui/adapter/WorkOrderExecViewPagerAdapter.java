/*
 * Feeds a ViewPager three tabs for executing a work order: actions, observations and creativity,
 * in that order, each with a title from string resources. Every tab fragment gets the same
 * actionsBundle as its arguments, so setActionsBundle has to be called before the pager first asks
 * for items.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.fragments.WorkOrderExecActionsFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.WorkOrderExecCreativityFragment;
import com.synolio.ism.workforceapp.presentation.ui.fragments.WorkOrderExecObservationsFragment;

public class WorkOrderExecViewPagerAdapter extends FragmentPagerAdapter {


    private static final int TAB_COUNT = 3;
    /**
     * Shared, not copied, by all three fragments; if it is still null when getItem runs, the
     * fragments get no arguments.
     */
    private Bundle actionsBundle;
    Context context;

    public WorkOrderExecViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void setActionsBundle(Bundle actionsBundle) {
        this.actionsBundle = actionsBundle;
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem runs
     * only for pages not yet made, and a later setActionsBundle does not reach fragments that
     * already exist.
     */
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 return null; getCount keeps the pager within that range.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new WorkOrderExecActionsFragment();
            fragment.setArguments(actionsBundle);
        } else if (position == 1) {
            fragment = new WorkOrderExecObservationsFragment();
            fragment.setArguments(actionsBundle);
        } else if (position == 2) {
            fragment = new WorkOrderExecCreativityFragment();
            fragment.setArguments(actionsBundle);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getResources().getString(R.string.workorder_execution_tab1_actions_title);
        } else if (position == 1) {
            return context.getResources().getString(R.string.workorder_execution_tab2_observ_title);
        } else if (position == 2) {
            return context.getResources().getString(R.string.workorder_execution_tab3_creativity_title);
        }
        return null;
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
