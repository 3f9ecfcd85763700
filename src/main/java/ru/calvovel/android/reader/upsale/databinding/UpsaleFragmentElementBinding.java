/*
 * Binds the upsale_fragment_element layout, whose root is itself a BookReaderFragmentUpsale. The
 * inflate methods build the tree and pass the root to bind, which casts it and stores it in both
 * fields.
 */
package ru.calvovel.android.reader.upsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.reader.upsale.R;
import ru.calvovel.android.reader.upsale.widgets.BookReaderFragmentUpsale;

public final class UpsaleFragmentElementBinding implements ViewBinding {
  @NonNull
  public final BookReaderFragmentUpsale rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final BookReaderFragmentUpsale bookFragmentUpsale;

  public UpsaleFragmentElementBinding(@NonNull BookReaderFragmentUpsale rootView,
      @NonNull BookReaderFragmentUpsale bookFragmentUpsale) {
    this.rootView = rootView;
    this.bookFragmentUpsale = bookFragmentUpsale;
  }

  @Override
  @NonNull
  public BookReaderFragmentUpsale getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsaleFragmentElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsaleFragmentElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. The view is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.upsale_fragment_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsaleFragmentElementBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time. Without this check, a null would pass the cast
    // and end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is some other view type.
    BookReaderFragmentUpsale bookFragmentUpsale = (BookReaderFragmentUpsale) rootView;

    return new UpsaleFragmentElementBinding((BookReaderFragmentUpsale) rootView,
        bookFragmentUpsale);
  }
}
