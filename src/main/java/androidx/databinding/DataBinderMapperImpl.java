/*
 * Written by hand in place of the class that the data-binding compiler generates: DataBindingUtil
 * asks it for the binding of each layout that the app inflates through data binding.
 */
package androidx.databinding;

import android.view.View;

import billie.drinkerman.low.R;
import billie.drinkerman.low.databinding.FragmentDetailsBinding;
import billie.drinkerman.low.databinding.ItemListBinding;
import billie.drinkerman.low.databinding.ModeListFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] BR_NAMES = {"_all", "model", "viewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_list) {
            return new ItemListBinding(component, view);
        }
        if (layoutId == R.layout.mode_list_fragment) {
            return new ModeListFragmentBinding(component, view);
        }
        if (layoutId == R.layout.fragment_details) {
            return new FragmentDetailsBinding(component, view);
        }
        return null;
    }

    /**
     * Only layouts with a merge root bind several views; the app has none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The compiler tags the roots of the layouts it processes; these layouts carry no tag, so no
     * view is found to be a binding layout by its tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
