// This project's stand-in for androidx.databinding.ObservableInt (data binding runtime, not served here).
package androidx.databinding;

/** An observable int; set notifies observers when the value changes. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
