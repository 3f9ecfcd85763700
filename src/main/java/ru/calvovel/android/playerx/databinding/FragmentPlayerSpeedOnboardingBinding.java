/*
 * Holds typed references to the views of the player speed onboarding layout, so callers get them
 * without looking them up again. inflate builds the view tree and passes it to bind. bind finds
 * each required child by ID in a fixed order and either returns a fully filled binding or throws,
 * naming the first ID it could not find. The root view also serves as
 * fragmentPlayerSpeedOnboardingRoot, so that field and getRoot return the same LinearLayout.
 */
package ru.calvovel.android.playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.playerx.R;

public final class FragmentPlayerSpeedOnboardingBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind passes the same object as fragmentPlayerSpeedOnboardingRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPlayerSpeedOnboardingOk;

  @NonNull
  public final LinearLayout fragmentPlayerSpeedOnboardingRoot;

  @NonNull
  public final ImageView iwCloseOnboarding;

  @NonNull
  public final ImageView iwPlayerSpeedOnboarding;

  @NonNull
  public final TextView twPlayerOnboardingPrimaryTitle;

  @NonNull
  public final TextView twPlayerOnboardingSecondaryTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists
   * before the constructor stores it.
   */
  private FragmentPlayerSpeedOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPlayerSpeedOnboardingOk,
      @NonNull LinearLayout fragmentPlayerSpeedOnboardingRoot,
      @NonNull ImageView iwCloseOnboarding, @NonNull ImageView iwPlayerSpeedOnboarding,
      @NonNull TextView twPlayerOnboardingPrimaryTitle,
      @NonNull TextView twPlayerOnboardingSecondaryTitle) {
    this.rootView = rootView;
    this.btnPlayerSpeedOnboardingOk = btnPlayerSpeedOnboardingOk;
    this.fragmentPlayerSpeedOnboardingRoot = fragmentPlayerSpeedOnboardingRoot;
    this.iwCloseOnboarding = iwCloseOnboarding;
    this.iwPlayerSpeedOnboarding = iwPlayerSpeedOnboarding;
    this.twPlayerOnboardingPrimaryTitle = twPlayerOnboardingPrimaryTitle;
    this.twPlayerOnboardingSecondaryTitle = twPlayerOnboardingSecondaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerSpeedOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from the root
    // element's layout attributes, so the caller supplies params when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerSpeedOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // inflated layout itself, which bind needs as its root, rather than the parent; the parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_player_speed_onboarding, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerSpeedOnboardingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Every break skips the return and falls through to the exception below, so the method either
    // returns a complete binding or throws.
    missingId: {
      id = R.id.btnPlayerSpeedOnboardingOk;
      // findChildViewById returns null when no matching view is found, and that null triggers the
      // break.
      MaterialButton btnPlayerSpeedOnboardingOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerSpeedOnboardingOk == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; otherwise the cast throws ClassCastException, and
      // only after the button lookup above has succeeded.
      LinearLayout fragmentPlayerSpeedOnboardingRoot = (LinearLayout) rootView;

      id = R.id.iwCloseOnboarding;
      ImageView iwCloseOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (iwCloseOnboarding == null) {
        break missingId;
      }

      id = R.id.iwPlayerSpeedOnboarding;
      ImageView iwPlayerSpeedOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (iwPlayerSpeedOnboarding == null) {
        break missingId;
      }

      id = R.id.twPlayerOnboardingPrimaryTitle;
      TextView twPlayerOnboardingPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (twPlayerOnboardingPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.twPlayerOnboardingSecondaryTitle;
      TextView twPlayerOnboardingSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (twPlayerOnboardingSecondaryTitle == null) {
        break missingId;
      }

      return new FragmentPlayerSpeedOnboardingBinding((LinearLayout) rootView,
          btnPlayerSpeedOnboardingOk, fragmentPlayerSpeedOnboardingRoot, iwCloseOnboarding,
          iwPlayerSpeedOnboarding, twPlayerOnboardingPrimaryTitle,
          twPlayerOnboardingSecondaryTitle);
    }
    // id holds the last ID assigned before the break. If the close icon is missing, for example,
    // the message ends with its qualified name in the form package:id/iwCloseOnboarding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
