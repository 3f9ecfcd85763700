/*
 * Holds typed references to the root ConstraintLayout and eleven ShimmerBlock children of the
 * list_item_shimmer_boo_card_info layout. The inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up each child by id in a fixed order. It then either
 * returns a binding with every field set or throws, naming the first id it could not find. All
 * fields are final and set once in the constructor, so a binding stays tied to the one view tree
 * it was built from.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.ui.custom.ShimmerBlock;

public final class ListItemShimmerBooCardInfoBinding implements ViewBinding {
  /**
   * The top element of the layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerBlock shimmerBlockEight;

  @NonNull
  public final ShimmerBlock shimmerBlockFifth;

  @NonNull
  public final ShimmerBlock shimmerBlockFirst;

  @NonNull
  public final ShimmerBlock shimmerBlockFourth;

  @NonNull
  public final ShimmerBlock shimmerBlockNine;

  @NonNull
  public final ShimmerBlock shimmerBlockSecond;

  @NonNull
  public final ShimmerBlock shimmerBlockSeventh;

  @NonNull
  public final ShimmerBlock shimmerBlockSixth;

  @NonNull
  public final ShimmerBlock shimmerBlockTen;

  @NonNull
  public final ShimmerBlock shimmerBlockThird;

  /**
   * Looked up last in bind; it is typed as ShimmerBlock like the ten blocks, so the same
   * ShimmerBlock API applies to it.
   */
  @NonNull
  public final ShimmerBlock shimmerCircle;

  public ListItemShimmerBooCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerBlock shimmerBlockEight, @NonNull ShimmerBlock shimmerBlockFifth,
      @NonNull ShimmerBlock shimmerBlockFirst, @NonNull ShimmerBlock shimmerBlockFourth,
      @NonNull ShimmerBlock shimmerBlockNine, @NonNull ShimmerBlock shimmerBlockSecond,
      @NonNull ShimmerBlock shimmerBlockSeventh, @NonNull ShimmerBlock shimmerBlockSixth,
      @NonNull ShimmerBlock shimmerBlockTen, @NonNull ShimmerBlock shimmerBlockThird,
      @NonNull ShimmerBlock shimmerCircle) {
    this.rootView = rootView;
    this.shimmerBlockEight = shimmerBlockEight;
    this.shimmerBlockFifth = shimmerBlockFifth;
    this.shimmerBlockFirst = shimmerBlockFirst;
    this.shimmerBlockFourth = shimmerBlockFourth;
    this.shimmerBlockNine = shimmerBlockNine;
    this.shimmerBlockSecond = shimmerBlockSecond;
    this.shimmerBlockSeventh = shimmerBlockSeventh;
    this.shimmerBlockSixth = shimmerBlockSixth;
    this.shimmerBlockTen = shimmerBlockTen;
    this.shimmerBlockThird = shimmerBlockThird;
    this.shimmerCircle = shimmerCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ListItemShimmerBooCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShimmerBooCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams that suit the
    // parent's type, while attaching is left to the check below. When attachToParent is true,
    // parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.list_item_shimmer_boo_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child id is missing the exception is thrown with the root
    // already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById under rootView, in field order starting with
   * shimmerBlockEight, and the first null leaves the block. For example, if both shimmerBlockFifth
   * and shimmerCircle are absent, the message names only the shimmerBlockFifth id.
   */
  @NonNull
  public static ListItemShimmerBooCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.shimmerBlockEight;
      ShimmerBlock shimmerBlockEight = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockEight == null) {
        break missingId;
      }

      id = R.id.shimmerBlockFifth;
      ShimmerBlock shimmerBlockFifth = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockFifth == null) {
        break missingId;
      }

      id = R.id.shimmerBlockFirst;
      ShimmerBlock shimmerBlockFirst = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockFirst == null) {
        break missingId;
      }

      id = R.id.shimmerBlockFourth;
      ShimmerBlock shimmerBlockFourth = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockFourth == null) {
        break missingId;
      }

      id = R.id.shimmerBlockNine;
      ShimmerBlock shimmerBlockNine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockNine == null) {
        break missingId;
      }

      id = R.id.shimmerBlockSecond;
      ShimmerBlock shimmerBlockSecond = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockSecond == null) {
        break missingId;
      }

      id = R.id.shimmerBlockSeventh;
      ShimmerBlock shimmerBlockSeventh = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockSeventh == null) {
        break missingId;
      }

      id = R.id.shimmerBlockSixth;
      ShimmerBlock shimmerBlockSixth = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockSixth == null) {
        break missingId;
      }

      id = R.id.shimmerBlockTen;
      ShimmerBlock shimmerBlockTen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockTen == null) {
        break missingId;
      }

      id = R.id.shimmerBlockThird;
      ShimmerBlock shimmerBlockThird = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockThird == null) {
        break missingId;
      }

      id = R.id.shimmerCircle;
      ShimmerBlock shimmerCircle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCircle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, which is not checked beforehand.
      return new ListItemShimmerBooCardInfoBinding((ConstraintLayout) rootView, shimmerBlockEight,
          shimmerBlockFifth, shimmerBlockFirst, shimmerBlockFourth, shimmerBlockNine,
          shimmerBlockSecond, shimmerBlockSeventh, shimmerBlockSixth, shimmerBlockTen,
          shimmerBlockThird, shimmerCircle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a checked exception, so callers
    // must catch that type to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
