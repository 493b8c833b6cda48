/*
 * Moves progress reports from any thread onto the main thread. onProgress packs the values and a
 * weak reference to this listener into a ProgressModel and sends them to one static Handler that
 * every instance shares. handleMessage then calls onUIProgress on the main looper and clears the
 * reference. A listener that was garbage-collected before its message is handled receives nothing.
 */
package wrap.nilekj.horseman.utils.okhttp.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.CallSuper;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * Describe:在主线程更新ui
 */
public abstract class UIProgressListener implements ProgressListener {

    /**
     * The handler is static, so every instance queues onto the same main-thread message queue and
     * updates are delivered in the order they were sent.
     */
    private static final Handler mHandler = new UIHandler(Looper.getMainLooper());

    @Override
    @CallSuper
    public void onProgress(long current, long total, boolean done) {
        Message msg = mHandler.obtainMessage(UIHandler.WHAT_RESPONSE_UPDATE, new ProgressModel(this, current, total, done));
        msg.sendToTarget();
    }

    public abstract void onUIProgress(long current, long total, boolean done);

    private static class UIHandler extends Handler {
        /**
         * This is the only what value that is handled, and any other message falls to the empty
         * default.
         */
        private static final int WHAT_RESPONSE_UPDATE = 2;

        public UIHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_RESPONSE_UPDATE:
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    if (progressModel != null) {
                        progressModel.doPostProgress();
                        // Clearing the reference after delivery means each model delivers at most
                        // once.
                        progressModel.clear();
                    }
                    // Drops the model from the message before the message is recycled.
                    msg.obj = null;
                    break;
                default:
            }
        }
    }

    static final class ProgressModel implements Serializable {

        /**
         * The reference is weak so that a queued message does not keep the listener, and
         * everything it references, alive.
         */
        final WeakReference<UIProgressListener> mUIProgressListenerWeakReference;
        long current;
        long total;
        boolean done;

        public ProgressModel(UIProgressListener uiHttpProgressResponseListener, long current, long total, boolean done) {
            mUIProgressListenerWeakReference = new WeakReference<UIProgressListener>(uiHttpProgressResponseListener);
            this.current = current;
            this.total = total;
            this.done = done;
        }

        public void doPostProgress() {
            if (null != mUIProgressListenerWeakReference) {
                UIProgressListener listener = mUIProgressListenerWeakReference.get();
                if (null != listener) {
                    listener.onUIProgress(this.current, this.total, this.done);
                }
            }
        }

        public void clear() {
            if (null != mUIProgressListenerWeakReference) {
                mUIProgressListenerWeakReference.clear();
            }
        }

        @Override
        public String toString() {
            return "ProgressModel{" +
                    "current=" + current +
                    ", total=" + total +
                    ", done=" + done +
                    '}';
        }
    }
}
