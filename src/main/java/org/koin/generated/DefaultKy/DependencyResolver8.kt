/*
 * Factory that builds an AnalyticsStorageHolder by resolving its two dependencies from the
 * container and logging each request before it is resolved.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class DependencyResolver8(private val container: DependencyContainer) :
    Function0<AnalyticsStorageHolder> {
    override fun invoke(): AnalyticsStorageHolder {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AnalyticsCollector::class, "DI CONTAINER", null, 12)
        // If the reified resolve throws, the class-based lookup is tried instead, and a failure
        // there propagates out of invoke.
        val analyticsCollector = runCatching { container.resolve<AnalyticsCollector>() }.getOrElse { container.resolve(AnalyticsCollector::class.java) }
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER", null, 12)
        val generalRamStorage = runCatching { container.resolve<GeneralRamStorage>() }.getOrElse { container.resolve(GeneralRamStorage::class.java) }
        // Each call returns a new holder.
        return AnalyticsStorageHolder(
            analyticsCollector = analyticsCollector,
            generalRamStorage = generalRamStorage,
        )
    }
}
