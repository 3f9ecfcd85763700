/*
 * Supplier returning the fragment binding's syncWithTextBookBlock child binding, read from the
 * held binding each time it is invoked.
 */
package ru.calvovel.android.playerx.ui.player

import ru.calvovel.android.player.shared.databinding.LayoutSyncBinding
import ru.calvovel.android.playerx.databinding.FragmentPlayerXBinding

internal class PlayerXFragmentOnViewCreatedClosure(
    private val binding: FragmentPlayerXBinding,
) : () -> LayoutSyncBinding {
    override fun invoke(): LayoutSyncBinding = binding.syncWithTextBookBlock
}
