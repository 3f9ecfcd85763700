/*
 * Wraps the layout inflated from R.layout.fragment_reviews_list, whose root is a LinearLayout
 * holding one AutofitRecyclerView. Both inflate overloads end in bind, which looks up the list by
 * id and either returns a binding holding the two views or throws an exception naming the missing
 * id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentReviewsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AutofitRecyclerView reviewsList;

  public FragmentReviewsListBinding(@NonNull LinearLayout root,
      @NonNull AutofitRecyclerView reviewsList) {
    this.root = root;
    this.reviewsList = reviewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentReviewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reviews_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.reviewsList;
      AutofitRecyclerView reviewsList = (AutofitRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      return new FragmentReviewsListBinding((LinearLayout) rootView, reviewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
