// Stand-in for the com.shizhefei MVC helper library, which no registry serves here: only what this app calls.
package com.shizhefei.mvc;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * MVCHelper for the RecyclerView inside a SwipeRefreshLayout: pulling refreshes, and the spinner
 * shows while a refresh runs.
 */
public class MVCSwipeRefreshHelper<DATA> extends MVCHelper<DATA> {
    private final SwipeRefreshLayout mRefreshLayout;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout refreshLayout) {
        super(refreshLayout);
        mRefreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void showRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }
}
