/*
 * Binds the item_cloud_empty_section_layout view tree: an upload MaterialButton, an ImageView, a
 * ConstraintLayout Flow helper and two TextViews, plus the root exposed both as rootView and as
 * emptyLayout. The inflate overloads build the tree and call bind, which resolves the children by
 * id in a fixed order and throws on the first one that is absent.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.user.mybooks.R;

public final class ItemCloudEmptySectionLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnUploadFileEmptyLayout;

  /**
   * Holds the same object as rootView when built through bind; it is not looked up by id.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final ImageView imageViewDescriptionEmptySection;

  @NonNull
  public final Flow mainFlow;

  @NonNull
  public final TextView textViewDescriptionEmptyDescription;

  @NonNull
  public final TextView tvTermsCloud;

  public ItemCloudEmptySectionLayoutBinding(@NonNull View rootView,
      @NonNull MaterialButton btnUploadFileEmptyLayout, @NonNull View emptyLayout,
      @NonNull ImageView imageViewDescriptionEmptySection, @NonNull Flow mainFlow,
      @NonNull TextView textViewDescriptionEmptyDescription, @NonNull TextView tvTermsCloud) {
    this.rootView = rootView;
    this.btnUploadFileEmptyLayout = btnUploadFileEmptyLayout;
    this.emptyLayout = emptyLayout;
    this.imageViewDescriptionEmptySection = imageViewDescriptionEmptySection;
    this.mainFlow = mainFlow;
    this.textViewDescriptionEmptyDescription = textViewDescriptionEmptyDescription;
    this.tvTermsCloud = tvTermsCloud;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudEmptySectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudEmptySectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_empty_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudEmptySectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id on the view that
    // was not found.
    missingId: {
      id = R.id.btnUploadFileEmptyLayout;
      MaterialButton btnUploadFileEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFileEmptyLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as emptyLayout, so this step cannot fail and does
      // not change id.
      View emptyLayout = rootView;

      id = R.id.imageViewDescriptionEmptySection;
      ImageView imageViewDescriptionEmptySection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDescriptionEmptySection == null) {
        break missingId;
      }

      id = R.id.mainFlow;
      // Flow is a ConstraintLayout helper, yet it is found by id like any other view, and its
      // absence fails the bind the same way.
      Flow mainFlow = ViewBindings.findChildViewById(rootView, id);
      if (mainFlow == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionEmptyDescription;
      TextView textViewDescriptionEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvTermsCloud;
      TextView tvTermsCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCloud == null) {
        break missingId;
      }

      // The root is passed as a plain View with no cast, so bind imposes no type on the root
      // itself.
      return new ItemCloudEmptySectionLayoutBinding(rootView, btnUploadFileEmptyLayout,
          emptyLayout, imageViewDescriptionEmptySection, mainFlow,
          textViewDescriptionEmptyDescription, tvTermsCloud);
    }
    // If, say, tvTermsCloud alone is missing, every earlier lookup succeeded and id equals
    // R.id.tvTermsCloud, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
