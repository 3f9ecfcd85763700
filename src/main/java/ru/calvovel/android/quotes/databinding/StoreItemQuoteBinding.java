/*
 * Holds typed references to the views of the store_item_quote layout so callers avoid repeated
 * view lookups. Either inflate overload creates that layout and passes it to bind. bind can also
 * be called directly on a view that already has this layout. bind looks up each required child by
 * its id and builds the holder from them. The holder only stores references, and the view tree
 * belongs to whatever parent it is added to.
 */
package ru.calvovel.android.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.quotes.R;

public final class StoreItemQuoteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Guideline authorGuideline;

  @NonNull
  public final ImageView auxIvQuotesTinderItem;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView itemAuthorBookQuote;

  @NonNull
  public final TextView itemQuoteText;

  @NonNull
  public final TextView itemTitleBook;

  @NonNull
  public final TextView leftOverlay;

  @NonNull
  public final TextView rightOverlay;

  public StoreItemQuoteBinding(@NonNull FrameLayout rootLayout, @NonNull Guideline authorGuideline,
      @NonNull ImageView auxIvQuotesTinderItem, @NonNull CardView cardView,
      @NonNull TextView itemAuthorBookQuote, @NonNull TextView itemQuoteText,
      @NonNull TextView itemTitleBook, @NonNull TextView leftOverlay,
      @NonNull TextView rightOverlay) {
    this.rootLayout = rootLayout;
    this.authorGuideline = authorGuideline;
    this.auxIvQuotesTinderItem = auxIvQuotesTinderItem;
    this.cardView = cardView;
    this.itemAuthorBookQuote = itemAuthorBookQuote;
    this.itemQuoteText = itemQuoteText;
    this.itemTitleBook = itemTitleBook;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StoreItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately lets a non-null parent supply layout
    // parameters during inflation while attachment follows only the caller's flag; with the
    // one-argument overload the parent is null and the view stays detached.
    View root = inflater.inflate(R.layout.store_item_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children in a fixed order, and each lookup first stores its id in id, so a
   * break out of the labeled block leaves id naming the first child that was not found. The root
   * must itself be a FrameLayout, because the constructor call casts it.
   */
  @NonNull
  public static StoreItemQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author_guideline;
      Guideline authorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (authorGuideline == null) {
        break missingId;
      }

      id = R.id.aux_iv_quotes_tinder_item;
      ImageView auxIvQuotesTinderItem = ViewBindings.findChildViewById(rootView, id);
      if (auxIvQuotesTinderItem == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_author_book_quote;
      TextView itemAuthorBookQuote = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthorBookQuote == null) {
        break missingId;
      }

      id = R.id.item_quote_text;
      TextView itemQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (itemQuoteText == null) {
        break missingId;
      }

      id = R.id.item_title_book;
      TextView itemTitleBook = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleBook == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      TextView leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      TextView rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      return new StoreItemQuoteBinding((FrameLayout) rootView, authorGuideline,
          auxIvQuotesTinderItem, cardView, itemAuthorBookQuote, itemQuoteText, itemTitleBook,
          leftOverlay, rightOverlay);
    }
    // Reached only through a break, never after the return above. The id is turned into its full
    // resource name so the exception names the absent view. For example, a layout lacking
    // item_title_book fails here after the five earlier lookups succeed, and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
