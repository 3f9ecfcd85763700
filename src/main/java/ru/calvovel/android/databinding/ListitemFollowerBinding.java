/*
 * Binds a follower list row: user picture, icon text and name, a subscribe button, and a progress
 * overlay containing a MaterialProgressBar, all under a RelativeLayout. The inflate methods build
 * the row, attaching it only when asked, and bind resolves the six children in a fixed order. It
 * throws for the first child it cannot find, and only a full set of views reaches the constructor.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class ListitemFollowerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Third-party progress bar type, which the view under purchase_progress must match for the cast
   * in bind to succeed.
   */
  @NonNull
  public final MaterialProgressBar purchaseProgress;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final FrameLayout subscriptionProgressLayout;

  @NonNull
  public final TextView userIconTextView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPic;

  public ListitemFollowerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialProgressBar purchaseProgress, @NonNull MaterialButton subscribeButton,
      @NonNull FrameLayout subscriptionProgressLayout, @NonNull TextView userIconTextView,
      @NonNull TextView userName, @NonNull ImageView userPic) {
    this.rootView = rootView;
    this.purchaseProgress = purchaseProgress;
    this.subscribeButton = subscribeButton;
    this.subscriptionProgressLayout = subscriptionProgressLayout;
    this.userIconTextView = userIconTextView;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; list adapters that call this with attachToParent
    // false leave attaching to the list itself.
    View root = inflater.inflate(R.layout.listitem_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFollowerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups that return null break out of this block, and id keeps the failing value for the
    // message.
    missingId: {
      id = R.id.purchase_progress;
      // Searches the descendants of rootView; a missing id gives null, while a view of the wrong
      // class throws ClassCastException on this assignment.
      MaterialProgressBar purchaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgress == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscription_progress_layout;
      FrameLayout subscriptionProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProgressLayout == null) {
        break missingId;
      }

      // Both the picture and this text view are required, so the layout must contain both of them
      // even if only one is shown at a time.
      id = R.id.user_icon_text_view;
      TextView userIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIconTextView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      ImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a RelativeLayout, or this
      // cast throws.
      return new ListitemFollowerBinding((RelativeLayout) rootView, purchaseProgress,
          subscribeButton, subscriptionProgressLayout, userIconTextView, userName, userPic);
    }
    // Resolves the failing id to its name for the message, for example ending in id/user_pic when
    // the picture is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
