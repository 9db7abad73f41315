/*
 * Binding of the mode_list_fragment layout (the list screens of the catalogue), written by hand in
 * the form of the classes that the data-binding compiler generates. The layout has no variables:
 * the fragments fill the list and wire the buttons themselves.
 */
package billie.drinkerman.low.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import billie.drinkerman.low.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ModeListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addFavButto;

  @NonNull
  public final ExtendedFloatingActionButton burgeeer;

  @NonNull
  public final Button buttonFloatBase;

  @NonNull
  public final Button layerbutt;

  @NonNull
  public final LinearLayout openButtonGroup;

  @NonNull
  public final RecyclerView recycler;

  public ModeListFragmentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    this.addFavButto = root.findViewById(R.id.addFavButto);
    this.burgeeer = root.findViewById(R.id.burgeeer);
    this.buttonFloatBase = root.findViewById(R.id.buttonFloatBase);
    this.layerbutt = root.findViewById(R.id.layerbutt);
    this.openButtonGroup = root.findViewById(R.id.openButtonGroup);
    this.recycler = root.findViewById(R.id.recycler);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
