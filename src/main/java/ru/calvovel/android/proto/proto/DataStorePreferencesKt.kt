/*
 * Exposes the five DataStorePreferences fields as mutable Kotlin properties over a wrapped
 * protobuf builder, so callers can fill in or copy the message inside a DSL block. A Dsl is made
 * only through _create. Each property get, set or clear acts on the builder immediately, and
 * _build turns the collected state into an immutable message. The builder is private, so the block
 * is the only way to reach it.
 */
package ru.calvovel.android.proto.proto

import com.google.protobuf.kotlin.ProtoDslMarker

object DataStorePreferencesKt {
    @Suppress("NAME_SHADOWING")
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: ru.calvovel.android.proto.proto.DataStorePreferences.Builder
    ) {
        /**
         * _create and _build are internal but marked PublishedApi. This lets public inline
         * functions that create and finish a Dsl call them once inlined into caller code.
         */
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: ru.calvovel.android.proto.proto.DataStorePreferences.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ru.calvovel.android.proto.proto.DataStorePreferences = _builder.build()

        /**
         * The three settings fields are plain strings without presence tracking. An unset one
         * reads as the empty string, and each clear call resets it to that default rather than to
         * null.
         */
        var readerSettings: kotlin.String
            @JvmName("getReaderSettings")
            get() = _builder.getReaderSettings()
            @JvmName("setReaderSettings")
            set(value) {
                _builder.setReaderSettings(value)
            }
        fun clearReaderSettings() {
            _builder.clearReaderSettings()
        }

        var playerSettings: kotlin.String
            @JvmName("getPlayerSettings")
            get() = _builder.getPlayerSettings()
            @JvmName("setPlayerSettings")
            set(value) {
                _builder.setPlayerSettings(value)
            }
        fun clearPlayerSettings() {
            _builder.clearPlayerSettings()
        }

        var pdfReaderSettings: kotlin.String
            @JvmName("getPdfReaderSettings")
            get() = _builder.getPdfReaderSettings()
            @JvmName("setPdfReaderSettings")
            set(value) {
                _builder.setPdfReaderSettings(value)
            }
        fun clearPdfReaderSettings() {
            _builder.clearPdfReaderSettings()
        }

        var timeForIncrementLoad: kotlin.String
            @JvmName("getTimeForIncrementLoad")
            get() = _builder.getTimeForIncrementLoad()
            @JvmName("setTimeForIncrementLoad")
            set(value) {
                _builder.setTimeForIncrementLoad(value)
            }
        fun clearTimeForIncrementLoad() {
            _builder.clearTimeForIncrementLoad()
        }

        /**
         * A Long with no presence tracking, so zero cannot be told apart from never set.
         * clearHiddenFollowReviewBookId sets it back to 0.
         */
        var hiddenFollowReviewBookId: kotlin.Long
            @JvmName("getHiddenFollowReviewBookId")
            get() = _builder.getHiddenFollowReviewBookId()
            @JvmName("setHiddenFollowReviewBookId")
            set(value) {
                _builder.setHiddenFollowReviewBookId(value)
            }
        fun clearHiddenFollowReviewBookId() {
            _builder.clearHiddenFollowReviewBookId()
        }
    }
}
