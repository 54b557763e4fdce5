package com.synolio.ism.workforceapp.presentation.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synolio.ism.workforceapp.presentation.util.Constants;

/**
 * Abstract listener for pagination of {@link RecyclerView} when the scroll
 * passes over the bottom.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The number of visible items to show after last visible item.
     */
    private int visibleThreshold = Constants.ENDLESS_SCROLL_VISIBLE_THRESHOLD;

    /**
     * The current page number already viewed.
     */
    private int currentPage = 0;

    /**
     * The number of registered items when last loaded.
     */
    private int previousTotalItemCount = 0;

    /**
     * Whether the listener is still waiting for the last requested data to load.
     */
    private boolean loading = true;

    /**
     * Page index used when the state is reset.
     */
    private int startingPageIndex = 0;

    /**
     * The {@link RecyclerView.LayoutManager} to determine if pagination is needed.
     */
    private RecyclerView.LayoutManager mLayoutManager;


    /**
     * Constructor to set up pagination listener to call onLoadMore(int, int, RecyclerView) when
     * items remaining are below certain threshold.
     *
     * @param layoutManager the {@link RecyclerView.LayoutManager} configured for the {@link RecyclerView}
     *                      to determine if load more is needed
     */
    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        this.visibleThreshold *= layoutManager.getSpanCount();
    }

    /**
     * Constructor to set up pagination listener to call onLoadMore(int, int, RecyclerView) when
     * items remaining are below certain threshold.
     *
     * @param layoutManager the {@link RecyclerView.LayoutManager} configured for the {@link RecyclerView}
     *                      to determine if load more is needed
     */
    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Constructor to set up pagination listener to call onLoadMore(int, int, RecyclerView) when
     * items remaining are below certain threshold.
     *
     * @param layoutManager the {@link RecyclerView.LayoutManager} configured for the {@link RecyclerView}
     *                      to determine if load more is needed
     */
    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        this.visibleThreshold = this.visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Get the id of the last visible view.
     *
     * @param lastVisibleItemPositions the ids from the views as an int array
     * @return the int value with the id of last view
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (this.loading && totalItemCount > previousTotalItemCount) {
            this.loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!this.loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            this.currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            this.loading = true;
        }
    }

    /**
     * Defines the process for actually loading more data based on page.
     *
     * @param page            the number of page to load data
     * @param totalItemsCount the total items count already load
     * @param view            the {@link RecyclerView} updated now with count loaded pagination
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    /**
     * Resets the listener to its initial state.
     */
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    /**
     * Sets the current page to where Endless scroll listener should start loading more items.
     *
     * @param currentPage int with the current page number
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Sets the previous total item count to load only remaining items more.
     *
     * @param previousTotalItemCount count of the total already item that will avoid loading
     */
    public void setPreviousTotalItemCount(int previousTotalItemCount) {
        this.previousTotalItemCount = previousTotalItemCount;
    }

    public int getPreviousTotalItemCount() {
        return this.previousTotalItemCount;
    }
}
