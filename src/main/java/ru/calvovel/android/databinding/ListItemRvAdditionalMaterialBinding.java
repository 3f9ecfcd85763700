/*
 * Gives typed access to the list_item_rv_additional_material layout, a ConstraintLayout root with
 * four text views. The inflate overloads load the layout and pass the root to bind. bind finds the
 * four views by id in order and builds the binding only when each is present. Otherwise it throws
 * a NullPointerException carrying the missing id's resource name.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemRvAdditionalMaterialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdditionalMaterialFormat;

  @NonNull
  public final TextView tvAdditionalMaterialNumber;

  @NonNull
  public final TextView tvAdditionalMaterialSize;

  @NonNull
  public final TextView tvAdditionalMaterialTitle;

  /**
   * Assigns the views unchecked. bind supplies them only after each lookup has succeeded.
   */
  public ListItemRvAdditionalMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAdditionalMaterialFormat, @NonNull TextView tvAdditionalMaterialNumber,
      @NonNull TextView tvAdditionalMaterialSize, @NonNull TextView tvAdditionalMaterialTitle) {
    this.rootView = rootView;
    this.tvAdditionalMaterialFormat = tvAdditionalMaterialFormat;
    this.tvAdditionalMaterialNumber = tvAdditionalMaterialNumber;
    this.tvAdditionalMaterialSize = tvAdditionalMaterialSize;
    this.tvAdditionalMaterialTitle = tvAdditionalMaterialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRvAdditionalMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRvAdditionalMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind to search, and a given parent only
    // provides layout params. If attachToParent is true with a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_rv_additional_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRvAdditionalMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, where id still holds the id that failed.
    missingId: {
      id = R.id.tv_additional_material_format;
      TextView tvAdditionalMaterialFormat = (TextView) rootView.findViewById(id);
      if (tvAdditionalMaterialFormat == null) {
        break missingId;
      }

      id = R.id.tv_additional_material_number;
      TextView tvAdditionalMaterialNumber = (TextView) rootView.findViewById(id);
      if (tvAdditionalMaterialNumber == null) {
        break missingId;
      }

      id = R.id.tv_additional_material_size;
      TextView tvAdditionalMaterialSize = (TextView) rootView.findViewById(id);
      if (tvAdditionalMaterialSize == null) {
        break missingId;
      }

      id = R.id.tv_additional_material_title;
      TextView tvAdditionalMaterialTitle = (TextView) rootView.findViewById(id);
      if (tvAdditionalMaterialTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with a different root class throws
      // ClassCastException.
      return new ListItemRvAdditionalMaterialBinding((ConstraintLayout) rootView,
          tvAdditionalMaterialFormat, tvAdditionalMaterialNumber, tvAdditionalMaterialSize,
          tvAdditionalMaterialTitle);
    }
    // If the format and number views are found but tv_additional_material_size is not, the message
    // ends in id/tv_additional_material_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
