/*
 * Wraps the subscription_list_item_footnote layout, rooted at a LinearLayout, with typed
 * references to its two TextViews. The inflate overloads inflate the layout, optionally add it to
 * a parent, then pass it to bind. bind finds both ids under the root or throws a
 * NullPointerException naming the missing one.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemFootnoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView footNoteLink;

  @NonNull
  public final TextView listItemFootNote;

  public SubscriptionListItemFootnoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footNoteLink, @NonNull TextView listItemFootNote) {
    this.rootView = rootView;
    this.footNoteLink = footNoteLink;
    this.listItemFootNote = listItemFootNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by addView below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_list_item_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemFootnoteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      // footNoteLink is checked first, so if both views are absent the exception names
      // footNoteLink, not listItemFootNote.
      id = R.id.footNoteLink;
      TextView footNoteLink = ViewBindings.findChildViewById(rootView, id);
      if (footNoteLink == null) {
        break missingId;
      }

      id = R.id.listItemFootNote;
      TextView listItemFootNote = ViewBindings.findChildViewById(rootView, id);
      if (listItemFootNote == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast to
      // pass.
      return new SubscriptionListItemFootnoteBinding((LinearLayout) rootView, footNoteLink,
          listItemFootNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
