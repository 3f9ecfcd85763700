/*
 * Wraps a layout whose root is a single TextView. inflate loads the layout and passes its root to
 * bind, which only null-checks and casts it, because there are no child views to look up.
 */
package ru.calvovel.android.viewholders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.viewholders.R;

public final class ItemAuthorTextViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemAuthorTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemAuthorTextViewBinding bind(@NonNull View rootView) {
    // This check runs despite the annotation, because casting null would succeed and leave a
    // binding holding a null root. It fails here with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAuthorTextViewBinding((TextView) rootView);
  }

  @NonNull
  public static ItemAuthorTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_author_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
