/*
 * View binding for the reader dialog layout: it inflates a layout or takes an existing
 * RelativeLayout root and exposes it with its text child. It throws when the text view cannot be
 * found.
 */
package ru.calvovel.android.player.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.player.shared.R;

public final class ViewReaderDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView readerDialogTextview;

  @NonNull
  public final RelativeLayout viewReaderDialogRoot;

  private ViewReaderDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView readerDialogTextview,
      @NonNull RelativeLayout viewReaderDialogRoot) {
    this.rootView = rootView;
    this.readerDialogTextview = readerDialogTextview;
    this.viewReaderDialogRoot = viewReaderDialogRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params can still be taken from parent; the view is added only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderDialogBinding bind(@NonNull View rootView) {
    // The child lookup runs before the root cast, so a missing text view is reported even when the
    // root has another type.
    int id = R.id.reader_dialog_textview;
    TextView readerDialogTextview = ViewBindings.findChildViewById(rootView, id);
    if (readerDialogTextview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // viewReaderDialogRoot is the root view itself, cast again, so it and getRoot return the same
    // object.
    RelativeLayout viewReaderDialogRoot = (RelativeLayout) rootView;

    return new ViewReaderDialogBinding((RelativeLayout) rootView, readerDialogTextview,
        viewReaderDialogRoot);
  }
}
