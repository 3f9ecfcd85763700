/*
 * Holds typed references to the views of the book_card_users_rates layout, so callers can reach
 * them without searching again. Either inflate overload creates the view tree and hands it to
 * bind. bind can also be called on a tree that was inflated elsewhere. It finds twenty-three child
 * views by id in a fixed order and builds the instance only after all of them are found. The
 * constructor just stores what bind found, so each final field is set once and never changes.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * Implements ViewBinding so that generic code can get the root view through getRoot without
 * knowing this concrete type.
 */
public final class BookCardUsersRatesBinding implements ViewBinding {
  /**
   * Top of the inflated tree: bind casts the passed view to ConstraintLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView auxIvFourStarLabel;

  @NonNull
  public final ImageView auxIvOneStarLabel;

  @NonNull
  public final ImageView auxIvThreeStarLabel;

  @NonNull
  public final ImageView auxIvTwoStarLabel;

  @NonNull
  public final TextView auxTvFiveDesc;

  @NonNull
  public final TextView auxTvFourDesc;

  @NonNull
  public final TextView auxTvOneDesc;

  @NonNull
  public final TextView auxTvThreeDesc;

  @NonNull
  public final TextView auxTvTwoDesc;

  @NonNull
  public final LinearLayout llRatingSquare;

  /**
   * pbMark1 to pbMark5 and tvMark1 to tvMark5 are each filled from the id with the matching
   * number, such as pb_mark3 for pbMark3.
   */
  @NonNull
  public final ProgressBar pbMark1;

  @NonNull
  public final ProgressBar pbMark2;

  @NonNull
  public final ProgressBar pbMark3;

  @NonNull
  public final ProgressBar pbMark4;

  @NonNull
  public final ProgressBar pbMark5;

  @NonNull
  public final RatingBar rbUsersRates;

  @NonNull
  public final TextView tvMark1;

  @NonNull
  public final TextView tvMark2;

  @NonNull
  public final TextView tvMark3;

  @NonNull
  public final TextView tvMark4;

  @NonNull
  public final TextView tvMark5;

  @NonNull
  public final TextView tvRateVoted;

  @NonNull
  public final TextView tvRatingFloat;

