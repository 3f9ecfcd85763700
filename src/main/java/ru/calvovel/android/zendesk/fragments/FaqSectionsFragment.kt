/*
 * Fragment that lists the sections of one FAQ category. onCreate reads the category id from the
 * arguments, and getItems wraps each section from faqManager in a SectionFaqItem.
 */
package ru.calvovel.android.zendesk.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.calvovel.android.zendesk.fragments.profile.FaqItem
import ru.calvovel.android.zendesk.fragments.profile.SectionFaqItem

class FaqSectionsFragment : BaseFaqListFragment() {
    private var categoryId: Long = 0

    /**
     * Yields null when getSections returns null; otherwise there is one SectionFaqItem per
     * section, in the same order.
     */
    override suspend fun getItems(): List<FaqItem>? {
        return faqManager.getSections(categoryId)?.map { SectionFaqItem(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a null arguments bundle reaches the exception, because Bundle.getLong returns 0
        // when the key is absent.
        categoryId = arguments?.getLong(CATEGORY_ID_KEY)?.let {
            it
        } ?: throw IllegalArgumentException("categoryId is not passed")
    }

    companion object {
        private const val CATEGORY_ID_KEY = "CATEGORY_ID_KEY"

        fun newInstance(categoryId: Long) = FaqSectionsFragment().apply {
            arguments = bundleOf(CATEGORY_ID_KEY to categoryId)
        }

        /**
         * Produces the same bundle that newInstance attaches, for callers that build the fragment
         * themselves.
         */
        fun getArguments(categoryId: Long) = bundleOf(CATEGORY_ID_KEY to categoryId)
    }
}
