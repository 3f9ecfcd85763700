/*
 * Holds one facet read through kotlinx serialization: name, type, nullable texts and a list of
 * data entries.
 */
package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The JSON keys subtitle and help_text fill subTitle and helpText.
 */
@Serializable
@OpenApiName("FacetedArtsDataDTO")
public data class FacetDto(
  val name: FacetNameDto,
  val type: FacetTypeDto,
  val title: String?,
  val data: List<FacetDataDto>,
  @SerialName("subtitle")
  val subTitle: String?,
  @SerialName("help_text")
  val helpText: String?,
)
