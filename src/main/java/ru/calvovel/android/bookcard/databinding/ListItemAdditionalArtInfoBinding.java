/*
 * Binds an additional art info row made of an icon ImageView and a TextView under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the icon and then the text among the
 * root's descendants. If a view is not found, it throws a NullPointerException naming the first
 * missing id.
 */
package ru.calvovel.android.bookcard.databinding;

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

import ru.calvovel.android.bookcard.R;

public final class ListItemAdditionalArtInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewAdditionalInfoIcon;

  @NonNull
  public final TextView tvAdditionArtInfo;

  public ListItemAdditionalArtInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewAdditionalInfoIcon, @NonNull TextView tvAdditionArtInfo) {
    this.rootView = rootView;
    this.imageViewAdditionalInfoIcon = imageViewAdditionalInfoIcon;
    this.tvAdditionArtInfo = tvAdditionArtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdditionalArtInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdditionalArtInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Attaching is done by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_additional_art_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdditionalArtInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks with id still set to that lookup. So a missing icon reports
    // imageViewAdditionalInfoIcon even if tvAdditionArtInfo is missing too.
    missingId: {
      id = R.id.imageViewAdditionalInfoIcon;
      ImageView imageViewAdditionalInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdditionalInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvAdditionArtInfo;
      TextView tvAdditionArtInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionArtInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListItemAdditionalArtInfoBinding((LinearLayout) rootView,
          imageViewAdditionalInfoIcon, tvAdditionArtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
