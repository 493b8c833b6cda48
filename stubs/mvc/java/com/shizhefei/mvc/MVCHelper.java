// Stand-in for the com.shizhefei MVC helper library, which no registry serves here: only what this app calls.
package com.shizhefei.mvc;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Fills a RecyclerView from an IDataSource: refresh() loads the first page, and scrolling to the
 * last item loads the next one while the source hasMore(). Loads run one at a time on EXECUTOR;
 * their results reach the adapter and the listener on the main thread. Call it from the main thread.
 */
public abstract class MVCHelper<DATA> {
    /** The one background thread every load runs on, in the order the loads were started. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "MVCHelper-load");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final String TAG = "MVCHelper";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final RecyclerView mRecyclerView;
    private IDataSource<DATA> mDataSource;
    private IDataAdapter<DATA> mAdapter;
    private OnRefreshStateChangeListener<DATA> mListener;
    /** Identifies the newest load; the result of any older one is dropped. */
    private int mLoadId;
    private boolean mLoading;
    private boolean mRefreshing;

    /** view is the RecyclerView itself or a layout holding it. */
    protected MVCHelper(View view) {
        mRecyclerView = findRecyclerView(view);
        if (mRecyclerView == null) {
            throw new IllegalArgumentException("No RecyclerView in " + view);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!mLoading && mDataSource != null && mAdapter != null && isLastItemVisible()
                        && mDataSource.hasMore()) {
                    load(false);
                }
            }
        });
    }

    public void setDataSource(IDataSource<DATA> dataSource) {
        mDataSource = dataSource;
    }

    /** Also sets the adapter on the RecyclerView, so it must be a RecyclerView.Adapter. */
    public void setAdapter(IDataAdapter<DATA> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter((RecyclerView.Adapter<?>) adapter);
    }

    public void setOnStateChangeListener(OnRefreshStateChangeListener<DATA> listener) {
        mListener = listener;
    }

    /**
     * Reloads the first page, dropping the result of a next page still loading. Does nothing while
     * a refresh is already running.
     */
    public void refresh() {
        if (mDataSource == null || mAdapter == null) {
            throw new IllegalStateException("Set the data source and the adapter before refresh()");
        }
        if (!mRefreshing) {
            load(true);
        }
    }

    /** Shows or hides the refresh spinner; the base class has none. */
    protected void showRefreshing(boolean refreshing) {
    }

    private void load(final boolean isRefresh) {
        final int loadId = ++mLoadId;
        final IDataSource<DATA> dataSource = mDataSource;
        mLoading = true;
        if (isRefresh) {
            mRefreshing = true;
            showRefreshing(true);
            if (mListener != null) {
                mListener.onStartRefresh(mAdapter);
            }
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                DATA data = null;
                boolean ok = false;
                try {
                    data = isRefresh ? dataSource.refresh() : dataSource.loadMore();
                    ok = true;
                } catch (Exception e) {
                    Log.w(TAG, "Loading failed", e);
                }
                final DATA result = data;
                final boolean succeeded = ok;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded(loadId, isRefresh, result, succeeded);
                    }
                });
            }
        });
    }

    private void onLoaded(int loadId, boolean isRefresh, DATA data, boolean succeeded) {
        if (loadId != mLoadId) {
            return;
        }
        mLoading = false;
        if (succeeded) {
            mAdapter.notifyDataChanged(data, isRefresh);
        }
        if (isRefresh) {
            mRefreshing = false;
            showRefreshing(false);
            if (mListener != null) {
                mListener.onEndRefresh(mAdapter, data);
            }
        }
    }

    private boolean isLastItemVisible() {
        int count = mRecyclerView.getChildCount();
        if (count == 0) {
            return false;
        }
        View last = mRecyclerView.getChildAt(count - 1);
        return mRecyclerView.getChildAdapterPosition(last) == mRecyclerView.getAdapter().getItemCount() - 1;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
