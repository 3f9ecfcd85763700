/*
 * Binds the selection_slider_placeholder layout: a LinearLayout root that must contain one
 * MaterialButton with id selectionPlaceholderTitle. inflate creates the view and hands it to bind.
 * bind looks the button up among the root's children and throws when it is absent, so it never
 * returns a binding with a null field.
 */
package ru.calvovel.android.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.collections.R;

public final class SelectionSliderPlaceholderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton selectionPlaceholderTitle;

    public SelectionSliderPlaceholderBinding(@NonNull LinearLayout rootView,
                                             @NonNull MaterialButton selectionPlaceholderTitle) {
        this.rootView = rootView;
        this.selectionPlaceholderTitle = selectionPlaceholderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionSliderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionSliderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the inflater still returns the layout root. The
        // view is added with addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.selection_slider_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionSliderPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path,
        // with the missing view's id left in id.
        missingId:
        {
            MaterialButton selectionPlaceholderTitle = ViewBindings.findChildViewById(rootView, R.id.selectionPlaceholderTitle);
            if (selectionPlaceholderTitle == null) {
                id = R.id.selectionPlaceholderTitle;
                break missingId;
            }

            return new SelectionSliderPlaceholderBinding((LinearLayout) rootView,
                    selectionPlaceholderTitle);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:id/selectionPlaceholderTitle for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
