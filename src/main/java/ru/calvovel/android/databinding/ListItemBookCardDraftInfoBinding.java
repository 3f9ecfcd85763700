/*
 * Gives typed access to the list_item_book_card_draft_info layout: three TextViews inside a
 * LinearLayout root. inflate creates the layout, optionally attaches it to the parent, and calls
 * bind. bind resolves the description, info and "more about" text views in that order and stops at
 * the first missing one. The returned binding is complete or not produced at all.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemBookCardDraftInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDraftBookcardDescription;

  @NonNull
  public final TextView tvDraftInfo;

  @NonNull
  public final TextView tvMoreAboutDraft;

  public ListItemBookCardDraftInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDraftBookcardDescription, @NonNull TextView tvDraftInfo,
      @NonNull TextView tvMoreAboutDraft) {
    this.rootView = rootView;
    this.tvDraftBookcardDescription = tvDraftBookcardDescription;
    this.tvDraftInfo = tvDraftInfo;
    this.tvMoreAboutDraft = tvMoreAboutDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardDraftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardDraftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_book_card_draft_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardDraftInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step reassigns id before its lookup, so at a break id always matches the view that
      // was just found missing. Example: if tv_draft_info is absent, id is tv_draft_info and
      // tv_more_about_draft is never searched.
      id = R.id.tv_draft_bookcard_description;
      TextView tvDraftBookcardDescription = rootView.findViewById(id);
      if (tvDraftBookcardDescription == null) {
        break missingId;
      }

      id = R.id.tv_draft_info;
      TextView tvDraftInfo = rootView.findViewById(id);
      if (tvDraftInfo == null) {
        break missingId;
      }

      id = R.id.tv_more_about_draft;
      TextView tvMoreAboutDraft = rootView.findViewById(id);
      if (tvMoreAboutDraft == null) {
        break missingId;
      }

      // All three children were found. The root must still be a LinearLayout for this cast to
      // succeed.
      return new ListItemBookCardDraftInfoBinding((LinearLayout) rootView,
          tvDraftBookcardDescription, tvDraftInfo, tvMoreAboutDraft);
    }
    // Converts the failing id to its resource name so the message identifies the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
