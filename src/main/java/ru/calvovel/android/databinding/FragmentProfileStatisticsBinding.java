/*
 * Gives typed access to the profile statistics layout, whose root is a NestedScrollView holding,
 * among other views, a Barrier, a RecyclerView, a retry button and an included block. inflate
 * inflates R.layout.fragment_profile_statistics and hands the root to bind, which finds each child
 * by id and throws with the resource name of the first one absent. The included block is not
 * exposed as a raw view: bind wraps it in its own ViewMyStatisticEmptyViewBinding, so its inner
 * views are reached through that nested object.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class FragmentProfileStatisticsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Barrier auxBarrierErrorView;

  @NonNull
  public final MaterialButton btnStatisticErrorRetry;

  @NonNull
  public final FrameLayout flLoadView;

  /**
   * Holds a binding for the included block rather than the view itself; the block's root view is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final ViewMyStatisticEmptyViewBinding llStatisticEmptyView;

  @NonNull
  public final LinearLayout llStatisticError;

  @NonNull
  public final RecyclerView rvProfileStatistics;

  @NonNull
  public final TextView tvProfileStatisticsTitle;

  public FragmentProfileStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier auxBarrierErrorView, @NonNull MaterialButton btnStatisticErrorRetry,
      @NonNull FrameLayout flLoadView,
      @NonNull ViewMyStatisticEmptyViewBinding llStatisticEmptyView,
      @NonNull LinearLayout llStatisticError, @NonNull RecyclerView rvProfileStatistics,
      @NonNull TextView tvProfileStatisticsTitle) {
    this.rootView = rootView;
    this.auxBarrierErrorView = auxBarrierErrorView;
    this.btnStatisticErrorRetry = btnStatisticErrorRetry;
    this.flLoadView = flLoadView;
    this.llStatisticEmptyView = llStatisticEmptyView;
    this.llStatisticError = llStatisticError;
    this.rvProfileStatistics = rvProfileStatistics;
    this.tvProfileStatisticsTitle = tvProfileStatisticsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching, when asked, happens separately
    // so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_profile_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup sets id first, so a break leaves id naming the view not found; the order here
    // decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.aux_barrier_error_view;
      Barrier auxBarrierErrorView = ViewBindings.findChildViewById(rootView, id);
      if (auxBarrierErrorView == null) {
        break missingId;
      }

      id = R.id.btn_statistic_error_retry;
      MaterialButton btnStatisticErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnStatisticErrorRetry == null) {
        break missingId;
      }

      id = R.id.fl_load_view;
      FrameLayout flLoadView = ViewBindings.findChildViewById(rootView, id);
      if (flLoadView == null) {
        break missingId;
      }

      id = R.id.ll_statistic_empty_view;
      // Found as a plain View because only its presence is checked here; the nested binding built
      // next gives the typed access.
      View llStatisticEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llStatisticEmptyView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; any exception it
      // throws leaves this method directly, not through the missing-view message below.
      ViewMyStatisticEmptyViewBinding binding_llStatisticEmptyView = ViewMyStatisticEmptyViewBinding.bind(llStatisticEmptyView);

      id = R.id.ll_statistic_error;
      LinearLayout llStatisticError = ViewBindings.findChildViewById(rootView, id);
      if (llStatisticError == null) {
        break missingId;
      }

      id = R.id.rv_profile_statistics;
      RecyclerView rvProfileStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileStatistics == null) {
        break missingId;
      }

      id = R.id.tv_profile_statistics_title;
      TextView tvProfileStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileStatisticsTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentProfileStatisticsBinding((NestedScrollView) rootView,
          auxBarrierErrorView, btnStatisticErrorRetry, flLoadView, binding_llStatisticEmptyView,
          llStatisticError, rvProfileStatistics, tvProfileStatisticsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
