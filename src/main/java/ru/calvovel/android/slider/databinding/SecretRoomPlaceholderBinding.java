/*
 * Binds secret_room_placeholder: a FrameLayout root containing the required ComposeView
 * cvSecretRoomPlaceholder. bind locates the child and fails fast if the layout lacks it; the
 * inflate overloads differ only in parent and attachment, and both return through bind.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.slider.R;

public final class SecretRoomPlaceholderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ComposeView cvSecretRoomPlaceholder;

    public SecretRoomPlaceholderBinding(@NonNull FrameLayout root, @NonNull ComposeView cvSecretRoomPlaceholder) {
        this.root = root;
        this.cvSecretRoomPlaceholder = cvSecretRoomPlaceholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Searches rootView for the child id; if it is missing, the id's resource name goes into the
     * NullPointerException message so the layout without it can be identified.
     */
    @NonNull
    public static SecretRoomPlaceholderBinding bind(@NonNull View rootView) {
        int id = R.id.cvSecretRoomPlaceholder;
        ComposeView cvSecretRoomPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (cvSecretRoomPlaceholder == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Casting the root throws ClassCastException if the layout's root is not a
            // FrameLayout.
            return new SecretRoomPlaceholderBinding((FrameLayout)rootView, cvSecretRoomPlaceholder);
        }
    }

    @NonNull
    public static SecretRoomPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Always inflates detached, then adds the view to parent when attachToParent is true, which
     * needs a non-null parent.
     */
    @NonNull
    public static SecretRoomPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.secret_room_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
