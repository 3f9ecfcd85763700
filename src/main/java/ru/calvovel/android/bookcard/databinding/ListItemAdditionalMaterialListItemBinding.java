/*
 * Binds a list row showing a file name and a file type-and-size text in a LinearLayout root.
 * Inflation delegates to bind, which resolves tvFileName and then tvFileTypeAndSize. It either
 * returns the holder or throws a NullPointerException carrying the resource name of the first id
 * it could not find.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemAdditionalMaterialListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTypeAndSize;

  public ListItemAdditionalMaterialListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFileName, @NonNull TextView tvFileTypeAndSize) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
    this.tvFileTypeAndSize = tvFileTypeAndSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdditionalMaterialListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdditionalMaterialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only drives layout params. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.list_item_additional_material_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdditionalMaterialListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvFileName is found but tvFileTypeAndSize is not, id already holds R.id.tvFileTypeAndSize
    // when the break lands after the block. The message then names that view.
    missingId: {
      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileTypeAndSize;
      TextView tvFileTypeAndSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeAndSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemAdditionalMaterialListItemBinding((LinearLayout) rootView, tvFileName,
          tvFileTypeAndSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
