/*
 * Inflates merge_loading_view_reader directly into a given parent and binds its single child,
 * loadView, searching from that parent. getRoot therefore returns the caller's container. A
 * missing loadView ends in a NullPointerException naming its resource id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class MergeLoadingViewReaderBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final RelativeLayout loadView;

  public MergeLoadingViewReaderBinding(@NonNull View root, @NonNull RelativeLayout loadView) {
    this.root = root;
    this.loadView = loadView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MergeLoadingViewReaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_loading_view_reader, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLoadingViewReaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loadView;
      RelativeLayout loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      // rootView is stored uncast as root, so any View that contains loadView can be bound.
      return new MergeLoadingViewReaderBinding(rootView, loadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
