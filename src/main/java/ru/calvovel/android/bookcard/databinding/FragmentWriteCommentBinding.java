/*
 * Binds the fragment_write_comment layout: a ConstraintLayout root with a comment text field, a
 * send icon and an rvReview list. bind finds each child by id in the order etWriteComment,
 * ivSendComment, rvReview. All three must be present before the binding is built. The first one
 * missing breaks out to a tail that throws a NullPointerException naming its id.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class FragmentWriteCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etWriteComment;

  /**
   * Plain ImageView; any click handling is left to the code holding the binding.
   */
  @NonNull
  public final ImageView ivSendComment;

  @NonNull
  public final RecyclerView rvReview;

  public FragmentWriteCommentBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etWriteComment, @NonNull ImageView ivSendComment,
      @NonNull RecyclerView rvReview) {
    this.root = root;
    this.etWriteComment = etWriteComment;
    this.ivSendComment = ivSendComment;
    this.rvReview = rvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_write_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteCommentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure tail reports exactly the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.etWriteComment;
      EditText etWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (etWriteComment == null) {
        break missingId;
      }

      id = R.id.ivSendComment;
      ImageView ivSendComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSendComment == null) {
        break missingId;
      }

      // The same R.id.rvReview constant is used by FragmentReviewsBinding; each lookup searches
      // only under this rootView, so the two layouts do not clash.
      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentWriteCommentBinding((ConstraintLayout) rootView, etWriteComment,
          ivSendComment, rvReview);
    }
    // Example: if ivSendComment is missing, etWriteComment is found first, then the break leaves
    // id as R.id.ivSendComment and the message names "id/ivSendComment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
