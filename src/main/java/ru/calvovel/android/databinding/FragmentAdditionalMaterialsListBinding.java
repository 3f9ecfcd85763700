/*
 * Binds the fragment_additional_materials_list layout: a FrameLayout root holding one
 * LimitedVelocityRecyclerView found by id rv_materials. Inflation goes through bind, which either
 * returns the holder with both references or throws naming the missing id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentAdditionalMaterialsListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LimitedVelocityRecyclerView rvMaterials;

    public FragmentAdditionalMaterialsListBinding(@NonNull FrameLayout rootView,
            @NonNull LimitedVelocityRecyclerView rvMaterials) {
        this.rootView = rootView;
        this.rvMaterials = rvMaterials;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdditionalMaterialsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdditionalMaterialsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets inflation use its layout params while attaching stays manual below,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_additional_materials_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdditionalMaterialsListBinding bind(@NonNull View rootView) {
        int id;
        // With one required child, id always holds rv_materials when the break is taken, so that
        // is the name in the message. The root is cast to FrameLayout only after the child is
        // found.
        missingId: {
            id = R.id.rv_materials;
            LimitedVelocityRecyclerView rvMaterials = rootView.findViewById(id);
            if (rvMaterials == null) {
                break missingId;
            }

            return new FragmentAdditionalMaterialsListBinding((FrameLayout) rootView, rvMaterials);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
