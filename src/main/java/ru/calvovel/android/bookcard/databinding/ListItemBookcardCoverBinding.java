/*
 * Gives typed access to the views of the book card cover item: a cover image, a linear layout, the
 * title, author name and chapters count texts, and three label texts. inflate creates the layout
 * and hands its root to bind. bind looks up each required child in a fixed order, stops at the
 * first one absent and reports its resource name in a NullPointerException. Once bind returns,
 * every final field points into that one view tree.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookcardCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBookCardCover;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Points to the same ConstraintLayout as rootView when the binding is created by bind.
   */
  @NonNull
  public final ConstraintLayout listItemBookCardCoverRoot;

  @NonNull
  public final TextView textViewBookCardCoverAuthorName;

  @NonNull
  public final TextView textViewBookCardCoverChaptersCount;

  @NonNull
  public final TextView textViewBookCardCoverTitle;

  @NonNull
  public final TextView textViewBookCardLabelExclusive;

  @NonNull
  public final TextView textViewBookCardLabelNew;

  @NonNull
  public final TextView textViewBookCardLabelSalesHit;

  public ListItemBookcardCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBookCardCover, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout listItemBookCardCoverRoot,
      @NonNull TextView textViewBookCardCoverAuthorName,
      @NonNull TextView textViewBookCardCoverChaptersCount,
      @NonNull TextView textViewBookCardCoverTitle,
      @NonNull TextView textViewBookCardLabelExclusive,
      @NonNull TextView textViewBookCardLabelNew,
      @NonNull TextView textViewBookCardLabelSalesHit) {
    this.rootView = rootView;
    this.imageViewBookCardCover = imageViewBookCardCover;
    this.linearLayout = linearLayout;
    this.listItemBookCardCoverRoot = listItemBookCardCoverRoot;
    this.textViewBookCardCoverAuthorName = textViewBookCardCoverAuthorName;
    this.textViewBookCardCoverChaptersCount = textViewBookCardCoverChaptersCount;
    this.textViewBookCardCoverTitle = textViewBookCardCoverTitle;
    this.textViewBookCardLabelExclusive = textViewBookCardLabelExclusive;
    this.textViewBookCardLabelNew = textViewBookCardLabelNew;
    this.textViewBookCardLabelSalesHit = textViewBookCardLabelSalesHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order: imageViewBookCardCover and linearLayout, then the root cast, then the author, chapters
   * count and title texts, then the three label texts. Each typed assignment casts the found view,
   * so a matching id on a view of another class throws ClassCastException rather than breaking
   * out.
   */
  @NonNull
  public static ListItemBookcardCoverBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.imageViewBookCardCover;
      ImageView imageViewBookCardCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookCardCover == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast after two lookups, so a missing cover image or linear layout is reported
      // even when the root is not a ConstraintLayout.
      ConstraintLayout listItemBookCardCoverRoot = (ConstraintLayout) rootView;

      id = R.id.textViewBookCardCoverAuthorName;
      TextView textViewBookCardCoverAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardCoverAuthorName == null) {
        break missingId;
      }

      id = R.id.textViewBookCardCoverChaptersCount;
      TextView textViewBookCardCoverChaptersCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardCoverChaptersCount == null) {
        break missingId;
      }

      id = R.id.textViewBookCardCoverTitle;
      TextView textViewBookCardCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardCoverTitle == null) {
        break missingId;
      }

      id = R.id.textViewBookCardLabelExclusive;
      TextView textViewBookCardLabelExclusive = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardLabelExclusive == null) {
        break missingId;
      }

      id = R.id.textViewBookCardLabelNew;
      TextView textViewBookCardLabelNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardLabelNew == null) {
        break missingId;
      }

      id = R.id.textViewBookCardLabelSalesHit;
      TextView textViewBookCardLabelSalesHit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardLabelSalesHit == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root is cast again for the
      // rootView argument.
      return new ListItemBookcardCoverBinding((ConstraintLayout) rootView, imageViewBookCardCover,
          linearLayout, listItemBookCardCoverRoot, textViewBookCardCoverAuthorName,
          textViewBookCardCoverChaptersCount, textViewBookCardCoverTitle,
          textViewBookCardLabelExclusive, textViewBookCardLabelNew,
          textViewBookCardLabelSalesHit);
    }
    // Example: with the cover image, linear layout, author and chapters count present but the
    // title missing, id is R.id.textViewBookCardCoverTitle, and that entry's full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached, and the caller decides
   * where to add it.
   */
  @NonNull
  public static ListItemBookcardCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookcardCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_bookcard_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
