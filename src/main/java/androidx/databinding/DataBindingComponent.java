package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler adds a getter here for each class that
 * holds instance binding adapters; this app's adapters are all static, so the interface is empty.
 */
public interface DataBindingComponent {
}
