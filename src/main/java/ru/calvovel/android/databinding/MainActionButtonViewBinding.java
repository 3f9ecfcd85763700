/*
 * Inflates main_action_button_view and exposes its RelativeLayout root with a download progress
 * bar, the main button, a purchase progress bar and the frame holding it. Both inflate overloads
 * funnel into bind. bind resolves the four children in order and returns a binding only when all
 * exist. The first missing one raises a NullPointerException carrying its resource name, so
 * callers can then use the final fields without null checks.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class MainActionButtonViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final MaterialButton mainActionButton;

  @NonNull
  public final MaterialProgressBar purchaseProgress;

  @NonNull
  public final FrameLayout purchaseProgressLayout;

  public MainActionButtonViewBinding(@NonNull RelativeLayout root,
      @NonNull ProgressBar downloadProgressBar, @NonNull MaterialButton mainActionButton,
      @NonNull MaterialProgressBar purchaseProgress,
      @NonNull FrameLayout purchaseProgressLayout) {
    this.root = root;
    this.downloadProgressBar = downloadProgressBar;
    this.mainActionButton = mainActionButton;
    this.purchaseProgress = purchaseProgress;
    this.purchaseProgressLayout = purchaseProgressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainActionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActionButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent set layout params without adding the view twice; the manual
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.main_action_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActionButtonViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.download_progress_bar;
      // The generic lookup is cast to the declared type at this assignment, so a view with the
      // right id but another class fails with ClassCastException instead of the missing-view
      // error.
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.mainActionButton;
      MaterialButton mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      id = R.id.purchase_progress;
      MaterialProgressBar purchaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgress == null) {
        break missingId;
      }

      id = R.id.purchase_progress_layout;
      FrameLayout purchaseProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressLayout == null) {
        break missingId;
      }

      // bind accepts any View, so a root that is not a RelativeLayout throws ClassCastException
      // here, after all four children were already found.
      return new MainActionButtonViewBinding((RelativeLayout) rootView, downloadProgressBar,
          mainActionButton, purchaseProgress, purchaseProgressLayout);
    }
    // Reached only through a break, so id holds the first lookup that returned null, for example
    // purchase_progress when the progress bar and its frame are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
