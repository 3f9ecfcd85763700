/*
 * Binds the chapters screen layout to typed fields: a RelativeLayout root holding a draft-info
 * block, a loading view, a no-connection view and a LimitedVelocityRecyclerView. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order and wraps the three
 * included layouts in their own binding classes. It throws if any child is absent, so a built
 * instance has every field set.
 */
package ru.calvovel.android.chapterlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.chapterlist.R;
import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.databinding.NoConnectionViewBinding;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentChaptersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view into both fields.
   */
  @NonNull
  public final RelativeLayout fragmentChaptersRoot;

  /**
   * Nested binding over the included draft-info child; its own bind has already checked that
   * child's three TextViews.
   */
  @NonNull
  public final ListItemBookCardDraftInfoBinding infoAboutDraft;

  @NonNull
  public final LoadingViewBinding loadingChapters;

  @NonNull
  public final NoConnectionViewBinding noConnectionChapters;

  @NonNull
  public final LimitedVelocityRecyclerView recyclerView;

  public FragmentChaptersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentChaptersRoot,
      @NonNull ListItemBookCardDraftInfoBinding infoAboutDraft,
      @NonNull LoadingViewBinding loadingChapters,
      @NonNull NoConnectionViewBinding noConnectionChapters,
      @NonNull LimitedVelocityRecyclerView recyclerView) {
    this.rootView = rootView;
    this.fragmentChaptersRoot = fragmentChaptersRoot;
    this.infoAboutDraft = infoAboutDraft;
    this.loadingChapters = loadingChapters;
    this.noConnectionChapters = noConnectionChapters;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout parameters
    // without attaching. Attaching here would make inflate return the parent, not the new root, so
    // the root is added by hand and then bound. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChaptersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last ID looked up, so a break out of this block reports the child that was
    // missing. When several children are absent, only the first in the order below is named.
    missingId: {
      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      RelativeLayout fragmentChaptersRoot = (RelativeLayout) rootView;

      id = R.id.info_about_draft;
      View infoAboutDraft = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutDraft == null) {
        break missingId;
      }
      ListItemBookCardDraftInfoBinding binding_infoAboutDraft = ListItemBookCardDraftInfoBinding.bind(infoAboutDraft);

      id = R.id.loadingChapters;
      View loadingChapters = ViewBindings.findChildViewById(rootView, id);
      if (loadingChapters == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingChapters = LoadingViewBinding.bind(loadingChapters);

      id = R.id.noConnectionChapters;
      View noConnectionChapters = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionChapters == null) {
        break missingId;
      }
      NoConnectionViewBinding binding_noConnectionChapters = NoConnectionViewBinding.bind(noConnectionChapters);

      id = R.id.recycler_view;
      LimitedVelocityRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentChaptersBinding((RelativeLayout) rootView, fragmentChaptersRoot,
          binding_infoAboutDraft, binding_loadingChapters, binding_noConnectionChapters,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
