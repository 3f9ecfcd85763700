/*
 * Maps each SecondaryActionTypeDomain subtype to a Boolean; all three listed subtypes yield true,
 * and the exhaustive when forces any new subtype to be classified here.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.model.SecondaryActionTypeDomain

class CheckIsValidSecondaryActionTypeForGlobalUseCase {
    operator fun invoke(secondaryActionTypeDomain: SecondaryActionTypeDomain): Boolean =
        when (secondaryActionTypeDomain) {
            is SecondaryActionTypeDomain.AvailableWebtoonChapters -> true
            SecondaryActionTypeDomain.FirstWebtoonChapter -> true
            SecondaryActionTypeDomain.FreeWebtoonChapters -> true
        }
}
