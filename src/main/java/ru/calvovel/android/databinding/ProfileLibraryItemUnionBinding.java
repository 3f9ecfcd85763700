/*
 * Binds a RelativeLayout that holds two text views, built from the profile_library_item_union
 * layout. Both inflate overloads produce the view tree and hand it to bind. bind finds the two
 * views by id and stores them, with the root, in final fields. A missing text view throws
 * NullPointerException naming its id, and a root of another type fails the cast.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ProfileLibraryItemUnionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLibraryUnitePartOne;

  @NonNull
  public final TextView tvLibraryUnitePartTwo;

  public ProfileLibraryItemUnionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLibraryUnitePartOne, @NonNull TextView tvLibraryUnitePartTwo) {
    this.rootView = rootView;
    this.tvLibraryUnitePartOne = tvLibraryUnitePartOne;
    this.tvLibraryUnitePartTwo = tvLibraryUnitePartTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLibraryItemUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLibraryItemUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the tree handed to bind has the layout's own
    // RelativeLayout at its top rather than parent.
    View root = inflater.inflate(R.layout.profile_library_item_union, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLibraryItemUnionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Part one is checked before part two, so when both are missing the message names
      // tv_library_unite_part_one.
      id = R.ViewIds.tv_library_unite_part_one;
      TextView tvLibraryUnitePartOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryUnitePartOne == null) {
        break missingId;
      }

      id = R.ViewIds.tv_library_unite_part_two;
      TextView tvLibraryUnitePartTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryUnitePartTwo == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type appears as
      // ClassCastException rather than as a missing-id error.
      return new ProfileLibraryItemUnionBinding((RelativeLayout) rootView, tvLibraryUnitePartOne,
          tvLibraryUnitePartTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
