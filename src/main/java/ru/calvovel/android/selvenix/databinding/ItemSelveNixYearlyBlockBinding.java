/*
 * Collects the yearly goal block's views (a share MaterialButton, a RecyclerView and four
 * TextViews) behind final fields of one binding object. Both inflate overloads inflate
 * item_read_goal_yearly_block and pass its root to bind, which looks up each child by ID in order
 * and throws on the first one it cannot find. The LinearLayout root is exposed through getRoot and
 * a second field, so a binding that bind returns has every field filled.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.selvenix.R;

/**
 * Binds item_read_goal_yearly_block; selveNixYearlyLayout and rootView are the same LinearLayout
 * instance.
 */
public final class ItemSelveNixYearlyBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelveNixYearlyBlockShare;

  @NonNull
  public final LinearLayout selveNixYearlyLayout;

  /**
   * Only the view is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvSelveNixYearlyBlock;

  /**
   * Uses the same R.id.tvDailyGoalCount constant as the daily block binding, so both layouts must
   * declare that ID, each in its own hierarchy.
   */
  @NonNull
  public final TextView tvDailyGoalCount;

  @NonNull
  public final TextView tvSelveNixYearlyBlockChange;

  @NonNull
  public final TextView tvSelveNixYearlyBlockCompleted;

  @NonNull
  public final TextView tvSelveNixYearlyBlockSubTitle;

  public ItemSelveNixYearlyBlockBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelveNixYearlyBlockShare,
      @NonNull LinearLayout selveNixYearlyLayout, @NonNull RecyclerView rvSelveNixYearlyBlock,
      @NonNull TextView tvDailyGoalCount, @NonNull TextView tvSelveNixYearlyBlockChange,
      @NonNull TextView tvSelveNixYearlyBlockCompleted,
      @NonNull TextView tvSelveNixYearlyBlockSubTitle) {
    this.rootView = rootView;
    this.btnSelveNixYearlyBlockShare = btnSelveNixYearlyBlockShare;
    this.selveNixYearlyLayout = selveNixYearlyLayout;
    this.rvSelveNixYearlyBlock = rvSelveNixYearlyBlock;
    this.tvDailyGoalCount = tvDailyGoalCount;
    this.tvSelveNixYearlyBlockChange = tvSelveNixYearlyBlockChange;
    this.tvSelveNixYearlyBlockCompleted = tvSelveNixYearlyBlockCompleted;
    this.tvSelveNixYearlyBlockSubTitle = tvSelveNixYearlyBlockSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params; attachToParent =
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_read_goal_yearly_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnSelveNixYearlyBlockShare;
      MaterialButton btnSelveNixYearlyBlockShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSelveNixYearlyBlockShare == null) {
        break missingId;
      }

      // Cast from the root instead of being found by ID, so it can never be the missing view; a
      // non-LinearLayout root throws ClassCastException here, after only the button lookup has
      // run.
      LinearLayout selveNixYearlyLayout = (LinearLayout) rootView;

      // For example, if the button is found but the RecyclerView is absent, id holds
      // R.id.rvSelveNixYearlyBlock at the break and the exception names it.
      id = R.id.rvSelveNixYearlyBlock;
      RecyclerView rvSelveNixYearlyBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvSelveNixYearlyBlock == null) {
        break missingId;
      }

      id = R.id.tvDailyGoalCount;
      TextView tvDailyGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyGoalCount == null) {
        break missingId;
      }

      id = R.id.tvSelveNixYearlyBlockChange;
      TextView tvSelveNixYearlyBlockChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSelveNixYearlyBlockChange == null) {
        break missingId;
      }

      id = R.id.tvSelveNixYearlyBlockCompleted;
      TextView tvSelveNixYearlyBlockCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSelveNixYearlyBlockCompleted == null) {
        break missingId;
      }

      id = R.id.tvSelveNixYearlyBlockSubTitle;
      TextView tvSelveNixYearlyBlockSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelveNixYearlyBlockSubTitle == null) {
        break missingId;
      }

      // Reached only when all six ID lookups succeeded.
      return new ItemSelveNixYearlyBlockBinding((LinearLayout) rootView,
          btnSelveNixYearlyBlockShare, selveNixYearlyLayout, rvSelveNixYearlyBlock,
          tvDailyGoalCount, tvSelveNixYearlyBlockChange, tvSelveNixYearlyBlockCompleted,
          tvSelveNixYearlyBlockSubTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
