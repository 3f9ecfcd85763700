/*
 * Formats prices with a non-breaking space for grouping and the current currency symbol, works out
 * whole-percent discounts, and decides from remote config flags and the app store and
 * configuration whether in-app purchases and payments are on. The deprecated functions read the
 * store and configuration from the global core dependencies and apply the same rules as the
 * RemoteConfig extensions. Every formatting call reuses the two shared DecimalFormat instances.
 */
package ru.calvovel.android.utils

import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigStorage

/**
 * The symbols getter returns a copy, so it must be assigned back for the separator to apply;
 * 1234.5 formats as 1 234.50.
 */
private val priceFormat = DecimalFormat("###,##0.00").apply {
    decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = '\u00A0' }
}

private val wholePriceFormat = DecimalFormat("###,##0").apply {
    decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = '\u00A0' }
}

/**
 * True selects the pattern without fraction digits.
 */
fun _getFormat(hideNumberAfterDot: Boolean): DecimalFormat = if (hideNumberAfterDot) wholePriceFormat else priceFormat

@Deprecated("Use DI version")
fun areInappsEnabled(): Boolean {
    // Both the flag and the store check must pass, so any store other than Google Play or RuStore
    // gives false.
    val appStore = CoreDependencyStorage.getCoreDependency().appConfigurationProvider.appStore
    return RemoteConfigStorage.remoteConfigProvider.getRemoteConfig()
        .getBoolean("android_inapps_enabled") &&
            (appStore == AppStore.GOOGLEPLAY || appStore == AppStore.RUSTORE)
}

// Returns the discount in whole percent, or null when there is no positive discount
fun calculateDiscount(finPrice: Float, basePrice: Float): Int? {
    // For example, finPrice 70 and basePrice 100 gives 100 - 70 = 30.
    val discount = (100.0f - (100 * finPrice / basePrice)).roundToInt()
    // Only zero or negative discounts fail this test: 99.6 against 100 rounds to 0, and 120
    // against 100 gives -20.
    if (discount < 0.0001f) {
        return null
    }
    return discount
}

/**
 * Whole prices drop the fraction, so 150.0 becomes "150" and 150.5 becomes "150.50", each followed
 * by the symbol.
 */
fun getFormattedPrice(price: Float): String = String.format(
    Locale.getDefault(),
    "%s\u00A0%s",
    _getFormat(abs(price) % 1.0 < 1.0e-10).format(price),
    LTCurrencyManager.getInstance().currency.symbol
)

/**
 * Always keeps two fraction digits, so 150 becomes "150.00".
 */
fun getFormattedPriceWithDot(price: Float): String = String.format(
    Locale.getDefault(),
    "%s\u00A0%s",
    priceFormat.format(price),
    LTCurrencyManager.getInstance().currency.symbol
)

@Deprecated("Use DI version")
fun isAllPaymentsEnabledForGpBuild(): Boolean {
    val appConfigurationProvider = CoreDependencyStorage.getCoreDependency().appConfigurationProvider
    return RemoteConfigStorage.remoteConfigProvider.getRemoteConfig().isAllPaymentsEnabledForGpBuild(
        appConfigurationProvider.appStore,
        appConfigurationProvider.appConfiguration
    )
}

fun RemoteConfig.areInappsEnabled(appStore: AppStore): Boolean {
    return getBoolean("android_inapps_enabled") && (appStore == AppStore.GOOGLEPLAY || appStore == AppStore.RUSTORE)
}

fun RemoteConfig.isAllPaymentsEnabledForGpBuild(
    appStore: AppStore,
    appConfiguration: AppConfiguration
): Boolean {
    // The Global configuration never gets Google Play payments, whatever the flag says.
    val inAppsIsEnabledForGP = appConfiguration != AppConfiguration.Litres.Global &&
            getBoolean("android_payments_enabled")
    val isNotGp = appStore != AppStore.GOOGLEPLAY
    // Stores other than Google Play always return true, while Google Play with the Global
    // configuration always returns false.
    return inAppsIsEnabledForGP || isNotGp
}
