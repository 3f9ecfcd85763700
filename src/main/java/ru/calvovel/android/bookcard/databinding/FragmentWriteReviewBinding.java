/*
 * Binds the fragment_write_review layout: a ConstraintLayout root holding fourteen required
 * children, among them a rating bar, a text input, a send button and several text labels. inflate
 * builds the tree and passes it to bind. bind looks up each child by id in field order inside a
 * labeled block, storing each hit in a local. Only when all fourteen are found does it call the
 * constructor. The first miss jumps to a tail that throws a NullPointerException carrying the
 * missing id's resource name.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.commons.views.SimpleRatingBar;

public final class FragmentWriteReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Backed by the snake_case id aux_space_write_review; only the field name is camelCase.
   */
  @NonNull
  public final Space auxSpaceWriteReview;

  @NonNull
  public final MaterialButton btnSendReview;

  @NonNull
  public final TextInputEditText etUserReview;

  /**
   * A custom rating view from the commons views package; the binding only finds and stores it.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextInputLayout textInputLayoutUserReview;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvMinimalReviewSizeCounter;

  @NonNull
  public final TextView tvMinimalReviewSizeTitle;

  @NonNull
  public final TextView tvRatingChip;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvReviewSendForModeration;

  @NonNull
  public final TextView tvThankingExplanation;

  @NonNull
  public final TextView tvThanksForYourTime;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View viewHandle;

  /**
   * Parameters follow the same order as the lookups in bind; when adding a view, extend the
   * fields, this constructor and bind together.
   */
  public FragmentWriteReviewBinding(@NonNull ConstraintLayout root,
      @NonNull Space auxSpaceWriteReview, @NonNull MaterialButton btnSendReview,
      @NonNull TextInputEditText etUserReview, @NonNull SimpleRatingBar ratingBar,
      @NonNull TextInputLayout textInputLayoutUserReview, @NonNull TextView tvBookTitle,
      @NonNull TextView tvMinimalReviewSizeCounter, @NonNull TextView tvMinimalReviewSizeTitle,
      @NonNull TextView tvRatingChip, @NonNull TextView tvRatingTitle,
      @NonNull TextView tvReviewSendForModeration, @NonNull TextView tvThankingExplanation,
      @NonNull TextView tvThanksForYourTime, @NonNull View viewHandle) {
    this.root = root;
    this.auxSpaceWriteReview = auxSpaceWriteReview;
    this.btnSendReview = btnSendReview;
    this.etUserReview = etUserReview;
    this.ratingBar = ratingBar;
    this.textInputLayoutUserReview = textInputLayoutUserReview;
    this.tvBookTitle = tvBookTitle;
    this.tvMinimalReviewSizeCounter = tvMinimalReviewSizeCounter;
    this.tvMinimalReviewSizeTitle = tvMinimalReviewSizeTitle;
    this.tvRatingChip = tvRatingChip;
    this.tvRatingTitle = tvRatingTitle;
    this.tvReviewSendForModeration = tvReviewSendForModeration;
    this.tvThankingExplanation = tvThankingExplanation;
    this.tvThanksForYourTime = tvThanksForYourTime;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from its XML layout_ attributes;
    // pass the container through the three-argument form when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind always receives the layout's own root; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteReviewBinding bind(@NonNull View rootView) {
    // Survives the labeled block, so after a break it names the lookup that failed.
    int id;
    missingId: {
      // The first lookup; each later one runs only if every earlier child was found.
      id = R.id.aux_space_write_review;
      Space auxSpaceWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (auxSpaceWriteReview == null) {
        break missingId;
      }

      id = R.id.btnSendReview;
      MaterialButton btnSendReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReview == null) {
        break missingId;
      }

      id = R.id.etUserReview;
      TextInputEditText etUserReview = ViewBindings.findChildViewById(rootView, id);
      if (etUserReview == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The lookup is generic, so a view with this id of another type would surface as a
      // ClassCastException, not as a null.
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUserReview;
      TextInputLayout textInputLayoutUserReview = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUserReview == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tvMinimalReviewSizeCounter;
      TextView tvMinimalReviewSizeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimalReviewSizeCounter == null) {
        break missingId;
      }

      id = R.id.tvMinimalReviewSizeTitle;
      TextView tvMinimalReviewSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimalReviewSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingChip;
      TextView tvRatingChip = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingChip == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewSendForModeration;
      TextView tvReviewSendForModeration = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSendForModeration == null) {
        break missingId;
      }

      id = R.id.tvThankingExplanation;
      TextView tvThankingExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvThankingExplanation == null) {
        break missingId;
      }

      id = R.id.tvThanksForYourTime;
      TextView tvThanksForYourTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksForYourTime == null) {
        break missingId;
      }

      id = R.id.viewHandle;
      // Any view type matches here because the local is a plain View.
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all fourteen lookups have
      // passed.
      return new FragmentWriteReviewBinding((ConstraintLayout) rootView, auxSpaceWriteReview,
          btnSendReview, etUserReview, ratingBar, textInputLayoutUserReview, tvBookTitle,
          tvMinimalReviewSizeCounter, tvMinimalReviewSizeTitle, tvRatingChip, tvRatingTitle,
          tvReviewSendForModeration, tvThankingExplanation, tvThanksForYourTime, viewHandle);
    }
    // Example: with tvRatingChip missing, the first eight lookups succeed, the ninth breaks with
    // id equal to R.id.tvRatingChip, and the message ends with "id/tvRatingChip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
