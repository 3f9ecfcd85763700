package ru.calvovel.android.core.di

/**
 * A fun interface, so callers can supply a lambda returning the name.
 */
fun interface DefaultBrandConfigProvider {
    /**
     * Provide default brand config name
     */
    fun provideDefaultBrandConfig(): String
}
