// This project's stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served here).
package androidx.databinding;

/** Supplies instance binding adapters; this app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
