/*
 * Callback contract for progress: onProgress reports the current amount, the total and a
 * completion flag, and Progress lets an object accept such a listener.
 */
package wrap.nilekj.horseman.utils.okhttp.listener;

/**
 * Describe:通用的回调接口
 */

public interface ProgressListener {

    void onProgress(long current, long total, boolean done);

    /**
     * 进度的上传接口
     */
    interface Progress {

        void setProgressListener(ProgressListener progressListener);
    }
}
