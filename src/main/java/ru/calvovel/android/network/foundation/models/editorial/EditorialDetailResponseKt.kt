/*
 * Builds a serializers module so that editorial blocks with an unrecognized type decode into a
 * fallback instead of failing.
 */
@file:JvmName("EditorialDetailResponseKt")

package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.modules.SerializersModule
import ru.calvovel.android.network.foundation.models.editorial.description.json.BlockEditorialResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.UnknownEditorialBlock

/**
 * Register this module with the Json instance that decodes editorial responses; without it, an
 * unknown block type discriminator makes decoding throw.
 */
val editorialResponseStrategy = SerializersModule {
    // The lambda receives the discriminator string, or null when it is absent, and ignores it, so
    // every unregistered type gets the same fallback.
    polymorphicDefaultDeserializer(BlockEditorialResponse::class) { simpleBlockParser() }
}

/**
 * The fallback for unknown block types: they decode as [UnknownEditorialBlock], which the
 * converters skip.
 */
private fun simpleBlockParser(): DeserializationStrategy<BlockEditorialResponse> =
    UnknownEditorialBlock.serializer()
