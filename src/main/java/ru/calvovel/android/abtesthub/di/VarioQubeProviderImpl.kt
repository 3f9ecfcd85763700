/*
 * Exposes Varioqub's current test assignments and id through the VarioQubeProvider interface,
 * reading straight from the SDK singleton on each call.
 */
package ru.calvovel.android.abtesthub.di

import com.yandex.varioqub.config.Varioqub

import ru.calvovel.android.analytic.manager.provider.VarioQubeProvider

class VarioQubeProviderImpl : VarioQubeProvider {
    override fun varioQubAbVariants(): List<String> {
        val manager = Varioqub.getInstance()
        // For example, key testid_42 holding B yields "testid_42.B"; keys without that prefix are
        // dropped.
        return manager.allKeys
            .filter { it.startsWith("testid_", ignoreCase = true) }
            .mapNotNull {
                // keys without a value are skipped
                val value = manager.getValue(it)?.value
                if (value != null) "$it.$value" else null
            }
    }

    override fun varioQubId(): String {
        return Varioqub.getId()
    }
}
