/*
 * Repeats a subclass's onTick on the main thread at a fixed interval, with start, resume, pause
 * and cancel hooks around it. Two flags track state: mStarted survives a pause so the next start
 * counts as a resume, and mRunning stops a second start from posting a second tick loop. Cancel
 * clears both.
 */
package wrap.nilekj.horseman.utils.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Describe:定时器: calls onTick every interval on the main thread until paused or cancelled.
 */
public class CountTimer {

    private final long mInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the first start until cancel; pause leaves it set, so the next start reports a
     * resume.
     */
    private boolean mStarted;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onTick();
            // The runnable reposts itself after each tick, so ticks continue until pause or cancel
            // removes it. The first tick comes one interval after start, not at once.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public CountTimer(long interval) {
        mInterval = interval;
    }

    /**
     * onStart the first time, onResume after a pause; does nothing while running.
     */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        if (mStarted) {
            onResume();
        } else {
            mStarted = true;
            onStart();
        }
        mHandler.postDelayed(mTick, mInterval);
    }

    public void pause() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        onPause();
    }

    public void cancel() {
        mRunning = false;
        // Cancel runs onCancel even when the timer was never started or was already cancelled.
        mStarted = false;
        mHandler.removeCallbacks(mTick);
        onCancel();
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onCancel() {
    }

    protected void onTick() {
    }
}
