/*
 * Clears the repository's stored list for one URL, passing the URL through unchanged.
 */
package ru.calvovel.android.foundation.booklist.domain

class DropCacheByUrlUseCase(
  private val artListFoundationRepository: ArtListFoundationRepository,
) {
  suspend operator fun invoke(url: String) {
    artListFoundationRepository.dropCache(url)
  }
}
