/*
 * Binds the empty book-list layout, a LinearLayout root containing an action button, a message
 * text and a shelf image. inflate creates the layout detached from any parent and hands its root
 * to bind, which fetches the three children by id. bind can also be called on a view inflated
 * elsewhere, as long as it has this shape.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.R;

public final class ViewBookListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView shelfImage;

  public ViewBookListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout emptyView,
      @NonNull TextView messageView, @NonNull ImageView shelfImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emptyView = emptyView;
    this.messageView = messageView;
    this.shelfImage = shelfImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent, if given, only supplies layout params. When it is
    // true, addView follows, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_book_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // emptyView is not looked up; it is the root cast to LinearLayout. Both fields therefore
      // refer to the same view, and a root of another type throws ClassCastException.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.shelfImage;
      ImageView shelfImage = ViewBindings.findChildViewById(rootView, id);
      if (shelfImage == null) {
        break missingId;
      }

      return new ViewBookListEmptyBinding((LinearLayout) rootView, actionButton, emptyView,
          messageView, shelfImage);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the exception text, for example the shelfImage id when that child alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
