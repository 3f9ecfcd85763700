/*
 * Binds the dialog_tts_open_text_book layout, rooted at a RelativeLayout, to four typed child
 * views: two texts, a MaterialButton and a further TextView. inflate creates the tree and
 * delegates to bind, which looks the children up by id in field order and stops at the first
 * absent one. Because the fields are final, each binding instance stays tied to one view tree.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.R.ViewIds;

public final class DialogTtsOpenTextBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBodyDrmDialogFirstPart;

  /**
   * Declared as a MaterialButton despite its tv prefix; bind looks it up with that type, so the
   * layout view under tvCancel must be a MaterialButton.
   */
  @NonNull
  public final MaterialButton tvCancel;

  /**
   * A plain TextView, unlike tvCancel; the two ids use camel case, as they stand in the layout.
   */
  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvTitleDrmDialog;

  public DialogTtsOpenTextBookBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBodyDrmDialogFirstPart, @NonNull MaterialButton tvCancel,
      @NonNull TextView tvInstall, @NonNull TextView tvTitleDrmDialog) {
    this.rootView = rootView;
    this.tvBodyDrmDialogFirstPart = tvBodyDrmDialogFirstPart;
    this.tvCancel = tvCancel;
    this.tvInstall = tvInstall;
    this.tvTitleDrmDialog = tvTitleDrmDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtsOpenTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsOpenTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_tts_open_text_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsOpenTextBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error lines, keeping the id of the lookup that
    // failed. Only a full set of four views reaches the constructor.
    missingId: {
      id = ViewIds.tv_body_drm_dialog_first_part;
      TextView tvBodyDrmDialogFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyDrmDialogFirstPart == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      MaterialButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = ViewIds.tv_title_drm_dialog;
      TextView tvTitleDrmDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDrmDialog == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // binding is created.
      return new DialogTtsOpenTextBookBinding((RelativeLayout) rootView, tvBodyDrmDialogFirstPart,
          tvCancel, tvInstall, tvTitleDrmDialog);
    }
    // For instance, with tvCancel missing, the later tvInstall and tv_title_drm_dialog lookups
    // never run and only tvCancel's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
