/*
 * Binds the item_reader_quote_chapter layout, a FrameLayout root with one required TextView, into
 * a binding object. inflate creates the view and passes it to bind. bind finds the title by id and
 * either returns the binding or throws a NullPointerException carrying the resource name of the
 * missing id.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

/** The class which generated from item_reader_quote_chapter.xml */
public final class ItemReaderQuoteChapterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * A child found by id, unlike the single-view bindings where the named field is the root itself.
   */
  @NonNull
  public final TextView itemQuoteTitle;

  public ItemReaderQuoteChapterBinding(@NonNull FrameLayout root,
      @NonNull TextView itemQuoteTitle) {
    this.root = root;
    this.itemQuoteTitle = itemQuoteTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReaderQuoteChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderQuoteChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent only informs the layout parameters of the new root.
    View root = inflater.inflate(R.layout.item_reader_quote_chapter, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderQuoteChapterBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing child can be reported by name.
    int id;
    // With one lookup the labeled block has a single exit. A null title breaks out with id set to
    // item_quote_title, and that id is then reported.
    missingId: {
      id = R.ViewIds.item_quote_title;
      TextView itemQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemQuoteTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the title is found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-id error.
      return new ItemReaderQuoteChapterBinding((FrameLayout) rootView, itemQuoteTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
