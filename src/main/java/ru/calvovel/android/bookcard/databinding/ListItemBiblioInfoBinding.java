/*
 * Binds a list item laid out in a LinearLayout that holds a cancel button and two text views. The
 * inflate overloads load the layout and pass it to bind, which looks up the three views by id in a
 * fixed order and fails on the first one that is absent. Callers reach the views through the
 * public final fields, and getRoot returns the LinearLayout itself.
 */
package ru.calvovel.android.bookcard.databinding;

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

import ru.calvovel.android.bookcard.R;

public final class ListItemBiblioInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelLibraryRequest;

  @NonNull
  public final TextView tvLibraryInfoSubtitle;

  @NonNull
  public final TextView tvLibraryInfoTitle;

  public ListItemBiblioInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelLibraryRequest, @NonNull TextView tvLibraryInfoSubtitle,
      @NonNull TextView tvLibraryInfoTitle) {
    this.rootView = rootView;
    this.btnCancelLibraryRequest = btnCancelLibraryRequest;
    this.tvLibraryInfoSubtitle = tvLibraryInfoSubtitle;
    this.tvLibraryInfoTitle = tvLibraryInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBiblioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBiblioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // below, so a null parent then throws.
    View root = inflater.inflate(R.layout.list_item_biblio_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBiblioInfoBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view; for example, if
    // only tvLibraryInfoSubtitle is absent, the button is found, the break fires at the second
    // lookup and the message names tvLibraryInfoSubtitle.
    missingId: {
      id = R.id.btnCancelLibraryRequest;
      MaterialButton btnCancelLibraryRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLibraryRequest == null) {
        break missingId;
      }

      id = R.id.tvLibraryInfoSubtitle;
      TextView tvLibraryInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLibraryInfoTitle;
      TextView tvLibraryInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryInfoTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException, not the missing-view error.
      return new ListItemBiblioInfoBinding((LinearLayout) rootView, btnCancelLibraryRequest,
          tvLibraryInfoSubtitle, tvLibraryInfoTitle);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
