/*
 * Binds the book prolongation layout, a constraint-layout root holding seven required child views:
 * two auxiliary texts, a more button, a cover image, author and title texts, and a toolbar. Either
 * inflate overload creates the layout and passes the root to bind. bind resolves each child by id
 * in a fixed order and either returns a binding holding all of them or throws, naming the first id
 * that could not be found.
 */
package ru.calvovel.android.subscription.prolong.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.prolong.dialog.R;

public final class FragmentProlongOperatorSubscriptionBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView auxTextViewDescriptionProlongSubscription;

  @NonNull
  public final TextView auxTextViewTitleProlongSubscription;

  @NonNull
  public final MaterialButton buttonMore;

  @NonNull
  public final ImageView imageViewBookCoverProlongSubscription;

  @NonNull
  public final TextView textViewAuthorProlongSubscription;

  @NonNull
  public final TextView textViewBookTitleProlongSubscription;

  @NonNull
  public final Toolbar toolbarProlongSubscription;

  /**
   * The constructor only stores the views it receives; the lookup and the checks happen in bind.
   */
  public FragmentProlongOperatorSubscriptionBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auxTextViewDescriptionProlongSubscription,
      @NonNull TextView auxTextViewTitleProlongSubscription,
      @NonNull MaterialButton buttonMore, @NonNull ImageView imageViewBookCoverProlongSubscription,
      @NonNull TextView textViewAuthorProlongSubscription,
      @NonNull TextView textViewBookTitleProlongSubscription,
      @NonNull Toolbar toolbarProlongSubscription) {
    this.rootView = rootView;
    this.auxTextViewDescriptionProlongSubscription = auxTextViewDescriptionProlongSubscription;
    this.auxTextViewTitleProlongSubscription = auxTextViewTitleProlongSubscription;
    this.buttonMore = buttonMore;
    this.imageViewBookCoverProlongSubscription = imageViewBookCoverProlongSubscription;
    this.textViewAuthorProlongSubscription = textViewAuthorProlongSubscription;
    this.textViewBookTitleProlongSubscription = textViewBookTitleProlongSubscription;
    this.toolbarProlongSubscription = toolbarProlongSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProlongOperatorSubscriptionBookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProlongOperatorSubscriptionBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attaching is done with addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prolong_operator_subscription_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProlongOperatorSubscriptionBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id before searching, so on any break id names the view that was missing;
    // views are searched in declaration order, and the first missing one stops the search.
    missingId: {
      id = R.Id.aux_textViewDescriptionProlongSubscription;
      TextView auxTextViewDescriptionProlongSubscription = ViewBindings.findChildViewById(rootView, id);
      if (auxTextViewDescriptionProlongSubscription == null) {
        break missingId;
      }

      id = R.Id.aux_textViewTitleProlongSubscription;
      TextView auxTextViewTitleProlongSubscription = ViewBindings.findChildViewById(rootView, id);
      if (auxTextViewTitleProlongSubscription == null) {
        break missingId;
      }

      id = R.Id.buttonMore;
      MaterialButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      // Example: if the layout lacks the cover image, the three views above resolve, id is set to
      // imageViewBookCoverProlongSubscription, the lookup returns null, and the break skips the
      // remaining three lookups.
      id = R.Id.imageViewBookCoverProlongSubscription;
      ImageView imageViewBookCoverProlongSubscription = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookCoverProlongSubscription == null) {
        break missingId;
      }

      id = R.Id.textViewAuthorProlongSubscription;
      TextView textViewAuthorProlongSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorProlongSubscription == null) {
        break missingId;
      }

      id = R.Id.textViewBookTitleProlongSubscription;
      TextView textViewBookTitleProlongSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookTitleProlongSubscription == null) {
        break missingId;
      }

      id = R.Id.toolbarProlongSubscription;
      Toolbar toolbarProlongSubscription = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProlongSubscription == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException even when all children were found.
      return new FragmentProlongOperatorSubscriptionBookBinding((ConstraintLayout) rootView,
          auxTextViewDescriptionProlongSubscription, auxTextViewTitleProlongSubscription,
          buttonMore, imageViewBookCoverProlongSubscription, textViewAuthorProlongSubscription,
          textViewBookTitleProlongSubscription, toolbarProlongSubscription);
    }
    // The message carries the resource name of the failed id, for example one ending in buttonMore
    // when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
