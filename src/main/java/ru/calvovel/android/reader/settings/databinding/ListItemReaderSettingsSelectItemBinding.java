/*
 * Wraps the select-item row layout: its root ConstraintLayout plus the radio-button image, the
 * subtitle and the title, held as final public fields. Both inflate overloads inflate the layout
 * without attaching it, may add it to the parent, then pass the root to bind. bind looks up each
 * child by ID in a fixed order. It either builds the holder or throws, naming the first ID that is
 * missing. Callers reach the row through getRoot and the widgets through the fields.
 */
package ru.calvovel.android.reader.settings.databinding;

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

import ru.calvovel.android.reader.settings.R;

public final class ListItemReaderSettingsSelectItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView settingSelectRadioButton;

    @NonNull
    public final TextView settingSelectSubtitle;

    @NonNull
    public final TextView settingSelectTitle;

    /**
     * Stores the given views as they are. Only bind checks that they exist, so building the holder
     * directly skips that check.
     */
    public ListItemReaderSettingsSelectItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView settingSelectRadioButton, @NonNull TextView settingSelectSubtitle,
            @NonNull TextView settingSelectTitle) {
        this.rootView = rootView;
        this.settingSelectRadioButton = settingSelectRadioButton;
        this.settingSelectSubtitle = settingSelectSubtitle;
        this.settingSelectTitle = settingSelectTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReaderSettingsSelectItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so a missing view can be reported by resource name.
        int id;
        // The labeled block gives one exit for every failure. A null lookup breaks out with id
        // still set to the ID that failed, and only the success path returns from inside the
        // block.
        missingId: {
            id = R.ViewIds.setting_select_radio_button;



            // Lookups run in the order radio button, subtitle, title. If both the subtitle and the
            // title are missing, the message names only the subtitle.
            ImageView settingSelectRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (settingSelectRadioButton == null) {
                break missingId;
            }

            id = R.ViewIds.setting_select_subtitle;



            TextView settingSelectSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (settingSelectSubtitle == null) {
                break missingId;
            }

            id = R.ViewIds.setting_select_title;



            TextView settingSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingSelectTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ListItemReaderSettingsSelectItemBinding((ConstraintLayout) rootView,
                    settingSelectRadioButton, settingSelectSubtitle, settingSelectTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemReaderSettingsSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReaderSettingsSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching is done below instead, so bind always gets the
        // row root and never the parent.
        View root = inflater.inflate(R.layout.list_item_reader_settings_select_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
