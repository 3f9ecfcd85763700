package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal class ResolveDependencyFactory(private val container: DependencyContainer) : () -> FeaturesHolder {

    override fun invoke(): FeaturesHolder {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency::class, "DI CONTAINER", null, 12)

        // Falls back to the chained container when the local one cannot provide the dependency.
        val dependency = container.resolveLocal<Dependency>().getOrElse {
            // The container is passed as both arguments when building the chain link.
            val chainLink = getResultChainContainer(container, container)
            chainLink.resolveLocalForResult<Dependency>()
        }

        return FeaturesHolder(dependency)
    }
}
