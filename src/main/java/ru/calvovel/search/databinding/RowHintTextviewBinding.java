/*
 * Binds the hint row layout, whose root is a single TextView, so the binding holds only that view;
 * the inflate overloads inflate the layout and hand its root to bind.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.search.R;

public final class RowHintTextviewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public RowHintTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHintTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHintTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used only for layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.row_hint_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHintTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed; a root that is not a TextView throws ClassCastException.
    return new RowHintTextviewBinding((TextView) rootView);
  }
}
