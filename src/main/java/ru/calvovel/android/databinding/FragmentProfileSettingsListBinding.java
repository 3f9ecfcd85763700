/*
 * Binds the fragment_profile_settings_list layout to its LinearLayout root and two FrameLayout
 * children. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * the two children by ID in order; if either is absent, it throws a NullPointerException naming
 * the first missing ID. Otherwise it constructs the binding with every field non-null.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_profile_settings_list}.
 */
public final class FragmentProfileSettingsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Only the frames themselves are bound; whatever they contain is not reachable through this
     * type.
     */
    @NonNull
    public final FrameLayout settingApp;

    @NonNull
    public final FrameLayout settingUser;

    public FragmentProfileSettingsListBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout settingApp, @NonNull FrameLayout settingUser) {
        this.rootView = rootView;
        this.settingApp = settingApp;
        this.settingUser = settingUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's LayoutParams here, but attachment happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile_settings_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileSettingsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // setting_app is checked before setting_user, so when both are absent the message
            // names setting_app.
            id = R.id.setting_app;
            FrameLayout settingApp = rootView.findViewById(id);
            if (settingApp == null) {
                break missingId;
            }

            id = R.id.setting_user;
            FrameLayout settingUser = rootView.findViewById(id);
            if (settingUser == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed; a wrong root class
            // throws ClassCastException.
            return new FragmentProfileSettingsListBinding((LinearLayout) rootView, settingApp,
                    settingUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
