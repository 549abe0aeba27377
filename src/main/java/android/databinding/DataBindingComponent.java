package android.databinding;

/**
 * The app declares no binding adapters, so the component the bindings receive has no members.
 */
public interface DataBindingComponent {
}
