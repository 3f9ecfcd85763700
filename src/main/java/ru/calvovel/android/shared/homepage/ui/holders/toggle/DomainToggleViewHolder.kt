/*
 * Drives a home-page list item that shows a subscription or domain toggle banner. Each bind calls
 * the base bind and then asks the view model to check the subscription. When content arrives, the
 * item is collapsed if the subscription is invalid. Otherwise the three parts of uiConfig go, with
 * the content and view model, to a DomainToggleBindingAction passed to whenBindingReady on the
 * async-inflated binding. The two ToggleStyler classes swap between a subscription-title layout
 * and a domain-name layout of the same binding, and set text appearance or colors on it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.ui.async.AsyncView
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.store.shared.databinding.StoreListItemBannerSubscriptionMainTabBinding

/**
 * The home tab passed at construction is kept in tab and returned by the homeTab override.
 */
class DomainToggleViewHolder(asyncView: AsyncView<StoreListItemBannerSubscriptionMainTabBinding>,
                                         homeTab: HomeTab) :
    BlockViewHolder<BlockLoadedState.DomainToggleLoadedState, DomainToggleViewModel,
        ContentBlock>(asyncView) {

    val contentView = asyncView
    val tab = homeTab
    /**
     * Starts as null and none of this class's overrides read or write it; being a public var, it
     * can hold either styler below.
     */
    var toggleStyle: ToggleStyler? = null
    /**
     * Resolved once per holder from the item's context; secondaryColor comes from the theme
     * attribute rather than a fixed resource.
     */
    val lavenderColor = ContextCompat.getColor(asyncView.context, R.color.old_lavender)
    val secondaryColor = asyncView.context.resolveColorInt(com.google.android.material.R.attr.colorSecondary)

    /**
     * Loaded once at construction; getDrawable's return type is nullable, so any user of these
     * four fields must handle null.
     */
    val thumbCheckedDrawable: Drawable? =
        AppCompatResources.getDrawable(asyncView.context, ru.calvovel.android.store.shared.R.drawable.bg_thumb_cheked)
    val thumbUncheckedDrawable: Drawable? =
        AppCompatResources.getDrawable(asyncView.context, ru.calvovel.android.store.shared.R.drawable.bg_thumb_unchecked)
    val trackCheckedDrawable: Drawable? =
        AppCompatResources.getDrawable(asyncView.context, ru.calvovel.android.store.shared.R.drawable.bg_track_checked)
    val trackUncheckedDrawable: Drawable? =
        AppCompatResources.getDrawable(asyncView.context, ru.calvovel.android.store.shared.R.drawable.bg_track_unchecked)

    override val homeTab: HomeTab get() = tab

    /**
     * A no-op, so on error or loading the view keeps whatever visibility and size the last loaded
     * content gave it.
     */
    override fun onError(viewModel: DomainToggleViewModel, networkFailure: CommonNetworkFailure) {}

    override fun onLoading(viewModel: DomainToggleViewModel) {}

    override fun onContentLoaded(viewModel: DomainToggleViewModel, content: BlockLoadedState.DomainToggleLoadedState) {
        // The block is collapsed entirely when there is no valid subscription
        itemView.visibility = if (content.domainToggleData.isSubscriptionValid) View.VISIBLE else View.GONE
        // Visibility alone may not free the slot a RecyclerView gives the item, so the size is
        // zeroed as well; the valid branch restores WRAP_CONTENT by MATCH_PARENT so that a
        // recycled, collapsed holder expands again.
        itemView.updateLayoutParams<RecyclerView.LayoutParams> {
            height = if (content.domainToggleData.isSubscriptionValid) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            width = if (content.domainToggleData.isSubscriptionValid) ViewGroup.LayoutParams.MATCH_PARENT else 0
        }
        // Returning here means no binding action is queued for an invalid subscription.
        if (!content.domainToggleData.isSubscriptionValid) return

        // Destructuring follows uiConfig's componentN order, so reordering its properties would
        // silently swap main color, domain name and custom color.
        val (mainColor, domainName, customColor) = content.domainToggleData.uiConfig

        // The arguments are positional, so their order must match DomainToggleBindingAction's
        // constructor.
        contentView.contentAsync.whenBindingReady(
            DomainToggleBindingAction(
                customColor,
                this,
                content,
                domainName,
                viewModel,
                mainColor
            )
        )
    }

    /**
     * The block is ignored; the view model is taken from the given store alone, and value is read
     * here.
     */
    override fun provideViewModel(viewModelStore: ViewModelStore, block: ContentBlock): DomainToggleViewModel {
        return itemViewModel<DomainToggleViewModel>(viewModelStore).value
    }

    override fun onBind(
        viewModel: DomainToggleViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlock,
        lazyListState: LazyListState?
    ) {
        // The base bind runs first, then the subscription check runs on every bind, payload-only
        // rebinds included.
        super.onBind(viewModel, position, payloads, item, lazyListState)
        viewModel.checkupSubscription()
    }


    /**
     * Each method works on the same binding; applyVisibility chooses which group of text views
     * shows, and the other two restyle that group.
     */
    interface ToggleStyler {
        fun applyStyle(binding: StoreListItemBannerSubscriptionMainTabBinding, @ColorInt color: Int)
        fun applyVisibility(binding: StoreListItemBannerSubscriptionMainTabBinding)
        fun applyColors(binding: StoreListItemBannerSubscriptionMainTabBinding)
    }

    /**
     * applyStyle and applyColors set opposite enabled and disabled styles on the same two titles
     * and the subtitle background, so whichever runs last decides the look; the color argument is
     * not used.
     */
    class SubscriptionStateStyler : ToggleStyler {
        override fun applyStyle(binding: StoreListItemBannerSubscriptionMainTabBinding, @ColorInt color: Int) {
            with(binding) {
                // setTextAppearance takes text color, size and similar attributes from the style,
                // replacing any earlier setTextColor on this view.
                TextViewCompat.setTextAppearance(
                    tvLitresSubscriptionMainStore,
                    ru.calvovel.android.store.shared.R.style.litres_subscription_full_cat_disabled
                )
                TextViewCompat.setTextAppearance(
                    tvLitresDomainDescriptionMainStoreTitle,
                    ru.calvovel.android.store.shared.R.style.litres_subscription_subscr_cat_enabled
                )
                tvLitresDomainDescriptionMainStoreSubtitle.setBackgroundResource(R.drawable.bg_litres_subscription_subtitle_background_enabled)
            }
        }

        /**
         * Shows the three subscription views and hides the four domain-name views, the exact
         * inverse of DomainNameStyler.applyVisibility.
         */
        override fun applyVisibility(binding: StoreListItemBannerSubscriptionMainTabBinding) {
            with(binding) {
                tvLitresSubscriptionMainStore.visibility = View.VISIBLE
                tvLitresDomainDescriptionMainStoreTitle.visibility = View.VISIBLE
                tvLitresDomainDescriptionMainStoreSubtitle.visibility = View.VISIBLE
                tvSubsDomainNameMainStore.visibility = View.GONE
                tvChooseSubsDomainDescriptionMainStore.visibility = View.GONE
                tvLitresDomainNameMainStore.visibility = View.GONE
                tvChooseLitresDomainDescriptionMainStore.visibility = View.GONE
            }
        }

        override fun applyColors(binding: StoreListItemBannerSubscriptionMainTabBinding) {
            with(binding) {
                TextViewCompat.setTextAppearance(
                    tvLitresSubscriptionMainStore,
                    ru.calvovel.android.store.shared.R.style.litres_subscription_full_cat_enabled
                )
                TextViewCompat.setTextAppearance(
                    tvLitresDomainDescriptionMainStoreTitle,
                    ru.calvovel.android.store.shared.R.style.litres_subscription_subscr_cat_disabled
                )
                tvLitresDomainDescriptionMainStoreSubtitle.setBackgroundResource(ru.calvovel.android.store.shared.R.drawable.bg_litres_subscription_subtitle_background_disabled)
            }
        }
    }

    /**
     * A null domainName selects default string resources in configureText instead of a literal
     * name.
     */
    class DomainNameStyler(
        private val domainName: String?,
        @param:ColorInt private val subsTextColor: Int,
        @param:ColorInt private val litresTextColor: Int
    ) : ToggleStyler {

        /**
         * The passed color goes to the subs name and description, while the litres pair gets
         * subsTextColor; applyColors instead gives each pair its own stored color.
         */
        override fun applyStyle(binding: StoreListItemBannerSubscriptionMainTabBinding, @ColorInt color: Int) {
            with(binding) {
                tvSubsDomainNameMainStore.setTextColor(color)
                tvChooseSubsDomainDescriptionMainStore.setTextColor(color)
                tvLitresDomainNameMainStore.setTextColor(subsTextColor)
                tvChooseLitresDomainDescriptionMainStore.setTextColor(subsTextColor)
            }
        }

        override fun applyVisibility(binding: StoreListItemBannerSubscriptionMainTabBinding) {
            with(binding) {
                tvLitresSubscriptionMainStore.visibility = View.GONE
                tvLitresDomainDescriptionMainStoreTitle.visibility = View.GONE
                tvLitresDomainDescriptionMainStoreSubtitle.visibility = View.GONE
                tvSubsDomainNameMainStore.visibility = View.VISIBLE
                tvChooseSubsDomainDescriptionMainStore.visibility = View.VISIBLE
                tvLitresDomainNameMainStore.visibility = View.VISIBLE
                tvChooseLitresDomainDescriptionMainStore.visibility = View.VISIBLE

                // Text is reset on every applyVisibility call, so a styler built with a new
                // domainName takes effect as soon as it is applied.
                configureText()
            }
        }

        override fun applyColors(binding: StoreListItemBannerSubscriptionMainTabBinding) {
            with(binding) {
                tvSubsDomainNameMainStore.setTextColor(subsTextColor)
                tvChooseSubsDomainDescriptionMainStore.setTextColor(subsTextColor)
                tvLitresDomainNameMainStore.setTextColor(litresTextColor)
                tvChooseLitresDomainDescriptionMainStore.setTextColor(litresTextColor)
            }
        }

        /**
         * With domainName null, both views get string resources; with a value such as "Audio", the
         * description gets the books-by-subscription string and the name view shows "Audio" as
         * given.
         */
        private fun StoreListItemBannerSubscriptionMainTabBinding.configureText() {
            if (domainName == null) {
                tvChooseSubsDomainDescriptionMainStore.setText(ru.calvovel.android.strings.R.string.nav_store_title_lib)
                tvSubsDomainNameMainStore.setText(ru.calvovel.android.strings.R.string.subscription_domain_default_title_switch)
            } else {
                tvChooseSubsDomainDescriptionMainStore.setText(ru.calvovel.android.strings.R.string.subscription_catalog_description_books_by_subs)
                tvSubsDomainNameMainStore.text = domainName
            }
        }
    }
}
