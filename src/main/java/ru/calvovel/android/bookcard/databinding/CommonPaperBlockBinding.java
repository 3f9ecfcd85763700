/*
 * Holds typed references to the views of the common_paper_block layout under a ConstraintLayout
 * root: a buy button, a cover image, and author, block-title and title text views. Each inflate
 * overload inflates the layout unattached, adds it to the parent if asked, then passes the root to
 * bind. bind looks up every child by id and only then calls the constructor, which just stores the
 * six references, so bind is the path that ensures none of them is null.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.bookcard.R;

public final class CommonPaperBlockBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnPaperBlockBuy;

  @NonNull public final ImageView ivPaperCover;

  @NonNull public final TextView tvPaperAuthor;

  @NonNull public final TextView tvPaperBlockTitle;

  @NonNull public final TextView tvPaperTitle;

  public CommonPaperBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPaperBlockBuy, @NonNull ImageView ivPaperCover,
      @NonNull TextView tvPaperAuthor, @NonNull TextView tvPaperBlockTitle,
      @NonNull TextView tvPaperTitle) {
    this.rootView = rootView;
    this.btnPaperBlockBuy = btnPaperBlockBuy;
    this.ivPaperCover = ivPaperCover;
    this.tvPaperAuthor = tvPaperAuthor;
    this.tvPaperBlockTitle = tvPaperBlockTitle;
    this.tvPaperTitle = tvPaperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPaperBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPaperBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards, so bind works
    // on the same root view in both cases; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.common_paper_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPaperBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the exception after the block names the first missing view in lookup order.
    missingId: {
      id = R.id.btnPaperBlockBuy;
      MaterialButton btnPaperBlockBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnPaperBlockBuy == null) {
        break missingId;
      }

      id = R.id.ivPaperCover;
      ImageView ivPaperCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperCover == null) {
        break missingId;
      }

      id = R.id.tvPaperAuthor;
      TextView tvPaperAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperAuthor == null) {
        break missingId;
      }

      id = R.id.tvPaperBlockTitle;
      TextView tvPaperBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperBlockTitle == null) {
        break missingId;
      }

      id = R.id.tvPaperTitle;
      TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTitle == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommonPaperBlockBinding((ConstraintLayout) rootView, btnPaperBlockBuy,
          ivPaperCover, tvPaperAuthor, tvPaperBlockTitle, tvPaperTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
