/*
 * Binds the yearly-block book-cover item layout to typed view references. inflate expands the
 * layout without attaching it, adds it to the parent only on request, then hands it to bind. bind
 * looks up ivSelveNixYearlyBlockBookCardCover and then ivSelveNixYearlyBlockDone, and builds the
 * binding with the root cast to ConstraintLayout. If either child is missing, it throws a
 * NullPointerException naming the first id it could not find.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.selvenix.R;

/**
 * <p>A view binding class for view {@code item_read_goal_yearly_block_book_cover.xml}.</p>
 */
public final class ItemSelveNixYearlyBlockBookCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivSelveNixYearlyBlockBookCardCover;

  @NonNull
  public final ImageView ivSelveNixYearlyBlockDone;

  public ItemSelveNixYearlyBlockBookCoverBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivSelveNixYearlyBlockBookCardCover,
      @NonNull ImageView ivSelveNixYearlyBlockDone) {
    this.root = root;
    this.ivSelveNixYearlyBlockBookCardCover = ivSelveNixYearlyBlockBookCardCover;
    this.ivSelveNixYearlyBlockDone = ivSelveNixYearlyBlockDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view; attaching
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.item_read_goal_yearly_block_book_cover, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the
    // one-argument inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBookCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the error path below reports exactly that view.
    missingId: {
      id = R.ViewIds.ivSelveNixYearlyBlockBookCardCover;
      ImageView ivSelveNixYearlyBlockBookCardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSelveNixYearlyBlockBookCardCover == null) {
        break missingId;
      }

      id = R.ViewIds.ivSelveNixYearlyBlockDone;
      ImageView ivSelveNixYearlyBlockDone = ViewBindings.findChildViewById(rootView, id);
      if (ivSelveNixYearlyBlockDone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSelveNixYearlyBlockBookCoverBinding((ConstraintLayout) rootView,
          ivSelveNixYearlyBlockBookCardCover, ivSelveNixYearlyBlockDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
