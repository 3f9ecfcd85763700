/*
 * Captures the arguments of one errorTitleText call so Compose can replay it with a new composer.
 * The incoming changed value is ignored, and the flags passed on are rebuilt from the stored
 * changedFlags with bit 1 set.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ProfileImageContent(
    @JvmField val link: String,
    @JvmField val modifier: Modifier,
    @JvmField val primaryFlags: Int,
    @JvmField val secondaryFlags: Int,
    @JvmField val tintColor: Long,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TextCollection.errorTitleText(
            link,
            modifier,
            primaryFlags,
            secondaryFlags,
            tintColor,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
