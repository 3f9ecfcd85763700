/*
 * Converts reading positions between a slash-separated step path and an EPUB CFI-style string.
 * Formatting adds the spine step and doubles indices through toEpubPart. Reverting strips
 * bracketed assertions, splits a comma range, drops the spine step and halves indices through
 * halvePositions. For example, "/3/4/5.7" with spine 6 becomes "/6/6!/8/5:7", which reverts to
 * "/3/4/5.7".
 */
package ru.calvovel.android.fb3readercommon.readerUtils

import kotlin.math.max

object ReaderPointerFormatter {

    /**
     * Undoes toEpubPart step by step. The first step loses its "!" and is halved, and middle steps
     * are halved. The last step turns "element:offset" into "element.offset" without halving. In a
     * one-step list the first branch wins, so its only step is halved. A non-numeric first or
     * middle step makes toInt throw NumberFormatException.
     */
    private fun halvePositions(positions: List<String>): ArrayList<String> =
        positions.mapIndexedTo(ArrayList(positions.size)) { index, it ->
            when (index) {
                0 -> it.replace("!", "").toInt().div(2).toString()
                positions.size - 1 -> {
                    if (it.contains(":")) {
                        val tmp = it.split(':')
                        tmp.firstOrNull() + "." + tmp[1]
                    } else {
                        it
                    }
                }
                else -> it.toInt().div(2).toString()
            }
        }

    // Doubles element indices, marks the first one with "!" and writes the last one's offset as "element:offset"
    private fun toEpubPart(size: Int): (Int, String) -> String = { index, part ->
        when (index) {
            0 -> "${part.toInt() * 2}!"
            size - 1 -> part.replace(".", ":")
            else -> (part.toInt() * 2).toString()
        }
    }

    fun formatPositionToEpub(position: String?, endPosition: String?, spinePosition: Int): String {
        // A null start yields an empty string whatever endPosition holds.
        return if (position == null) {
            ""
        } else {
            val splitPosition = position.split("/").filter { it.isNotEmpty() }
            if (endPosition.isNullOrEmpty()) {
                splitPosition.mapIndexed(toEpubPart(splitPosition.size))
            } else {
                val splitEndPosition = endPosition.split("/").filter { it.isNotEmpty() }
                // Only the start path is emitted. Its own size is passed to toEpubPart, which
                // decides which index counts as last.
                splitPosition.subList(0, splitPosition.size)
                    .mapIndexed(toEpubPart(splitPosition.size))
            }.let {
                "/$spinePosition/" + it.joinToString("/")
            }
        }
    }


    fun revertPositionFromEpub(position: String?): List<String> {
        return if (position != null) {
            val regex = "\\[[^\\]]*\\]".toRegex()
            val formattedPosition = position.replace(regex, "")

            var startP: List<String>
            var endP: List<String>? = null
            if (formattedPosition.contains(",")) {
                // For a range such as "/6/4!/2,/1:0,/3:5", the start joins every part but the last
                // ("/6/4!/2/1:0") and the end joins every part but the second ("/6/4!/2/3:5").
                // After drop(1) removes the spine step, they halve to "/2/1/1.0" and "/2/1/3.5".
                startP = formattedPosition.split(",").dropLast(1).joinToString("").split("/").filter { it.isNotEmpty() }.drop(1)
                endP = formattedPosition.split(",").filterIndexed { i,s-> i != 1 }.joinToString("").split("/").filter { it.isNotEmpty() }.drop(1)
            } else {
                startP = formattedPosition.split("/").filter { it.isNotEmpty() }.drop(1)
            }
            // A non-null input always yields two entries, with the second empty when no comma
            // range was given, while null yields a one-element list.
            listOf(
                "/" + halvePositions(startP).joinToString("/"),
                if (endP != null) "/" + halvePositions(endP).joinToString("/") else "",
            )
        } else {
            listOf("")
        }
    }
}
