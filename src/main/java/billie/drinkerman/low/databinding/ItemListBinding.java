/*
 * Binding of the item_list layout (one row of the catalogue), written by hand in the form of the
 * classes that the data-binding compiler generates. It shows the row's image, title and star through
 * the adapters of DataBindingAdapter.kt and hands taps on the row and on its star to the view model.
 * The model is observed, so a change such as toggleStar rebinds the row.
 */
package billie.drinkerman.low.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import billie.drinkerman.low.BR;
import billie.drinkerman.low.R;
import billie.drinkerman.low.adapter.DataBindingAdapterKt;
import billie.drinkerman.low.data.MineModel;
import billie.drinkerman.low.generated.callback.OnClickListener;
import billie.drinkerman.low.presentation.viewmodel.MinecraftViewModel;

public class ItemListBinding extends ViewDataBinding implements OnClickListener.Listener {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView title;

  @Nullable
  private MineModel mModel;

  @Nullable
  private MinecraftViewModel mViewModel;

  /**
   * Source 1 is a tap on the row, source 2 a tap on its star.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  private boolean mDirty;

  public ItemListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed field: the model.
    super(bindingComponent, root, 1);
    this.image = root.findViewById(R.id.image);
    this.star = root.findViewById(R.id.star);
    this.title = root.findViewById(R.id.title);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  public void setModel(@Nullable MineModel model) {
    updateRegistration(0, model);
    this.mModel = model;
    invalidateAll();
  }

  @Nullable
  public MineModel getModel() {
    return mModel;
  }

  public void setViewModel(@Nullable MinecraftViewModel viewModel) {
    this.mViewModel = viewModel;
    invalidateAll();
  }

  @Nullable
  public MinecraftViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.model) {
      setModel((MineModel) variable);
    } else if (variableId == BR.viewModel) {
      setViewModel((MinecraftViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every view of the row shows a property of the model, so any change rebinds them all.
    synchronized (this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    MineModel model = mModel;
    if (model != null) {
      DataBindingAdapterKt.loadImage(image, model.getImg());
      title.setText(model.getTitle());
      DataBindingAdapterKt.setFavoriteImg(star, model.getInStar());
    }
    getRoot().setOnClickListener(mCallback1);
    star.setOnClickListener(mCallback2);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    MinecraftViewModel viewModel = mViewModel;
    MineModel model = mModel;
    if (viewModel == null || model == null) {
      return;
    }
    if (sourceId == 1) {
      viewModel.onItemClick(model);
    } else {
      viewModel.onStarClick(model);
    }
  }
}
