/*
 * Binds the reader_selection_popup layout, whose FrameLayout root holds a CardView and a
 * RecyclerView that are both found by id. The root also fills readerSelectionPopupRoot, so that
 * field and rootView are one object. The inflate overloads inflate the layout, optionally attach
 * it to a parent, and call bind. bind throws NullPointerException naming the first child it cannot
 * find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ReaderSelectionPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvSelectionPopup;

  @NonNull
  public final FrameLayout readerSelectionPopupRoot;

  @NonNull
  public final RecyclerView rvReaderSelection;

  /**
   * Parameter order is root, card, root alias, list; the second and third arguments are easy to
   * swap because the alias must be the same FrameLayout as the first.
   */
  public ReaderSelectionPopupBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvSelectionPopup, @NonNull FrameLayout readerSelectionPopupRoot,
      @NonNull RecyclerView rvReaderSelection) {
    this.rootView = rootView;
    this.cvSelectionPopup = cvSelectionPopup;
    this.readerSelectionPopupRoot = readerSelectionPopupRoot;
    this.rvReaderSelection = rvReaderSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSelectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSelectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the FrameLayout as the returned root even when
    // parent is given, which bind needs for its cast.
    View root = inflater.inflate(R.layout.reader_selection_popup, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSelectionPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is checked first, so if both children are missing, the error names
      // cv_selection_popup.
      id = R.ViewIds.cv_selection_popup;
      CardView cvSelectionPopup = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectionPopup == null) {
        break missingId;
      }

      // This cast sits between the two lookups and leaves id untouched. A non-FrameLayout root
      // throws ClassCastException here, before rv_reader_selection is looked up. A missing list is
      // still reported by its own id.
      FrameLayout readerSelectionPopupRoot = (FrameLayout) rootView;

      id = R.ViewIds.rv_reader_selection;
      RecyclerView rvReaderSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvReaderSelection == null) {
        break missingId;
      }

      return new ReaderSelectionPopupBinding((FrameLayout) rootView, cvSelectionPopup,
          readerSelectionPopupRoot, rvReaderSelection);
    }
    // getResourceName resolves the stored id to its full resource name; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
