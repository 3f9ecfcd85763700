/*
 * Binds the activity_splash layout, which holds a logo image and a name text view. Inflate builds
 * the tree and passes the root to bind. Bind finds both views by id and keeps them, with the root,
 * in final fields, or throws if either is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView libraryLogoSplash;

  @NonNull
  public final TextView libraryNameSplash;

  public ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView libraryLogoSplash, @NonNull TextView libraryNameSplash) {
    this.rootView = rootView;
    this.libraryLogoSplash = libraryLogoSplash;
    this.libraryNameSplash = libraryNameSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params here; the view is attached only through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The logo is looked up before the name, and the id is set before each lookup, so the error
    // names whichever view is missing first.
    missingId: {
      id = R.id.library_logo_splash;
      ImageView libraryLogoSplash = rootView.findViewById(id);
      if (libraryLogoSplash == null) {
        break missingId;
      }

      id = R.id.library_name_splash;
      TextView libraryNameSplash = rootView.findViewById(id);
      if (libraryNameSplash == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, libraryLogoSplash,
          libraryNameSplash);
    }
    // The missing id is turned into its resource name so the exception message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
