/*
 * Binds R.layout.dialog_adult_content_filter, a FrameLayout root holding two MaterialButtons and
 * two TextViews. Both inflate methods inflate the layout detached and then hand its top view to
 * bind. bind finds the four children by id and returns a binding only when all of them exist.
 * Otherwise it throws with the name of the first id it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogAdultContentFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDisableAdultContent;

  @NonNull
  public final MaterialButton btnEnableAdultContent;

  @NonNull
  public final TextView tvAdultContentFilterDesc;

  @NonNull
  public final TextView tvAdultContentFilterTitle;

  public DialogAdultContentFilterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDisableAdultContent,
      @NonNull MaterialButton btnEnableAdultContent, @NonNull TextView tvAdultContentFilterDesc,
      @NonNull TextView tvAdultContentFilterTitle) {
    this.rootView = rootView;
    this.btnDisableAdultContent = btnDisableAdultContent;
    this.btnEnableAdultContent = btnEnableAdultContent;
    this.tvAdultContentFilterDesc = tvAdultContentFilterDesc;
    this.tvAdultContentFilterTitle = tvAdultContentFilterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdultContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means root is the layout's top view, not the parent, so the FrameLayout
    // cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.dialog_adult_content_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultContentFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The ids of this layout use camelCase names, the same as the field names.
      id = R.id.btnDisableAdultContent;
      // findViewById casts to the variable's type. A view of another type under this id throws
      // ClassCastException instead of reaching the null check.
      MaterialButton btnDisableAdultContent = rootView.findViewById(id);
      if (btnDisableAdultContent == null) {
        break missingId;
      }

      id = R.id.btnEnableAdultContent;
      MaterialButton btnEnableAdultContent = rootView.findViewById(id);
      if (btnEnableAdultContent == null) {
        break missingId;
      }

      id = R.id.tvAdultContentFilterDesc;
      TextView tvAdultContentFilterDesc = rootView.findViewById(id);
      if (tvAdultContentFilterDesc == null) {
        break missingId;
      }

      id = R.id.tvAdultContentFilterTitle;
      TextView tvAdultContentFilterTitle = rootView.findViewById(id);
      if (tvAdultContentFilterTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException even though
      // all four children were found.
      return new DialogAdultContentFilterBinding((FrameLayout) rootView, btnDisableAdultContent,
          btnEnableAdultContent, tvAdultContentFilterDesc, tvAdultContentFilterTitle);
    }
    // id is the lookup that failed first. For example, a layout lacking only
    // tvAdultContentFilterDesc is reported with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
