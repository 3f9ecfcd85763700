/*
 * Binds the fragment_story_item layout to typed fields: a MaterialButton, a FlexboxLayout, an
 * ImageButton, two image views, a MaterialProgressBar, two TextViews and a plain View, all inside
 * a ConstraintLayout root. The root is exposed twice, as rootView and as clRootStoryItemFragment.
 * Both inflate methods end in bind, which resolves the nine children in a fixed order and throws
 * with the name of the first missing one, so a returned instance has every field non-null.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class FragmentStoryItemBinding implements ViewBinding {
  /**
   * The root of the layout; bind stores the same instance in clRootStoryItemFragment.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStoryItemFragment;

  /**
   * Not looked up by id; bind fills this field with the root itself.
   */
  @NonNull
  public final ConstraintLayout clRootStoryItemFragment;

  @NonNull
  public final FlexboxLayout flProgressStatusesStoryItemFragment;

  @NonNull
  public final ImageButton ibCloseStoryItemFragment;

  @NonNull
  public final AppCompatImageView ivContentStoryItemFragment;

  @NonNull
  public final ImageView ivRefreshStoryItemFragment;

  /**
   * The progress bar type comes from the materialprogressbar library; bind requires it like the
   * other children.
   */
  @NonNull
  public final MaterialProgressBar pbStoryItemFragment;

  @NonNull
  public final TextView tvDescriptionStoryItemFragment;

  @NonNull
  public final TextView tvTitleStoryItemFragment;

  /**
   * Typed only as View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View vStubBottomFragmentStoryItem;

  /**
   * Takes eleven views, and bind passes the root in both the first and the third position; no
   * argument is checked here.
   */
  public FragmentStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStoryItemFragment,
      @NonNull ConstraintLayout clRootStoryItemFragment,
      @NonNull FlexboxLayout flProgressStatusesStoryItemFragment,
      @NonNull ImageButton ibCloseStoryItemFragment,
      @NonNull AppCompatImageView ivContentStoryItemFragment,
      @NonNull ImageView ivRefreshStoryItemFragment,
      @NonNull MaterialProgressBar pbStoryItemFragment,
      @NonNull TextView tvDescriptionStoryItemFragment,
      @NonNull TextView tvTitleStoryItemFragment,
      @NonNull View vStubBottomFragmentStoryItem) {
    this.rootView = rootView;
    this.btnStoryItemFragment = btnStoryItemFragment;
    this.clRootStoryItemFragment = clRootStoryItemFragment;
    this.flProgressStatusesStoryItemFragment = flProgressStatusesStoryItemFragment;
    this.ibCloseStoryItemFragment = ibCloseStoryItemFragment;
    this.ivContentStoryItemFragment = ivContentStoryItemFragment;
    this.ivRefreshStoryItemFragment = ivRefreshStoryItemFragment;
    this.pbStoryItemFragment = pbStoryItemFragment;
    this.tvDescriptionStoryItemFragment = tvDescriptionStoryItemFragment;
    this.tvTitleStoryItemFragment = tvTitleStoryItemFragment;
    this.vStubBottomFragmentStoryItem = vStubBottomFragmentStoryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ConstraintLayout root rather than the
    // parent; the root is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_story_item, parent, false);
    // If the flag is true and parent is null, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every lookup assigns id first, so after a break id names the view that was absent. Lookups
    // stop at the first failure, so later views are never searched for.
    missingId: {
      id = R.id.btn_story_item_fragment;
      MaterialButton btnStoryItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnStoryItemFragment == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so id is not updated here. If the root
      // is not a ConstraintLayout, this throws ClassCastException at once, before the remaining
      // lookups and instead of the missing-view error.
      ConstraintLayout clRootStoryItemFragment = (ConstraintLayout) rootView;

      id = R.id.fl_progress_statuses_story_item_fragment;
      FlexboxLayout flProgressStatusesStoryItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (flProgressStatusesStoryItemFragment == null) {
        break missingId;
      }

      id = R.id.ib_close_story_item_fragment;
      ImageButton ibCloseStoryItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseStoryItemFragment == null) {
        break missingId;
      }

      id = R.id.iv_content_story_item_fragment;
      AppCompatImageView ivContentStoryItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivContentStoryItemFragment == null) {
        break missingId;
      }

      id = R.id.iv_refresh_story_item_fragment;
      ImageView ivRefreshStoryItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshStoryItemFragment == null) {
        break missingId;
      }

      id = R.id.pb_story_item_fragment;
      MaterialProgressBar pbStoryItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (pbStoryItemFragment == null) {
        break missingId;
      }

      id = R.id.tv_description_story_item_fragment;
      TextView tvDescriptionStoryItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionStoryItemFragment == null) {
        break missingId;
      }

      id = R.id.tv_title_story_item_fragment;
      TextView tvTitleStoryItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStoryItemFragment == null) {
        break missingId;
      }

      id = R.id.v_stub_bottom_fragment_story_item;
      View vStubBottomFragmentStoryItem = ViewBindings.findChildViewById(rootView, id);
      if (vStubBottomFragmentStoryItem == null) {
        break missingId;
      }

      // The root is cast again for the first argument and also passed as clRootStoryItemFragment,
      // so both fields hold the same object.
      return new FragmentStoryItemBinding((ConstraintLayout) rootView, btnStoryItemFragment,
          clRootStoryItemFragment, flProgressStatusesStoryItemFragment, ibCloseStoryItemFragment,
          ivContentStoryItemFragment, ivRefreshStoryItemFragment, pbStoryItemFragment,
          tvDescriptionStoryItemFragment, tvTitleStoryItemFragment, vStubBottomFragmentStoryItem);
    }
    // For example, if only the title view were absent, id would hold tv_title_story_item_fragment,
    // and the message would end in its full resource name: the package name followed by
    // :id/tv_title_story_item_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
