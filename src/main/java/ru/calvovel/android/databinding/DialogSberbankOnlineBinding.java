/*
 * Wraps a dialog layout whose root is a FrameLayout, exposing seven typed child views: a button, a
 * logo image, a progress bar, two result images and two text views. inflate builds the tree from
 * the layout and passes the root to bind; bind can also wrap a tree inflated elsewhere. bind looks
 * each child up once, in a fixed order. On the first child that is missing it stops and throws,
 * naming that ID, so a returned binding never holds a null field.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class DialogSberbankOnlineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton sberbankMainAction;

  /**
   * Declared as AppCompatImageView while the two result images below are plain ImageView. The view
   * found for this ID must be an AppCompatImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView sberbankMainLogo;

  /**
   * Typed as the library's MaterialProgressBar, so the layout must use that widget or a subclass
   * for this ID; a plain ProgressBar fails the cast in bind.
   */
  @NonNull
  public final MaterialProgressBar sberbankProgressBar;

  @NonNull
  public final ImageView sberbankPurchaseFailedImage;

  @NonNull
  public final ImageView sberbankPurchaseSuccessImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public DialogSberbankOnlineBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton sberbankMainAction, @NonNull AppCompatImageView sberbankMainLogo,
      @NonNull MaterialProgressBar sberbankProgressBar,
      @NonNull ImageView sberbankPurchaseFailedImage,
      @NonNull ImageView sberbankPurchaseSuccessImage, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.sberbankMainAction = sberbankMainAction;
    this.sberbankMainLogo = sberbankMainLogo;
    this.sberbankProgressBar = sberbankProgressBar;
    this.sberbankPurchaseFailedImage = sberbankPurchaseFailedImage;
    this.sberbankPurchaseSuccessImage = sberbankPurchaseSuccessImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSberbankOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSberbankOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the same bind step runs whether or not a
    // parent is given. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_sberbank_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSberbankOnlineBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error below.
    int id;
    missingId: {
      // Lookups run in this order; if several children are absent, the earliest one here is the
      // one named in the exception.
      id = R.id.sberbank_main_action;
      MaterialButton sberbankMainAction = rootView.findViewById(id);
      if (sberbankMainAction == null) {
        break missingId;
      }

      id = R.id.sberbank_main_logo;
      AppCompatImageView sberbankMainLogo = rootView.findViewById(id);
      if (sberbankMainLogo == null) {
        break missingId;
      }

      id = R.id.sberbank_progress_bar;
      MaterialProgressBar sberbankProgressBar = rootView.findViewById(id);
      if (sberbankProgressBar == null) {
        break missingId;
      }

      id = R.id.sberbank_purchase_failed_image;
      ImageView sberbankPurchaseFailedImage = rootView.findViewById(id);
      if (sberbankPurchaseFailedImage == null) {
        break missingId;
      }

      id = R.id.sberbank_purchase_success_image;
      ImageView sberbankPurchaseSuccessImage = rootView.findViewById(id);
      if (sberbankPurchaseSuccessImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the layout's top-level element is a FrameLayout or a
      // subclass of it.
      return new DialogSberbankOnlineBinding((FrameLayout) rootView, sberbankMainAction,
          sberbankMainLogo, sberbankProgressBar, sberbankPurchaseFailedImage,
          sberbankPurchaseSuccessImage, subtitle, title);
    }
    // The message carries the full package:type/entry name of the missing ID, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
