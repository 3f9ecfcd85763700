/*
 * Binds the list_item_genre_group layout: a title button above a nested recycler of subgenres,
 * both inside a vertical LinearLayout root. Each inflate method ends in bind, which finds both
 * children or throws naming the absent one.
 */
package ru.calvovel.android.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.genres.R;

public final class ListItemGenreGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton genreTitleTextButton;

  @NonNull
  public final LimitedVelocityRecyclerView recyclerSubgenres;

  public ListItemGenreGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton genreTitleTextButton,
      @NonNull LimitedVelocityRecyclerView recyclerSubgenres) {
    this.rootView = rootView;
    this.genreTitleTextButton = genreTitleTextButton;
    this.recyclerSubgenres = recyclerSubgenres;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGenreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's layout params from XML are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGenreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done separately; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_genre_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGenreGroupBinding bind(@NonNull View rootView) {
    int id;
    // The title button is checked first, so if both views are missing, the message names the
    // button id.
    missingId: {
      id = R.id.genre_title_text_button;
      MaterialButton genreTitleTextButton = ViewBindings.findChildViewById(rootView, id);
      if (genreTitleTextButton == null) {
        break missingId;
      }

      id = R.id.recycler_subgenres;
      LimitedVelocityRecyclerView recyclerSubgenres = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubgenres == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ListItemGenreGroupBinding((LinearLayout) rootView, genreTitleTextButton,
          recyclerSubgenres);
    }
    // This point is reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
