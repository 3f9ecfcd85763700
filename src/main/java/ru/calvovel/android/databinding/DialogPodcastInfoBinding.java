/*
 * Binds the podcast info dialog layout: a card root containing an OK button, a close image, a
 * title and a description. inflate produces the root and defers to bind. bind resolves each child
 * by id in a fixed order and throws, naming the first id it cannot find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogPodcastInfoBinding implements ViewBinding {
  /**
   * This field and dialogPodcastInfoRoot end up holding the same CardView, since bind passes one
   * value for both parameters.
   */
  @NonNull public final CardView rootCardView;

  @NonNull public final MaterialButton btnPodcastInfoOk;

  @NonNull public final CardView dialogPodcastInfoRoot;

  @NonNull public final ImageView ivPodcastInfoClose;

  @NonNull public final TextView tvPodcastInfoDescription;

  @NonNull public final TextView tvPodcastInfoTitle;

  /**
   * Parameter order differs from field order: it starts with the close image and ends with the
   * button. Callers must match arguments by position against this signature.
   */
  public DialogPodcastInfoBinding(@NonNull ImageView ivPodcastInfoClose,
      @NonNull TextView tvPodcastInfoDescription, @NonNull TextView tvPodcastInfoTitle,
      @NonNull CardView rootCardView, @NonNull CardView dialogPodcastInfoRoot,
      @NonNull MaterialButton btnPodcastInfoOk) {
    this.rootCardView = rootCardView;
    this.btnPodcastInfoOk = btnPodcastInfoOk;
    this.dialogPodcastInfoRoot = dialogPodcastInfoRoot;
    this.ivPodcastInfoClose = ivPodcastInfoClose;
    this.tvPodcastInfoDescription = tvPodcastInfoDescription;
    this.tvPodcastInfoTitle = tvPodcastInfoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static DialogPodcastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodcastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_podcast_info, parent, false);
    // Requires a non-null parent when true. The inflater above never attaches, so the root is
    // added here and bind still sees the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodcastInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_podcast_info_ok;
      MaterialButton btnPodcastInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPodcastInfoOk == null) {
        break missingId;
      }

      // The cast happens after the OK button lookup. A non-CardView root that does contain the
      // button throws ClassCastException here instead of the missing-view error.
      CardView dialogPodcastInfoRoot = (CardView) rootView;
      id = R.ViewIds.iv_podcast_info_close;
      ImageView ivPodcastInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastInfoClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_podcast_info_description;
      TextView tvPodcastInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastInfoDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_podcast_info_title;
      TextView tvPodcastInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastInfoTitle == null) {
        break missingId;
      }

      // dialogPodcastInfoRoot is passed twice, filling both the rootCardView and
      // dialogPodcastInfoRoot parameters.
      return new DialogPodcastInfoBinding(ivPodcastInfoClose, tvPodcastInfoDescription,
          tvPodcastInfoTitle, dialogPodcastInfoRoot, dialogPodcastInfoRoot, btnPodcastInfoOk);
    }
    // Converts the id of the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
