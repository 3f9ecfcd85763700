/*
 * Binds the exclusives list header: a LinearLayout root with a purchase button and title and
 * subtitle text views. Both inflate overloads end in bind. bind fetches the three children by id
 * and returns them in a binding, or throws a NullPointerException naming the first missing id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class HeaderExlusivesListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton btnPurchaseBelverex;

  @NonNull
  public final TextView tvExclusivesSubtitle;

  @NonNull
  public final TextView tvExclusivesTitle;

  public HeaderExlusivesListBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnPurchaseBelverex, @NonNull TextView tvExclusivesSubtitle,
      @NonNull TextView tvExclusivesTitle) {
    this.root = root;
    this.btnPurchaseBelverex = btnPurchaseBelverex;
    this.tvExclusivesSubtitle = tvExclusivesSubtitle;
    this.tvExclusivesTitle = tvExclusivesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderExlusivesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderExlusivesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so it gets layout params from parent.
    // The addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_exlusives_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderExlusivesListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, subtitle, title. id is updated before each one, so a break
    // leaves the id of the first view not found.
    missingId: {
      id = R.id.btnPurchaseBelverex;
      MaterialButton btnPurchaseBelverex = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseBelverex == null) {
        break missingId;
      }

      id = R.id.tvExclusivesSubtitle;
      TextView tvExclusivesSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExclusivesSubtitle == null) {
        break missingId;
      }

      id = R.id.tvExclusivesTitle;
      TextView tvExclusivesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExclusivesTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout. Any other type throws
      // ClassCastException here, after all children were found.
      return new HeaderExlusivesListBinding((LinearLayout) rootView, btnPurchaseBelverex,
          tvExclusivesSubtitle, tvExclusivesTitle);
    }
    // getResourceName gives the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
