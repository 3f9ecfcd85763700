/*
 * Singleton function object returning LinkedArtGroupDto.value, passable wherever a
 * (LinkedArtGroupDto) -> Any? is expected.
 */
package ru.calvovel.android.network.foundation.models.books.card

/**
 * Property reference to [LinkedArtGroupDto.value].
 */
object LinkedArtGroupDtoSerializerClosure : (LinkedArtGroupDto) -> Any? {
    /**
     * Delegates to get, so invoking the object and calling get return the same value.
     */
    override fun invoke(`receiver`: LinkedArtGroupDto): Any? = get(`receiver`)

    fun get(`receiver`: LinkedArtGroupDto): Any? = `receiver`.value
}
