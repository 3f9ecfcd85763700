/*
 * Binds the item_reader_quote layout, whose LinearLayout root holds thirteen views looked up by
 * id, into an object with one final field per view. The inflate overloads create the view tree and
 * delegate to bind. bind resolves each view in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing id. itemQuoteCard is not looked up but
 * taken from the root itself, so root and itemQuoteCard refer to the same view.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

/** The class which generated from item_reader_quote.xml */
public final class ItemReaderQuoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout allContent;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout itemNoteButtonLayout;

  @NonNull
  public final LinearLayout itemNoteTextLayout;

  @NonNull
  public final ImageButton itemQuoteButton;

  /**
   * Same LinearLayout object as root. Changes made through one field are visible through the
   * other.
   */
  @NonNull
  public final LinearLayout itemQuoteCard;

  @NonNull
  public final TextView itemQuotePageNumber;

  @NonNull
  public final TextView itemQuoteTitle;

  @NonNull
  public final LinearLayout llTopQuoteContainer;

  @NonNull
  public final FrameLayout readerQuoteLayout;

  @NonNull
  public final TextView readerQuoteNote;

  @NonNull
  public final LinearLayout readerQuoteNoteLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vQuoteItemBackground;

  /**
   * Also a plain View, found by id like the others.
   */
  @NonNull
  public final View vSeparatorQuoteItem;

  /**
   * Stores the fifteen views in parameter order without checks, so any caller other than bind must
   * pass non-null views from this layout in this exact order.
   */
  public ItemReaderQuoteBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout allContent, @NonNull CardView cardView,
      @NonNull LinearLayout itemNoteButtonLayout, @NonNull LinearLayout itemNoteTextLayout,
      @NonNull ImageButton itemQuoteButton, @NonNull LinearLayout itemQuoteCard,
      @NonNull TextView itemQuotePageNumber, @NonNull TextView itemQuoteTitle,
      @NonNull LinearLayout llTopQuoteContainer, @NonNull FrameLayout readerQuoteLayout,
      @NonNull TextView readerQuoteNote, @NonNull LinearLayout readerQuoteNoteLayout,
      @NonNull View vQuoteItemBackground, @NonNull View vSeparatorQuoteItem) {
    this.root = root;
    this.allContent = allContent;
    this.cardView = cardView;
    this.itemNoteButtonLayout = itemNoteButtonLayout;
    this.itemNoteTextLayout = itemNoteTextLayout;
    this.itemQuoteButton = itemQuoteButton;
    this.itemQuoteCard = itemQuoteCard;
    this.itemQuotePageNumber = itemQuotePageNumber;
    this.itemQuoteTitle = itemQuoteTitle;
    this.llTopQuoteContainer = llTopQuoteContainer;
    this.readerQuoteLayout = readerQuoteLayout;
    this.readerQuoteNote = readerQuoteNote;
    this.readerQuoteNoteLayout = readerQuoteNoteLayout;
    this.vQuoteItemBackground = vQuoteItemBackground;
    this.vSeparatorQuoteItem = vSeparatorQuoteItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReaderQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_reader_quote, parent, false);
    // A null parent combined with attachToParent true leads to addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderQuoteBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing child can be reported by name.
    int id;
    // id always holds the view being searched for, so a break leaves it pointing at the missing
    // one. For example, if card_view is absent, all_content is found, id is set to card_view, the
    // lookup returns null, and the break skips the remaining twelve steps. The message then names
    // card_view. Only when every lookup succeeds does control reach the return.
    missingId: {
      id = R.ViewIds.all_content;
      ConstraintLayout allContent = ViewBindings.findChildViewById(rootView, id);
      if (allContent == null) {
        break missingId;
      }

      id = R.ViewIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.ViewIds.item_note_button_layout;
      LinearLayout itemNoteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteButtonLayout == null) {
        break missingId;
      }

      id = R.ViewIds.item_note_text_layout;
      LinearLayout itemNoteTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteTextLayout == null) {
        break missingId;
      }

      id = R.ViewIds.item_quote_button;
      ImageButton itemQuoteButton = ViewBindings.findChildViewById(rootView, id);
      if (itemQuoteButton == null) {
        break missingId;
      }

      // The quote card is the root view itself.
      LinearLayout itemQuoteCard = (LinearLayout) rootView;

      // Lookups resume here after the root cast, so a root that is not a LinearLayout throws
      // ClassCastException only once the first five children have been found.
      id = R.ViewIds.item_quote_page_number;
      TextView itemQuotePageNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemQuotePageNumber == null) {
        break missingId;
      }

      id = R.ViewIds.item_quote_title;
      TextView itemQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemQuoteTitle == null) {
        break missingId;
      }

      id = R.ViewIds.ll_top_quote_container;
      LinearLayout llTopQuoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopQuoteContainer == null) {
        break missingId;
      }

      id = R.ViewIds.reader_quote_layout;
      FrameLayout readerQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerQuoteLayout == null) {
        break missingId;
      }

      id = R.ViewIds.reader_quote_note;
      TextView readerQuoteNote = ViewBindings.findChildViewById(rootView, id);
      if (readerQuoteNote == null) {
        break missingId;
      }

      id = R.ViewIds.reader_quote_note_layout;
      LinearLayout readerQuoteNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerQuoteNoteLayout == null) {
        break missingId;
      }

      id = R.ViewIds.v_quote_item_background;
      View vQuoteItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (vQuoteItemBackground == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists.
      id = R.ViewIds.v_separator_quote_item;
      View vSeparatorQuoteItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorQuoteItem == null) {
        break missingId;
      }

      // This cast repeats the one done for itemQuoteCard, so it cannot fail at this point.
      return new ItemReaderQuoteBinding((LinearLayout) rootView, allContent, cardView,
          itemNoteButtonLayout, itemNoteTextLayout, itemQuoteButton, itemQuoteCard,
          itemQuotePageNumber, itemQuoteTitle, llTopQuoteContainer, readerQuoteLayout,
          readerQuoteNote, readerQuoteNoteLayout, vQuoteItemBackground, vSeparatorQuoteItem);
    }
    // getResourceName gives the package:type/entry form of the failing id, which makes the message
    // name the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
