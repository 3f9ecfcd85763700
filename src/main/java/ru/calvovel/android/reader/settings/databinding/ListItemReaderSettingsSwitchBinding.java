/*
 * Binds the switch row, whose root view is itself a SettingSwitchView, so no child is looked up by
 * ID. bind checks the root for null and casts it, and inflate feeds a freshly inflated root into
 * bind. rootView and settingJustify end up as the same object.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.reader.settings.R;
import ru.calvovel.android.reader.settings.view.SettingSwitchView;

public final class ListItemReaderSettingsSwitchBinding implements ViewBinding {
    @NonNull
    public final SettingSwitchView rootView;

    @NonNull
    public final SettingSwitchView settingJustify;

    public ListItemReaderSettingsSwitchBinding(@NonNull SettingSwitchView rootView,
            @NonNull SettingSwitchView settingJustify) {
        this.rootView = rootView;
        this.settingJustify = settingJustify;
    }

    @Override
    @NonNull
    public SettingSwitchView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReaderSettingsSwitchBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail at once, with a NullPointerException naming
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the setting view, so settingJustify aliases rootView. A root of any other
        // type throws ClassCastException.
        SettingSwitchView settingJustify = (SettingSwitchView) rootView;

        return new ListItemReaderSettingsSwitchBinding((SettingSwitchView) rootView, settingJustify
        );
    }

    @NonNull
    public static ListItemReaderSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReaderSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching happens below.
        View root = inflater.inflate(R.layout.list_item_reader_settings_switch, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
