/*
 * Binds the draft-info layout, a LinearLayout root with three TextViews, to typed fields. bind is
 * reached directly or through either inflate overload. It also wraps this layout where another
 * layout includes it, as FragmentChaptersBinding does for its info_about_draft child.
 */
package ru.calvovel.android.chapterlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.chapterlist.R;

public final class ListItemBookCardDraftInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDraftBookcardDescription;

  @NonNull
  public final TextView tvDraftInfo;

  @NonNull
  public final TextView tvMoreAboutDraft;

  /**
   * Takes views already found by bind; calling it directly skips the missing-view check.
   */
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
    // Inflates with attach off and adds the root by hand so that bind gets the new LinearLayout,
    // not the parent. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.list_item_book_card_draft_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardDraftInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so breaking out names the missing view. The check
    // order is description, info, then more-about.
    missingId: {
      id = R.id.tv_draft_bookcard_description;
      TextView tvDraftBookcardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftBookcardDescription == null) {
        break missingId;
      }

      id = R.id.tv_draft_info;
      TextView tvDraftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftInfo == null) {
        break missingId;
      }

      id = R.id.tv_more_about_draft;
      TextView tvMoreAboutDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAboutDraft == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all three
      // TextViews were found.
      return new ListItemBookCardDraftInfoBinding((LinearLayout) rootView,
          tvDraftBookcardDescription, tvDraftInfo, tvMoreAboutDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
