/*
 * Keeps direct references to the views of the selection_type_3_audio_books_item layout so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up eight views by ID under the root, requires the root itself to be a
 * ConstraintLayout, and hands everything to the constructor. After that every field is final and
 * non-null. A missing view aborts the whole binding with an exception that names it.
 */
package ru.calvovel.android.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.calvovel.android.collections.R;

public final class SelectionType3AudioBooksItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value of getRoot; when built by bind it is the same
   * object as parentConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundCoverImageView;

  @NonNull
  public final ImageView blurImageView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final ShapeableImageView firstBookImageView;

  /**
   * A guideline only positions other views inside the ConstraintLayout and draws nothing, yet bind
   * still requires it, so a layout without it fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView headerTextView;

  /**
   * Not looked up by ID: bind fills it with the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final ShapeableImageView secondBookImageView;

  @NonNull
  public final ShapeableImageView thirdBookImageView;

  /**
   * Stores the views as given and checks none of them; only bind ensures each one was actually
   * found.
   */
  public SelectionType3AudioBooksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundCoverImageView, @NonNull ImageView blurImageView,
      @NonNull TextView counterTextView, @NonNull ShapeableImageView firstBookImageView,
      @NonNull Guideline guideline, @NonNull TextView headerTextView,
      @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull ShapeableImageView secondBookImageView,
      @NonNull ShapeableImageView thirdBookImageView) {
    this.rootView = rootView;
    this.backgroundCoverImageView = backgroundCoverImageView;
    this.blurImageView = blurImageView;
    this.counterTextView = counterTextView;
    this.firstBookImageView = firstBookImageView;
    this.guideline = guideline;
    this.headerTextView = headerTextView;
    this.parentConstraintLayout = parentConstraintLayout;
    this.secondBookImageView = secondBookImageView;
    this.thirdBookImageView = thirdBookImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container and is attached nowhere.
   */
  @NonNull
  public static SelectionType3AudioBooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot and then adds the root by hand, so parent only
   * supplies layout parameters unless attachToParent is true, in which case parent must be
   * non-null for addView to work.
   */
  @NonNull
  public static SelectionType3AudioBooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_type_3_audio_books_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionType3AudioBooksItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when the block is left early it names
    // the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only a full run
    // reaches the return. Views are checked in field order and the first absent one stops the
    // search: if blurImageView is missing, the six lookups after it never run.
    missingId: {
      id = R.id.backgroundCoverImageView;
      ImageView backgroundCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCoverImageView == null) {
        break missingId;
      }

      id = R.id.blurImageView;
      ImageView blurImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurImageView == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.firstBookImageView;
      ShapeableImageView firstBookImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstBookImageView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The field is headerTextView but the layout ID is header_text_view, and the error message
      // would show the latter.
      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // The root doubles as parentConstraintLayout with no lookup. If the root is not a
      // ConstraintLayout this cast throws ClassCastException before the last two views are
      // checked.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.secondBookImageView;
      ShapeableImageView secondBookImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondBookImageView == null) {
        break missingId;
      }

      id = R.id.thirdBookImageView;
      ShapeableImageView thirdBookImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdBookImageView == null) {
        break missingId;
      }

      return new SelectionType3AudioBooksItemBinding((ConstraintLayout) rootView,
          backgroundCoverImageView, blurImageView, counterTextView, firstBookImageView, guideline,
          headerTextView, parentConstraintLayout, secondBookImageView, thirdBookImageView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message, and an exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
