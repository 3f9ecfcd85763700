/*
 * Binds a metadata list item: a LinearLayout root holding four text views, tvAgeRestriction,
 * tvBookContentLength, tvIsStillInProgress and tvReleaseYear. inflate loads the layout and calls
 * bind, which looks up those ids in that order. Lookups stop at the first id not found, whose
 * resource name is reported in a NullPointerException; when all are present, the root and the four
 * views go into one binding with final fields.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookCardMetaInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgeRestriction;

  @NonNull
  public final TextView tvBookContentLength;

  @NonNull
  public final TextView tvIsStillInProgress;

  @NonNull
  public final TextView tvReleaseYear;

  /**
   * Values are stored as given; only bind checks that each view exists before calling this.
   */
  public ListItemBookCardMetaInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgeRestriction, @NonNull TextView tvBookContentLength,
      @NonNull TextView tvIsStillInProgress, @NonNull TextView tvReleaseYear) {
    this.rootView = rootView;
    this.tvAgeRestriction = tvAgeRestriction;
    this.tvBookContentLength = tvBookContentLength;
    this.tvIsStillInProgress = tvIsStillInProgress;
    this.tvReleaseYear = tvReleaseYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardMetaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardMetaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only shapes layout params;
    // attachToParent true then adds the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_book_card_meta_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardMetaInfoBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The first lookup decides the report when the layout lacks several views: a layout missing
      // both tvAgeRestriction and tvReleaseYear gives a message naming tvAgeRestriction.
      id = R.id.tvAgeRestriction;
      TextView tvAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRestriction == null) {
        break missingId;
      }

      id = R.id.tvBookContentLength;
      TextView tvBookContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvBookContentLength == null) {
        break missingId;
      }

      id = R.id.tvIsStillInProgress;
      TextView tvIsStillInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvIsStillInProgress == null) {
        break missingId;
      }

      id = R.id.tvReleaseYear;
      TextView tvReleaseYear = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseYear == null) {
        break missingId;
      }

      // This is reached only when all four lookups return views, and the cast to LinearLayout
      // fails with ClassCastException for any other root type.
      return new ListItemBookCardMetaInfoBinding((LinearLayout) rootView, tvAgeRestriction,
          tvBookContentLength, tvIsStillInProgress, tvReleaseYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
