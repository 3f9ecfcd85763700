/*
 * Binds the statistics screen's layout to typed fields: inflate reads the layout resource, and
 * bind looks up each required child by id under the scroll-view root and hands them all to the
 * constructor. The empty-state child is wrapped in its own nested binding, so callers reach its
 * contents through that object rather than through a bare view. The lookups run in a fixed order
 * and stop at the first child that is absent, reporting that single id in a NullPointerException.
 */
package ru.calvovel.android.profile.databinding;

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

import ru.calvovel.android.profile.R;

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
   * Held as a nested binding rather than a view; its root is whatever view bind found under
   * ll_statistic_empty_view.
   */
  @NonNull
  public final ViewMyStatisticEmptyViewBinding llStatisticEmptyView;

  @NonNull
  public final LinearLayout llStatisticError;

  @NonNull
  public final RecyclerView rvProfileStatistics;

  @NonNull
  public final TextView tvProfileStatisticsTitle;

  /**
   * Stores the references as given without checking them; only bind guarantees that each one was
   * actually found in the layout.
   */
  public FragmentProfileStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier auxBarrierErrorView, @NonNull MaterialButton btnStatisticErrorRetry,
      @NonNull FrameLayout flLoadView, @NonNull ViewMyStatisticEmptyViewBinding llStatisticEmptyView,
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
    // With no parent and a false flag, the root comes back detached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when requested, happens through
    // addView afterward, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStatisticsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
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
      // Looked up as a plain View because only its inner binding is kept; the nested bind then
      // checks that view's own children and can throw naming one of them instead.
      View llStatisticEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llStatisticEmptyView == null) {
        break missingId;
      }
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

      // The root is cast only after every child is found, so a root that is not a NestedScrollView
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentProfileStatisticsBinding((NestedScrollView) rootView,
          auxBarrierErrorView, btnStatisticErrorRetry, flLoadView, binding_llStatisticEmptyView,
          llStatisticError, rvProfileStatistics, tvProfileStatisticsTitle);
    }
    // Reached only through a break, with id holding the last id tried; for example, if
    // fl_load_view is absent, the message names fl_load_view and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
