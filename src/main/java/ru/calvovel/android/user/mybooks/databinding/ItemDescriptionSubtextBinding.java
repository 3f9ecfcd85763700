/*
 * Wraps the item_description_subtext layout, whose root is the TextView itself, and exposes it
 * under both rootView and descriptionSubtext. Both inflate overloads end in bind, which checks for
 * null and casts the root.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.user.mybooks.R;

public final class ItemDescriptionSubtextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Through bind this is the same TextView as rootView, so text set on either field shows in the
   * one view.
   */
  @NonNull
  public final TextView descriptionSubtext;

  public ItemDescriptionSubtextBinding(@NonNull TextView rootView,
      @NonNull TextView descriptionSubtext) {
    this.rootView = rootView;
    this.descriptionSubtext = descriptionSubtext;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionSubtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_description_subtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionSubtextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the subtext view, so no child lookup is made and only the cast can fail.
    TextView descriptionSubtext = (TextView) rootView;

    return new ItemDescriptionSubtextBinding((TextView) rootView, descriptionSubtext);
  }
}
