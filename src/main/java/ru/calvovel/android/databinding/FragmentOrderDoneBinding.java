/*
 * Binds the fragment_order_done layout, rooted at a CoordinatorLayout, to sixteen required
 * descendant views held in final fields, among them a RecyclerView, a ViewBookCardListenButton, a
 * MaterialButton, three ImageViews and three ProgressBars. Both inflate overloads hand the
 * inflated root to bind, which looks up each id in a fixed order and calls the constructor only
 * when all sixteen are found. Otherwise bind throws a NullPointerException naming the first id it
 * could not find, so one run reports at most one missing view.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.ViewBookCardListenButton;

public final class FragmentOrderDoneBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Uses a project view type. The layout must declare this class or a subclass under
   * btnOrderDoneActionBottom, or bind fails with ClassCastException.
   */
  @NonNull
  public final ViewBookCardListenButton btnOrderDoneActionBottom;

  @NonNull
  public final MaterialButton btnOrderDoneFourBookGift;

  /**
   * Held as a plain View, so any view type under this id is accepted, and callers need a cast for
   * any type-specific methods.
   */
  @NonNull
  public final View cvOrderDoneFourBookGiftBottomDialog;

  /**
   * Typed as LinearLayout. The lookup in bind casts to this type, so changing the view class in
   * the layout means changing this field and the bind step together.
   */
  @NonNull
  public final LinearLayout flOrderDoneFourBookGiftBottomDialogContent;

  /**
   * Typed as FrameLayout, and it must likewise stay in step with the view class in the layout.
   */
  @NonNull
  public final FrameLayout flOrderDoneFourBookGiftBottomDialogProgress;

  @NonNull
  public final ImageView ivFirstBoughtBook;

  @NonNull
  public final ImageView ivSecondBoughtBook;

  @NonNull
  public final ImageView ivThirdBoughtBook;

  @NonNull
  public final LinearLayout llOrderDoneBookConditionFull;

  @NonNull
  public final LinearLayout llOrderDoneBottomActionButtonContainer;

  @NonNull
  public final ProgressBar pbFirstBoughtBook;

  @NonNull
  public final ProgressBar pbSecondBoughtBook;

  @NonNull
  public final ProgressBar pbThirdBoughtBook;

  @NonNull
  public final RecyclerView rvOrderDoneList;

  @NonNull
  public final TextView tvOrderDoneBookConditionShort;

  @NonNull
  public final TextView tvOrderDoneFourBookDialogTitle;

  /**
   * Assigns each argument to the field of the same name without checks. Argument order must match
   * the call at the end of bind, where several adjacent parameters share a type (three ImageViews,
   * three ProgressBars, two LinearLayouts, two TextViews), so a swap would still compile.
   */
  public FragmentOrderDoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewBookCardListenButton btnOrderDoneActionBottom,
      @NonNull MaterialButton btnOrderDoneFourBookGift,
      @NonNull View cvOrderDoneFourBookGiftBottomDialog,
      @NonNull LinearLayout flOrderDoneFourBookGiftBottomDialogContent,
      @NonNull FrameLayout flOrderDoneFourBookGiftBottomDialogProgress,
      @NonNull ImageView ivFirstBoughtBook, @NonNull ImageView ivSecondBoughtBook,
      @NonNull ImageView ivThirdBoughtBook, @NonNull LinearLayout llOrderDoneBookConditionFull,
      @NonNull LinearLayout llOrderDoneBottomActionButtonContainer,
      @NonNull ProgressBar pbFirstBoughtBook, @NonNull ProgressBar pbSecondBoughtBook,
      @NonNull ProgressBar pbThirdBoughtBook, @NonNull RecyclerView rvOrderDoneList,
      @NonNull TextView tvOrderDoneBookConditionShort,
      @NonNull TextView tvOrderDoneFourBookDialogTitle) {
    this.rootView = rootView;
    this.btnOrderDoneActionBottom = btnOrderDoneActionBottom;
    this.btnOrderDoneFourBookGift = btnOrderDoneFourBookGift;
    this.cvOrderDoneFourBookGiftBottomDialog = cvOrderDoneFourBookGiftBottomDialog;
    this.flOrderDoneFourBookGiftBottomDialogContent =
        flOrderDoneFourBookGiftBottomDialogContent;
    this.flOrderDoneFourBookGiftBottomDialogProgress =
        flOrderDoneFourBookGiftBottomDialogProgress;
    this.ivFirstBoughtBook = ivFirstBoughtBook;
    this.ivSecondBoughtBook = ivSecondBoughtBook;
    this.ivThirdBoughtBook = ivThirdBoughtBook;
    this.llOrderDoneBookConditionFull = llOrderDoneBookConditionFull;
    this.llOrderDoneBottomActionButtonContainer = llOrderDoneBottomActionButtonContainer;
    this.pbFirstBoughtBook = pbFirstBoughtBook;
    this.pbSecondBoughtBook = pbSecondBoughtBook;
    this.pbThirdBoughtBook = pbThirdBoughtBook;
    this.rvOrderDoneList = rvOrderDoneList;
    this.tvOrderDoneBookConditionShort = tvOrderDoneBookConditionShort;
    this.tvOrderDoneFourBookDialogTitle = tvOrderDoneFourBookDialogTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to the constructor, the same view that inflate(..., true) adds to the
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the CoordinatorLayout root rather
    // than the parent, which bind needs for its cast. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_order_done, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it on the failing id. For example,
      // with both buttons found but cvOrderDoneFourBookGiftBottomDialog absent, the message names
      // cvOrderDoneFourBookGiftBottomDialog, and later ids are never checked.
      id = R.ViewId.btnOrderDoneActionBottom;
      ViewBookCardListenButton btnOrderDoneActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDoneActionBottom == null) {
        break missingId;
      }

      id = R.ViewId.btnOrderDoneFourBookGift;
      MaterialButton btnOrderDoneFourBookGift = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDoneFourBookGift == null) {
        break missingId;
      }

      id = R.ViewId.cvOrderDoneFourBookGiftBottomDialog;
      View cvOrderDoneFourBookGiftBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDoneFourBookGiftBottomDialog == null) {
        break missingId;
      }

      id = R.ViewId.flOrderDoneFourBookGiftBottomDialogContent;
      // Each lookup's result is cast to the local variable's type. A view of another class under
      // this id throws ClassCastException here, not the NullPointerException below.
      LinearLayout flOrderDoneFourBookGiftBottomDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (flOrderDoneFourBookGiftBottomDialogContent == null) {
        break missingId;
      }

      id = R.ViewId.flOrderDoneFourBookGiftBottomDialogProgress;
      FrameLayout flOrderDoneFourBookGiftBottomDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (flOrderDoneFourBookGiftBottomDialogProgress == null) {
        break missingId;
      }

      id = R.ViewId.ivFirstBoughtBook;
      ImageView ivFirstBoughtBook = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBoughtBook == null) {
        break missingId;
      }

      id = R.ViewId.ivSecondBoughtBook;
      ImageView ivSecondBoughtBook = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBoughtBook == null) {
        break missingId;
      }

      id = R.ViewId.ivThirdBoughtBook;
      ImageView ivThirdBoughtBook = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdBoughtBook == null) {
        break missingId;
      }

      id = R.ViewId.llOrderDoneBookConditionFull;
      LinearLayout llOrderDoneBookConditionFull = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDoneBookConditionFull == null) {
        break missingId;
      }

      id = R.ViewId.llOrderDoneBottomActionButtonContainer;
      LinearLayout llOrderDoneBottomActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDoneBottomActionButtonContainer == null) {
        break missingId;
      }

      // The three ProgressBar lookups come after the three ImageView lookups, so when an image and
      // a progress bar are both absent, the image id is the one reported.
      id = R.ViewId.pbFirstBoughtBook;
      ProgressBar pbFirstBoughtBook = ViewBindings.findChildViewById(rootView, id);
      if (pbFirstBoughtBook == null) {
        break missingId;
      }

      id = R.ViewId.pbSecondBoughtBook;
      ProgressBar pbSecondBoughtBook = ViewBindings.findChildViewById(rootView, id);
      if (pbSecondBoughtBook == null) {
        break missingId;
      }

      id = R.ViewId.pbThirdBoughtBook;
      ProgressBar pbThirdBoughtBook = ViewBindings.findChildViewById(rootView, id);
      if (pbThirdBoughtBook == null) {
        break missingId;
      }

      id = R.ViewId.rvOrderDoneList;
      RecyclerView rvOrderDoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDoneList == null) {
        break missingId;
      }

      id = R.ViewId.tvOrderDoneBookConditionShort;
      TextView tvOrderDoneBookConditionShort = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDoneBookConditionShort == null) {
        break missingId;
      }

      id = R.ViewId.tvOrderDoneFourBookDialogTitle;
      TextView tvOrderDoneFourBookDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDoneFourBookDialogTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast to CoordinatorLayout is the one
      // check left and throws ClassCastException for any other root type.
      return new FragmentOrderDoneBinding((CoordinatorLayout) rootView, btnOrderDoneActionBottom,
          btnOrderDoneFourBookGift, cvOrderDoneFourBookGiftBottomDialog,
          flOrderDoneFourBookGiftBottomDialogContent,
          flOrderDoneFourBookGiftBottomDialogProgress, ivFirstBoughtBook, ivSecondBoughtBook,
          ivThirdBoughtBook, llOrderDoneBookConditionFull, llOrderDoneBottomActionButtonContainer,
          pbFirstBoughtBook, pbSecondBoughtBook, pbThirdBoughtBook, rvOrderDoneList,
          tvOrderDoneBookConditionShort, tvOrderDoneFourBookDialogTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
