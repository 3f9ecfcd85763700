/*
 * Wraps the item_goal_achieved_read layout's LinearLayout root and its thirteen required child
 * views in one object, so callers read them from final fields instead of repeating lookups. Both
 * inflate overloads create the layout and pass its root to bind, which also serves roots inflated
 * elsewhere. bind resolves every child by ID and calls the constructor only after all of them are
 * found. If any child is absent, bind throws instead, so a binding it returns never has a missing
 * view.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customview.DigitsPerSlashView;
import ru.calvovel.android.selvenix.R;

public final class ItemGoalAchievedReadBinding implements ViewBinding {
  /**
   * The same reference that getRoot returns, which is why bind requires the layout's top view to
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clGoalAchievedHint;

  @NonNull
  public final ConstraintLayout clSelveNixDestination;

  @NonNull
  public final ImageView ivCounterGoalProgress;

  @NonNull
  public final ImageView ivDoubleStar;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llGoalAchievedBookCount;

  /**
   * A custom view from the customview package; the layout must declare this ID with that class, or
   * assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final DigitsPerSlashView llGoalDestinationDigits;

  @NonNull
  public final TextView tvGoalAchievedBookCount;

  @NonNull
  public final TextView tvGoalAchievedBookPlural;

  @NonNull
  public final TextView tvGoalBooks;

  @NonNull
  public final TextView tvGoalDestination;

  @NonNull
  public final TextView tvKeepReadingHint;

  @NonNull
  public final TextView tvSelveNixDestinationYear;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that guarantees
   * every argument was found in the layout.
   */
  public ItemGoalAchievedReadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clGoalAchievedHint,
      @NonNull ConstraintLayout clSelveNixDestination, @NonNull ImageView ivCounterGoalProgress,
      @NonNull ImageView ivDoubleStar, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llGoalAchievedBookCount,
      @NonNull DigitsPerSlashView llGoalDestinationDigits,
      @NonNull TextView tvGoalAchievedBookCount, @NonNull TextView tvGoalAchievedBookPlural,
      @NonNull TextView tvGoalBooks, @NonNull TextView tvGoalDestination,
      @NonNull TextView tvKeepReadingHint, @NonNull TextView tvSelveNixDestinationYear) {
    this.rootView = rootView;
    this.clGoalAchievedHint = clGoalAchievedHint;
    this.clSelveNixDestination = clSelveNixDestination;
    this.ivCounterGoalProgress = ivCounterGoalProgress;
    this.ivDoubleStar = ivDoubleStar;
    this.ivTriangle = ivTriangle;
    this.llGoalAchievedBookCount = llGoalAchievedBookCount;
    this.llGoalDestinationDigits = llGoalDestinationDigits;
    this.tvGoalAchievedBookCount = tvGoalAchievedBookCount;
    this.tvGoalAchievedBookPlural = tvGoalAchievedBookPlural;
    this.tvGoalBooks = tvGoalBooks;
    this.tvGoalDestination = tvGoalDestination;
    this.tvKeepReadingHint = tvKeepReadingHint;
    this.tvSelveNixDestinationYear = tvSelveNixDestinationYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemGoalAchievedReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so a non-null parent only supplies layout params; when
   * attachToParent is true the root is added afterwards with addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static ItemGoalAchievedReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goal_achieved_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalAchievedReadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is reassigned before each search, so after a
    // break it still names the view that was missing.
    int id;
    // Lookups run in field order and the first null leaves the block. For example, if the first
    // five children are found but llGoalAchievedBookCount is absent, the constructor is skipped
    // and the error names llGoalAchievedBookCount rather than any later view that may also be
    // missing.
    missingId: {
      id = R.id.clGoalAchievedHint;
      LinearLayout clGoalAchievedHint = ViewBindings.findChildViewById(rootView, id);
      if (clGoalAchievedHint == null) {
        break missingId;
      }

      id = R.id.clSelveNixDestination;
      ConstraintLayout clSelveNixDestination = ViewBindings.findChildViewById(rootView, id);
      if (clSelveNixDestination == null) {
        break missingId;
      }

      id = R.id.ivCounterGoalProgress;
      ImageView ivCounterGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivCounterGoalProgress == null) {
        break missingId;
      }

      id = R.id.ivDoubleStar;
      ImageView ivDoubleStar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleStar == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.llGoalAchievedBookCount;
      LinearLayout llGoalAchievedBookCount = ViewBindings.findChildViewById(rootView, id);
      if (llGoalAchievedBookCount == null) {
        break missingId;
      }

      id = R.id.llGoalDestinationDigits;
      DigitsPerSlashView llGoalDestinationDigits = ViewBindings.findChildViewById(rootView, id);
      if (llGoalDestinationDigits == null) {
        break missingId;
      }

      id = R.id.tvGoalAchievedBookCount;
      TextView tvGoalAchievedBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalAchievedBookCount == null) {
        break missingId;
      }

      id = R.id.tvGoalAchievedBookPlural;
      TextView tvGoalAchievedBookPlural = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalAchievedBookPlural == null) {
        break missingId;
      }

      id = R.id.tvGoalBooks;
      TextView tvGoalBooks = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalBooks == null) {
        break missingId;
      }

      id = R.id.tvGoalDestination;
      TextView tvGoalDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDestination == null) {
        break missingId;
      }

      id = R.id.tvKeepReadingHint;
      TextView tvKeepReadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepReadingHint == null) {
        break missingId;
      }

      id = R.id.tvSelveNixDestinationYear;
      TextView tvSelveNixDestinationYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSelveNixDestinationYear == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemGoalAchievedReadBinding((LinearLayout) rootView, clGoalAchievedHint,
          clSelveNixDestination, ivCounterGoalProgress, ivDoubleStar, ivTriangle,
          llGoalAchievedBookCount, llGoalDestinationDigits, tvGoalAchievedBookCount,
          tvGoalAchievedBookPlural, tvGoalBooks, tvGoalDestination, tvKeepReadingHint,
          tvSelveNixDestinationYear);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
