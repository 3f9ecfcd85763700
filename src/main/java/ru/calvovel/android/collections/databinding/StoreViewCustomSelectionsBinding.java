package ru.calvovel.android.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.collections.R;

/**
 * Binding for store_view_custom_selections: the selections block with its title row, list and
 * loading shimmers.
 */
public final class StoreViewCustomSelectionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton allButton;

    @NonNull
    public final LinearLayout listTitle;

    @NonNull
    public final RecyclerView rvSelectionsList;

    @NonNull
    public final FrameLayout shimmerList;

    @NonNull
    public final FrameLayout shimmerTitle;

    @NonNull
    public final MaterialButton titleButton;

    private StoreViewCustomSelectionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton allButton,
            @NonNull LinearLayout listTitle, @NonNull RecyclerView rvSelectionsList,
            @NonNull FrameLayout shimmerList, @NonNull FrameLayout shimmerTitle,
            @NonNull MaterialButton titleButton) {
        this.rootView = rootView;
        this.allButton = allButton;
        this.listTitle = listTitle;
        this.rvSelectionsList = rvSelectionsList;
        this.shimmerList = shimmerList;
        this.shimmerTitle = shimmerTitle;
        this.titleButton = titleButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreViewCustomSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreViewCustomSelectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_view_custom_selections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreViewCustomSelectionsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.allButton;
            MaterialButton allButton = ViewBindings.findChildViewById(rootView, id);
            if (allButton == null) {
                break missingId;
            }
            id = R.id.listTitle;
            LinearLayout listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }
            id = R.id.rvSelectionsList;
            RecyclerView rvSelectionsList = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectionsList == null) {
                break missingId;
            }
            id = R.id.shimmerList;
            FrameLayout shimmerList = ViewBindings.findChildViewById(rootView, id);
            if (shimmerList == null) {
                break missingId;
            }
            id = R.id.shimmerTitle;
            FrameLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTitle == null) {
                break missingId;
            }
            id = R.id.titleButton;
            MaterialButton titleButton = ViewBindings.findChildViewById(rootView, id);
            if (titleButton == null) {
                break missingId;
            }
            return new StoreViewCustomSelectionsBinding((LinearLayout) rootView, allButton, listTitle,
                    rvSelectionsList, shimmerList, shimmerTitle, titleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
