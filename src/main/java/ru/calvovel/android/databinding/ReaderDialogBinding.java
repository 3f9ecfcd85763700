/*
 * Binds the reader_dialog layout, a RelativeLayout root with one text view found by id. The root
 * is stored twice, as rootView and as readerDialogViewRoot, and both fields hold the same object.
 * The inflate paths reach bind after an optional attach to a parent. bind throws
 * NullPointerException with the resource name if the text view is absent.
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

import ru.calvovel.android.R;

public final class ReaderDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView readerDialogTextview;

  @NonNull
  public final RelativeLayout readerDialogViewRoot;

  /**
   * Takes the root alias before the text view, an order unlike the field declarations, so
   * positional callers must follow this parameter list.
   */
  public ReaderDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout readerDialogViewRoot, @NonNull TextView readerDialogTextview) {
    this.rootView = rootView;
    this.readerDialogTextview = readerDialogTextview;
    this.readerDialogViewRoot = readerDialogViewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below so that the returned root is this layout's
    // RelativeLayout; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.reader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.reader_dialog_textview;
      TextView readerDialogTextview = ViewBindings.findChildViewById(rootView, id);
      if (readerDialogTextview == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so both layout fields name one view, and
      // any change made through one shows through the other.
      RelativeLayout readerDialogViewRoot = (RelativeLayout) rootView;

      return new ReaderDialogBinding((RelativeLayout) rootView, readerDialogViewRoot,
          readerDialogTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
