/*
 * Gives typed access to the views of the adult-content confirmation layout. The inflate methods
 * inflate the layout and pass its root to bind, which finds each required child by id and builds
 * an immutable binding. The root ConstraintLayout fills both rootView and
 * adultContentConfirmationFragmentRoot. If a child is absent, binding fails with a
 * NullPointerException that names the missing view's resource.
 */
package ru.calvovel.android.adultdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.adultdialog.R;
import ru.calvovel.android.design.button.LoadingButton;

public final class FragmentAdultContentConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adultContentConfirmationFragmentRoot;

  @NonNull
  public final LoadingButton buttonAgeConfirmation;

  @NonNull
  public final MaterialButton buttonAgeDenial;

  @NonNull
  public final Flow flowSafeModeActions;

  @NonNull
  public final Flow flowSafeModeInfo;

  @NonNull
  public final ImageView ivSafeModeLogo;

  @NonNull
  public final TextView tvAdultContentInfo;

  @NonNull
  public final TextView tvAdultContentPolicy;

  @NonNull
  public final TextView tvAdultContentTitle;

  /**
   * All fields are assigned once here and never changed, so callers must pass views from the same
   * inflated hierarchy.
   */
  public FragmentAdultContentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adultContentConfirmationFragmentRoot,
      @NonNull LoadingButton buttonAgeConfirmation, @NonNull MaterialButton buttonAgeDenial,
      @NonNull Flow flowSafeModeActions, @NonNull Flow flowSafeModeInfo,
      @NonNull ImageView ivSafeModeLogo, @NonNull TextView tvAdultContentInfo,
      @NonNull TextView tvAdultContentPolicy, @NonNull TextView tvAdultContentTitle) {
    this.rootView = rootView;
    this.adultContentConfirmationFragmentRoot = adultContentConfirmationFragmentRoot;
    this.buttonAgeConfirmation = buttonAgeConfirmation;
    this.buttonAgeDenial = buttonAgeDenial;
    this.flowSafeModeActions = flowSafeModeActions;
    this.flowSafeModeInfo = flowSafeModeInfo;
    this.ivSafeModeLogo = ivSafeModeLogo;
    this.tvAdultContentInfo = tvAdultContentInfo;
    this.tvAdultContentPolicy = tvAdultContentPolicy;
    this.tvAdultContentTitle = tvAdultContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, which is what a host attaches or uses as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentAdultContentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdultContentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater returns the parent instead of the
    // layout root when it attaches; attaching is done separately below so that bind gets the real
    // root.
    View root = inflater.inflate(R.layout.fragment_adult_content_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdultContentConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, the id is stored in a variable outside this labeled block. A break then
    // leaves the id of the first missing view, in lookup order, for the error message.
    missingId: {
      // The root is not searched for; it is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout adultContentConfirmationFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.buttonAgeConfirmation;
      LoadingButton buttonAgeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgeConfirmation == null) {
        break missingId;
      }

      id = R.id.buttonAgeDenial;
      MaterialButton buttonAgeDenial = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgeDenial == null) {
        break missingId;
      }

      id = R.id.flowSafeModeActions;
      Flow flowSafeModeActions = ViewBindings.findChildViewById(rootView, id);
      if (flowSafeModeActions == null) {
        break missingId;
      }

      id = R.id.flowSafeModeInfo;
      Flow flowSafeModeInfo = ViewBindings.findChildViewById(rootView, id);
      if (flowSafeModeInfo == null) {
        break missingId;
      }

      id = R.id.ivSafeModeLogo;
      ImageView ivSafeModeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeModeLogo == null) {
        break missingId;
      }

      id = R.id.tvAdultContentInfo;
      TextView tvAdultContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultContentInfo == null) {
        break missingId;
      }

      id = R.id.tvAdultContentPolicy;
      TextView tvAdultContentPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultContentPolicy == null) {
        break missingId;
      }

      id = R.id.tvAdultContentTitle;
      TextView tvAdultContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultContentTitle == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned non-null views.
      return new FragmentAdultContentConfirmationBinding((ConstraintLayout) rootView,
          adultContentConfirmationFragmentRoot, buttonAgeConfirmation, buttonAgeDenial,
          flowSafeModeActions, flowSafeModeInfo, ivSafeModeLogo, tvAdultContentInfo,
          tvAdultContentPolicy, tvAdultContentTitle);
    }
    // Turns the failing numeric id into its full resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
