/*
 * Binds the store_list_item_banner_subscription_main_tab layout to typed final fields: a
 * ConstraintLayout root holding two FrameLayout containers, a SwitchCompat and seven text views.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an existing root
 * to bind. bind resolves the ten children in the same order as the fields and returns a binding
 * only when all of them are found. Otherwise it throws a NullPointerException naming the first
 * absent id. The root must be a ConstraintLayout, because bind casts it before constructing the
 * binding.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

public final class StoreListItemBannerSubscriptionMainTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flSelectLitresDomain;

    @NonNull
    public final FrameLayout flSelectSubsDomain;

    @NonNull
    public final SwitchCompat switchDomainMainStore;

    @NonNull
    public final TextView tvChooseLitresDomainDescriptionMainStore;

    @NonNull
    public final TextView tvChooseSubsDomainDescriptionMainStore;

    @NonNull
    public final TextView tvLitresDomainDescriptionMainStoreSubtitle;

    @NonNull
    public final TextView tvLitresDomainDescriptionMainStoreTitle;

    @NonNull
    public final TextView tvLitresDomainNameMainStore;

    @NonNull
    public final TextView tvLitresSubscriptionMainStore;

    @NonNull
    public final TextView tvSubsDomainNameMainStore;

    /**
     * Assigns each argument to its field with no null or type check, so a binding built directly
     * rather than through bind carries whatever views it is given.
     */
    public StoreListItemBannerSubscriptionMainTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flSelectLitresDomain, @NonNull FrameLayout flSelectSubsDomain,
            @NonNull SwitchCompat switchDomainMainStore,
            @NonNull TextView tvChooseLitresDomainDescriptionMainStore,
            @NonNull TextView tvChooseSubsDomainDescriptionMainStore,
            @NonNull TextView tvLitresDomainDescriptionMainStoreSubtitle,
            @NonNull TextView tvLitresDomainDescriptionMainStoreTitle,
            @NonNull TextView tvLitresDomainNameMainStore,
            @NonNull TextView tvLitresSubscriptionMainStore,
            @NonNull TextView tvSubsDomainNameMainStore) {
        this.rootView = rootView;
        this.flSelectLitresDomain = flSelectLitresDomain;
        this.flSelectSubsDomain = flSelectSubsDomain;
        this.switchDomainMainStore = switchDomainMainStore;
        this.tvChooseLitresDomainDescriptionMainStore = tvChooseLitresDomainDescriptionMainStore;
        this.tvChooseSubsDomainDescriptionMainStore = tvChooseSubsDomainDescriptionMainStore;
        this.tvLitresDomainDescriptionMainStoreSubtitle = tvLitresDomainDescriptionMainStoreSubtitle;
        this.tvLitresDomainDescriptionMainStoreTitle = tvLitresDomainDescriptionMainStoreTitle;
        this.tvLitresDomainNameMainStore = tvLitresDomainNameMainStore;
        this.tvLitresSubscriptionMainStore = tvLitresSubscriptionMainStore;
        this.tvSubsDomainNameMainStore = tvSubsDomainNameMainStore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root has no parent.
     */
    @NonNull
    public static StoreListItemBannerSubscriptionMainTabBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListItemBannerSubscriptionMainTabBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; passing the parent here only lets the
        // root's layout attributes become layout parameters for that parent type.
        View root = inflater.inflate(R.layout.store_list_item_banner_subscription_main_tab, parent, false);
        // When this is true, parent must be non-null, since addView is called on it directly; the
        // root is attached before bind runs, so if bind then throws, the root is already in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findViewById searches the root and its descendants, so if an id appears more than once
     * in the tree, the first match the search reaches is the one bound.
     */
    @NonNull
    public static StoreListItemBannerSubscriptionMainTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets every failed lookup leave through a single break to the shared
        // error path, instead of repeating the throw ten times.
        missingId: {
            id = R.id.fl_select_litres_domain;
            FrameLayout flSelectLitresDomain = rootView.findViewById(id);
            if (flSelectLitresDomain == null) {
                break missingId;
            }

            id = R.id.fl_select_subs_domain;
            FrameLayout flSelectSubsDomain = rootView.findViewById(id);
            if (flSelectSubsDomain == null) {
                break missingId;
            }

            // The found view is assigned to a SwitchCompat without a check, so a different view
            // type under this id fails with ClassCastException at this assignment.
            id = R.id.switch_domain_main_store;
            SwitchCompat switchDomainMainStore = rootView.findViewById(id);
            if (switchDomainMainStore == null) {
                break missingId;
            }

            id = R.id.tv_choose_litres_domain_description_main_store;
            TextView tvChooseLitresDomainDescriptionMainStore = rootView.findViewById(id);
            if (tvChooseLitresDomainDescriptionMainStore == null) {
                break missingId;
            }

            id = R.id.tv_choose_subs_domain_description_main_store;
            TextView tvChooseSubsDomainDescriptionMainStore = rootView.findViewById(id);
            if (tvChooseSubsDomainDescriptionMainStore == null) {
                break missingId;
            }

            id = R.id.tv_litres_domain_description_main_store_subtitle;
            TextView tvLitresDomainDescriptionMainStoreSubtitle = rootView.findViewById(id);
            if (tvLitresDomainDescriptionMainStoreSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_litres_domain_description_main_store_title;
            TextView tvLitresDomainDescriptionMainStoreTitle = rootView.findViewById(id);
            if (tvLitresDomainDescriptionMainStoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_litres_domain_name_main_store;
            TextView tvLitresDomainNameMainStore = rootView.findViewById(id);
            if (tvLitresDomainNameMainStore == null) {
                break missingId;
            }

            id = R.id.tv_litres_subscription_main_store;
            TextView tvLitresSubscriptionMainStore = rootView.findViewById(id);
            if (tvLitresSubscriptionMainStore == null) {
                break missingId;
            }

            id = R.id.tv_subs_domain_name_main_store;
            TextView tvSubsDomainNameMainStore = rootView.findViewById(id);
            if (tvSubsDomainNameMainStore == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; if, say, the fifth id,
            // tv_choose_subs_domain_description_main_store, is absent, the break skips this line
            // and the exception names that id.
            return new StoreListItemBannerSubscriptionMainTabBinding((ConstraintLayout) rootView,
                    flSelectLitresDomain, flSelectSubsDomain, switchDomainMainStore,
                    tvChooseLitresDomainDescriptionMainStore, tvChooseSubsDomainDescriptionMainStore,
                    tvLitresDomainDescriptionMainStoreSubtitle, tvLitresDomainDescriptionMainStoreTitle,
                    tvLitresDomainNameMainStore, tvLitresSubscriptionMainStore,
                    tvSubsDomainNameMainStore);
        }
        // getResourceName resolves the id assigned last before the break; it can itself throw
        // Resources.NotFoundException if that id has no name in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
