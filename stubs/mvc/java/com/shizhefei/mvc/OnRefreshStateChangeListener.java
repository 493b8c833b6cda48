// Stand-in for the com.shizhefei MVC helper library, which no registry serves here: only what this app calls.
package com.shizhefei.mvc;

/**
 * Told on the main thread when a refresh starts and ends.
 */
public interface OnRefreshStateChangeListener<DATA> {

    void onStartRefresh(IDataAdapter<DATA> adapter);

    /** result is null when the data source threw. */
    void onEndRefresh(IDataAdapter<DATA> adapter, DATA result);
}
