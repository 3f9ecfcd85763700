/*
 * Binds a percent-adjust row: a ConstraintLayout root with decrease and increase containers, their
 * icons, a setting name and a percent value text. The inflate overloads inflate the layout and may
 * attach it, then call bind. bind looks up six children in a fixed order. The percent layout field
 * is taken from the root itself rather than found by ID. The holder is returned only when every
 * lookup succeeds; otherwise bind throws, naming the first missing view's resource.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ReaderSettingPercentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flSettingsPercentDecrease;

    @NonNull
    public final FrameLayout flSettingsPercentIncrease;

    @NonNull
    public final ImageView settingDecrease;

    @NonNull
    public final ImageView settingIncrease;

    @NonNull
    public final TextView settingName;

    @NonNull
    public final ConstraintLayout settingPercentLayout;

    @NonNull
    public final TextView tvPercentValue;

    /**
     * settingPercentLayout and rootView receive the same object when built by bind.
     */
    public ReaderSettingPercentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flSettingsPercentDecrease,
            @NonNull FrameLayout flSettingsPercentIncrease, @NonNull ImageView settingDecrease,
            @NonNull ImageView settingIncrease, @NonNull TextView settingName,
            @NonNull ConstraintLayout settingPercentLayout, @NonNull TextView tvPercentValue) {
        this.rootView = rootView;
        this.flSettingsPercentDecrease = flSettingsPercentDecrease;
        this.flSettingsPercentIncrease = flSettingsPercentIncrease;
        this.settingDecrease = settingDecrease;
        this.settingIncrease = settingIncrease;
        this.settingName = settingName;
        this.settingPercentLayout = settingPercentLayout;
        this.tvPercentValue = tvPercentValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderSettingPercentBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so a missing view can be reported by resource name.
        int id;
        // Lookup order is decrease container, increase container, decrease icon, increase icon,
        // name, then percent value. If several views are missing, the message names the first of
        // them in that order.
        missingId: {
            id = R.ViewIds.fl_settings_percent_decrease;



            // findChildViewById searches beneath the root, so neither container can be the root
            // itself.
            FrameLayout flSettingsPercentDecrease = ViewBindings.findChildViewById(rootView, id);
            if (flSettingsPercentDecrease == null) {
                break missingId;
            }

            id = R.ViewIds.fl_settings_percent_increase;



            FrameLayout flSettingsPercentIncrease = ViewBindings.findChildViewById(rootView, id);
            if (flSettingsPercentIncrease == null) {
                break missingId;
            }

            id = R.ViewIds.setting_decrease;



            ImageView settingDecrease = ViewBindings.findChildViewById(rootView, id);
            if (settingDecrease == null) {
                break missingId;
            }

            id = R.ViewIds.setting_increase;



            ImageView settingIncrease = ViewBindings.findChildViewById(rootView, id);
            if (settingIncrease == null) {
                break missingId;
            }

            id = R.ViewIds.setting_name;



            TextView settingName = ViewBindings.findChildViewById(rootView, id);
            if (settingName == null) {
                break missingId;
            }

            // This step is not a lookup and does not update id. It can only fail by
            // ClassCastException, if the root is not a ConstraintLayout.
            ConstraintLayout settingPercentLayout = (ConstraintLayout) rootView;

            // id moves on to tvPercentValue only after the root cast. A missing value text is
            // therefore reported by its own ID, not by setting_name's.
            id = R.ViewIds.tvPercentValue;



            TextView tvPercentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentValue == null) {
                break missingId;
            }

            // The root appears twice in the holder, once as rootView and once as
            // settingPercentLayout.
            return new ReaderSettingPercentBinding((ConstraintLayout) rootView,
                    flSettingsPercentDecrease, flSettingsPercentIncrease, settingDecrease,
                    settingIncrease, settingName, settingPercentLayout, tvPercentValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReaderSettingPercentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReaderSettingPercentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching is done below so that bind receives
        // the row root.
        View root = inflater.inflate(R.layout.reader_setting_percent, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
