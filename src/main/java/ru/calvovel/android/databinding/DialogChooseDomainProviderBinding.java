/*
 * Holds typed references to the dialog_choose_domain_provider layout: a CardView root and the
 * rv_domain_providers list. inflate creates the hierarchy and passes it to bind. bind throws an
 * exception naming the list's ID if the list is absent, rather than returning a partial binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class DialogChooseDomainProviderBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final LimitedVelocityRecyclerView rvDomainProviders;

    public DialogChooseDomainProviderBinding(@NonNull CardView rootView,
            @NonNull LimitedVelocityRecyclerView rvDomainProviders) {
        this.root = rootView;
        this.rvDomainProviders = rvDomainProviders;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static DialogChooseDomainProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseDomainProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; the root is added by
        // hand, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_choose_domain_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseDomainProviderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a null lookup fall through to the error path with id still set.
        // With one required view, that path is reached only when rv_domain_providers is not found.
        missingId: {
            id = R.id.rv_domain_providers;
            LimitedVelocityRecyclerView rvDomainProviders = ViewBindings.findChildViewById(rootView, id);
            if (rvDomainProviders == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView.
            return new DialogChooseDomainProviderBinding((CardView) rootView, rvDomainProviders);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
