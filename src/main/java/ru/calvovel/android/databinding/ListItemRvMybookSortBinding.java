/*
 * Binds the views of the list_item_rv_mybook_sort layout: an expand icon, a radio group with two
 * AppCompat radio buttons, and two text views. inflate builds the layout and hands its root to
 * bind. bind resolves each child by id, fails with the name of the first missing one, and
 * otherwise builds the instance through the constructor.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemRvMybookSortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemRvSortExpandIcon;

  @NonNull
  public final AppCompatRadioButton rbItemRvSortAdded;

  @NonNull
  public final AppCompatRadioButton rbItemRvSortLastUpdate;

  @NonNull
  public final RadioGroup rgItemRvSort;

  @NonNull
  public final TextView tvItemRvSortPreshowChosen;

  @NonNull
  public final TextView tvItemRvSortTitle;

  /**
   * Keeps the given references without checking them; bind is where their presence is verified.
   */
  public ListItemRvMybookSortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemRvSortExpandIcon,
      @NonNull AppCompatRadioButton rbItemRvSortAdded,
      @NonNull AppCompatRadioButton rbItemRvSortLastUpdate, @NonNull RadioGroup rgItemRvSort,
      @NonNull TextView tvItemRvSortPreshowChosen, @NonNull TextView tvItemRvSortTitle) {
    this.rootView = rootView;
    this.ivItemRvSortExpandIcon = ivItemRvSortExpandIcon;
    this.rbItemRvSortAdded = rbItemRvSortAdded;
    this.rbItemRvSortLastUpdate = rbItemRvSortLastUpdate;
    this.rgItemRvSort = rgItemRvSort;
    this.tvItemRvSortPreshowChosen = tvItemRvSortPreshowChosen;
    this.tvItemRvSortTitle = tvItemRvSortTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRvMybookSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_* XML attributes get no LayoutParams;
    // pass the intended parent to the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRvMybookSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, but passing parent still lets it derive the root's
    // LayoutParams; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_rv_mybook_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRvMybookSortBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_item_rv_sort_expand_icon;
      ImageView ivItemRvSortExpandIcon = rootView.findViewById(id);
      if (ivItemRvSortExpandIcon == null) {
        break missingId;
      }

      id = R.id.rb_item_rv_sort_added;
      // The radio buttons are looked up from the root, not from rgItemRvSort, so they are found
      // wherever they sit in the tree, as long as their ids are present somewhere in it.
      AppCompatRadioButton rbItemRvSortAdded = rootView.findViewById(id);
      if (rbItemRvSortAdded == null) {
        break missingId;
      }

      id = R.id.rb_item_rv_sort_last_update;
      AppCompatRadioButton rbItemRvSortLastUpdate = rootView.findViewById(id);
      if (rbItemRvSortLastUpdate == null) {
        break missingId;
      }

      id = R.id.rg_item_rv_sort;
      RadioGroup rgItemRvSort = rootView.findViewById(id);
      if (rgItemRvSort == null) {
        break missingId;
      }

      id = R.id.tv_item_rv_sort_preshow_chosen;
      TextView tvItemRvSortPreshowChosen = rootView.findViewById(id);
      if (tvItemRvSortPreshowChosen == null) {
        break missingId;
      }

      id = R.id.tv_item_rv_sort_title;
      TextView tvItemRvSortTitle = rootView.findViewById(id);
      if (tvItemRvSortTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a layout with another root type throws
      // ClassCastException only after all six children were found.
      return new ListItemRvMybookSortBinding((RelativeLayout) rootView, ivItemRvSortExpandIcon,
          rbItemRvSortAdded, rbItemRvSortLastUpdate, rgItemRvSort, tvItemRvSortPreshowChosen,
          tvItemRvSortTitle);
    }
    // id still holds the first lookup that failed; for example, if only rg_item_rv_sort is absent,
    // the message ends in ":id/rg_item_rv_sort".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
