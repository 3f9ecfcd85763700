/*
 * Binds a color-palette item: a LinearLayout root containing an inner LinearLayout for the palette
 * and a text view for its name. The inflate overloads inflate the layout and may attach it, then
 * call bind. bind finds the palette layout first and the name second. It returns the holder, or
 * throws naming the first missing view's resource.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ReaderSettingColorPaletteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout colorPaletteLayout;

    @NonNull
    public final TextView settingPaletteName;

    public ReaderSettingColorPaletteBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout colorPaletteLayout, @NonNull TextView settingPaletteName) {
        this.rootView = rootView;
        this.colorPaletteLayout = colorPaletteLayout;
        this.settingPaletteName = settingPaletteName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderSettingColorPaletteBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so a missing view can be reported by resource name.
        int id;
        // Example: if the palette layout is missing, the block breaks before setting_palette_name
        // is assigned. The message names color_palette_layout even if the name view is also
        // absent.
        missingId: {
            id = R.ViewIds.color_palette_layout;



            // The palette container is found beneath the root by ID, so it is a different object
            // from rootView.
            LinearLayout colorPaletteLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorPaletteLayout == null) {
                break missingId;
            }

            id = R.ViewIds.setting_palette_name;



            TextView settingPaletteName = ViewBindings.findChildViewById(rootView, id);
            if (settingPaletteName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise a
            // ClassCastException is thrown.
            return new ReaderSettingColorPaletteBinding((LinearLayout) rootView, colorPaletteLayout,
                    settingPaletteName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReaderSettingColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReaderSettingColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation leaves the view unattached, so the returned view is the palette root that bind
        // expects.
        View root = inflater.inflate(R.layout.reader_setting_color_palette, parent, false);
        // Callers passing true must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
