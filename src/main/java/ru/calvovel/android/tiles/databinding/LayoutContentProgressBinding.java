/*
 * Wraps the layout_content_progress layout: a ConstraintLayout root with eight required children,
 * namely a barrier, two groups, an image, a linear progress indicator and three text views.
 * inflate creates the tree and hands its root to bind. bind looks each child up by id in a fixed
 * order and either returns a binding holding all of them or throws, naming the first one absent.
 * Fields are final and set only in the constructor, so a binding points at the same views for its
 * whole life.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.calvovel.android.tiles.R;

public final class LayoutContentProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views, but they are looked up and held like any
   * other child, so a missing one fails bind in the same way.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final Group groupRead;

  @NonNull
  public final ImageView imageViewFlag;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewLeft;

  @NonNull
  public final TextView textViewPercentage;

  @NonNull
  public final TextView textViewRead;

  public LayoutContentProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Group groupProgress, @NonNull Group groupRead,
      @NonNull ImageView imageViewFlag, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView textViewLeft, @NonNull TextView textViewPercentage,
      @NonNull TextView textViewRead) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.groupProgress = groupProgress;
    this.groupRead = groupRead;
    this.imageViewFlag = imageViewFlag;
    this.progressBar = progressBar;
    this.textViewLeft = textViewLeft;
    this.textViewPercentage = textViewPercentage;
    this.textViewRead = textViewRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_content_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentProgressBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value is still readable after a break.
    // For example, if groupRead is absent, barrierBottom and groupProgress were found, and id
    // equals R.id.groupRead when control reaches the throw.
    int id;
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.groupProgress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.groupRead;
      Group groupRead = ViewBindings.findChildViewById(rootView, id);
      if (groupRead == null) {
        break missingId;
      }

      id = R.id.imageViewFlag;
      ImageView imageViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlag == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewLeft;
      TextView textViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeft == null) {
        break missingId;
      }

      id = R.id.textViewPercentage;
      TextView textViewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercentage == null) {
        break missingId;
      }

      id = R.id.textViewRead;
      TextView textViewRead = ViewBindings.findChildViewById(rootView, id);
      if (textViewRead == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutContentProgressBinding((ConstraintLayout) rootView, barrierBottom,
          groupProgress, groupRead, imageViewFlag, progressBar, textViewLeft, textViewPercentage,
          textViewRead);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; no binding is returned while any child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
