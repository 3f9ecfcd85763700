package ru.calvovel.android.abtesthub

import ru.calvovel.android.core.di.app.AppConfiguration

/**
 * Every app configuration, in declaration order.
 */
private fun allConfigs(): List<AppConfiguration> = AppConfiguration.values().toList()

/**
 * Receives string formatted AB test id
 */
public fun ABTest.Id.formatted(): String = "Profile.CustomSettings.Enabled.AB_TEST.$number"

/**
 * Receives string formatted for working value remotely
 */
public fun ABTest.Id.formattedValueKey(): String = "Profile.CustomSettings.Value.AB_TEST.$number"

/**
 * Receive AB test item by its id
 */
public fun Iterable<ABTest.Id>.getByIdOrNull(id: String): ABTest.Id? = find { it.number == id }

/**
 * Receive AB test item by its response(which is number id)
 */
public fun Iterable<ABTest.Id>.getByResponseOrNull(response: String): ABTest.Id? {
    // A response such as "test12" is matched as id "12"; a response without the prefix is matched
    // as it stands.
    return getByIdOrNull(response.removePrefix("test"))
}
