/*
 * Builds a PdfUseCases from a PdfDependencies and a PdfStorageHolder, both resolved from the given
 * DependencyContainer. Each dependency goes through two stages: the container's own registry
 * first, then the registry that FallbackRegistries.registryFor returns for it. Inside a registry,
 * an instance of the type that is already held wins. Otherwise the factory keyed by the class
 * runs, and its result is added to registeredKeys. PdfDependencies resolves before
 * PdfStorageHolder, so an error from the first stops the second.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class DependencyPairFactory(
    val scope: DependencyContainer
) : () -> PdfUseCases {

    override fun invoke(): PdfUseCases {
        val sc = scope

        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            PdfDependencies::class, "DI CONTAINER", null, 12
        )
        // Any exception in this block, whether from the factory or the missing-service throw,
        // becomes a failure result that sends the lookup to the fallback registry.
        val r1 = runCatching {
            val key = PdfDependencies::class

            val reg = sc.registry

            var v: Any? = null
            // The first registered instance that is a PdfDependencies is taken, so with duplicates
            // the earliest in iteration order wins.
            for (k in reg.registeredKeys) { if (k is PdfDependencies) { v = k; break } }

            if (v == null) {
                // If no factory exists, v stays null. A created instance is kept in
                // registeredKeys, so the loop above finds it on the next call.
                v = reg.factories[key]?.invoke()?.also { reg.registeredKeys.add(it) }
            }

            v as? PdfDependencies
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(PdfDependencies::class.simpleName)
                )
        }
        // Not resolvable from the container's own registry: look it up in the fallback registry
        val c1 = if (r1.isFailure) {
            val key = PdfDependencies::class

            // Failures here are not caught: the SidMessageException or a factory's exception
            // propagates out of invoke.
            val reg = FallbackRegistries.registryFor(sc, sc)

            var v: Any? = null
            for (k in reg.registeredKeys) { if (k is PdfDependencies) { v = k; break } }

            if (v == null) {
                v = reg.factories[key]?.invoke()?.also { reg.registeredKeys.add(it) }
            }

            v as? PdfDependencies
                ?: throw SidMessageException(
                    DependencyMessages.notFoundMessage(PdfDependencies::class.java)
                )
        } else {
            r1.getOrThrow()
        }

        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            PdfStorageHolder::class, "DI CONTAINER", null, 12
        )
        val r2 = runCatching {
            val key = PdfStorageHolder::class

            val reg = sc.registry

            var v: Any? = null
            for (k in reg.registeredKeys) { if (k is PdfStorageHolder) { v = k; break } }

            if (v == null) {
                v = reg.factories[key]?.invoke()?.also { reg.registeredKeys.add(it) }
            }

            v as? PdfStorageHolder
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(PdfStorageHolder::class.simpleName)
                )
        }
        val c2 = if (r2.isFailure) {
            val key = PdfStorageHolder::class

            val reg = FallbackRegistries.registryFor(sc, sc)

            var v: Any? = null
            for (k in reg.registeredKeys) { if (k is PdfStorageHolder) { v = k; break } }

            if (v == null) {
                v = reg.factories[key]?.invoke()?.also { reg.registeredKeys.add(it) }
            }

            v as? PdfStorageHolder
                ?: throw SidMessageException(
                    DependencyMessages.notFoundMessage(PdfStorageHolder::class.java)
                )
        } else {
            r2.getOrThrow()
        }

        return PdfUseCases(c1, c2)
    }
}
