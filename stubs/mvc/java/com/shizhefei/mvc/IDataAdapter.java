// Stand-in for the com.shizhefei MVC helper library, which no registry serves here: only what this app calls.
package com.shizhefei.mvc;

/**
 * Receives what the data source loaded, on the main thread.
 */
public interface IDataAdapter<DATA> {

    /** isRefresh is true for a refresh's result (replace the data), false for a next page (append). */
    void notifyDataChanged(DATA data, boolean isRefresh);
}
