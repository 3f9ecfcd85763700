/*
 * Models one search suggestion as a single required text string.
 */
package ru.calvovel.android.network.foundation.models.search

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("SearchSuggestionSerializer")
public data class SearchSuggestionsPayloadDataItem(
    @SerializedName(value = "text")
    val text: String
)
