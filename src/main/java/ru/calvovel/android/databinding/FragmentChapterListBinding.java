/*
 * Binds fragment_chapter_list, whose RelativeLayout root holds an included draft-info block and a
 * LimitedVelocityRecyclerView. The included block is found as a plain View and wrapped in its own
 * ListItemBookCardDraftInfoBinding, so its children are reached through infoAboutDraft rather than
 * through fields here. inflate creates the tree and delegates to bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentChapterListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the nested binding for the view with id info_about_draft, built by
   * ListItemBookCardDraftInfoBinding.bind from that view.
   */
  @NonNull
  public final ListItemBookCardDraftInfoBinding infoAboutDraft;

  @NonNull
  public final LimitedVelocityRecyclerView recyclerView;

  public FragmentChapterListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListItemBookCardDraftInfoBinding infoAboutDraft,
      @NonNull LimitedVelocityRecyclerView recyclerView) {
    this.rootView = rootView;
    this.infoAboutDraft = infoAboutDraft;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below handles attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.info_about_draft;
      View infoAboutDraft = rootView.findViewById(id);
      if (infoAboutDraft == null) {
        break missingId;
      }
      // Wrapping happens before recycler_view is looked up. Any exception thrown by the nested
      // bind therefore propagates before a missing recycler_view would be reported.
      ListItemBookCardDraftInfoBinding binding_infoAboutDraft = ListItemBookCardDraftInfoBinding.bind(infoAboutDraft);

      id = R.id.recycler_view;
      LimitedVelocityRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups succeeded.
      return new FragmentChapterListBinding((RelativeLayout) rootView, binding_infoAboutDraft,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
