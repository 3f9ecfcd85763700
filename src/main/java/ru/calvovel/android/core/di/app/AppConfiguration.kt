package ru.calvovel.android.core.di.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.deeplink.DeeplinkSchemeDomain

@Parcelize
sealed class AppConfiguration : Parcelable {
    /**
     * Compares by identity with the singleton objects; isLitres() instead matches both Rus and
     * Global through the sealed parent.
     */
    fun isLitresRus(): Boolean = this == Litres.Rus

    fun isLitresGlobal(): Boolean = this == Litres.Global

    fun isLitres(): Boolean = this is Litres

    fun isListen(): Boolean = this == Listen

    fun isReadFree(): Boolean = this == ReadFree

    /** No configuration of this app is the school one (SCHOOL is null), so this is false. */
    fun isSchool(): Boolean = this == SCHOOL

    /** The same checks read as properties, the form most callers use. */
    val isLitresRus: Boolean @JvmName("isLitresRusValue") get() = isLitresRus()
    val isLitresGlobal: Boolean @JvmName("isLitresGlobalValue") get() = isLitresGlobal()
    val isLitres: Boolean @JvmName("isLitresValue") get() = isLitres()
    val isListen: Boolean @JvmName("isListenValue") get() = isListen()
    val isReadFree: Boolean @JvmName("isReadFreeValue") get() = isReadFree()
    val isSchool: Boolean @JvmName("isSchoolValue") get() = isSchool()

    @Parcelize
    sealed class Litres : AppConfiguration() {
        object Rus : Litres()

        object Global : Litres()
    }

    object Listen : AppConfiguration()

    object ReadFree : AppConfiguration()

    companion object {
        /**
         * Lists every leaf object once, in this order; a new configuration must be added here by
         * hand.
         */
        fun values(): List<AppConfiguration> = listOf(Listen, ReadFree, Litres.Rus, Litres.Global)

        /** The older configuration names, as AppConfigurationGradleName gives them. */
        @JvmField
        val LITRES: AppConfiguration = Litres.Rus

        @JvmField
        val LISTEN: AppConfiguration = Listen

        @JvmField
        val FREE_READ: AppConfiguration = ReadFree

        /** Older configurations that this version has none of: no configuration equals them. */
        @JvmField
        val READ: AppConfiguration? = null

        @JvmField
        val SCHOOL: AppConfiguration? = null
    }
}


/**
 * An exhaustive when over the sealed class, so a new leaf breaks compilation until it gets a
 * scheme domain.
 */
fun AppConfiguration.getSchemeDomain(): DeeplinkSchemeDomain = when (this) {
    AppConfiguration.Listen -> DeeplinkSchemeDomain.LISTEN
    AppConfiguration.Litres.Global, AppConfiguration.Litres.Rus -> DeeplinkSchemeDomain.READ
    AppConfiguration.ReadFree -> DeeplinkSchemeDomain.FREE
}
