/*
 * Sealed root of every review list item, each typed as REVIEW_ITEM.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

sealed class BaseReviewItem : BookCardFullAdapterItem(REVIEW_ITEM), DelegateAdapterItem
