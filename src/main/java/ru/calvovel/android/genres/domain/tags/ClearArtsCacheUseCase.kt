/*
 * Suspends while the repository clears its cached arts; called like a function.
 */
package ru.calvovel.android.genres.domain.tags

public class ClearArtsCacheUseCase(private val repository: TagRepository) {
    public suspend operator fun invoke(): Unit = repository.clearArts()
}
