// Stand-in for the com.shizhefei MVC helper library, which no registry serves here: only what this app calls.
package com.shizhefei.mvc;

import android.view.View;

/**
 * MVCHelper with no pull gesture and no spinner: refreshes only when refresh() is called.
 */
public class MVCNormalHelper<DATA> extends MVCHelper<DATA> {

    /** view is the RecyclerView itself or a layout holding it. */
    public MVCNormalHelper(View view) {
        super(view);
    }
}
