/*
 * Gives typed access to the list_item_book_card_description layout: a LinearLayout root holding a
 * MoreTextView and a TextView. Both inflate overloads end in bind, the first by delegating with no
 * parent and the second after optional attachment. bind looks up the MoreTextView and then the
 * TextView, and returns a binding only when both exist. Otherwise it throws, naming the first
 * absent one.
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
import ru.calvovel.android.ui.views.MoreTextView;

public final class ListItemBookCardDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MoreTextView publisherAnnotationView;

  @NonNull
  public final TextView tvAnnotationAdditionalInfo;

  public ListItemBookCardDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MoreTextView publisherAnnotationView,
      @NonNull TextView tvAnnotationAdditionalInfo) {
    this.rootView = rootView;
    this.publisherAnnotationView = publisherAnnotationView;
    this.tvAnnotationAdditionalInfo = tvAnnotationAdditionalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_book_card_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The generic findViewById result is cast to MoreTextView on assignment. A view of some
      // other class registered under this id throws ClassCastException here instead of breaking
      // out to the missing-view error.
      id = R.id.publisher_annotation_view;
      MoreTextView publisherAnnotationView = rootView.findViewById(id);
      if (publisherAnnotationView == null) {
        break missingId;
      }

      // Searched only after publisher_annotation_view was found. If both are missing, the error
      // names publisher_annotation_view alone.
      id = R.id.tv_annotation_additional_info;
      TextView tvAnnotationAdditionalInfo = rootView.findViewById(id);
      if (tvAnnotationAdditionalInfo == null) {
        break missingId;
      }

      return new ListItemBookCardDescriptionBinding((LinearLayout) rootView, publisherAnnotationView,
          tvAnnotationAdditionalInfo);
    }
    // id holds whichever lookup failed last, which is also the first to fail because the block
    // exits right away.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
