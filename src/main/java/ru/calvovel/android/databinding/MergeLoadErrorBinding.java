/*
 * Binds the merge_load_error layout, whose views go straight into a caller's parent and have no
 * root of their own. inflate adds the content to the parent and binds against that parent, so
 * getRoot returns the caller's container. bind resolves the description text, retry button and
 * error container in order. It throws a NullPointerException with the resource name of the first
 * one absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class MergeLoadErrorBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final MaterialButton errorRetryBtn;

  @NonNull
  public final LinearLayout errorView;

  public MergeLoadErrorBinding(@NonNull View root, @NonNull TextView errorDescriptionTextView,
      @NonNull MaterialButton errorRetryBtn, @NonNull LinearLayout errorView) {
    this.root = root;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorRetryBtn = errorRetryBtn;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MergeLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to parent at once, so the views sit inside
    // parent and bind is run on parent itself.
    inflater.inflate(R.layout.merge_load_error, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLoadErrorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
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

      // rootView is stored uncast as root, so any View containing these three ids is accepted.
      return new MergeLoadErrorBinding(rootView, errorDescriptionTextView, errorRetryBtn,
          errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
