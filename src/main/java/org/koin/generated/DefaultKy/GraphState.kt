/*
 * Pairs an optional partner color with an optional open screen and compares by both values; EMPTY
 * holds neither, and of builds a new instance.
 */
package org.koin.generated.DefaultKy

class GraphState(
    val partnerColorInt: Int?,
    val openScreen: BaseSidState?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphState) return false

        if (partnerColorInt != other.partnerColorInt) return false
        if (openScreen != other.openScreen) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null Int? gives 0 in Kotlin, so a missing color hashes like a null
        // openScreen.
        var result = partnerColorInt.hashCode()
        result = 31 * result + (openScreen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LoadingSsoState(partnerColorInt=$partnerColorInt, openScreen=$openScreen)"

    companion object {
        val EMPTY = GraphState(null, null)
        fun of(
            partnerColorInt: Int?,
            openScreen: BaseSidState?
        ): GraphState = GraphState(partnerColorInt, openScreen)
    }
}
