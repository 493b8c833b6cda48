/*
 * Forwards main-thread progress to a plain ProgressListener, so that listener gets its calls on
 * the UI thread. A null listener turns every update into a no-op. UIProgressListener refers to
 * itself only weakly, so the wrapper must stay strongly reachable during the transfer or its
 * updates are dropped.
 */
package wrap.nilekj.horseman.utils.okhttp.listener;

/**
 * Describe:通用的ui 更新 listener 规则
**/

public class UIProgressWrapperListener extends UIProgressListener {

    private ProgressListener mProgressListener;

    public UIProgressWrapperListener(ProgressListener listener) {
        mProgressListener = listener;
    }

    @Override
    public void onUIProgress(long current, long total, boolean done) {
        if(mProgressListener != null){
            mProgressListener.onProgress(current, total,done);
        }
    }
}
