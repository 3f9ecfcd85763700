/*
 * Wraps a layout whose root is a LinearLayout holding an image and two text views, giving typed
 * non-null references so callers need no view lookups of their own. Either inflate overload builds
 * the view tree and passes it to bind, which resolves each child by id and throws if any is
 * absent. A caller that already holds an inflated view can call bind directly. The root is exposed
 * twice, as rootView and emptyLayout, both the same object.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.user.mybooks.R;

public final class CommonEmptySectionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imageViewDescriptionEmptySection;

  @NonNull
  public final TextView textViewDescriptionEmptyFilters;

  @NonNull
  public final TextView textViewDescriptionEmptySection;

  /**
   * The parameter order differs from the field order, with the image view first and the root
   * second, so positional calls must follow this signature.
   */
  public CommonEmptySectionLayoutBinding(@NonNull ImageView imageViewDescriptionEmptySection,
      @NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView textViewDescriptionEmptyFilters,
      @NonNull TextView textViewDescriptionEmptySection) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imageViewDescriptionEmptySection = imageViewDescriptionEmptySection;
    this.textViewDescriptionEmptyFilters = textViewDescriptionEmptyFilters;
    this.textViewDescriptionEmptySection = textViewDescriptionEmptySection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptySectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptySectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // returns the inflated view itself; attaching by hand below keeps bind receiving that view
    // rather than the parent.
    View root = inflater.inflate(R.layout.common_empty_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptySectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id error.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.imageViewDescriptionEmptySection;
      ImageView imageViewDescriptionEmptySection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDescriptionEmptySection == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionEmptyFilters;
      TextView textViewDescriptionEmptyFilters = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionEmptyFilters == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionEmptySection;
      TextView textViewDescriptionEmptySection = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionEmptySection == null) {
        break missingId;
      }

      return new CommonEmptySectionLayoutBinding(imageViewDescriptionEmptySection,
          (LinearLayout) rootView, emptyLayout, textViewDescriptionEmptyFilters,
          textViewDescriptionEmptySection);
    }
    // id still holds the last id tried, so the message names the first missing view; if the image
    // is found but textViewDescriptionEmptyFilters is not, that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
