/*
 * Function-typed callback that runs initMiniArtBlock for an art id inside the activity's lifecycle
 * scope.
 */
package ru.calvovel.android.ui.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MiniArtInitListener(private val activity: MainActivity) : (Long) -> Unit {
    override fun invoke(artId: Long) {
        activity.lifecycleScope.launch {
            initMiniArtBlock(activity, artId)
        }
    }
}
