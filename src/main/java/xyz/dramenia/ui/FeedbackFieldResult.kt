/*
 * Holds one field's answer, keyed by question title and type, in mutable lists filled by field
 * classes.
 */
package xyz.dramenia.ui

import kotlin.random.Random

data class FeedbackFieldResult(
    val fieldId: String,
    val type: FeedbackItemType,
) {
    val labels = ArrayList<String>()
    val tokens = ArrayList<String>()
    val values = ArrayList<Int>()
    val items = ArrayList<ImageData>()

    constructor(feedbackField: Question) : this(
        fieldId = feedbackField.title,
        type = feedbackField.type,
    )

    /**
     * Replaces items and tokens together so item i pairs with a new random token i; an empty list
     * empties both.
     */
    fun assignItems(list: List<ImageData>) {
        items.clear()
        tokens.clear()
        list.forEach { item ->
            items.add(item)
            // random 32-character token for each item
            tokens.add((1..32).map { "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789".random(Random) }.joinToString(""))
        }
    }
}
