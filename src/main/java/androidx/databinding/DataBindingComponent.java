/*
 * Written by hand in place of the interface that the data-binding compiler generates. Its getters
 * would hand out instances of binding-adapter classes; this app's adapters are static functions
 * (adapter/DataBindingAdapter.kt), so it has none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
