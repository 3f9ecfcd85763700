/*
 * Binds the item_reader_download_all_quotes layout, whose FrameLayout root is the only view
 * exposed. inflate creates the view, optionally attaches it, and passes it to bind, which rejects
 * null and casts it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/** The class which generated from item_reader_download_all_quotes.xml */
public final class ItemReaderDownloadAllQuotesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Holds only the root, so no child lookups can fail for this layout.
   */
  public ItemReaderDownloadAllQuotesBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReaderDownloadAllQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderDownloadAllQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_reader_download_all_quotes, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderDownloadAllQuotesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout. No children are looked up by id.
    return new ItemReaderDownloadAllQuotesBinding((FrameLayout) rootView);
  }
}
