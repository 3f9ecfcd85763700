/*
 * Maps a FacetNameDto to a String by calling its toString.
 */
package ru.calvovel.android.network.foundation.models.facets

object FacetNameDtoSerializerClosure : Function1<FacetNameDto, String> {
  override fun invoke(dto: FacetNameDto): String = dto.toString()
}
