/*
 * Binds the dialog_confirm_get_book_by_belverex layout to typed view references. inflate() builds
 * the view tree and hands it to bind(), which finds the two MaterialButtons, the ImageView and the
 * TextView by id. It stores them, with the FrameLayout root, in an instance whose fields never
 * change. An instance exists only if all four child views were found.
 */
package ru.calvovel.android.subscription.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.belverex.R;

/**
 * View binding for the get-book-by-belverex confirmation dialog. It holds the root FrameLayout
 * and the four child views that bind() requires.
 */
public final class DialogConfirmGetBookByBelverexBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(). bind() casts the given view to
   * FrameLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton applyGive;

  @NonNull
  public final MaterialButton cancelGive;

  @NonNull
  public final ImageView closeGiveDialog;

  @NonNull
  public final TextView giveTitle;

  public DialogConfirmGetBookByBelverexBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton applyGive, @NonNull MaterialButton cancelGive,
      @NonNull ImageView closeGiveDialog, @NonNull TextView giveTitle) {
    this.rootView = rootView;
    this.applyGive = applyGive;
    this.cancelGive = cancelGive;
    this.closeGiveDialog = closeGiveDialog;
    this.giveTitle = giveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmGetBookByBelverexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so any layout params a parent would supply are
    // not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmGetBookByBelverexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the root by hand, so bind() gets the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm_get_book_by_belverex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmGetBookByBelverexBinding bind(@NonNull View rootView) {
    // On the first missing child view, falls through to report its resource name.
    int id;
    missingId: {
      // Lookups run in field order and id keeps the last id tried. So if cancelGive is missing,
      // applyGive has already been found and the error names cancelGive.
      id = R.id.applyGive;
      MaterialButton applyGive = ViewBindings.findChildViewById(rootView, id);
      if (applyGive == null) {
        break missingId;
      }

      id = R.id.cancelGive;
      MaterialButton cancelGive = ViewBindings.findChildViewById(rootView, id);
      if (cancelGive == null) {
        break missingId;
      }

      id = R.id.closeGiveDialog;
      ImageView closeGiveDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeGiveDialog == null) {
        break missingId;
      }

      id = R.id.giveTitle;
      TextView giveTitle = ViewBindings.findChildViewById(rootView, id);
      if (giveTitle == null) {
        break missingId;
      }

      return new DialogConfirmGetBookByBelverexBinding((FrameLayout) rootView, applyGive,
          cancelGive, closeGiveDialog, giveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
