package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposeStringLambda(
    val label: String,
    val modifier: Modifier,
    val padding: Long,
    val maxLines: Int,
    val color: Long,
    val changedFlags: Int,
    val defaultFlags: Int,
): Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // let on a nullable composer still runs the call, passing null through.
        composer.let {
            TextCollection.userInfoType2Text(label,
                modifier, padding, maxLines, color,
                it,
                updateChangedFlags(changedFlags or  0b0001),
                defaultFlags)
        }
    }
}
