/*
 * Maps a FacetTypeDto to a String by returning its value property.
 */
package ru.calvovel.android.network.foundation.models.facets

object FacetTypeDtoSerializerClosure : Function1<FacetTypeDto, String> {
  override fun invoke(dto: FacetTypeDto): String = dto.value
}
