/*
 * Concrete genre that can hold a tree of child genres and a tag flag. The secondary constructors
 * take Int ids, widen them to Long and fill unset fields with defaults.
 */
package ru.calvovel.android.core.models.genre

data class GenreDomain(
    override val id: Long,
    override val title: String,
    override val isRoot: Boolean,
    override val hasChildren: Boolean,
    override val coverUrl: String?,
    val children: List<GenreDomain>?,
    val isTag: Boolean
) : BaseGenre {

    constructor():
            this(0, "", false, false, null,
            null, false)

    constructor(id: Int, title: String):
            this(id.toLong(), title, false, false, null,
            null, false)

    /**
     * hasChildren is true only when subgenres is neither null nor empty.
     */
    constructor(id: Int, title: String, subgenres: List<GenreDomain>?, coverUrl: String?):
            this(id.toLong(), title, false, !subgenres.isNullOrEmpty(), coverUrl,
            subgenres, false)

    /**
     * Only this constructor sets isTag to true.
     */
    constructor(id: Int, title: String, isRoot: Boolean) :
            this(id.toLong(), title, isRoot, false, null,
            null, true)
}
