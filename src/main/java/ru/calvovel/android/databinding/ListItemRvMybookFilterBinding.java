/*
 * Binds the views of the list_item_rv_mybook_filter layout to typed final fields, so callers reach
 * the divider, two icons, the tag container, the progress bar and four text views without their
 * own lookups. Both inflate overloads build the layout and pass its root to bind, which finds each
 * child by id and only then calls the constructor. bind can also be used on its own for a view
 * that was inflated elsewhere. The fields hold the same view objects that are on screen, so
 * changing one changes what is displayed.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class ListItemRvMybookFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View dividerMyBookFilter;

  @NonNull
  public final ImageView ivItemRvFilterExpandIcon;

  @NonNull
  public final ImageView ivItemRvResetFilter;

  @NonNull
  public final LinearLayout llFilterTags;

  @NonNull
  public final MaterialProgressBar pbProgressViewItemRvFilter;

  @NonNull
  public final TextView tvItemRvFilterCount;

  @NonNull
  public final TextView tvItemRvFilterPreshowChosen;

  @NonNull
  public final TextView tvItemRvFilterTitle;

  @NonNull
  public final TextView tvItemRvResetFilter;

  /**
   * Stores the views exactly as given and checks nothing itself. The non-null rule rests on the
   * annotations here, and bind is the path that actually verifies every view exists before calling
   * this.
   */
  public ListItemRvMybookFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerMyBookFilter, @NonNull ImageView ivItemRvFilterExpandIcon,
      @NonNull ImageView ivItemRvResetFilter, @NonNull LinearLayout llFilterTags,
      @NonNull MaterialProgressBar pbProgressViewItemRvFilter,
      @NonNull TextView tvItemRvFilterCount, @NonNull TextView tvItemRvFilterPreshowChosen,
      @NonNull TextView tvItemRvFilterTitle, @NonNull TextView tvItemRvResetFilter) {
    this.rootView = rootView;
    this.dividerMyBookFilter = dividerMyBookFilter;
    this.ivItemRvFilterExpandIcon = ivItemRvFilterExpandIcon;
    this.ivItemRvResetFilter = ivItemRvResetFilter;
    this.llFilterTags = llFilterTags;
    this.pbProgressViewItemRvFilter = pbProgressViewItemRvFilter;
    this.tvItemRvFilterCount = tvItemRvFilterCount;
    this.tvItemRvFilterPreshowChosen = tvItemRvFilterPreshowChosen;
    this.tvItemRvFilterTitle = tvItemRvFilterTitle;
    this.tvItemRvResetFilter = tvItemRvResetFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers can use
    // layout-specific methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ListItemRvMybookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
    // attributes in XML are dropped; use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRvMybookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from its XML attributes,
    // while false stops it from attaching, so attaching stays under this method's control below.
    View root = inflater.inflate(R.layout.list_item_rv_mybook_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException. The root is added before bind runs, so if a child is missing the
      // root is already inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRvMybookFilterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.divider_my_book_filter;
      // findViewById searches the root and every descendant. Lookups run in field order and stop
      // at the first miss: if both iv_item_rv_reset_filter and ll_filter_tags were absent, id
      // would still hold the first one, and only that name would be reported.
      View dividerMyBookFilter = rootView.findViewById(id);
      if (dividerMyBookFilter == null) {
        break missingId;
      }

      id = R.id.iv_item_rv_filter_expand_icon;
      ImageView ivItemRvFilterExpandIcon = rootView.findViewById(id);
      if (ivItemRvFilterExpandIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_rv_reset_filter;
      ImageView ivItemRvResetFilter = rootView.findViewById(id);
      if (ivItemRvResetFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_tags;
      LinearLayout llFilterTags = rootView.findViewById(id);
      if (llFilterTags == null) {
        break missingId;
      }

      id = R.id.pb_progress_view_item_rv_filter;
      MaterialProgressBar pbProgressViewItemRvFilter = rootView.findViewById(id);
      if (pbProgressViewItemRvFilter == null) {
        break missingId;
      }

      id = R.id.tv_item_rv_filter_count;
      TextView tvItemRvFilterCount = rootView.findViewById(id);
      if (tvItemRvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_item_rv_filter_preshow_chosen;
      TextView tvItemRvFilterPreshowChosen = rootView.findViewById(id);
      if (tvItemRvFilterPreshowChosen == null) {
        break missingId;
      }

      id = R.id.tv_item_rv_filter_title;
      TextView tvItemRvFilterTitle = rootView.findViewById(id);
      if (tvItemRvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_rv_reset_filter;
      TextView tvItemRvResetFilter = rootView.findViewById(id);
      if (tvItemRvResetFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, after all nine children were found.
      return new ListItemRvMybookFilterBinding((RelativeLayout) rootView, dividerMyBookFilter,
          ivItemRvFilterExpandIcon, ivItemRvResetFilter, llFilterTags, pbProgressViewItemRvFilter,
          tvItemRvFilterCount, tvItemRvFilterPreshowChosen, tvItemRvFilterTitle, tvItemRvResetFilter);
    }
    // getResourceName turns the int id into the form package:id/entry, so a missing title view
    // gives a message ending in ":id/tv_item_rv_filter_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception; it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
