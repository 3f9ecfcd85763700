/*
 * Resolves a UiRamStorage and wraps it in UiRamStorageHolder: invoke logs the request under the DI
 * CONTAINER tag, tries the given container first, and if that resolution throws, resolves again
 * from fallbackContainer(container, container).
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Достаёт [UiRamStorage] из контейнера зависимостей, а если это не удалось,
 * из запасного контейнера, и оборачивает его в [UiRamStorageHolder].
 */
class ResolveLoginHandlerLambda(
    private val container: DependencyContainer,
) : () -> UiRamStorageHolder {
    override fun invoke(): UiRamStorageHolder {
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            UiRamStorage::class,
            TAG,
            null,
            12
        )
        // runCatching turns any exception from resolve into a failure, so fold below takes the
        // fallback branch instead of rethrowing; a throw from the fallback resolve is not caught.
        val result = runCatching {
            container.resolve<UiRamStorage>()
        }
        return result.fold(
            onSuccess = { value -> UiRamStorageHolder(value) },
            onFailure = {
                UiRamStorageHolder(fallbackContainer(container, container).resolve<UiRamStorage>())
            }
        )
    }

    private companion object {
        const val TAG = "DI CONTAINER"
    }
}
