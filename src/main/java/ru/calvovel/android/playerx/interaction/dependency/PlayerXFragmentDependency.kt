package ru.calvovel.android.playerx.interaction.dependency

import ru.calvovel.android.core.models.Belverex

/**
 * Belverex is nullable; callers must handle the no-subscription case.
 */
interface PlayerXFragmentDependency {
    suspend fun getLitresSubscription(): Belverex?
}
