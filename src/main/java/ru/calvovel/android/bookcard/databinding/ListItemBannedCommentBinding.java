/*
 * Wraps a layout whose root is a single TextView, which also serves as tvDeletedComment. bind only
 * checks for null and casts; it does no child lookup.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.bookcard.R;

public final class ListItemBannedCommentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvDeletedComment;

  public ListItemBannedCommentBinding(@NonNull TextView rootView,
      @NonNull TextView tvDeletedComment) {
    this.rootView = rootView;
    this.tvDeletedComment = tvDeletedComment;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBannedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBannedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.list_item_banned_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBannedCommentBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView rootView1 = (TextView) rootView;

    // Both fields receive rootView1, so text set through either one shows in the same view.
    return new ListItemBannedCommentBinding(rootView1, rootView1);
  }
}
