/*
 * Builds settings keys from AB test id numbers and finds ids by number or by a "test"-prefixed
 * response.
 */
package ru.calvovel.android.abtesthub

import ru.calvovel.android.core.di.app.AppConfiguration

// All known app configurations.
internal fun allConfigs(): List<AppConfiguration> = AppConfiguration.values().toList()

fun ABTest.Id.formatted() = "Profile.CustomSettings.Enabled.AB_TEST.%s".format(number)

fun ABTest.Id.formattedValueKey() = "Profile.CustomSettings.Value.AB_TEST.%s".format(number)

/**
 * The first match wins on duplicate numbers; null if none match.
 */
fun Iterable<ABTest.Id>.getByIdOrNull(id: String): ABTest.Id? = firstOrNull {
    it.number == id
}

/**
 * "test12" looks up "12"; a response without the prefix is matched as is.
 */
fun Iterable<ABTest.Id>.getByResponseOrNull(response: String): ABTest.Id? = getByIdOrNull(
    response.removePrefix("test")
)
