/*
 * Holds typed references for the text_view layout, whose single required child is the TextView
 * texting. inflate builds the tree unattached and delegates to bind, which checks for that child
 * and wraps it together with the ConstraintLayout root.
 */
package billie.drinkerman.low.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import billie.drinkerman.low.R;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView texting;

  private TextViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView texting) {
    this.rootView = rootView;
    this.texting = texting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached separately after inflation so bind sees the layout root. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    int id;
    // If texting is absent, the block is left by break and its ID is turned into a resource name
    // for the exception message.
    missingId: {
      id = R.id.texting;
      TextView texting = rootView.findViewById(id);
      if (texting == null) {
        break missingId;
      }

      return new TextViewBinding((ConstraintLayout) rootView, texting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
