/*
 * Binds the action button item layout, whose root is a FrameLayout holding a required
 * MaterialButton. inflate always inflates detached, attaches only on request, then delegates to
 * bind, which throws if the button is absent.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.checkout.R;

public final class ActionButtonItemBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final FrameLayout rootView;

    public ActionButtonItemBinding(@NonNull FrameLayout frameLayout, @NonNull MaterialButton materialButton) {
        this.rootView = frameLayout;
        this.actionButton = materialButton;
    }

    @NonNull
    public static ActionButtonItemBinding bind(@NonNull View view) {
        int i = R.id.actionButton;
        // findChildViewById searches the given view's subtree for the id; a null result means the
        // layout lacks the button.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            return new ActionButtonItemBinding((FrameLayout) view, materialButton);
        }
        // The message uses the resource's full name, so a missing button is reported by its id
        // name rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActionButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActionButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still applies the parent's layout params. Attaching
        // happens below only when z is true, and a null parent with z true throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.action_button_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
