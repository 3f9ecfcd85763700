/*
 * Binds a seekbar row: a LinearLayout root containing a DiscreteSeekBar from the discreteseekbar
 * library and an ImageView. The inflate overloads inflate the layout and may attach it, then call
 * bind. bind finds the seekbar before the image. It builds the holder, or throws naming the
 * resource of the first view it could not find.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import ru.calvovel.android.reader.settings.R;

public final class ReaderSettingSeekbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DiscreteSeekBar settingSeekbarController;

    @NonNull
    public final ImageView settingSeekbarImage;

    public ReaderSettingSeekbarBinding(@NonNull LinearLayout rootView,
            @NonNull DiscreteSeekBar settingSeekbarController,
            @NonNull ImageView settingSeekbarImage) {
        this.rootView = rootView;
        this.settingSeekbarController = settingSeekbarController;
        this.settingSeekbarImage = settingSeekbarImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderSettingSeekbarBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so a missing view can be reported by resource name.
        int id;
        // Example: when the seekbar is found but setting_seekbar_image is missing, id already
        // holds the image's ID at the break. The message names the image.
        missingId: {
            id = R.ViewIds.setting_seekbar_controller;



            // Assigning the lookup result to DiscreteSeekBar inserts a cast. A view with this ID
            // of another class throws ClassCastException instead of returning null.
            DiscreteSeekBar settingSeekbarController = ViewBindings.findChildViewById(rootView, id);
            if (settingSeekbarController == null) {
                break missingId;
            }

            id = R.ViewIds.setting_seekbar_image;



            ImageView settingSeekbarImage = ViewBindings.findChildViewById(rootView, id);
            if (settingSeekbarImage == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ReaderSettingSeekbarBinding((LinearLayout) rootView,
                    settingSeekbarController, settingSeekbarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReaderSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated without layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReaderSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view the seekbar root rather than the
        // parent.
        View root = inflater.inflate(R.layout.reader_setting_seekbar, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
