/*
 * Gives typed access to the nine views of the dialog_info_audio_present layout, whose root is a
 * RelativeLayout: two images, a title, a body, book author, price and title texts, and two action
 * texts. Either inflate overload inflates the layout and forwards the root to bind. bind resolves
 * every view by id under that root and throws a NullPointerException for the first id that is
 * absent, so a returned binding always has all nine fields set. Instances keep only final
 * references and getRoot returns the root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class DialogInfoAudioPresentBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to RelativeLayout; any other root class causes a
   * ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The two image fields differ only by suffix. The field ending in 1 comes from
   * iv_audio_present_info_dialog_1 and the one ending in 2 from iv_audio_present_info_dialog_2, so
   * swapping those ids in the layout swaps the fields without any error.
   */
  @NonNull
  public final ImageView ivAudioPresentInfoDialog1;

  @NonNull
  public final ImageView ivAudioPresentInfoDialog2;

  @NonNull
  public final TextView tvBodyAudioPresentInfoDialog;

  @NonNull
  public final TextView tvBookAuthorAudioPresentBookDialog;

  @NonNull
  public final TextView tvBookPriceAudioPresentBookDialog;

  @NonNull
  public final TextView tvBookTitleAudioPresentBookDialog;

  @NonNull
  public final TextView tvCancelAudioPresentInfoDialog;

  @NonNull
  public final TextView tvOkAudioPresentInfoDialog;

  @NonNull
  public final TextView tvTitleAudioPresentInfoDialog;

  /**
   * Ten arguments of which eight are TextView, so passing them out of order compiles silently.
   * bind passes them in field order.
   */
  public DialogInfoAudioPresentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAudioPresentInfoDialog1, @NonNull ImageView ivAudioPresentInfoDialog2,
      @NonNull TextView tvBodyAudioPresentInfoDialog,
      @NonNull TextView tvBookAuthorAudioPresentBookDialog,
      @NonNull TextView tvBookPriceAudioPresentBookDialog,
      @NonNull TextView tvBookTitleAudioPresentBookDialog,
      @NonNull TextView tvCancelAudioPresentInfoDialog,
      @NonNull TextView tvOkAudioPresentInfoDialog,
      @NonNull TextView tvTitleAudioPresentInfoDialog) {
    this.rootView = rootView;
    this.ivAudioPresentInfoDialog1 = ivAudioPresentInfoDialog1;
    this.ivAudioPresentInfoDialog2 = ivAudioPresentInfoDialog2;
    this.tvBodyAudioPresentInfoDialog = tvBodyAudioPresentInfoDialog;
    this.tvBookAuthorAudioPresentBookDialog = tvBookAuthorAudioPresentBookDialog;
    this.tvBookPriceAudioPresentBookDialog = tvBookPriceAudioPresentBookDialog;
    this.tvBookTitleAudioPresentBookDialog = tvBookTitleAudioPresentBookDialog;
    this.tvCancelAudioPresentInfoDialog = tvCancelAudioPresentInfoDialog;
    this.tvOkAudioPresentInfoDialog = tvOkAudioPresentInfoDialog;
    this.tvTitleAudioPresentInfoDialog = tvTitleAudioPresentInfoDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoAudioPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoAudioPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation so that the root, not the parent, is
    // what bind receives. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info_audio_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoAudioPresentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Nine lookups run in the order below, and the first null ends the block. For example, if only
    // the price and ok texts are missing, the exception names the price id, and the ok id is never
    // looked up.
    missingId: {
      id = R.id.iv_audio_present_info_dialog_1;
      ImageView ivAudioPresentInfoDialog1 = rootView.findViewById(id);
      if (ivAudioPresentInfoDialog1 == null) {
        break missingId;
      }

      id = R.id.iv_audio_present_info_dialog_2;
      ImageView ivAudioPresentInfoDialog2 = rootView.findViewById(id);
      if (ivAudioPresentInfoDialog2 == null) {
        break missingId;
      }

      id = R.id.tv_body_audio_present_info_dialog;
      TextView tvBodyAudioPresentInfoDialog = rootView.findViewById(id);
      if (tvBodyAudioPresentInfoDialog == null) {
        break missingId;
      }

      // The three book fields come from ids ending in audio_present_book_dialog, while the other
      // views use audio_present_info_dialog. Renaming either group in the layout must be matched
      // here.
      id = R.id.tv_book_author_audio_present_book_dialog;
      TextView tvBookAuthorAudioPresentBookDialog = rootView.findViewById(id);
      if (tvBookAuthorAudioPresentBookDialog == null) {
        break missingId;
      }

      id = R.id.tv_book_price_audio_present_book_dialog;
      TextView tvBookPriceAudioPresentBookDialog = rootView.findViewById(id);
      if (tvBookPriceAudioPresentBookDialog == null) {
        break missingId;
      }

      id = R.id.tv_book_title_audio_present_book_dialog;
      TextView tvBookTitleAudioPresentBookDialog = rootView.findViewById(id);
      if (tvBookTitleAudioPresentBookDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel_audio_present_info_dialog;
      TextView tvCancelAudioPresentInfoDialog = rootView.findViewById(id);
      if (tvCancelAudioPresentInfoDialog == null) {
        break missingId;
      }

      id = R.id.tv_ok_audio_present_info_dialog;
      TextView tvOkAudioPresentInfoDialog = rootView.findViewById(id);
      if (tvOkAudioPresentInfoDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_audio_present_info_dialog;
      TextView tvTitleAudioPresentInfoDialog = rootView.findViewById(id);
      if (tvTitleAudioPresentInfoDialog == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned a view. Only then is the root
      // cast, so a missing view is always reported ahead of a wrong root type.
      return new DialogInfoAudioPresentBinding((RelativeLayout) rootView,
          ivAudioPresentInfoDialog1, ivAudioPresentInfoDialog2, tvBodyAudioPresentInfoDialog,
          tvBookAuthorAudioPresentBookDialog, tvBookPriceAudioPresentBookDialog,
          tvBookTitleAudioPresentBookDialog, tvCancelAudioPresentInfoDialog,
          tvOkAudioPresentInfoDialog, tvTitleAudioPresentInfoDialog);
    }
    // The int id left by the break becomes a package:id/name string for the message.
    // getResourceName throws its own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
