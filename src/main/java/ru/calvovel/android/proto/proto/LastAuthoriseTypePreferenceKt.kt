/*
 * Wraps a LastAuthoriseTypePreference protobuf builder in a Kotlin DSL whose four message
 * properties share the AuthoriseType oneof, so the stored preference holds a single kind of
 * sign-in at a time. Inside a block, assigning one property writes to the builder at once and
 * displaces any other member that was set. authoriseTypeCase tells which member is currently
 * populated. _create and _build bracket each use: a Dsl is bound to a builder first, and the
 * immutable message is taken from it at the end.
 */
package ru.calvovel.android.proto.proto

import com.google.protobuf.kotlin.ProtoDslMarker

object LastAuthoriseTypePreferenceKt {
    @Suppress("NAME_SHADOWING")
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: ru.calvovel.android.proto.proto.LastAuthoriseTypePreference.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: ru.calvovel.android.proto.proto.LastAuthoriseTypePreference.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ru.calvovel.android.proto.proto.LastAuthoriseTypePreference = _builder.build()

        /**
         * Reading a member that is not the active one returns its default instance instead of
         * null. Check hasNoneAuthorise or authoriseTypeCase before trusting the value.
         */
        var noneAuthorise: ru.calvovel.android.proto.proto.NoneAuthorise
            @JvmName("getNoneAuthorise")
            get() = _builder.getNoneAuthorise()
            @JvmName("setNoneAuthorise")
            set(value) {
                _builder.setNoneAuthorise(value)
            }
        /**
         * Clearing a member only changes the builder when that member is the active one. Otherwise
         * the oneof keeps its current choice.
         */
        fun clearNoneAuthorise() {
            _builder.clearNoneAuthorise()
        }
        /**
         * @return Whether the noneAuthorise field is set.
         */
        fun hasNoneAuthorise(): kotlin.Boolean {
            return _builder.hasNoneAuthorise()
        }

        var socNetAuthorise: ru.calvovel.android.proto.proto.SocNetAuthorise
            @JvmName("getSocNetAuthorise")
            get() = _builder.getSocNetAuthorise()
            @JvmName("setSocNetAuthorise")
            set(value) {
                _builder.setSocNetAuthorise(value)
            }
        fun clearSocNetAuthorise() {
            _builder.clearSocNetAuthorise()
        }
        /**
         * @return Whether the socNetAuthorise field is set.
         */
        fun hasSocNetAuthorise(): kotlin.Boolean {
            return _builder.hasSocNetAuthorise()
        }

        var loginAuthorise: ru.calvovel.android.proto.proto.LoginAuthorise
            @JvmName("getLoginAuthorise")
            get() = _builder.getLoginAuthorise()
            @JvmName("setLoginAuthorise")
            set(value) {
                _builder.setLoginAuthorise(value)
            }
        fun clearLoginAuthorise() {
            _builder.clearLoginAuthorise()
        }
        /**
         * @return Whether the loginAuthorise field is set.
         */
        fun hasLoginAuthorise(): kotlin.Boolean {
            return _builder.hasLoginAuthorise()
        }

        var phoneAuthorise: ru.calvovel.android.proto.proto.PhoneAuthorise
            @JvmName("getPhoneAuthorise")
            get() = _builder.getPhoneAuthorise()
            @JvmName("setPhoneAuthorise")
            set(value) {
                _builder.setPhoneAuthorise(value)
            }
        fun clearPhoneAuthorise() {
            _builder.clearPhoneAuthorise()
        }
        /**
         * @return Whether the phoneAuthorise field is set.
         */
        fun hasPhoneAuthorise(): kotlin.Boolean {
            return _builder.hasPhoneAuthorise()
        }

        /**
         * Read-only because the case follows from whichever member was set last. It reports the
         * not-set value before any assignment or after clearAuthoriseType.
         */
        val authoriseTypeCase: ru.calvovel.android.proto.proto.LastAuthoriseTypePreference.AuthoriseTypeCase
            @JvmName("getAuthoriseTypeCase")
            get() = _builder.getAuthoriseTypeCase()

        fun clearAuthoriseType() {
            _builder.clearAuthoriseType()
        }
    }
}
