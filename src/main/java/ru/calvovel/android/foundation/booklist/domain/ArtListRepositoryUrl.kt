/*
 * Tags a list URL as pointing at one art or at a list of arts.
 */
package ru.calvovel.android.foundation.booklist.domain

sealed class ArtListRepositoryUrl(
  open val url: String,
) {
  data class SingleArt(override val url: String) : ArtListRepositoryUrl(url)
  data class ArtsList(override val url: String) : ArtListRepositoryUrl(url)
}
