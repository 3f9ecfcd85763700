/*
 * Binds the my-books filter dialog layout, whose root is a LinearLayout holding five SwitchCompat
 * toggles and one MaterialButton, to typed final fields. inflate builds the view tree and hands
 * its root to bind. bind checks each required child in a fixed order and either returns a fully
 * filled holder or throws a NullPointerException that names the first ID it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogMyBooksFilterBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this field only ever holds a view of that type. A
   * layout with a different root type fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat filterSwitch1;

  @NonNull
  public final SwitchCompat filterSwitch2;

  @NonNull
  public final SwitchCompat filterSwitch3;

  @NonNull
  public final SwitchCompat filterSwitch4;

  @NonNull
  public final SwitchCompat filterSwitch5;

  @NonNull
  public final MaterialButton rightBtn;

  public DialogMyBooksFilterBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat filterSwitch1, @NonNull SwitchCompat filterSwitch2,
      @NonNull SwitchCompat filterSwitch3, @NonNull SwitchCompat filterSwitch4,
      @NonNull SwitchCompat filterSwitch5, @NonNull MaterialButton rightBtn) {
    this.rootView = rootView;
    this.filterSwitch1 = filterSwitch1;
    this.filterSwitch2 = filterSwitch2;
    this.filterSwitch3 = filterSwitch3;
    this.filterSwitch4 = filterSwitch4;
    this.filterSwitch5 = filterSwitch5;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyBooksFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyBooksFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root is the layout's own root view and not
    // parent. Attaching, when asked for, happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_books_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyBooksFilterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from filter_switch1 through filter_switch5 and then right_btn. The first one
    // that returns null leaves the block with id still set to that ID.
    missingId: {
      id = R.id.filter_switch1;
      // The cast throws a ClassCastException if the view found under this ID is not a
      // SwitchCompat.
      SwitchCompat filterSwitch1 = (SwitchCompat) rootView.findViewById(id);
      if (filterSwitch1 == null) {
        break missingId;
      }

      id = R.id.filter_switch2;
      SwitchCompat filterSwitch2 = (SwitchCompat) rootView.findViewById(id);
      if (filterSwitch2 == null) {
        break missingId;
      }

      id = R.id.filter_switch3;
      SwitchCompat filterSwitch3 = (SwitchCompat) rootView.findViewById(id);
      if (filterSwitch3 == null) {
        break missingId;
      }

      id = R.id.filter_switch4;
      SwitchCompat filterSwitch4 = (SwitchCompat) rootView.findViewById(id);
      if (filterSwitch4 == null) {
        break missingId;
      }

      id = R.id.filter_switch5;
      SwitchCompat filterSwitch5 = (SwitchCompat) rootView.findViewById(id);
      if (filterSwitch5 == null) {
        break missingId;
      }

      id = R.id.right_btn;
      MaterialButton rightBtn = (MaterialButton) rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      return new DialogMyBooksFilterBinding((LinearLayout) rootView, filterSwitch1, filterSwitch2,
          filterSwitch3, filterSwitch4, filterSwitch5, rightBtn);
    }
    // For example, if filter_switch3 is absent, the three lookups after it never run, and the
    // message carries the full name of R.id.filter_switch3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
