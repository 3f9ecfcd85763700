/*
 * Parcelable reader position held as a slash-separated pointer string, such as "/2/5.10". The
 * greater method parses two pointers and compares them segment by segment. It falls back to 0 when
 * parsing fails.
 */
package ru.calvovel.android.reader.base.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.ranges.coerceAtMost

@Parcelize
data class BookPosition(
    var pointer: String? = "/0/0"
) : Parcelable {

    /**
     * Returns 1 if this position is after [position], -1 if it is before or a pointer is null,
     * and 0 if both are equal or a pointer can't be parsed.
     */
    @JvmOverloads
    fun greater(position: BookPosition, ignoreOffsetsInParagraph: Boolean = false): Int {
        // Data class equality compares pointers, so identical strings return 0 without parsing,
        // and two null pointers count as equal.
        if (this == position) return 0
        // Reached only when the pointers differ, so a null on either side gives -1, even when this
        // pointer is the non-null one.
        if (pointer == null) return -1
        if (position.pointer == null) return -1
        try {
            var leftPointer = pointer
            if (ignoreOffsetsInParagraph) {
                leftPointer = leftPointer!!.replace(".0", "/1")
            }
            // With offsets ignored, everything from the right pointer's last dot onwards is
            // dropped; a pointer without a dot is kept whole.
            val rightArr = if (ignoreOffsetsInParagraph) {
                val shortRightPointer =
                    position.pointer!!.substringBeforeLast(".").substring(1)
                        .split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                shortRightPointer
            } else {
                position.pointer!!.substring(1).split("/").dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            }
            val leftArr = if (ignoreOffsetsInParagraph) {
                leftPointer!!.substring(1).split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
            } else {
                leftPointer!!.substring(1).split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            // Every shared segment except the last is compared as a number, and the first
            // difference decides. For "/2/5.10" against "/2/5.3", only 2 is checked against 2.
            for (i in 0 until rightArr.size.coerceAtMost(leftArr.size) - 1) {
                if (rightArr[i].toFloat() > leftArr[i].toFloat()) {
                    return -1
                } else if (rightArr[i].toFloat() < leftArr[i].toFloat()) {
                    return 1
                }
            }

            // The last shared segment is split at dots into at most two integers, and a missing
            // second part stays 0. Here "5.10" against "5.3" ties on 5, then 10 > 3 gives 1.
            val currentPosRight =
                rightArr[rightArr.size.coerceAtMost(leftArr.size) - 1].split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            val currentPosLeft =
                leftArr[rightArr.size.coerceAtMost(leftArr.size) - 1].split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            val currentPosRightInt = IntArray(2)
            for (i in currentPosRight.indices) {
                currentPosRightInt[i] = currentPosRight[i].toInt()
            }

            val currentPosLeftInt = IntArray(2)
            for (i in currentPosLeft.indices) {
                currentPosLeftInt[i] = currentPosLeft[i].toInt()
            }

            for (i in currentPosLeftInt.indices) {
                if (currentPosRightInt[i] > currentPosLeftInt[i]) {
                    return -1
                } else if (currentPosRightInt[i] < currentPosLeftInt[i]) {
                    return 1
                }
            }
            // When all shared parts match, the longer pointer counts as later, so "/2/5" is after
            // "/2".
            if (rightArr.size > leftArr.size) {
                return -1
            } else if (rightArr.size < leftArr.size) {
                return 1
            }
            return 0
        } catch (e: Exception) {
            return 0
        }
    }
}
