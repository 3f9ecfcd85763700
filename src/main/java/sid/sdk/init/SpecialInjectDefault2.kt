/*
 * Resolves SessionStorage from the root scope on each call, logging the request first; through
 * resolve, repeated calls return the instance already cached in the registry rather than creating
 * another.
 */
package sid.sdk.init

import androidx.compose.foundation.text.selection.ClearLastSyncTypeBinder
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.SessionStorage

/**
 * Ленивый провайдер `SessionStorage` из DI-контейнера.
 */
internal object SpecialInjectDefault2 : () -> Any {
    override fun invoke(): Any {
        val scope = ScopeProvider.rootScope()
        ClearLastSyncTypeBinder.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            SessionStorage::class,
            "DI CONTAINER"
        )
        return resolve<SessionStorage>(scope)
    }
}
