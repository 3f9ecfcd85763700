/*
 * Fetches one tag's info from the repository, either by suspending or through a callback for
 * callers that cannot suspend. The callback variant starts the suspend call on the
 * application-wide scope with the IO dispatcher, so the work is not tied to the caller and
 * onResult runs on that dispatcher.
 */
package ru.calvovel.android.genres.domain.tags

import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class GetTagInfoUseCase(
    private val repository: TagRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    public suspend operator fun invoke(tagId: Long): Either<NetworkFailure, TagModel?> = repository.requestTagInfo(tagId)

    @Deprecated(
        message = "Используйте suspend версию",
        replaceWith = ReplaceWith(expression = "invoke(tagId)"),
    )
    /**
     * The genreId argument goes straight to invoke as the tag id; a Right result may still hold a
     * null tag.
     */
    public fun invokeInJava(genreId: Long, onResult: (Either<NetworkFailure, TagModel?>) -> Unit) {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // The launched job is not returned, so callers cannot cancel it.
            onResult(invoke(genreId))
        }
    }
}
