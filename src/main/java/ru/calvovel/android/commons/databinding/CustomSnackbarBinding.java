/*
 * Binds the custom snackbar layout, whose root is a LitresSnackbarView holding a left icon, an
 * action button and a message text. inflate builds the view without attaching it, adds it to the
 * parent if asked, and hands it to bind. bind looks up each required child in turn and throws a
 * NullPointerException that names the first one it cannot find.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.baseui.extended.LitresSnackbarView;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  public final LitresSnackbarView root;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final LitresSnackbarView litresSnackbarView;

  @NonNull
  public final MaterialButton tvSnackbarAction;

  @NonNull
  public final TextView tvSnackbarMessage;

  public CustomSnackbarBinding(@NonNull LitresSnackbarView root, @NonNull ImageView ivLeftIcon,
      @NonNull LitresSnackbarView litresSnackbarView, @NonNull MaterialButton tvSnackbarAction,
      @NonNull TextView tvSnackbarMessage) {
    this.root = root;
    this.ivLeftIcon = ivLeftIcon;
    this.litresSnackbarView = litresSnackbarView;
    this.tvSnackbarAction = tvSnackbarAction;
    this.tvSnackbarMessage = tvSnackbarMessage;
  }

  @Override
  @NonNull
  public LitresSnackbarView getRoot() {
    return root;
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed
      // and the message below can name it.
      id = R.id.ivLeftIcon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      // litresSnackbarView is the root itself rather than a child, so it needs no null check; the
      // same cast is repeated for root in the constructor call.
      LitresSnackbarView litresSnackbarView = (LitresSnackbarView) rootView;

      id = R.id.tvSnackbarAction;
      MaterialButton tvSnackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarAction == null) {
        break missingId;
      }

      id = R.id.tvSnackbarMessage;
      TextView tvSnackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarMessage == null) {
        break missingId;
      }

      return new CustomSnackbarBinding((LitresSnackbarView) rootView, ivLeftIcon,
          litresSnackbarView, tvSnackbarAction, tvSnackbarMessage);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout parameters apply to the inflated root; attaching is done
    // separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
