/*
 * Binds the domain toggle block's loaded state onto the banner binding when invoked. It first
 * clears both frame click listeners; everything after that runs only when trackColor is non-null.
 * It then tints the switch track and thumb, picks a styler from isLitresSub, and hands the checked
 * state to SwitchStateBinder once the async content binding is ready. It then applies colors or
 * style and gives exactly one frame a DomainToggleClickListener.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle

import android.graphics.LightingColorFilter
import android.graphics.drawable.StateListDrawable
import kotlin.jvm.functions.Function1
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.store.shared.databinding.StoreListItemBannerSubscriptionMainTabBinding

class DomainToggleBindingAction(
    private val trackColor: Int?,
    private val holder: DomainToggleViewHolder,
    private val loadedState: BlockLoadedState.DomainToggleLoadedState,
    private val domain: String?,
    private val viewModel: DomainToggleViewModel,
    private val blockIndex: Int
) : (StoreListItemBannerSubscriptionMainTabBinding) -> Unit {
    override fun invoke(binding: StoreListItemBannerSubscriptionMainTabBinding) {
        holder.apply {
            with(binding) {
                // Both listeners are cleared because only one frame gets a listener again below,
                // so the other frame stays inert after rebinding.
                flSelectLitresDomain.setOnClickListener(null)
                flSelectSubsDomain.setOnClickListener(null)
                // When trackColor is null, the whole block is skipped, including drawables,
                // styling and click listeners.
                trackColor?.let { trackTintColor ->
                    trackUncheckedDrawable?.colorFilter = LightingColorFilter(0, trackTintColor)
                    trackCheckedDrawable?.colorFilter = LightingColorFilter(0, secondaryColor)
                    // A StateListDrawable picks the first matching entry, so the negated
                    // state_checked entry serves unchecked and the next one serves checked.
                    switchDomainMainStore.trackDrawable = StateListDrawable().apply {
                        addState(intArrayOf(-android.R.attr.state_checked), trackUncheckedDrawable)
                        addState(intArrayOf(android.R.attr.state_checked), trackCheckedDrawable)
                    }
                    thumbUncheckedDrawable?.colorFilter = LightingColorFilter(0, trackTintColor)
                    thumbCheckedDrawable?.colorFilter = LightingColorFilter(0, secondaryColor)
                    switchDomainMainStore.thumbDrawable = StateListDrawable().apply {
                        addState(intArrayOf(-android.R.attr.state_checked), thumbUncheckedDrawable)
                        addState(intArrayOf(android.R.attr.state_checked), thumbCheckedDrawable)
                    }
                    toggleStyle =
                        if (loadedState.domainToggleData.isLitresSub) {
                            DomainToggleViewHolder.SubscriptionStateStyler()
                        } else {
                            DomainToggleViewHolder.DomainNameStyler(
                                domainName = domain,
                                subsTextColor = lavenderColor,
                                litresTextColor = secondaryColor,
                            )
                        }
                    toggleStyle?.applyVisibility(binding)

                    // The checked flag is handed over only once the async content binding is
                    // ready, not immediately.
                    contentView.contentAsync.whenBindingReady(
                        SwitchStateBinder(
                            loadedState.domainToggleData.isChecked,
                            holder,
                            viewModel
                        )
                    )
                    // Forces the switch to resolve the new state-list drawables against its
                    // current checked state.
                    switchDomainMainStore.refreshDrawableState()

                    // Checked applies colors and puts the listener on flSelectSubsDomain;
                    // unchecked calls applyStyle with blockIndex as the color argument and puts
                    // the listener on flSelectLitresDomain.
                    if (loadedState.domainToggleData.isChecked) {
                        toggleStyle?.applyColors(binding)
                    } else {
                        toggleStyle?.applyStyle(binding, color = blockIndex)
                    }

                    (if (loadedState.domainToggleData.isChecked) flSelectSubsDomain else flSelectLitresDomain)
                        .setOnClickListener(DomainToggleClickListener(holder, viewModel))
                }
            }
        }
    }

}
