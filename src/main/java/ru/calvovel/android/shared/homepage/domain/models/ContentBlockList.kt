/*
 * Wraps an ordered list of ContentBlock items as a single Content value.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockList(
    val blocks: List<ContentBlock>,
) : Content
