/*
 * Filters a book's secondary action for the school flow. Every current action type, each a
 * webtoon-chapter variant, is rejected, so GetDravaZoFullInfoForSchoolUseCase always clears the
 * secondary action to null.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.model.SecondaryActionTypeDomain

class CheckIsValidSecondaryActionTypeForSchoolUseCase {

    /**
     * The when has no else branch, so a new action type must be given a verdict here before the
     * code compiles.
     */
    operator fun invoke(secondaryActionTypeDomain: SecondaryActionTypeDomain): Boolean {
        return when (secondaryActionTypeDomain) {
            is SecondaryActionTypeDomain.AvailableWebtoonChapters -> false
            SecondaryActionTypeDomain.FirstWebtoonChapter -> false
            SecondaryActionTypeDomain.FreeWebtoonChapters -> false
        }
    }

}
