/*
 * Binds the list-item layout whose ConstraintLayout root holds a Flow helper. inflate builds the
 * view tree without attaching it and passes the root to bind. bind looks up the Flow by id and
 * casts the root, and the returned object keeps both references for the caller.
 */
package ru.calvovel.android.viewholders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.viewholders.R;

public final class ListitemConstraintFlowHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout rootConstraint;

  public ListitemConstraintFlowHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull ConstraintLayout rootConstraint) {
    this.rootView = rootView;
    this.flow = flow;
    this.rootConstraint = rootConstraint;
  }

  @NonNull
  public static ListitemConstraintFlowHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the error path below. At
    // that point id still holds the id that was not found.
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      // The root is passed twice, so rootView and rootConstraint are the same ConstraintLayout.
      return new ListitemConstraintFlowHolderBinding(rootConstraint, flow,
          rootConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListitemConstraintFlowHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemConstraintFlowHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout parameters
    // without adding the view. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.listitem_constraint_flow_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
