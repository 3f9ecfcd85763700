package xyz.dramenia.ui

/**
 * One answer option of a choice question: the text shown and sent as the answer token, its numeric
 * value, and whether picking it clears every other choice.
 */
data class CheckOption(
    val label: String,
    val value: Int,
    val exclusive: Boolean = false,
)
