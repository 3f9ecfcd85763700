/*
 * Binds an author row: a ConstraintLayout root with a subscription MaterialButton, an avatar
 * ImageView and a name TextView. Both inflate overloads end in bind, which resolves the button,
 * avatar and name in that order. It returns a holder only when all three exist; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.bookcard.R;

public final class ListItemAuthorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAuthorSubscription;

  @NonNull
  public final ImageView ivAuthorAvatar;

  @NonNull
  public final TextView tvAuthorName;

  public ListItemAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAuthorSubscription, @NonNull ImageView ivAuthorAvatar,
      @NonNull TextView tvAuthorName) {
    this.rootView = rootView;
    this.btnAuthorSubscription = btnAuthorSubscription;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. The explicit addView
    // below does the attaching and fails when parent is null.
    View root = inflater.inflate(R.layout.list_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuthorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnAuthorSubscription is absent, the break fires at once. The message then names that
    // button even when the avatar or name is also absent.
    missingId: {
      id = R.id.btnAuthorSubscription;
      MaterialButton btnAuthorSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorSubscription == null) {
        break missingId;
      }

      id = R.id.ivAuthorAvatar;
      ImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemAuthorBinding((ConstraintLayout) rootView, btnAuthorSubscription,
          ivAuthorAvatar, tvAuthorName);
    }
    // id is definitely assigned here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
