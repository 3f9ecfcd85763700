/*
 * Wraps an AppFlagsPreferences protobuf builder in a Kotlin DSL: _create binds a Dsl to a builder,
 * property writes inside the block change that builder at once, and _build turns it into an
 * immutable message.
 */
package ru.calvovel.android.proto.proto

import com.google.protobuf.kotlin.ProtoDslMarker

object AppFlagsPreferencesKt {
    @Suppress("NAME_SHADOWING")
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: ru.calvovel.android.proto.proto.AppFlagsPreferences.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: ru.calvovel.android.proto.proto.AppFlagsPreferences.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ru.calvovel.android.proto.proto.AppFlagsPreferences = _builder.build()

        /**
         * Reads and writes go straight to the builder. An unset flag reads as false, and
         * clearClibAvailable sets it back to false.
         */
        var clibAvailable: kotlin.Boolean
            @JvmName("getClibAvailable")
            get() = _builder.getClibAvailable()
            @JvmName("setClibAvailable")
            set(value) {
                _builder.setClibAvailable(value)
            }
        fun clearClibAvailable() {
            _builder.clearClibAvailable()
        }
    }
}
