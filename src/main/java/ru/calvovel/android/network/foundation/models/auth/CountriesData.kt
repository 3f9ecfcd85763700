/*
 * Serializable holder for the CountryData list that CountriesPayload carries in its data field.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("CountriesSerializer")
data class CountriesData(
    val countries: List<CountryData>
)
