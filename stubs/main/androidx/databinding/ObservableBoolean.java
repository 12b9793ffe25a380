// This project's stand-in for androidx.databinding.ObservableBoolean (data binding runtime, not served here).
package androidx.databinding;

/** An observable boolean; set notifies observers when the value changes. */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
