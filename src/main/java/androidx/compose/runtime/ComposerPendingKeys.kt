/*
 * Records where each key's group starts in a flat node sequence and how many nodes it has, so keys
 * can be looked up and resized by group. The constructor computes running node offsets once. After
 * that, updateNodeCount keeps those offsets consistent by shifting the other groups whenever one
 * group's count changes. A multimap from joined key to key infos is built only when first read.
 */
package androidx.compose.runtime

import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.collection.MultiValueMap
import androidx.compose.runtime.composer.GroupInfo
import androidx.compose.runtime.composer.gapbuffer.BitVector
import androidx.compose.runtime.composer.linkbuffer.KeyInfo
import androidx.compose.runtime.composer.linkbuffer.group

internal class ComposerPendingKeys(
    @JvmField val keys: List<KeyInfo>,
    @JvmField val startIndex: Int
) {
    @JvmField
    val groupInfoByGroup: MutableIntObjectMap<GroupInfo>
    @JvmField
    val groupBits = BitVector()
    @JvmField
    val extraKeys = ArrayList<Any?>()

    @JvmField
    val joinedKeyIndex: Lazy<MultiValueMap<Any, KeyInfo>> = lazy {
        MultiValueMap<Any, KeyInfo>(MutableScatterMap(keys.size)).apply {
            for (keyIndex in keys.indices) {
                val keyInfo = keys[keyIndex]
                add(keyInfo.joinedKey, keyInfo)
            }
        }
    }

    @JvmField
    var cachedSize = 0

    init {
        if (startIndex < 0) {
            throwIllegalArgumentException("Invalid start index")
        }
        // Offsets accumulate in list order: keys with 2, 0 and 3 nodes get node indexes 0, 2 and
        // 2. A repeated group overwrites its earlier entry.
        val groupInfoByGroup = MutableIntObjectMap<GroupInfo>()
        var nodeIndex = 0
        for (keyIndex in keys.indices) {
            val keyInfo = keys[keyIndex]
            val group = keyInfo.handle.group
            groupInfoByGroup[group] = GroupInfo(
                keyIndex,
                nodeIndex,
                keyInfo.nodes
            )
            nodeIndex += keyInfo.nodes
        }
        this.groupInfoByGroup = groupInfoByGroup
    }

    fun nodeIndexOf(keyInfo: androidx.compose.runtime.composer.linkbuffer.KeyInfo): Int {
        val group = keyInfo.handle.group
        // Returns -1 when the key's group was not recorded at construction.
        return groupInfoByGroup[group]?.nodeIndex ?: -1
    }

    fun updateNodeCount(group: Int, nodeCount: Int): Boolean {
        val groupInfo = groupInfoByGroup[group]
        if (groupInfo != null) {
            val nodeIndex = groupInfo.nodeIndex
            val previousCount = groupInfo.nodeCount
            groupInfo.nodeCount = nodeCount
            val delta = nodeCount - previousCount
            // Example: with groups at offsets 0 (2 nodes), 2 (0 nodes) and 2 (3 nodes), growing
            // the first to 4 gives a delta of 2, so both others move to 4. A shift that would make
            // an index negative is skipped.
            if (delta != 0) {
                // Shift every group placed at or after the resized one.
                groupInfoByGroup.forEachValue {
                    if (it.nodeIndex >= nodeIndex && it != groupInfo) {
                        val updatedNodeIndex = it.nodeIndex + delta
                        if (updatedNodeIndex >= 0) {
                            it.nodeIndex = updatedNodeIndex
                        }
                    }
                }
            }
            return true
        }
        return false
    }
}
