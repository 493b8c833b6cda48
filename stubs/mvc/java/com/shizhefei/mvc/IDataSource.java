// Stand-in for the com.shizhefei MVC helper library, which no registry serves here: only what this app calls.
package com.shizhefei.mvc;

/**
 * Loads a list page by page. MVCHelper calls refresh() and loadMore() on its background thread,
 * one call at a time, and hasMore() on the main thread.
 */
public interface IDataSource<DATA> {

    /** Loads the first page. */
    DATA refresh() throws Exception;

    /** Loads the page after the last one loaded. */
    DATA loadMore() throws Exception;

    /** Whether loadMore() has a page left to load. */
    boolean hasMore();
}
