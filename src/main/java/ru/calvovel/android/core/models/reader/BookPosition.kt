/*
 * Holds a reading position as a slash-separated pointer string that can be parcelled and
 * serialized, and orders two positions. The ordering compares path segments in turn, then the
 * dotted offsets in the last shared segment, then depth.
 */
package ru.calvovel.android.core.models.reader

import android.os.Parcelable
import kotlin.jvm.JvmOverloads
import kotlin.math.min
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BookPosition(var pointer: String?) : Parcelable {
	constructor() : this("/0/0")

	/**
	 * Returns 1 when this position lies further than the argument, and -1 when the argument lies
	 * further or either pointer is null. Returns 0 when they tie or a pointer fails to parse.
	 */
	@JvmOverloads
	fun greater(position: BookPosition, ignoreOffsetsInParagraph: Boolean = false): Int {
		if (this == position) {
			return 0
		}
		val p1points: Array<String>
		val p2points: Array<String>
		val p1Pointer: String?
		val p2Pointer: String?
		try {
			p1Pointer = pointer
			p2Pointer = position.pointer
			if (p1Pointer == null || p2Pointer == null) {
				return -1
			}
			var newPtr = p1Pointer.toString()
			if (ignoreOffsetsInParagraph) {
				// Only the receiver's pointer is rewritten here; the argument's pointer is instead
				// cut at its first dot below.
				newPtr = newPtr.replace(".0", "/1")
			}

			if (ignoreOffsetsInParagraph) {
				p1points =
					p2Pointer.toString().substringBefore(".").substring(1)
						.split("/".toRegex()).dropLastWhile { it.isEmpty() }
						.toTypedArray()
			} else {
				p1points = p2Pointer.toString().substring(1).split("/".toRegex())
					.dropLastWhile { it.isEmpty() }.toTypedArray()
			}

			p2points = if (ignoreOffsetsInParagraph) {
				newPtr.substring(1).split("/".toRegex())
					.dropLastWhile { it.isEmpty() }.toTypedArray()
			} else {
				p1Pointer.substring(1).split("/".toRegex())
					.dropLastWhile { it.isEmpty() }.toTypedArray()
			}

			// The last shared segment is left out of this loop because it may carry a dotted
			// offset, which is compared below.
			for (i in 0 until min(p1points.size, p2points.size) - 1) {
				if (p1points[i].toFloat() > p2points[i].toFloat()) {
					return -1
				} else if (p1points[i].toFloat() < p2points[i].toFloat()) {
					return 1
				}
			}

			val lastInd1 = p1points[min(p1points.size, p2points.size) - 1]
			val lastInd2 = p2points[min(p1points.size, p2points.size) - 1]
			// Each array holds at most two dot parts. A missing offset stays 0, and a third part
			// overruns the array and ends in the catch.
			val lastInd1Offsets = IntArray(2)
			val lastInd2Offsets = IntArray(2)

			var counter = 0
			for (item in lastInd1.split("\\.".toRegex())
				.dropLastWhile { it.isEmpty() }.toTypedArray()) {
				lastInd1Offsets[counter] = item.toInt()
				counter++
			}

			for ((i, item) in lastInd2.split("\\.".toRegex())
				.dropLastWhile { it.isEmpty() }.toTypedArray().withIndex()) {
				lastInd2Offsets[i] = item.toInt()
			}


			// For this /0/3.5 against /0/2.9, segment 0 ties, then 2 < 3 yields 1.
			for (i in 0 until 2) {
				if (lastInd1Offsets[i] > lastInd2Offsets[i]) {
					return -1
				} else if (lastInd1Offsets[i] < lastInd2Offsets[i]) {
					return 1
				}
			}

			// When all shared parts are equal, the pointer with more segments counts as further.
			if (p1points.size > p2points.size) {
				return -1
			} else if (p1points.size < p2points.size) {
				return 1
			}
			return 0
		} catch (e: Exception) {
			// Malformed pointers compare as equal
			return 0
		}
	}
}
