/*
 * Binds the PDF list item layout, a linear root holding one title text, so a row's title can be
 * reached without repeated lookups. inflate creates the layout, and bind resolves the title by id,
 * failing with its resource name if it is absent.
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

import ru.calvovel.android.R;

public final class ItemPdfFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pdfItemTitle;

  public ItemPdfFileBinding(@NonNull LinearLayout rootView, @NonNull TextView pdfItemTitle) {
    this.rootView = rootView;
    this.pdfItemTitle = pdfItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the item's own root; attaching, when
    // requested, is done afterward with addView.
    View root = inflater.inflate(R.layout.item_pdf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfFileBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the id is used directly in both the
    // lookup and the error message.
    TextView pdfItemTitle = ViewBindings.findChildViewById(rootView, R.id.pdf_item_title);
    if (pdfItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pdf_item_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPdfFileBinding((LinearLayout) rootView, pdfItemTitle);
  }
}
