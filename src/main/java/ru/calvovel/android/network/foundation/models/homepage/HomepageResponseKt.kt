@file:JvmName("HomepageResponseKt")

package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.modules.SerializersModule

// Fallback deserializers for tab and block types the polymorphic lookup does not recognise.
internal val serializersModule: SerializersModule = SerializersModule {
    // An unknown tab type decodes as the unknown tab and is not rejected.
    polymorphicDefaultDeserializer(TabResponse::class) {
        HomepageUnknownTabResponse.serializer()
    }
    // An unknown block type decodes as the unknown block and is not rejected.
    polymorphicDefaultDeserializer(BlockResponse::class) { BlockUnknownResponse.serializer() }
}

public fun getHomepageResponseStrategy(): SerializersModule {
    return serializersModule
}
