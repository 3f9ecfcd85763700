/*
 * Wraps StoreMainTabBookListUpdatedBinding.bind as a single shared function object, usable
 * wherever a (View) -> binding function is expected.
 */
package ru.calvovel.android.shared.homepage.ui.block.list

import android.view.View
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding

internal object ContentBlockAdapterCreateSwitchableArtSliderViewHolderHomepageBlockClosure : (View) -> StoreMainTabBookListUpdatedBinding {

    override fun invoke(p0: View): StoreMainTabBookListUpdatedBinding {
        return StoreMainTabBookListUpdatedBinding.bind(p0)
    }
}
