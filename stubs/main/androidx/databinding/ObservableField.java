// This project's stand-in for androidx.databinding.ObservableField (data binding runtime, not served here).
package androidx.databinding;

/** An observable object reference; set notifies observers when the reference changes. */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
