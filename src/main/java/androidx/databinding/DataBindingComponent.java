package androidx.databinding;

/**
 * The component handed to every binding. All binding adapters the layouts use are static, so it
 * supplies no adapter instances.
 */
public interface DataBindingComponent {
}
