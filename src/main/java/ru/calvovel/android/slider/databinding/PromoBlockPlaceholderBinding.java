/*
 * Binds promo_block_placeholder: a FrameLayout root with a required ComposeView child,
 * cvPromoPlaceholder. bind resolves the child by id and rejects layouts that lack it; the inflate
 * overloads inflate the layout and hand it to bind.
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

public final class PromoBlockPlaceholderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ComposeView cvPromoPlaceholder;

    public PromoBlockPlaceholderBinding(@NonNull FrameLayout root, @NonNull ComposeView cvPromoPlaceholder) {
        this.root = root;
        this.cvPromoPlaceholder = cvPromoPlaceholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Finds cvPromoPlaceholder by id inside rootView; when it is absent, getResourceName turns the
     * id into readable text for the NullPointerException message.
     */
    @NonNull
    public static PromoBlockPlaceholderBinding bind(@NonNull View rootView) {
        int id = R.id.cvPromoPlaceholder;
        ComposeView cvPromoPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (cvPromoPlaceholder == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new PromoBlockPlaceholderBinding((FrameLayout)rootView, cvPromoPlaceholder);
        }
    }

    @NonNull
    public static PromoBlockPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflation never attaches directly, so the parent's layout params are still applied;
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static PromoBlockPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promo_block_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
