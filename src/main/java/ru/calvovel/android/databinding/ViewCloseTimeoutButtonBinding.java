/*
 * Binds the timed close button layout, a FrameLayout with a close image, a circular countdown
 * progress view and a remaining-time text. The inflate overloads create or attach the tree and
 * pass it to bind. bind resolves the three children in order and stops at the first one missing.
 * Only when all three are found does it cast the root and return the binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import ru.calvovel.android.R;

public final class ViewCloseTimeoutButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnTimeoutClose;

    /**
     * Circular progress view from the circleprogress library. bind casts the found view to this
     * class, so the layout element must be this type or a subclass.
     */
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
        // The parent supplies layout parameters without attaching, and the flag below decides
        // whether to add the root.
        View root = inflater.inflate(R.layout.view_close_timeout_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCloseTimeoutButtonBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            // The close image is checked first, so it is the id reported when every child is
            // absent.
            id = R.id.btn_timeout_close;
            ImageView btnTimeoutClose = (ImageView) rootView.findViewById(id);
            if (btnTimeoutClose == null) {
                break missingId;
            }

            id = R.id.dp_countdown_button;
            // A view with this id that is not a DonutProgress throws ClassCastException and
            // bypasses the missing-id message.
            DonutProgress dpCountdownButton = (DonutProgress) rootView.findViewById(id);
            if (dpCountdownButton == null) {
                break missingId;
            }

            id = R.id.tv_countdown_left_time;
            TextView tvCountdownLeftTime = (TextView) rootView.findViewById(id);
            if (tvCountdownLeftTime == null) {
                break missingId;
            }

            // All three lookups succeeded at this point, and the FrameLayout cast is the last way
            // bind can still fail.
            return new ViewCloseTimeoutButtonBinding((FrameLayout) rootView, btnTimeoutClose,
                    dpCountdownButton, tvCountdownLeftTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
