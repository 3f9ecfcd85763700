package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

/**
 * Binding class for the dialog_speed_control layout.
 * It inflates the layout for the speed control dialog.
 */
public final class DialogSpeedControlBinding implements ViewBinding {
  /** The root ConstraintLayout view. */
  @NonNull
  public final ConstraintLayout root;

  /** The button to apply the selected speed. */
  @NonNull
  public final MaterialButton btnApplySpeed;

  /** The RecyclerView for selecting speed control options. */
  @NonNull
  public final LimitedVelocityRecyclerView rvSpeedControl;

  /** The text view for displaying the current speed. */
  @NonNull
  public final TextView tvCurrentSpeed;

  /** The text view for displaying the speed control title. */
  @NonNull
  public final TextView tvSpeedControlTitle;

  /**
   * Constructs a DialogSpeedControlBinding object.
   * @param root The root ConstraintLayout view.
   * @param btnApplySpeed The button to apply the selected speed.
   * @param rvSpeedControl The RecyclerView for selecting speed control options.
   * @param tvCurrentSpeed The text view for displaying the current speed.
   * @param tvSpeedControlTitle The text view for displaying the speed control title.
   */
  public DialogSpeedControlBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnApplySpeed, @NonNull LimitedVelocityRecyclerView rvSpeedControl,
      @NonNull TextView tvCurrentSpeed, @NonNull TextView tvSpeedControlTitle) {
    this.root = root;
    this.btnApplySpeed = btnApplySpeed;
    this.rvSpeedControl = rvSpeedControl;
    this.tvCurrentSpeed = tvCurrentSpeed;
    this.tvSpeedControlTitle = tvSpeedControlTitle;
  }

  /**
   * Retrieves the root view of the layout.
   * @return The root ConstraintLayout view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the DialogSpeedControlBinding from the given LayoutInflater.
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return The inflated DialogSpeedControlBinding.
   */
  @NonNull
  public static DialogSpeedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the DialogSpeedControlBinding from the given LayoutInflater with optional parameters.
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent ViewGroup into which the inflated layout is added.
   * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
   * @return The inflated DialogSpeedControlBinding.
   */
  @NonNull
  public static DialogSpeedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_speed_control, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the inflated layout to a DialogSpeedControlBinding instance.
   * @param rootView The root view of the inflated layout.
   * @return A DialogSpeedControlBinding instance.
   */
  @NonNull
  public static DialogSpeedControlBinding bind(@NonNull View rootView) {
    // Keeps the id being resolved, so the error below can name whichever view failed first.
    int id;
    // The four lookups run in sequence, and any one of them returning null jumps to the exception.
    missingId: {
      id = R.id.btn_apply_speed;
      MaterialButton btnApplySpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySpeed == null) {
        break missingId;
      }

      id = R.id.rv_speed_control;
      // The generic lookup is cast to LimitedVelocityRecyclerView. A different class under this id
      // fails with ClassCastException, not the missing-view error.
      LimitedVelocityRecyclerView rvSpeedControl = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeedControl == null) {
        break missingId;
      }

      id = R.id.tv_current_speed;
      TextView tvCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_control_title;
      TextView tvSpeedControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedControlTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must stay a
      // ConstraintLayout.
      return new DialogSpeedControlBinding((ConstraintLayout) rootView, btnApplySpeed,
          rvSpeedControl, tvCurrentSpeed, tvSpeedControlTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
