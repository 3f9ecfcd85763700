/*
 * Wraps the dialog_about layout, a CardView root holding two TextViews and one ImageView, in a
 * binding with final typed fields. Both inflate overloads end in bind, which resolves the three
 * children in field order. bind refuses to build a partial binding: the first missing id raises a
 * NullPointerException.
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

import ru.calvovel.android.R;

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView aboutSupportView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView backArrow;

  public DialogAboutBinding(@NonNull CardView rootView, @NonNull TextView aboutSupportView,
      @NonNull TextView appVersion, @NonNull ImageView backArrow) {
    this.rootView = rootView;
    this.aboutSupportView = aboutSupportView;
    this.appVersion = appVersion;
    this.backArrow = backArrow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_support_view;
      TextView aboutSupportView = (TextView) rootView.findViewById(id);
      if (aboutSupportView == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = (TextView) rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = (ImageView) rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null. The CardView cast of the
      // root is checked last.
      return new DialogAboutBinding((CardView) rootView, aboutSupportView, appVersion, backArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of id, for example the back_arrow
    // entry when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
