/*
 * Binds the subscription banner item of the store's main tab to typed fields: a ConstraintLayout
 * holding two selectable frames, a switch and eight text views. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be given a root inflated elsewhere. bind
 * looks up the ten children one after another in a fixed order and builds the binding only when
 * every one is found; otherwise it throws an exception naming the first missing id.
 */
package ru.calvovel.android.store.shared.databinding;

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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.store.shared.R;

public final class StoreListItemBannerSubscriptionMainTabBinding implements ViewBinding {
    /**
     * Frame found by the fl_select_litres_domain id; like every field here it is non-null once
     * bind returns, because bind never builds a binding with a missing child.
     */
    @NonNull
    public final FrameLayout flSelectLitresDomain;
    @NonNull
    public final FrameLayout flSelectSubsDomain;
    /**
     * Root of the layout as handed to bind and returned by getRoot; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * SwitchCompat found by switch_domain_main_store; the declared type must match the layout,
     * since bind casts the found view to it.
     */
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
     * Stores the views as given without checking them; only the bind path guarantees that each one
     * was actually found.
     */
    public StoreListItemBannerSubscriptionMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSelectLitresDomain, @NonNull FrameLayout flSelectSubsDomain, @NonNull SwitchCompat switchDomainMainStore, @NonNull TextView tvChooseLitresDomainDescriptionMainStore, @NonNull TextView tvChooseSubsDomainDescriptionMainStore, @NonNull TextView tvLitresDomainDescriptionMainStoreSubtitle, @NonNull TextView tvLitresDomainDescriptionMainStoreTitle, @NonNull TextView tvLitresDomainNameMainStore, @NonNull TextView tvLitresSubscriptionMainStore, @NonNull TextView tvSubsDomainNameMainStore) {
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

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StoreListItemBannerSubscriptionMainTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root carries no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StoreListItemBannerSubscriptionMainTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attachToRoot false lets the inflater derive layout
        // params from viewGroup while bind still receives the layout root; a true attachToParent
        // requires a non-null viewGroup for the addView below.
        View root = layoutInflater.inflate(R.layout.store_list_item_banner_subscription_main_tab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListItemBannerSubscriptionMainTabBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so when the nesting falls through it still holds
        // the id of the lookup that returned null.
        int id = R.id.fl_select_litres_domain;
        FrameLayout flSelectLitresDomain = (FrameLayout) ViewBindings.findChildViewById(view, id);
        // Each check guards the next lookup, so views after the first missing one are never
        // searched; this order fixes which id the exception reports when several are absent.
        if (flSelectLitresDomain != null) {
            id = R.id.fl_select_subs_domain;
            FrameLayout flSelectSubsDomain = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flSelectSubsDomain != null) {
                id = R.id.switch_domain_main_store;
                SwitchCompat switchDomainMainStore = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                if (switchDomainMainStore != null) {
                    id = R.id.tv_choose_litres_domain_description_main_store;
                    TextView tvChooseLitresDomainDescriptionMainStore = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvChooseLitresDomainDescriptionMainStore != null) {
                        id = R.id.tv_choose_subs_domain_description_main_store;
                        TextView tvChooseSubsDomainDescriptionMainStore = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvChooseSubsDomainDescriptionMainStore != null) {
                            id = R.id.tv_litres_domain_description_main_store_subtitle;
                            TextView tvLitresDomainDescriptionMainStoreSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvLitresDomainDescriptionMainStoreSubtitle != null) {
                                id = R.id.tv_litres_domain_description_main_store_title;
                                TextView tvLitresDomainDescriptionMainStoreTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvLitresDomainDescriptionMainStoreTitle != null) {
                                    id = R.id.tv_litres_domain_name_main_store;
                                    TextView tvLitresDomainNameMainStore = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvLitresDomainNameMainStore != null) {
                                        id = R.id.tv_litres_subscription_main_store;
                                        TextView tvLitresSubscriptionMainStore = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvLitresSubscriptionMainStore != null) {
                                            id = R.id.tv_subs_domain_name_main_store;
                                            TextView tvSubsDomainNameMainStore = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvSubsDomainNameMainStore != null) {
                                                // The root must be a ConstraintLayout; otherwise
                                                // this cast throws ClassCastException even after all
                                                // ten lookups succeeded.
                                                return new StoreListItemBannerSubscriptionMainTabBinding((ConstraintLayout) view, flSelectLitresDomain, flSelectSubsDomain, switchDomainMainStore, tvChooseLitresDomainDescriptionMainStore, tvChooseSubsDomainDescriptionMainStore, tvLitresDomainDescriptionMainStoreSubtitle, tvLitresDomainDescriptionMainStoreTitle, tvLitresDomainNameMainStore, tvLitresSubscriptionMainStore, tvSubsDomainNameMainStore);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into package:type/entry form; for example, if both frames
        // exist but the switch is absent, the message ends with id/switch_domain_main_store.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
