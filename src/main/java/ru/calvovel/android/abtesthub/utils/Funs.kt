/*
 * Extension helpers that read the user's hub test string and drop tests or map keys that resolve
 * to null.
 */
package ru.calvovel.android.abtesthub.utils

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfiguration

fun AccountProvider.aBTestFromHub(): String {
    // Falls back to a fixed marker string when there is no user.
    return this.user?.testHubAB ?: "NO_USER_AB_TEST"
}

fun Iterable<ABTest>.filterDefined(
    appConfiguration: AppConfiguration
) : List<ABTest.Id> {
    return mapNotNull {
        it.id(appConfiguration = appConfiguration)
    }
}


fun Iterable<ABTest>.filterDefinedToMap(
    appConfiguration: AppConfiguration
) : Map<ABTest.Id, ABTest> {
    return mapNotNull {
        val id = it.id(appConfiguration = appConfiguration)
        // Tests whose id is null are dropped; duplicate ids keep the last test, since toMap
        // overwrites earlier entries.
        if (id != null) id to it else null
    }.toMap()
}



/**
 * Copies entries with non-null keys in iteration order; an entry with a null key is skipped along
 * with its value.
 */
fun <K: Any, V: Any?> Map<K?, V>.filterNotNullKeys(): Map<K, V> {
    return buildMap {
        this@filterNotNullKeys.forEach { key, value ->
            key?.let { notNullKey -> put(notNullKey, value) }
        }
    }
}
