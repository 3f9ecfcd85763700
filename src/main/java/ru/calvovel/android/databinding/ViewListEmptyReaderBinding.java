/*
 * Binds view_list_empty_reader, a layout that is a single TextView. bind only null-checks and
 * casts the root, exposing it as both rootView and readerListsEmptyView. The inflate overloads
 * inflate the layout and call bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ViewListEmptyReaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView readerListsEmptyView;

  public ViewListEmptyReaderBinding(@NonNull TextView rootView,
      @NonNull TextView readerListsEmptyView) {
    this.rootView = rootView;
    this.readerListsEmptyView = readerListsEmptyView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListEmptyReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListEmptyReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the view when requested.
    View root = inflater.inflate(R.layout.view_list_empty_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListEmptyReaderBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only failures are this null check and a ClassCastException
    // when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView readerListsEmptyView = (TextView) rootView;

    return new ViewListEmptyReaderBinding((TextView) rootView, readerListsEmptyView);
  }
}
