/*
 * Wraps the view_close_timeout_button layout, which holds a FrameLayout root, a close ImageView, a
 * DonutProgress ring from the circleprogress library and a TextView for the remaining time.
 * inflate creates the views and hands them to bind, which collects them. bind requires all three
 * children and checks them in the order close image, progress ring, text, throwing with the name
 * of the first one missing. Only view references are held; nothing here runs a countdown.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;

import ru.calvovel.android.advertising.R;

public final class ViewCloseTimeoutButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnTimeoutClose;

    @NonNull
    public final DonutProgress dpCountdownButton;

    @NonNull
    public final TextView tvCountdownLeftTime;

    public ViewCloseTimeoutButtonBinding(@NonNull FrameLayout rootView,
         @NonNull ImageView btnTimeoutClose, @NonNull DonutProgress dpCountdownButton,
         @NonNull TextView tvCountdownLeftTime) {
        this.rootView = rootView;
        this.btnTimeoutClose = btnTimeoutClose;
        this.dpCountdownButton = dpCountdownButton;
        this.tvCountdownLeftTime = tvCountdownLeftTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCloseTimeoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCloseTimeoutButtonBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params; attaching is done
        // afterwards by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_close_timeout_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCloseTimeoutButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the first missing id; for
        // example, with the close image found but no dp_countdown_button, id holds
        // dp_countdown_button when the block exits.
        missingId: {
            id = R.AdsViewIds.btn_timeout_close;
            ImageView btnTimeoutClose = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeoutClose == null) {
                break missingId;
            }

            id = R.AdsViewIds.dp_countdown_button;
            // findChildViewById is generic, so the result is cast to DonutProgress here; a view
            // with this id of another type throws ClassCastException.
            DonutProgress dpCountdownButton = ViewBindings.findChildViewById(rootView, id);
            if (dpCountdownButton == null) {
                break missingId;
            }

            id = R.AdsViewIds.tv_countdown_left_time;
            TextView tvCountdownLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownLeftTime == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root; any other type throws ClassCastException.
            return new ViewCloseTimeoutButtonBinding((FrameLayout) rootView, btnTimeoutClose,
                dpCountdownButton, tvCountdownLeftTime);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
