/*
 * Binds switchable_art_slider_placeholder, a LinearLayout root holding one TextView found by id.
 * inflate builds the tree and calls bind. bind throws a NullPointerException naming the id if the
 * TextView is not found, and a ClassCastException if the root is not a LinearLayout.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.slider.R;

public final class SwitchableArtSliderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView listTitleArtSliderPlaceholder;

  public SwitchableArtSliderPlaceholderBinding(@NonNull LinearLayout root,
      @NonNull TextView listTitleArtSliderPlaceholder) {
    this.root = root;
    this.listTitleArtSliderPlaceholder = listTitleArtSliderPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchableArtSliderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchableArtSliderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.switchable_art_slider_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchableArtSliderPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at R.id.listTitleArtSliderPlaceholder, so the message below can name it
    // through getResourceName.
    missingId: {
      id = R.id.listTitleArtSliderPlaceholder;
      TextView listTitleArtSliderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (listTitleArtSliderPlaceholder == null) {
        break missingId;
      }

      return new SwitchableArtSliderPlaceholderBinding((LinearLayout) rootView,
          listTitleArtSliderPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
