/*
 * Binds a store banner that lets the user switch between two catalog domains with a switch and two
 * tappable layouts. onBind hides the whole item when the dependency provider reports the
 * subscription as not valid. Otherwise it reads a UI config, picks a DomainStyler and lets
 * executeSubscriptionAction run one of three callbacks, each setting the switch state, the styling
 * and a click listener. Every tap goes through changeDomain, which reports the adapter position
 * and then asks the provider to restyle with the styler chosen at the last bind.
 */
package ru.calvovel.android.store.holders

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.databinding.StoreListItemBannerSubscriptionMainTabBinding
import ru.calvovel.android.store.di.StoreDependencyProvider

/**
 * click receives this holder's absolute adapter position each time the domain is changed through
 * changeDomain.
 */
class MegafonOfferViewHolder(
    view: View,
    private val storeDependencyProvider: StoreDependencyProvider,
    private val click: (position: Int) -> Unit

) : MainTabStoreAdapter.MainStoreHolder<MainBlock.MegafonBlock>(
    view
) {
    private val binding = StoreListItemBannerSubscriptionMainTabBinding.bind(view)

    private val domainSwitch = binding.switchDomainMainStore
    private val subsDomainLayout = binding.flSelectSubsDomain
    private val litresDomainLayout = binding.flSelectLitresDomain
    /**
     * Both colors are resolved once per holder and passed to ColorDomainStyler, oldLavenderColor
     * as its subsColor and accentColor as its litresColor.
     */
    private val oldLavenderColor = ContextCompat.getColor(view.context, R.color.old_lavender)
    private val accentColor = ContextCompat.getColor(view.context, R.color.accent)

    /**
     * Stays null until a bind gets non-null track resources; while it is null, the safe calls here
     * and in changeDomain do no styling.
     */
    private var domainStyler: DomainStyler? = null

    override var item: MainBlock.MegafonBlock? = null

    /**
     * The position is reported before the provider runs: its first callback does nothing, its
     * second reapplies the color state with the color captured at bind, and its third applies the
     * highlight.
     */
    fun changeDomain(currentSubscriptionColor: Int, click: (Int) -> Unit) {
        click(absoluteAdapterPosition)
        storeDependencyProvider.executeSubscriptionAction({}, {
            domainStyler?.applyColorState(binding, currentSubscriptionColor)
        }, {
            domainStyler?.applyHighlight(binding)
        }, "any")
    }

    override fun onBind(data: MainBlock.MegafonBlock)
    {
        // Collapsing to GONE leaves the listeners and styling from any earlier bind in place.
        if (storeDependencyProvider.isSubscriptionNotValid) {
            itemView.setVisibility(View.GONE)
        } else {
            itemView.setVisibility(View.VISIBLE)
            val context = itemView.context
            // The config destructures into a color, a name and an optional pair of drawable
            // resources.
            storeDependencyProvider.getSubscriptionUiConfig(context).let {
                (subscriptionColor, subscriptionName, trackResources) ->

                domainSwitch.setOnCheckedChangeListener(null)
                // Together with the switch listener cleared just above, this drops handlers from
                // an earlier bind, so a recycled holder never keeps a click bound to older data.
                subsDomainLayout.setOnClickListener(null)
                litresDomainLayout.setOnClickListener(null)
                // Without track resources, the styler, drawables and checked state are left as
                // they were. The switch listener and the enabled flag below are still set.
                trackResources?.let {
                    domainSwitch.trackResource = trackResources.first
                    domainSwitch.thumbResource = trackResources.second

                    // A name equal to the string resource gives the theme styler, and any other
                    // name gives the color styler. A null name never matches, so it gets
                    // ColorDomainStyler with default titles.
                    domainStyler = if (itemView.context.getString(R.string.subscription_litres_name) == subscriptionName
                    ) ThemeDomainStyler() else ColorDomainStyler(subscriptionName, oldLavenderColor, accentColor)
                    // Applied before any color state, because each styler shows only its own set
                    // of text views.
                    domainStyler?.applyVisibility(binding)

                    // The provider chooses which callback runs; the last argument is an int from
                    // preferences, -1 when the key is absent.
                    storeDependencyProvider.executeSubscriptionAction({
                        domainSwitch.isChecked = false
                        domainSwitch.refreshDrawableState()
                        domainStyler?.applyColorState(binding, subscriptionColor)
                        // When the switch is unchecked, only the other layout listens, so tapping
                        // the side already shown does nothing.
                        if (data.isEnabled) {
                            litresDomainLayout.setOnClickListener {
                                changeDomain(subscriptionColor, click)
                            }
                        }
                    }, {
                        domainSwitch.isChecked = true
                        domainSwitch.refreshDrawableState()
                        // applyHighlight ignores subscriptionColor. With ColorDomainStyler, the
                        // subscription texts get the lavender color and the other texts the accent
                        // color.
                        domainStyler?.applyHighlight(binding)
                        if (data.isEnabled) {
                            // When the switch is checked, only subsDomainLayout listens, which
                            // mirrors the unchecked branches.
                            subsDomainLayout.setOnClickListener {
                                changeDomain(subscriptionColor, click)
                            }
                        }
                    }, {
                        // This third callback does exactly what the first one does.
                        domainSwitch.isChecked = false
                        domainSwitch.refreshDrawableState()
                        domainStyler?.applyColorState(binding, subscriptionColor)
                        if (data.isEnabled) {
                            litresDomainLayout.setOnClickListener {
                                changeDomain(subscriptionColor, click)
                            }
                        }
                    }, "any", LTPreferences.getInstance()
                        .getInt(
                            "ru.calvovel.android.PREF_SUBSCRIPTION_ONBOARDING_STEP",
                            -1,
                        )
                    )
                }
                // The listener is attached after the callbacks set isChecked, so those
                // programmatic changes during bind never fire changeDomain. Any later toggle does.
                if (data.isEnabled) {
                    domainSwitch.setOnCheckedChangeListener { _, _ ->
                        changeDomain(subscriptionColor, click)
                    }
                }

                // A disabled block keeps its styling, but the switch can't be toggled and no click
                // listeners were attached.
                domainSwitch.isEnabled = data.isEnabled
            }
        }
    }

    /**
     * applyVisibility picks which text views are shown; applyHighlight and applyColorState give
     * the two selection looks.
     */
    interface DomainStyler {
        fun applyHighlight(binding: StoreListItemBannerSubscriptionMainTabBinding)
        fun applyColorState(binding: StoreListItemBannerSubscriptionMainTabBinding, color: Int)
        fun applyVisibility(binding: StoreListItemBannerSubscriptionMainTabBinding)
    }

    /**
     * Styles by swapping text appearances and a subtitle background, so the color passed to
     * applyColorState is ignored.
     */
    class ThemeDomainStyler : DomainStyler {
        override fun applyHighlight(binding: StoreListItemBannerSubscriptionMainTabBinding) {
            TextViewCompat.setTextAppearance(binding.tvLitresSubscriptionMainStore,
                R.style.litres_subscription_full_cat_enabled)
            TextViewCompat.setTextAppearance(binding.tvLitresDomainDescriptionMainStoreTitle,
                R.style.litres_subscription_subscr_cat_disabled)
            binding.tvLitresDomainDescriptionMainStoreSubtitle.setBackgroundResource(R.drawable.bg_litres_subscription_subtitle_background_disabled)
        }

        override fun applyColorState(binding: StoreListItemBannerSubscriptionMainTabBinding, color: Int) {
            TextViewCompat.setTextAppearance(binding.tvLitresSubscriptionMainStore,
                R.style.litres_subscription_full_cat_disabled)
            TextViewCompat.setTextAppearance(binding.tvLitresDomainDescriptionMainStoreTitle,
                R.style.litres_subscription_subscr_cat_enabled)
            binding.tvLitresDomainDescriptionMainStoreSubtitle.setBackgroundResource(R.drawable.bg_litres_subscription_subtitle_background_enabled)
        }

        /**
         * Shows only the three single-domain texts and hides the four name and description texts
         * that ColorDomainStyler uses.
         */
        override fun applyVisibility(binding: StoreListItemBannerSubscriptionMainTabBinding) {
            binding.tvLitresSubscriptionMainStore.setVisibility(View.VISIBLE)
            binding.tvLitresDomainDescriptionMainStoreTitle.setVisibility(View.VISIBLE)
            binding.tvLitresDomainDescriptionMainStoreSubtitle.setVisibility(View.VISIBLE)
            binding.tvSubsDomainNameMainStore.setVisibility(View.GONE)
            binding.tvChooseSubsDomainDescriptionMainStore.setVisibility(View.GONE)
            binding.tvLitresDomainNameMainStore.setVisibility(View.GONE)
            binding.tvChooseLitresDomainDescriptionMainStore.setVisibility(View.GONE)
        }
    }

    /**
     * Both colors are fixed at construction. For example, applyColorState with color C paints the
     * subscription texts C and the other texts subsColor, while applyHighlight paints them
     * subsColor and litresColor.
     */
    class ColorDomainStyler(
        private val subsName: String?,
        @param:ColorInt private val subsColor: Int,
        @param:ColorInt private val litresColor: Int
    ) :
        DomainStyler {
        override fun applyHighlight(binding: StoreListItemBannerSubscriptionMainTabBinding) {
            binding.tvSubsDomainNameMainStore.setTextColor(subsColor)
            binding.tvChooseSubsDomainDescriptionMainStore.setTextColor(subsColor)
            binding.tvLitresDomainNameMainStore.setTextColor(litresColor)
            binding.tvChooseLitresDomainDescriptionMainStore.setTextColor(litresColor)
        }

        override fun applyColorState(binding: StoreListItemBannerSubscriptionMainTabBinding, color: Int) {
            binding.tvSubsDomainNameMainStore.setTextColor(color)
            binding.tvChooseSubsDomainDescriptionMainStore.setTextColor(color)
            binding.tvLitresDomainNameMainStore.setTextColor(subsColor)
            binding.tvChooseLitresDomainDescriptionMainStore.setTextColor(subsColor)
        }

        override fun applyVisibility(binding: StoreListItemBannerSubscriptionMainTabBinding) {
            binding.tvLitresSubscriptionMainStore.setVisibility(View.GONE)
            binding.tvLitresDomainDescriptionMainStoreTitle.setVisibility(View.GONE)
            binding.tvLitresDomainDescriptionMainStoreSubtitle.setVisibility(View.GONE)
            binding.tvSubsDomainNameMainStore.setVisibility(View.VISIBLE)
            binding.tvChooseSubsDomainDescriptionMainStore.setVisibility(View.VISIBLE)
            binding.tvLitresDomainNameMainStore.setVisibility(View.VISIBLE)
            binding.tvChooseLitresDomainDescriptionMainStore.setVisibility(View.VISIBLE)
            // A null name falls back to the default title and description resources; otherwise the
            // name is shown as given.
            if (subsName == null) {
                binding.tvChooseSubsDomainDescriptionMainStore.setText(R.string.nav_store_title_lib)
                binding.tvSubsDomainNameMainStore
                    .setText(R.string.subscription_domain_default_title_switch)
            } else {
                binding.tvChooseSubsDomainDescriptionMainStore
                    .setText(R.string.subscription_catalog_description_books_by_subs)
                binding.tvSubsDomainNameMainStore.text = subsName
            }
        }
    }
}
