@file:JvmName("EditorialDetailResponseKt")

package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.modules.SerializersModule
import ru.calvovel.android.network.foundation.models.editorial.description.json.BlockEditorialResponse

val editorialResponseStrategy = SerializersModule {
    // Blocks whose type discriminator matches no registered subclass are decoded by the
    // simpleBlockParser() deserializer instead of failing the whole response.
    polymorphicDefaultDeserializer(BlockEditorialResponse::class) { simpleBlockParser() }
}
