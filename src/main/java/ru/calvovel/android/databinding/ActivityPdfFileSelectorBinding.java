/*
 * Holds typed references to the views of the PDF file selector layout: a list view and a toolbar
 * under a linear root. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by id and builds the binding only if both are present; otherwise it
 * throws with the missing id's resource name.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ActivityPdfFileSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView pdfSelectorFileList;

  @NonNull
  public final Toolbar toolbar;

  public ActivityPdfFileSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ListView pdfSelectorFileList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pdfSelectorFileList = pdfSelectorFileList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfFileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root rather than
    // the parent; the parent still supplies layout parameters, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.activity_pdf_file_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFileSelectorBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view not found; for example,
    // a found list but absent toolbar leaves R.id.toolbar here.
    int id;
    missingId: {
      id = R.id.pdf_selector_file_list;
      ListView pdfSelectorFileList = ViewBindings.findChildViewById(rootView, id);
      if (pdfSelectorFileList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPdfFileSelectorBinding((LinearLayout) rootView, pdfSelectorFileList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
