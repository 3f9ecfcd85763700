/*
 * Binds the view_play_pause_btn_mini_player layout, whose FrameLayout root holds one required
 * ImageView. inflate creates the layout and hands it to bind, which finds the image by id and
 * builds the binding.
 */
package ru.calvovel.android.player.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.player.shared.R;

public final class ViewPlayPauseBtnMiniPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView imageView;

    private ViewPlayPauseBtnMiniPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ViewPlayPauseBtnMiniPlayerBinding bind(@NonNull View view) {
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ViewPlayPauseBtnMiniPlayerBinding((FrameLayout) view, imageView);
    }

    @NonNull
    public static ViewPlayPauseBtnMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayPauseBtnMiniPlayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Adding happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_play_pause_btn_mini_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
