/*
 * Factory methods for the shizhefei MVCHelper. Two of them attach the helper to a
 * SwipeRefreshLayout after setting the red color scheme, and the third attaches it to a given
 * plain view.
 */
package wrap.nilekj.horseman.utils.pull;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCNormalHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

import wrap.nilekj.horseman.R;

/**
 * Describe:刷新包装类
 */

public class FlashRunPullHelper {

  public static <DATA> MVCHelper<DATA> createSwipePull(Context context) {
    // The root of pull_swipe_recyclerview must be a SwipeRefreshLayout, or this cast throws.
    // Inflating without a parent leaves the root's layout params unapplied until the caller adds
    // the view.
    SwipeRefreshLayout refreshView = (SwipeRefreshLayout) LayoutInflater.from(context)
        .inflate(R.layout.pull_swipe_recyclerview, null, false);
    refreshView.setColorSchemeResources(R.color.red);
    return new MVCSwipeRefreshHelper<DATA>(refreshView);
  }

  public static <DATA> MVCHelper<DATA> createSwipePull(SwipeRefreshLayout layout) {
    layout.setColorSchemeResources(R.color.red);
    return new MVCSwipeRefreshHelper<DATA>(layout);
  }

  /**
   * No color scheme or layout is set up here, and the view is passed to MVCNormalHelper unchanged.
   */
  public static <DATA> MVCHelper<DATA> createNormal(View keepHintLayout) {
    return new MVCNormalHelper<DATA>(keepHintLayout);
  }
}
