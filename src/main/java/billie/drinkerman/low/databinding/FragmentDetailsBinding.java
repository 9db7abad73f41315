/*
 * Binding of the fragment_details layout, written by hand in the form of the classes that the
 * data-binding compiler generates. It shows the entry's image, title and description, and its
 * image as the background of the root (setBackground falls back to back_loading).
 */
package billie.drinkerman.low.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import billie.drinkerman.low.BR;
import billie.drinkerman.low.R;
import billie.drinkerman.low.adapter.DataBindingAdapterKt;
import billie.drinkerman.low.data.MineModel;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binds one entry to the details screen. The constructor looks up each view once, observes the
 * model in slot 0 and keeps a single dirty flag, so any change redraws every bound view.
 */
public class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button addFavButton;

  @NonNull
  public final Button backback;

  @NonNull
  public final ExtendedFloatingActionButton burgeeer;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final Button buttonFloatBase;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button layerbutt;

  @NonNull
  public final LinearLayout openDetailGroup;

  @NonNull
  public final TextView title;

  /**
   * The constructor gets this by casting the root, so it throws ClassCastException if the layout's
   * root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private MineModel mModel;

  /**
   * Set by invalidateAll and onFieldChange and cleared at the start of executeBindings; it is only
   * touched under the binding's own lock.
   */
  private boolean mDirty;

  /**
   * The third argument to super is the number of observed slots. It must cover slot 0, which
   * setModel registers.
   */
  public FragmentDetailsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One observed field: the model.
    super(bindingComponent, root, 1);
    this.addFavButton = root.findViewById(R.id.addFavButton);
    this.backback = root.findViewById(R.id.backback);
    this.burgeeer = root.findViewById(R.id.burgeeer);
    this.buttonDownload = root.findViewById(R.id.buttonDownload);
    this.buttonFloatBase = root.findViewById(R.id.buttonFloatBase);
    this.description = root.findViewById(R.id.description);
    this.image = root.findViewById(R.id.image);
    this.layerbutt = root.findViewById(R.id.layerbutt);
    this.openDetailGroup = root.findViewById(R.id.openDetailGroup);
    this.title = root.findViewById(R.id.title);
    this.mboundView0 = (ConstraintLayout) root;
    // Tags the root with this binding so that DataBindingUtil can return it for that view.
    setRootTag(root);
    // Schedules the first bind. With no model set yet, executeBindings leaves every view as the
    // layout inflated it.
    invalidateAll();
  }

  /**
   * updateRegistration stops listening to the previous model and starts listening to this one in
   * slot 0. After that, a property change reaches onFieldChange even without another setModel
   * call.
   */
  public void setModel(@Nullable MineModel model) {
    updateRegistration(0, model);
    this.mModel = model;
    invalidateAll();
  }

  @Nullable
  public MineModel getModel() {
    return mModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.model (1) is accepted. For example, setVariable(BR.viewModel, vm) with id 2 returns
    // false and changes nothing.
    if (variableId != BR.model) {
      return false;
    }
    // A null is accepted. An object that is not a MineModel throws ClassCastException here.
    setModel((MineModel) variable);
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    // requestRebind runs executeBindings on a coming frame, so several invalidations before that
    // frame lead to one bind.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  /**
   * Returning true makes ViewDataBinding request a rebind. Whatever property changed, every view
   * is redrawn.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirty = true;
    }
    return true;
  }

  /**
   * The flag is cleared before the model is read. A change that arrives during this pass sets it
   * again and brings another pass.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    MineModel model = mModel;
    // With a null model nothing is set, so the views keep what they last showed.
    if (model != null) {
      DataBindingAdapterKt.loadImage(image, model.getImg());
      title.setText(model.getTitle());
      description.setText(model.getDescription());
      DataBindingAdapterKt.setBackground(mboundView0, model.getImg());
    }
  }
}
