/*
 * Tag value with an id, a name and an optional url, all three printed by toString.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class SimpleTagDomain(
    val id: Long,
    val name: String,
    val url: String?,
) {
    override fun toString(): String {
        return "SimpleTagDomain(id=$id, name=$name, url=$url)"
    }
}
