/*
 * Collects the daily goal block's views (a Barrier, a SemiDonutProgressBar, an indicator ImageView
 * and four TextViews) behind final fields of one binding object. Both inflate overloads inflate
 * item_read_goal_daily_block and pass its root to bind, which resolves each child by ID in a fixed
 * order. bind throws on the first child it cannot find, so a binding it returns has every field
 * filled. The layout's ConstraintLayout root is exposed through getRoot and a second field.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customview.SemiDonutProgressBar;
import ru.calvovel.android.selvenix.R;

/**
 * Binds item_read_goal_daily_block; selveNixDailyLayout and rootView are the same ConstraintLayout
 * instance.
 */
public final class ItemSelveNixDailyBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view, bound like any other child, so bind fails if the layout drops
   * its ID.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A custom view from the customview package; the layout must declare this ID with that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SemiDonutProgressBar donutProgressBarSelveNix;

  @NonNull
  public final ImageView ivSelveNixDailyBlockGoalIndicator;

  @NonNull
  public final ConstraintLayout selveNixDailyLayout;

  @NonNull
  public final TextView tvDailyCompletedGoalCount;

  @NonNull
  public final TextView tvDailyGoalCount;

  @NonNull
  public final TextView tvSelveNixDailyBlockChange;

  @NonNull
  public final TextView tvSelveNixDailyBlockSubTitle;

  public ItemSelveNixDailyBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull SemiDonutProgressBar donutProgressBarSelveNix,
      @NonNull ImageView ivSelveNixDailyBlockGoalIndicator,
      @NonNull ConstraintLayout selveNixDailyLayout,
      @NonNull TextView tvDailyCompletedGoalCount, @NonNull TextView tvDailyGoalCount,
      @NonNull TextView tvSelveNixDailyBlockChange, @NonNull TextView tvSelveNixDailyBlockSubTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.donutProgressBarSelveNix = donutProgressBarSelveNix;
    this.ivSelveNixDailyBlockGoalIndicator = ivSelveNixDailyBlockGoalIndicator;
    this.selveNixDailyLayout = selveNixDailyLayout;
    this.tvDailyCompletedGoalCount = tvDailyCompletedGoalCount;
    this.tvDailyGoalCount = tvDailyGoalCount;
    this.tvSelveNixDailyBlockChange = tvSelveNixDailyBlockChange;
    this.tvSelveNixDailyBlockSubTitle = tvSelveNixDailyBlockSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelveNixDailyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelveNixDailyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params; attachToParent =
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_read_goal_daily_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelveNixDailyBlockBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.donutProgressBarSelveNix;
      SemiDonutProgressBar donutProgressBarSelveNix = ViewBindings.findChildViewById(rootView, id);
      if (donutProgressBarSelveNix == null) {
        break missingId;
      }

      id = R.id.ivSelveNixDailyBlockGoalIndicator;
      ImageView ivSelveNixDailyBlockGoalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelveNixDailyBlockGoalIndicator == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than an ID lookup, so it can never be reported
      // missing and id is left unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout selveNixDailyLayout = (ConstraintLayout) rootView;

      // Lookups resume after the cast. If, say, tvDailyGoalCount were the first absent view, id
      // would still hold R.id.tvDailyGoalCount at the break, and the exception would carry that
      // resource name.
      id = R.id.tvDailyCompletedGoalCount;
      TextView tvDailyCompletedGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCompletedGoalCount == null) {
        break missingId;
      }

      id = R.id.tvDailyGoalCount;
      TextView tvDailyGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyGoalCount == null) {
        break missingId;
      }

      id = R.id.tvSelveNixDailyBlockChange;
      TextView tvSelveNixDailyBlockChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSelveNixDailyBlockChange == null) {
        break missingId;
      }

      id = R.id.tvSelveNixDailyBlockSubTitle;
      TextView tvSelveNixDailyBlockSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelveNixDailyBlockSubTitle == null) {
        break missingId;
      }

      // Reached only when all seven ID lookups succeeded.
      return new ItemSelveNixDailyBlockBinding((ConstraintLayout) rootView, barrier,
          donutProgressBarSelveNix, ivSelveNixDailyBlockGoalIndicator, selveNixDailyLayout,
          tvDailyCompletedGoalCount, tvDailyGoalCount, tvSelveNixDailyBlockChange,
          tvSelveNixDailyBlockSubTitle);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
