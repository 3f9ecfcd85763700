package ru.calvovel.android.ralvifen.repository.foundation

/**
 * A sealed class representing different policies for saving books.
 * This class defines the behavior for how books should be saved or not saved,
 * depending on the context or criteria specified by each subclass.
 */
sealed class SaveBookPolicy {

    /**
     * Default policy for saving books. Implementations should define the specific rules for this policy.
     */
    data object Default : SaveBookPolicy()

    /**
     * Default policy for saving books unless they are categorized by facets. Implementations should define the specific rules for this policy.
     */
    data object DefaultUnlessFaceted : SaveBookPolicy()

    /**
     * Policy for saving books that are part of a sequence but have no cache information.
     * Implementations should define the specific rules for this policy.
     */
    data object SequenceWithoutCache : SaveBookPolicy()

    /**
     * Policy for saving books that are part of a sequence. Implementations should define the specific rules for this policy.
     */
    data object Sequence : SaveBookPolicy()

    /**
     * Policy for saving books that have no cache information. Implementations should define the specific rules for this policy.
     */
    data object WithoutCacheInfo : SaveBookPolicy()

    /**
     * Policy for saving promotional books. Implementations should define the specific rules for this policy.
     */
    data object PromoBook : SaveBookPolicy()

    /**
     * Policy for saving books that are episodes. Implementations should define the specific rules for this policy.
     */
    data object Episode : SaveBookPolicy()
}
