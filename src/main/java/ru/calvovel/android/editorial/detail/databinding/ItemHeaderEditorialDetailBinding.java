/*
 * Binds the editorial detail header item layout, a ConstraintLayout root with a cover image and
 * three text views, to typed fields. Both inflate overloads lead to bind. bind checks the cover,
 * art count, rubrics and title views in that order, and throws a NullPointerException naming the
 * first one absent.
 */
package ru.calvovel.android.editorial.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.editorial.detail.R;

public final class ItemHeaderEditorialDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivEditorialCover;

  @NonNull
  public final AppCompatTextView tvEditorialArtCount;

  @NonNull
  public final AppCompatTextView tvEditorialRubrics;

  @NonNull
  public final AppCompatTextView tvEditorialTitle;

  public ItemHeaderEditorialDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivEditorialCover,
      @NonNull AppCompatTextView tvEditorialArtCount,
      @NonNull AppCompatTextView tvEditorialRubrics, @NonNull AppCompatTextView tvEditorialTitle) {
    this.root = root;
    this.ivEditorialCover = ivEditorialCover;
    this.tvEditorialArtCount = tvEditorialArtCount;
    this.tvEditorialRubrics = tvEditorialRubrics;
    this.tvEditorialTitle = tvEditorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderEditorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderEditorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A true attachToParent with a null parent
    // therefore ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_header_editorial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderEditorialDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this labelled block leaves the id of
    // the view that was not found.
    missingId: {
      id = R.id.ivEditorialCover;
      AppCompatImageView ivEditorialCover = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorialCover == null) {
        break missingId;
      }

      id = R.id.tvEditorialArtCount;
      AppCompatTextView tvEditorialArtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorialArtCount == null) {
        break missingId;
      }

      id = R.id.tvEditorialRubrics;
      AppCompatTextView tvEditorialRubrics = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorialRubrics == null) {
        break missingId;
      }

      id = R.id.tvEditorialTitle;
      AppCompatTextView tvEditorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorialTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemHeaderEditorialDetailBinding((ConstraintLayout) rootView, ivEditorialCover,
          tvEditorialArtCount, tvEditorialRubrics, tvEditorialTitle);
    }
    // For example, if only tvEditorialRubrics is missing, the cover and art count lookups pass and
    // id is set to R.id.tvEditorialRubrics. The break then lands here, and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
