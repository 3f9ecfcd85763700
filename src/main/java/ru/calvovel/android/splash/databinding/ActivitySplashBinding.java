/*
 * Holds typed references to the splash layout's root ConstraintLayout, two ImageViews and one
 * TextView, so screen code can reach them without its own lookups. Callers either inflate the
 * layout through inflate, which hands the fresh root to bind, or give an already inflated root
 * straight to bind. bind searches the root for each child id in turn and throws on the first id it
 * cannot find, so any binding it returns has all four fields set.
 */
package ru.calvovel.android.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.splash.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView libraryLogoSplash;

  @NonNull
  public final TextView libraryNameSplash;

  @NonNull
  public final ImageView logoSplash;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView libraryLogoSplash, @NonNull TextView libraryNameSplash,
      @NonNull ImageView logoSplash) {
    this.rootView = rootView;
    this.libraryLogoSplash = libraryLogoSplash;
    this.libraryNameSplash = libraryNameSplash;
    this.logoSplash = logoSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and addView
    // below does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.library_logo_splash;
      ImageView libraryLogoSplash = ViewBindings.findChildViewById(rootView, id);
      if (libraryLogoSplash == null) {
        break missingId;
      }

      id = R.id.library_name_splash;
      TextView libraryNameSplash = ViewBindings.findChildViewById(rootView, id);
      if (libraryNameSplash == null) {
        break missingId;
      }

      id = R.id.logo_splash;
      ImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, libraryLogoSplash,
          libraryNameSplash, logoSplash);
    }
    // Reached only by a break; if the first two views resolve but logo_splash does not, id still
    // holds that third id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
