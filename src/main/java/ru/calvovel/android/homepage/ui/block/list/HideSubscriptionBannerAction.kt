/*
 * Hides the subscription banner when invoked: it records the hidden state in the fragment's view
 * model, hides the banner view, then resets the list's padding.
 */
package ru.calvovel.android.homepage.ui.block.list

import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.gone
import ru.calvovel.android.shared.homepage.databinding.FragmentContentBlockListBinding

class HideSubscriptionBannerAction(
    private val fragment: ContentBlockListFragment,
    private val binding: FragmentContentBlockListBinding,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.setSubscriptionBannerHidden()
        binding.composeViewSubscriptionBanner.gone()
        // Sets every side to zero except an 8dp top, replacing any earlier padding on the list.
        binding.recyclerViewContnentRoot.setPadding(
            0,
            8f.dpToPx(),
            0,
            0,
        )
    }
}
