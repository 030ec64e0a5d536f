package androidx.databinding;

/**
 * The component the bindings are built with (an Android build generates it). The app's binding
 * adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
