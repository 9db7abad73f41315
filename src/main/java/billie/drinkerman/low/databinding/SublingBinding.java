/*
 * Holds typed references to the children of the subling layout. inflate builds the view tree
 * through a LayoutInflater without attaching it, then passes the root to bind, which finds each
 * required child by ID and builds the immutable holder. Callers can either inflate fresh views or
 * bind to a root that is already inflated. Both paths end in the same private constructor, so
 * every public field is non-null once an instance exists.
 */
package billie.drinkerman.low.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import billie.drinkerman.low.R;

public final class SublingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to this
   * type, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragments;

  @NonNull
  public final ImageView imageGif;

  @NonNull
  public final TextView notPolicy;

  @NonNull
  public final TextView notTerms;

  @NonNull
  public final VideoView pols;

  @NonNull
  public final LinearLayout strinns;

  @NonNull
  public final LinearLayout suling;

  @NonNull
  public final TextView textGif;

  private SublingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragments, @NonNull ImageView imageGif,
      @NonNull TextView notPolicy, @NonNull TextView notTerms, @NonNull VideoView pols,
      @NonNull LinearLayout strinns, @NonNull LinearLayout suling, @NonNull TextView textGif) {
    this.rootView = rootView;
    this.fragments = fragments;
    this.imageGif = imageGif;
    this.notPolicy = notPolicy;
    this.notTerms = notTerms;
    this.pols = pols;
    this.strinns = strinns;
    this.suling = suling;
    this.textGif = textGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by hand afterwards, so bind always
    // receives the layout's own root rather than the parent. With attachToParent true the parent
    // must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.subling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found. The return inside the block runs only when all eight
    // lookups succeed.
    missingId: {
      id = R.id.fragments;
      FragmentContainerView fragments = rootView.findViewById(id);
      if (fragments == null) {
        break missingId;
      }

      id = R.id.imageGif;
      ImageView imageGif = rootView.findViewById(id);
      if (imageGif == null) {
        break missingId;
      }

      id = R.id.notPolicy;
      TextView notPolicy = rootView.findViewById(id);
      if (notPolicy == null) {
        break missingId;
      }

      id = R.id.notTerms;
      TextView notTerms = rootView.findViewById(id);
      if (notTerms == null) {
        break missingId;
      }

      id = R.id.pols;
      VideoView pols = rootView.findViewById(id);
      if (pols == null) {
        break missingId;
      }

      id = R.id.strinns;
      LinearLayout strinns = rootView.findViewById(id);
      if (strinns == null) {
        break missingId;
      }

      id = R.id.suling;
      LinearLayout suling = rootView.findViewById(id);
      if (suling == null) {
        break missingId;
      }

      id = R.id.textGif;
      TextView textGif = rootView.findViewById(id);
      if (textGif == null) {
        break missingId;
      }

      return new SublingBinding((ConstraintLayout) rootView, fragments, imageGif, notPolicy,
          notTerms, pols, strinns, suling, textGif);
    }
    // Reached only through a break, so id is the first child that was not found, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
