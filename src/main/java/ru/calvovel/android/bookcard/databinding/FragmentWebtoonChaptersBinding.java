/*
 * Wraps the chapters screen layout, whose root is a ConstraintLayout, and holds typed references
 * to its read-chapter button, chapter RecyclerView and sorting-type text. Both inflate methods
 * inflate the layout and then end in bind. Callers can also pass an already inflated root straight
 * to bind. bind resolves every required child once and stores it in a final field, so later code
 * reads the fields instead of searching the view tree again.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.design.button.MultiLabelButton;

public final class FragmentWebtoonChaptersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiLabelButton buttonReadChapter;

  @NonNull
  public final RecyclerView rvWebtoonChapters;

  @NonNull
  public final TextView tvSortingType;

  public FragmentWebtoonChaptersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiLabelButton buttonReadChapter, @NonNull RecyclerView rvWebtoonChapters,
      @NonNull TextView tvSortingType) {
    this.rootView = rootView;
    this.buttonReadChapter = buttonReadChapter;
    this.rvWebtoonChapters = rvWebtoonChapters;
    this.tvSortingType = tvSortingType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebtoonChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebtoonChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_webtoon_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebtoonChaptersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonReadChapter;
      MultiLabelButton buttonReadChapter = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadChapter == null) {
        break missingId;
      }

      id = R.id.rvWebtoonChapters;
      RecyclerView rvWebtoonChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvWebtoonChapters == null) {
        break missingId;
      }

      id = R.id.tvSortingType;
      TextView tvSortingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortingType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all three children were found.
      return new FragmentWebtoonChaptersBinding((ConstraintLayout) rootView, buttonReadChapter,
          rvWebtoonChapters, tvSortingType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tvSortingType when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
