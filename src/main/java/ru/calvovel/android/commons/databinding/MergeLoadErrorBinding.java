/*
 * Binds the views of the load-error layout to typed fields. inflate adds that layout's views
 * straight into a caller-supplied parent, then bind looks up the description text, retry button
 * and error container by id under that parent. The binding's root is the parent itself rather than
 * a view of the layout, so getRoot returns whatever container the caller passed in.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.R;

public final class MergeLoadErrorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final MaterialButton errorRetryBtn;

  @NonNull
  public final LinearLayout errorView;

  public MergeLoadErrorBinding(@NonNull View rootView,
      @NonNull TextView errorDescriptionTextView, @NonNull MaterialButton errorRetryBtn,
      @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorRetryBtn = errorRetryBtn;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLoadErrorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, and each step overwrites it before its search. When a lookup
    // fails, the break leaves the failing id here: with the text and button found but errorView
    // absent, it holds R.id.errorView.
    int id;
    missingId: {
      id = R.id.errorDescriptionTextView;
      TextView errorDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.errorRetryBtn;
      MaterialButton errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new MergeLoadErrorBinding(rootView, errorDescriptionTextView, errorRetryBtn,
          errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here before
    // inflation rather than failing later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_load_error, parent);
    return bind(parent);
  }
}
