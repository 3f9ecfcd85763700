/*
 * Binds an art language row: a flag ImageView and a language TextView inside a LinearLayout root.
 * Inflation delegates to bind, which looks up the flag first and the text second. It either builds
 * the holder or throws a NullPointerException naming the first missing id.
 */
package ru.calvovel.android.bookcard.databinding;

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

import ru.calvovel.android.bookcard.R;

public final class ListItemArtLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArtContentFlag;

  @NonNull
  public final TextView tvArtLanguage;

  public ListItemArtLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArtContentFlag, @NonNull TextView tvArtLanguage) {
    this.rootView = rootView;
    this.ivArtContentFlag = ivArtContentFlag;
    this.tvArtLanguage = tvArtLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArtLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArtLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.list_item_art_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemArtLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing flag breaks with id set to ivArtContentFlag before the text lookup runs, so only
    // that id is reported. If the flag exists and the text is missing, tvArtLanguage is reported
    // instead.
    missingId: {
      id = R.id.ivArtContentFlag;
      ImageView ivArtContentFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivArtContentFlag == null) {
        break missingId;
      }

      id = R.id.tvArtLanguage;
      TextView tvArtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvArtLanguage == null) {
        break missingId;
      }

      return new ListItemArtLanguageBinding((LinearLayout) rootView, ivArtContentFlag,
          tvArtLanguage);
    }
    // The message is "Missing required view with ID: " followed by the package:type/entry name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
