/*
 * Binds the theme row, whose root view is itself a ReaderSettingThemeView, so there is nothing to
 * find by ID. bind checks the root for null and casts it, and the inflate overloads inflate the
 * layout, may attach it, then bind it. rootView and settingThemes refer to one object.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.reader.settings.R;
import ru.calvovel.android.reader.settings.view.ReaderSettingThemeView;

public final class ListItemReaderSettingsThemeBinding implements ViewBinding {
    @NonNull
    public final ReaderSettingThemeView rootView;

    @NonNull
    public final ReaderSettingThemeView settingThemes;

    public ListItemReaderSettingsThemeBinding(@NonNull ReaderSettingThemeView rootView,
            @NonNull ReaderSettingThemeView settingThemes) {
        this.rootView = rootView;
        this.settingThemes = settingThemes;
    }

    @Override
    @NonNull
    public ReaderSettingThemeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReaderSettingsThemeBinding bind(@NonNull View rootView) {
        // Fails fast with a message naming rootView when null is passed despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the root is the theme view, so settingThemes is the same
        // object as rootView. A root of another type throws ClassCastException.
        ReaderSettingThemeView settingThemes = (ReaderSettingThemeView) rootView;

        return new ListItemReaderSettingsThemeBinding((ReaderSettingThemeView) rootView, settingThemes
        );
    }

    @NonNull
    public static ListItemReaderSettingsThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReaderSettingsThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the return value the row root rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.list_item_reader_settings_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
