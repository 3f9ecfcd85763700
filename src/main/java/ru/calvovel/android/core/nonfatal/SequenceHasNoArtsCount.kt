/*
 * Reports a sequence by its id as an ERROR-level NonFatal. It always runs the recording block, so
 * every instance is recorded.
 */
package ru.calvovel.android.core.nonfatal

data class SequenceHasNoArtsCount(
    val sequenceId: Long
): NonFatal() {

    override val paramsMap: Map<String, String>
        get() = mapOf("sequenceId" to sequenceId.toString())

    override val nonFatalKey: String
        get() = "sequence_has_no_arts_count"

    override val nonFatalType: NonFatalType
        get() = NonFatalType.ERROR

    override fun externalRecordException(block: () -> Unit) {
        block()
    }
}
