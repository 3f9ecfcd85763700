package ru.calvovel.android.belverex.di.interaction.api

import ru.calvovel.android.core.models.Belverex

/**
 * Lets this module read the current belverex, which may be null.
 */
interface BelverexDependencyProvider {
    suspend fun getBelverex(): Belverex?
}
