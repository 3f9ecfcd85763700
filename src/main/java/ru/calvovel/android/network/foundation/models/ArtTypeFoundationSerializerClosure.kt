package ru.calvovel.android.network.foundation.models

/**
 * Reads the code of an [ArtTypeFoundation].
 */
object ArtTypeFoundationSerializerClosure : (ArtTypeFoundation) -> Int {

    /**
     * Exposes the code both by index syntax and as a function value, so it can be passed where a
     * mapper is expected.
     */
    operator fun get(obj: ArtTypeFoundation): Int {
        return obj.code
    }

    override fun invoke(obj: ArtTypeFoundation): Int = get(obj)
}
