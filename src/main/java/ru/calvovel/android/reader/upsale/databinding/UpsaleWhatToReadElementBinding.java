/*
 * Binds the upsale_what_to_read_element layout, whose single root view is a
 * BookReaderWhatReadUpSale. The inflate methods create it and pass it to bind, which casts it once
 * and exposes it under two field names.
 */
package ru.calvovel.android.reader.upsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.reader.upsale.R;
import ru.calvovel.android.reader.upsale.widgets.BookReaderWhatReadUpSale;

public final class UpsaleWhatToReadElementBinding implements ViewBinding {
  @NonNull
  public final BookReaderWhatReadUpSale rootView;

  /**
   * Refers to the same object as rootView; there is no child lookup.
   */
  @NonNull
  public final BookReaderWhatReadUpSale upsaleWhatToRead;

  public UpsaleWhatToReadElementBinding(@NonNull BookReaderWhatReadUpSale rootView,
      @NonNull BookReaderWhatReadUpSale upsaleWhatToRead) {
    this.rootView = rootView;
    this.upsaleWhatToRead = upsaleWhatToRead;
  }

  @Override
  @NonNull
  public BookReaderWhatReadUpSale getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsaleWhatToReadElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsaleWhatToReadElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens below on request, and a null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.upsale_what_to_read_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsaleWhatToReadElementBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what rejects a null root before a binding
    // holding nulls can be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BookReaderWhatReadUpSale.
    BookReaderWhatReadUpSale upsaleWhatToRead = (BookReaderWhatReadUpSale) rootView;

    return new UpsaleWhatToReadElementBinding((BookReaderWhatReadUpSale) rootView,
        upsaleWhatToRead);
  }
}
