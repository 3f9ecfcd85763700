/*
 * Binds the item_reader_bookmark layout, a LinearLayout root with seven required child views, into
 * one object holding a final field per view. inflate loads the layout and passes it to bind. bind
 * looks up the children by id in a fixed order and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find. The fields are set once in
 * the constructor, so a binding keeps pointing at the same views for its whole life.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

/** The class which generated from item_reader_bookmark.xml */
public final class ItemReaderBookmarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView itemBookmarkButton;

  @NonNull
  public final FrameLayout itemBookmarkButtonLayout;

  @NonNull
  public final TextView itemBookmarkPageNumber;

  @NonNull
  public final TextView itemBookmarkSubTitle;

  @NonNull
  public final LinearLayout itemBookmarkTextLayout;

  @NonNull
  public final TextView itemBookmarkTitle;

  /**
   * Here the quote card is a CardView found by id rather than the root view.
   */
  @NonNull
  public final CardView itemQuoteCard;

  /**
   * Stores the views without checking them, so direct callers must pass non-null views that belong
   * to this layout.
   */
  public ItemReaderBookmarkBinding(@NonNull LinearLayout root,
      @NonNull ImageView itemBookmarkButton, @NonNull FrameLayout itemBookmarkButtonLayout,
      @NonNull TextView itemBookmarkPageNumber, @NonNull TextView itemBookmarkSubTitle,
      @NonNull LinearLayout itemBookmarkTextLayout, @NonNull TextView itemBookmarkTitle,
      @NonNull CardView itemQuoteCard) {
    this.root = root;
    this.itemBookmarkButton = itemBookmarkButton;
    this.itemBookmarkButtonLayout = itemBookmarkButtonLayout;
    this.itemBookmarkPageNumber = itemBookmarkPageNumber;
    this.itemBookmarkSubTitle = itemBookmarkSubTitle;
    this.itemBookmarkTextLayout = itemBookmarkTextLayout;
    this.itemBookmarkTitle = itemBookmarkTitle;
    this.itemQuoteCard = itemQuoteCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReaderBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout parameters while leaving
    // attachment to the step below.
    View root = inflater.inflate(R.layout.item_reader_bookmark, parent, false);
    // With attachToParent true and a null parent, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderBookmarkBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing child can be reported by name.
    int id;
    // Each step sets id before its lookup. The first null result breaks out of the block with id
    // still holding that view's id, so the later lookups and the return are skipped. Reaching the
    // return means all seven were found. For example, if item_bookmark_page_number is absent, the
    // first two lookups succeed, id becomes item_bookmark_page_number, the lookup returns null,
    // and that id is the one reported.
    missingId: {
      id = R.ViewIds.item_bookmark_button;
      ImageView itemBookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkButton == null) {
        break missingId;
      }

      id = R.ViewIds.item_bookmark_button_layout;
      FrameLayout itemBookmarkButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkButtonLayout == null) {
        break missingId;
      }

      id = R.ViewIds.item_bookmark_page_number;
      TextView itemBookmarkPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkPageNumber == null) {
        break missingId;
      }

      id = R.ViewIds.item_bookmark_sub_title;
      TextView itemBookmarkSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkSubTitle == null) {
        break missingId;
      }

      id = R.ViewIds.item_bookmark_text_layout;
      LinearLayout itemBookmarkTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkTextLayout == null) {
        break missingId;
      }

      id = R.ViewIds.item_bookmark_title;
      TextView itemBookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkTitle == null) {
        break missingId;
      }

      id = R.ViewIds.item_quote_card;
      CardView itemQuoteCard = ViewBindings.findChildViewById(rootView, id);
      if (itemQuoteCard == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // throws ClassCastException here instead of being reported as a missing id.
      return new ItemReaderBookmarkBinding((LinearLayout) rootView, itemBookmarkButton,
          itemBookmarkButtonLayout, itemBookmarkPageNumber, itemBookmarkSubTitle,
          itemBookmarkTextLayout, itemBookmarkTitle, itemQuoteCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