  /**
   * Performs no null or type checks itself, so a caller other than bind must supply views that
   * already meet the NonNull annotations.
   */
  public BookCardUsersRatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView auxIvFourStarLabel, @NonNull ImageView auxIvOneStarLabel,
      @NonNull ImageView auxIvThreeStarLabel, @NonNull ImageView auxIvTwoStarLabel,
      @NonNull TextView auxTvFiveDesc, @NonNull TextView auxTvFourDesc,
      @NonNull TextView auxTvOneDesc, @NonNull TextView auxTvThreeDesc,
      @NonNull TextView auxTvTwoDesc, @NonNull LinearLayout llRatingSquare,
      @NonNull ProgressBar pbMark1, @NonNull ProgressBar pbMark2, @NonNull ProgressBar pbMark3,
      @NonNull ProgressBar pbMark4, @NonNull ProgressBar pbMark5, @NonNull RatingBar rbUsersRates,
      @NonNull TextView tvMark1, @NonNull TextView tvMark2, @NonNull TextView tvMark3,
      @NonNull TextView tvMark4, @NonNull TextView tvMark5, @NonNull TextView tvRateVoted,
      @NonNull TextView tvRatingFloat) {
    this.rootView = rootView;
    this.auxIvFourStarLabel = auxIvFourStarLabel;
    this.auxIvOneStarLabel = auxIvOneStarLabel;
    this.auxIvThreeStarLabel = auxIvThreeStarLabel;
    this.auxIvTwoStarLabel = auxIvTwoStarLabel;
    this.auxTvFiveDesc = auxTvFiveDesc;
    this.auxTvFourDesc = auxTvFourDesc;
    this.auxTvOneDesc = auxTvOneDesc;
    this.auxTvThreeDesc = auxTvThreeDesc;
    this.auxTvTwoDesc = auxTvTwoDesc;
    this.llRatingSquare = llRatingSquare;
    this.pbMark1 = pbMark1;
    this.pbMark2 = pbMark2;
    this.pbMark3 = pbMark3;
    this.pbMark4 = pbMark4;
    this.pbMark5 = pbMark5;
    this.rbUsersRates = rbUsersRates;
    this.tvMark1 = tvMark1;
    this.tvMark2 = tvMark2;
    this.tvMark3 = tvMark3;
    this.tvMark4 = tvMark4;
    this.tvMark5 = tvMark5;
    this.tvRateVoted = tvRateVoted;
    this.tvRatingFloat = tvRatingFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCardUsersRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCardUsersRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // that suit parent, while leaving the attaching to the explicit step below.
    View root = inflater.inflate(R.layout.book_card_users_rates, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static BookCardUsersRatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block and skips the return, so control reaches the throw with
    // id still holding the id that failed. For example, if aux_iv_four_star_label is found but
    // aux_iv_one_star_label is not, the second break exits with id equal to
    // R.id.aux_iv_one_star_label, and none of the later ids are searched.
    missingId: {
      id = R.id.aux_iv_four_star_label;
      ImageView auxIvFourStarLabel = rootView.findViewById(id);
      if (auxIvFourStarLabel == null) {
        break missingId;
      }

      id = R.id.aux_iv_one_star_label;
      ImageView auxIvOneStarLabel = rootView.findViewById(id);
      if (auxIvOneStarLabel == null) {
        break missingId;
      }

      id = R.id.aux_iv_three_star_label;
      ImageView auxIvThreeStarLabel = rootView.findViewById(id);
      if (auxIvThreeStarLabel == null) {
        break missingId;
      }

      id = R.id.aux_iv_two_star_label;
      ImageView auxIvTwoStarLabel = rootView.findViewById(id);
      if (auxIvTwoStarLabel == null) {
        break missingId;
      }

      id = R.id.aux_tv_five_desc;
      TextView auxTvFiveDesc = rootView.findViewById(id);
      if (auxTvFiveDesc == null) {
        break missingId;
      }

      id = R.id.aux_tv_four_desc;
      TextView auxTvFourDesc = rootView.findViewById(id);
      if (auxTvFourDesc == null) {
        break missingId;
      }

      id = R.id.aux_tv_one_desc;
      TextView auxTvOneDesc = rootView.findViewById(id);
      if (auxTvOneDesc == null) {
        break missingId;
      }

      id = R.id.aux_tv_three_desc;
      TextView auxTvThreeDesc = rootView.findViewById(id);
      if (auxTvThreeDesc == null) {
        break missingId;
      }

      id = R.id.aux_tv_two_desc;
      TextView auxTvTwoDesc = rootView.findViewById(id);
      if (auxTvTwoDesc == null) {
        break missingId;
      }

      id = R.id.ll_rating_square;
      LinearLayout llRatingSquare = rootView.findViewById(id);
      if (llRatingSquare == null) {
        break missingId;
      }

      id = R.id.pb_mark1;
      ProgressBar pbMark1 = rootView.findViewById(id);
      if (pbMark1 == null) {
        break missingId;
      }

      id = R.id.pb_mark2;
      ProgressBar pbMark2 = rootView.findViewById(id);
      if (pbMark2 == null) {
        break missingId;
      }

      id = R.id.pb_mark3;
      ProgressBar pbMark3 = rootView.findViewById(id);
      if (pbMark3 == null) {
        break missingId;
      }

      id = R.id.pb_mark4;
      ProgressBar pbMark4 = rootView.findViewById(id);
      if (pbMark4 == null) {
        break missingId;
      }

      id = R.id.pb_mark5;
      ProgressBar pbMark5 = rootView.findViewById(id);
      if (pbMark5 == null) {
        break missingId;
      }

      id = R.id.rb_users_rates;
      RatingBar rbUsersRates = rootView.findViewById(id);
      if (rbUsersRates == null) {
        break missingId;
      }

      id = R.id.tv_mark1;
      TextView tvMark1 = rootView.findViewById(id);
      if (tvMark1 == null) {
        break missingId;
      }

      id = R.id.tv_mark2;
      TextView tvMark2 = rootView.findViewById(id);
      if (tvMark2 == null) {
        break missingId;
      }

      id = R.id.tv_mark3;
      TextView tvMark3 = rootView.findViewById(id);
      if (tvMark3 == null) {
        break missingId;
      }

      id = R.id.tv_mark4;
      TextView tvMark4 = rootView.findViewById(id);
      if (tvMark4 == null) {
        break missingId;
      }

      id = R.id.tv_mark5;
      TextView tvMark5 = rootView.findViewById(id);
      if (tvMark5 == null) {
        break missingId;
      }

      id = R.id.tv_rate_voted;
      TextView tvRateVoted = rootView.findViewById(id);
      if (tvRateVoted == null) {
        break missingId;
      }

      id = R.id.tv_rating_float;
      TextView tvRatingFloat = rootView.findViewById(id);
      if (tvRatingFloat == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view. The cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new BookCardUsersRatesBinding((ConstraintLayout) rootView, auxIvFourStarLabel,
          auxIvOneStarLabel, auxIvThreeStarLabel, auxIvTwoStarLabel, auxTvFiveDesc, auxTvFourDesc,
          auxTvOneDesc, auxTvThreeDesc, auxTvTwoDesc, llRatingSquare, pbMark1, pbMark2, pbMark3,
          pbMark4, pbMark5, rbUsersRates, tvMark1, tvMark2, tvMark3, tvMark4, tvMark5, tvRateVoted,
          tvRatingFloat);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an instance with a null field, which keeps the
    // NonNull promise on every public view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
