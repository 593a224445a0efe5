package androidx.databinding;

/**
 * The app's binding component. The app's binding adapters are all static, so it asks for no
 * instance of any of them.
 */
public interface DataBindingComponent {
}
