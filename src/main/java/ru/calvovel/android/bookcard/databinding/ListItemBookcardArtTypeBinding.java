/*
 * Binds the art type list item, which holds two labels and a last update text under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind. bind casts the root
 * first, then requires the three text views in order, throwing with the resource name of the first
 * one missing.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookcardArtTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An alias of rootView; bind supplies the same cast root for both.
   */
  @NonNull
  public final ConstraintLayout listItemBookcardArtTypeRoot;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvSecondLabel;

  public ListItemBookcardArtTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemBookcardArtTypeRoot, @NonNull TextView tvFirstLabel,
      @NonNull TextView tvLastUpdate, @NonNull TextView tvSecondLabel) {
    this.rootView = rootView;
    this.listItemBookcardArtTypeRoot = listItemBookcardArtTypeRoot;
    this.tvFirstLabel = tvFirstLabel;
    this.tvLastUpdate = tvLastUpdate;
    this.tvSecondLabel = tvSecondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookcardArtTypeBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException
      // before a missing text view could be reported.
      ConstraintLayout listItemBookcardArtTypeRoot = (ConstraintLayout) rootView;

      id = R.id.tvFirstLabel;
      TextView tvFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      // Last check; because tvSecondLabel is verified after tvLastUpdate, the message names
      // tvLastUpdate if both are absent.
      id = R.id.tvSecondLabel;
      TextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      return new ListItemBookcardArtTypeBinding((ConstraintLayout) rootView,
          listItemBookcardArtTypeRoot, tvFirstLabel, tvLastUpdate, tvSecondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBookcardArtTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent with a null parent throws at addView; the single-argument form always
   * passes null and false.
   */
  @NonNull
  public static ListItemBookcardArtTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bookcard_art_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
