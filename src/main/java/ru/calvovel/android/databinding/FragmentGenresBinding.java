/*
 * Binds fragment_genres, a LinearLayout root containing one LimitedVelocityRecyclerView for
 * genres. inflate inflates detached, optionally adds the root to the parent, and calls bind, which
 * returns a binding only when genresList is found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentGenresBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LimitedVelocityRecyclerView genresList;

  public FragmentGenresBinding(@NonNull LinearLayout rootView,
      @NonNull LimitedVelocityRecyclerView genresList) {
    this.rootView = rootView;
    this.genresList = genresList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so a true attachToParent must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenresBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, the only way to reach the throw is a missing genresList, so the
    // message always names that id.
    missingId: {
      id = R.id.genresList;
      LimitedVelocityRecyclerView genresList = rootView.findViewById(id);
      if (genresList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new FragmentGenresBinding((LinearLayout) rootView, genresList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
