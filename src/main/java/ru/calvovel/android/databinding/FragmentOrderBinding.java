/*
 * Binds the fragment_order layout, which mixes required and optional views. The toolbar, the order
 * list, the progress frame and its text must exist. The bottom button, its container, the info
 * layout, the summary section and the two total text views may be absent. bind looks up every
 * view, jumps to the error path only when a required one is missing, and leaves absent optional
 * fields null, so callers must null-check those before use. The summary section is wrapped in an
 * ItemOrderSummaryBinding instead of being kept as a plain view.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class FragmentOrderBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @Nullable
    public final MaterialButton btnActionBottom;

    @Nullable
    public final LinearLayout infoLayout;

    @Nullable
    public final LinearLayout llBottomActionButtonContainer;

    @NonNull
    public final FrameLayout orderProgress;

    @NonNull
    public final RecyclerView rvOrderList;

    /**
     * Binding of the nested summary section, or null when the layout has no summaryLayout view.
     */
    @Nullable
    public final ItemOrderSummaryBinding summaryLayout;

    @NonNull
    public final Toolbar tbOrder;

    @Nullable
    public final TextView tvFinalBookCount;

    @Nullable
    public final TextView tvFinalBookPrice;

    @NonNull
    public final TextView tvOrderProgress;

    public FragmentOrderBinding(@NonNull CoordinatorLayout rootView,
            @Nullable MaterialButton btnActionBottom, @Nullable LinearLayout infoLayout,
            @Nullable LinearLayout llBottomActionButtonContainer,
            @NonNull FrameLayout orderProgress, @NonNull RecyclerView rvOrderList,
            @Nullable ItemOrderSummaryBinding summaryLayout, @NonNull Toolbar tbOrder,
            @Nullable TextView tvFinalBookCount, @Nullable TextView tvFinalBookPrice,
            @NonNull TextView tvOrderProgress) {
        this.rootView = rootView;
        this.btnActionBottom = btnActionBottom;
        this.infoLayout = infoLayout;
        this.llBottomActionButtonContainer = llBottomActionButtonContainer;
        this.orderProgress = orderProgress;
        this.rvOrderList = rvOrderList;
        this.summaryLayout = summaryLayout;
        this.tbOrder = tbOrder;
        this.tvFinalBookCount = tvFinalBookCount;
        this.tvFinalBookPrice = tvFinalBookPrice;
        this.tvOrderProgress = tvOrderProgress;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            MaterialButton btnActionBottom;
            TextView tvOrderProgress;
            // The optional lookups also assign id but never break. id therefore only matters once
            // a required view, such as orderProgress below, turns out to be missing.
            id = R.id.btnActionBottom;
            btnActionBottom = rootView.findViewById(id);
            id = R.id.infoLayout;
            LinearLayout infoLayout = rootView.findViewById(id);
            id = R.id.llBottomActionButtonContainer;
            LinearLayout llBottomActionButtonContainer = rootView.findViewById(id);
            id = R.id.orderProgress;
            FrameLayout orderProgress = rootView.findViewById(id);
            if (orderProgress == null) {
                break missingId;
            }

            id = R.id.rvOrderList;
            RecyclerView rvOrderList = rootView.findViewById(id);
            if (rvOrderList == null) {
                break missingId;
            }

            View summaryLayout;
            id = R.id.summaryLayout;
            summaryLayout = rootView.findViewById(id);
            // The nested binding is built only when the section exists. A found section is passed
            // to ItemOrderSummaryBinding.bind, and any exception thrown there propagates out of
            // this bind.
            ItemOrderSummaryBinding summaryLayoutBinding = summaryLayout == null ? null : ItemOrderSummaryBinding.bind(summaryLayout);

            id = R.id.tbOrder;
            Toolbar tbOrder = rootView.findViewById(id);
            if (tbOrder == null) {
                break missingId;
            }

            TextView tvFinalBookCount;
            TextView tvFinalBookPrice;
            id = R.id.tvFinalBookCount;
            tvFinalBookCount = rootView.findViewById(id);
            id = R.id.tvFinalBookPrice;
            tvFinalBookPrice = rootView.findViewById(id);
            id = R.id.tvOrderProgress;
            // tvOrderProgress is the last required view checked. If tbOrder is present but this
            // view is absent, id is R.id.tvOrderProgress at the break.
            tvOrderProgress = rootView.findViewById(id);
            if (tvOrderProgress == null) {
                break missingId;
            }

            // The optional arguments may be null here; only the four required views and the cast
            // of the root to CoordinatorLayout are guaranteed.
            return new FragmentOrderBinding((CoordinatorLayout) rootView, btnActionBottom,
                    infoLayout, llBottomActionButtonContainer, orderProgress, rvOrderList,
                    summaryLayoutBinding, tbOrder, tvFinalBookCount, tvFinalBookPrice,
                    tvOrderProgress);
        }
        // Reached only from a failed required lookup. For example, a missing tbOrder leaves id at
        // R.id.tbOrder, and the message ends with its package:id/tbOrder name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
