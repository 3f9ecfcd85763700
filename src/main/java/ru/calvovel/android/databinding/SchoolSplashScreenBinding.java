/*
 * Gives typed access to the splash layout's logo image and name text through final fields, so
 * callers never look those views up themselves. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id, casts the root to RelativeLayout, and either
 * returns a binding with every field set or throws naming the first missing id. A binding keeps no
 * other state, and getRoot returns the same root every time.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class SchoolSplashScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView libraryLogoSplash;

    @NonNull
    public final TextView libraryNameSplash;

    /**
     * Stores the views exactly as given; only bind checks that they exist, so building a binding
     * through this constructor skips that check.
     */
    public SchoolSplashScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView libraryLogoSplash, @NonNull TextView libraryNameSplash) {
        this.rootView = rootView;
        this.libraryLogoSplash = libraryLogoSplash;
        this.libraryNameSplash = libraryNameSplash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still handing over the parent lets a non-null parent supply layout
        // parameters for the root without attaching it. Attaching is done separately below, so a
        // true flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.school_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolSplashScreenBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            id = R.id.library_logo_splash;
            ImageView libraryLogoSplash = (ImageView) rootView.findViewById(id);
            if (libraryLogoSplash == null) {
                break missingId;
            }

            id = R.id.library_name_splash;
            TextView libraryNameSplash = (TextView) rootView.findViewById(id);
            if (libraryNameSplash == null) {
                break missingId;
            }

            return new SchoolSplashScreenBinding((RelativeLayout) rootView, libraryLogoSplash,
                    libraryNameSplash);
        }
        // Control reaches here only through a break, so id still holds the lookup that returned
        // null. getResourceName turns that number into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
