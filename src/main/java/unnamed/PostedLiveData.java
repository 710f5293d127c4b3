package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Observable data that can be set from any thread: postValue keeps the newest value as pending
 * and a task on the main thread (DispatchRunnable kind 10) delivers it, so rapid posts deliver
 * only the last value.
 */
public class PostedLiveData<T> extends MutableLiveData<T> {
    /** Marks that no value is pending. */
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;

    @Override
    public void postValue(T value) {
        boolean postTask;
        synchronized (mDataLock) {
            postTask = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (postTask) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new DispatchRunnable(this, 10));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        super.setValue((T) value);
    }
}
