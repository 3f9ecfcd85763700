package ru.calvovel.android.zendesk.fragments.profile

/**
 * Type of the item which corresponds with different data.
 */
enum class FaqItemType {

    /**
     * Suggested FAQ article item. Contains some [FaqSuggestedArticle] data.
     */
    SUGGESTED_ARTICLE,

    /**
     * Category FAQ item. Contains some [FaqCategory] data.
     */
    CATEGORY,

    /**
     * Section FAQ item. Contains some [FaqSection] data.
     */
    SECTION,

    /**
     * Article FAQ item. Contains some [FaqArticle] data.
     */
    ARTICLE,

    /**
     * Popular FAQ item. Contains no data.
     */
    POPULAR,

    /**
     * All articles FAQ item. Contains no data.
     */
    ALL_ARTTICLES,
}
