/*
 * Binds the view_setting_spinner layout: a LinearLayout root holding an icon, a nested
 * LinearLayout, a name TextView, a value TextView and a bottom line view. The inflate overloads
 * create the layout and hand its root to bind. bind looks up the five children in a fixed order
 * inside a labeled block. The first missing child ends the lookups. Its ID, held in the shared id
 * variable, is turned into a resource name for the thrown NullPointerException.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewSettingSpinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView settingButtonIcon;

    /**
     * A child LinearLayout found by ID, separate from rootView.
     */
    @NonNull
    public final LinearLayout settingsSpinner;

    @NonNull
    public final TextView spinnerName;

    @NonNull
    public final TextView spinnerValue;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View viewBottomLine;

    public ViewSettingSpinnerBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView settingButtonIcon,
                                      @NonNull LinearLayout settingsSpinner,
                                      @NonNull TextView spinnerName, @NonNull TextView spinnerValue,
                                      @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.settingButtonIcon = settingButtonIcon;
        this.settingsSpinner = settingsSpinner;
        this.spinnerName = spinnerName;
        this.spinnerValue = spinnerValue;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout without a parent, so the root is not attached and has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the root is never attached twice; addView below attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_setting_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingSpinnerBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup, so the error path after the block knows which one failed.
        int id;
        missingId: {
            // The order of lookups decides which ID is reported. With spinner_name and
            // view_bottom_line both absent, the message names spinner_name.
            id = R.id.setting_button_icon;
            ImageView settingButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingButtonIcon == null) {
                break missingId;
            }

            id = R.id.settings_spinner;
            LinearLayout settingsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (settingsSpinner == null) {
                break missingId;
            }

            id = R.id.spinner_name;
            TextView spinnerName = ViewBindings.findChildViewById(rootView, id);
            if (spinnerName == null) {
                break missingId;
            }

            id = R.id.spinner_value;
            TextView spinnerValue = ViewBindings.findChildViewById(rootView, id);
            if (spinnerValue == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            return new ViewSettingSpinnerBinding((LinearLayout) rootView, settingButtonIcon,
                    settingsSpinner, spinnerName, spinnerValue, viewBottomLine);
        }
        // Reached only through a break, when id still holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
