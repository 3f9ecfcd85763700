/*
 * Genre value with an id, a name and an optional url, all three printed by toString.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class SimpleGenreDomain(
    val id: Long,
    val name: String,
    val url: String?,
) {
    override fun toString(): String {
        return "SimpleGenreDomain(id=$id, name=$name, url=$url)"
    }
}
