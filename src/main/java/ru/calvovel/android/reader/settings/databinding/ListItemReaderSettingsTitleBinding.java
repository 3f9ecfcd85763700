/*
 * Binds the settings title row: a LinearLayoutCompat root holding a title text view and a top line
 * view. The inflate overloads inflate the layout and may attach it, then call bind. bind finds the
 * title first and the line second. It either builds the holder or throws, naming the resource of
 * the view that was missing.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ListItemReaderSettingsTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvTitleReaderSetting;

    @NonNull
    public final View viewTopLine;

    public ListItemReaderSettingsTitleBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView tvTitleReaderSetting, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.tvTitleReaderSetting = tvTitleReaderSetting;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReaderSettingsTitleBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so a missing view can be reported by resource name.
        int id;
        // Example: with the title present but view_top_line absent, id has been reassigned to
        // view_top_line before the break. The message names the line, not the title.
        missingId: {
            id = R.ViewIds.tv_title_reader_setting;
            TextView tvTitleReaderSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleReaderSetting == null) {
                break missingId;
            }

            id = R.ViewIds.view_top_line;
            // viewTopLine is typed as a plain View, so any view class with this ID is accepted.
            View viewTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTopLine == null) {
                break missingId;
            }

            // The layout root must be a LinearLayoutCompat, or this cast throws
            // ClassCastException.
            return new ListItemReaderSettingsTitleBinding((LinearLayoutCompat) rootView,
                    tvTitleReaderSetting, viewTopLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemReaderSettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReaderSettingsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching is handled below so bind gets the
        // row root.
        View root = inflater.inflate(R.layout.list_item_reader_settings_title, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
