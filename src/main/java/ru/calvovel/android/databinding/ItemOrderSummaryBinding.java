/*
 * Binds an order-summary item: a LinearLayout root with an action button, three FrameLayout
 * sections and eight text views. inflate builds the layout without attaching it, optionally adds
 * it to a parent, and hands the root to bind. bind looks up all twelve children by id in the order
 * the fields are declared. The first id it cannot find ends the search with a NullPointerException
 * that carries that id's resource name. bind returns a binding only when every field is present,
 * and the binding keeps no state beyond these final references.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ItemOrderSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final FrameLayout litresAccountLayout;

    @NonNull
    public final FrameLayout litresBonusLayout;

    @NonNull
    public final FrameLayout saleLayout;

    @NonNull
    public final TextView tvBookCount;

    @NonNull
    public final TextView tvFinalPrice;

    @NonNull
    public final TextView tvGooglePlayInfo;

    @NonNull
    public final TextView tvLitresAccount;

    @NonNull
    public final TextView tvLitresBonus;

    @NonNull
    public final TextView tvLitresBonusInfo;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSale;

    /**
     * Takes the views as given with no null check, so the non-null contract holds only for
     * instances built by bind or by callers who check.
     */
    public ItemOrderSummaryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction,
            @NonNull FrameLayout litresAccountLayout, @NonNull FrameLayout litresBonusLayout,
            @NonNull FrameLayout saleLayout, @NonNull TextView tvBookCount,
            @NonNull TextView tvFinalPrice, @NonNull TextView tvGooglePlayInfo,
            @NonNull TextView tvLitresAccount, @NonNull TextView tvLitresBonus,
            @NonNull TextView tvLitresBonusInfo, @NonNull TextView tvPrice,
            @NonNull TextView tvSale) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.litresAccountLayout = litresAccountLayout;
        this.litresBonusLayout = litresBonusLayout;
        this.saleLayout = saleLayout;
        this.tvBookCount = tvBookCount;
        this.tvFinalPrice = tvFinalPrice;
        this.tvGooglePlayInfo = tvGooglePlayInfo;
        this.tvLitresAccount = tvLitresAccount;
        this.tvLitresBonus = tvLitresBonus;
        this.tvLitresBonusInfo = tvLitresBonusInfo;
        this.tvPrice = tvPrice;
        this.tvSale = tvSale;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderSummaryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Jumping out of this block with break is the only way to reach the error path, and id
        // keeps whatever was assigned just before the failed lookup.
        missingId: {
            id = R.id.btnAction;
            // findViewById looks in rootView and all its descendants, so the button may sit at any
            // depth under the root.
            MaterialButton btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.litresAccountLayout;
            FrameLayout litresAccountLayout = rootView.findViewById(id);
            if (litresAccountLayout == null) {
                break missingId;
            }

            id = R.id.litresBonusLayout;
            FrameLayout litresBonusLayout = rootView.findViewById(id);
            if (litresBonusLayout == null) {
                break missingId;
            }

            // The search stops at the first gap. With btnAction and the two layouts before this
            // one found but saleLayout absent, the error names saleLayout and the eight text views
            // after it are never looked up.
            id = R.id.saleLayout;
            FrameLayout saleLayout = rootView.findViewById(id);
            if (saleLayout == null) {
                break missingId;
            }

            id = R.id.tvBookCount;
            TextView tvBookCount = rootView.findViewById(id);
            if (tvBookCount == null) {
                break missingId;
            }

            id = R.id.tvFinalPrice;
            TextView tvFinalPrice = rootView.findViewById(id);
            if (tvFinalPrice == null) {
                break missingId;
            }

            id = R.id.tvGooglePlayInfo;
            TextView tvGooglePlayInfo = rootView.findViewById(id);
            if (tvGooglePlayInfo == null) {
                break missingId;
            }

            id = R.id.tvLitresAccount;
            TextView tvLitresAccount = rootView.findViewById(id);
            if (tvLitresAccount == null) {
                break missingId;
            }

            id = R.id.tvLitresBonus;
            TextView tvLitresBonus = rootView.findViewById(id);
            if (tvLitresBonus == null) {
                break missingId;
            }

            id = R.id.tvLitresBonusInfo;
            TextView tvLitresBonusInfo = rootView.findViewById(id);
            if (tvLitresBonusInfo == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSale;
            TextView tvSale = rootView.findViewById(id);
            if (tvSale == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all twelve lookups, so a root of another type
            // fails with ClassCastException instead of the missing-view message.
            return new ItemOrderSummaryBinding((LinearLayout) rootView, btnAction, litresAccountLayout,
                    litresBonusLayout, saleLayout, tvBookCount, tvFinalPrice, tvGooglePlayInfo,
                    tvLitresAccount, tvLitresBonus, tvLitresBonusInfo, tvPrice, tvSale);
        }
        // getResourceName returns the id in package:type/entry form, and it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the layout root instead of parent, while parent, when
        // given, still supplies layout params for it.
        View root = inflater.inflate(R.layout.item_order_summary, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
