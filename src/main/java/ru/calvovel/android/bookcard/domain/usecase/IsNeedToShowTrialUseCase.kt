package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerTypeFactory
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

/**
 * Проверяет, нужно ли показывать кнопку Пробный фрагмент на BookCard
 * <br/>Условия:
 *
 * - если тип источника книги не определён, проверяется только оффер
 * - книга содержит trial-файл ИЛИ является Fb3ForLink
 * - книга не является полностью бесплатным черновиком (isDraftFullFree == false)
 * - аудиокнига не показывается при isReadFree, а не-аудиокнига — при isListen
 * - (новые правила)
 *     - книга доступна по подписке, ppd, абонементу
 *     - книга доступна по свободной раздаче
 */
public class IsNeedToShowTrialUseCase(
    private val serverBookSourceOwnerTypeFactory: ArtFilesOwnerTypeFactory,
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    public operator fun invoke(
        detailedBookDomain: DetailedBookDomain,
        primaryDravaZoTypeDomain: PrimaryDravaZoTypeDomain,
    ): Boolean {
        // When the owner type is unknown, only the offer is checked. The trial file, draft and app
        // configuration checks are all skipped.
        return when (val ownerType = serverBookSourceOwnerTypeFactory.create(detailedBookDomain)) {
            null -> isTrialAvailableOffer(primaryDravaZoTypeDomain)
            else -> {
                // A null file wrapper or a null file list counts as having no trial file.
                val hasTrialFile = detailedBookDomain.artFileListWrapper?.allArtFiles?.any {
                    it.fileType.isTrial()
                } ?: false
                // FB3_FOR_LINK books get past this check even when they have no trial file.
                if (!hasTrialFile && ownerType != ArtFilesOwnerType.FB3_FOR_LINK) {
                    return false
                }

                // The offer must be one of the trial types, and the book must not be a fully free
                // draft.
                if (isTrialAvailableOffer(primaryDravaZoTypeDomain) &&
                    !detailedBookDomain.isDraftFullFree
                ) {
                    ((!appConfigurationProvider.appConfiguration.isReadFree || !detailedBookDomain.isAnyAudio) &&
                            (!appConfigurationProvider.appConfiguration.isListen || detailedBookDomain.isAnyAudio))
                } else {
                    false
                }
            }
        }
    }

    private companion object {

        /**
         * Any offer type not listed here hides the trial button.
         */
        fun isTrialAvailableOffer(domain: PrimaryDravaZoTypeDomain): Boolean {
            return domain is PrimaryDravaZoTypeDomain.BuyBelverex ||
                    domain is PrimaryDravaZoTypeDomain.Ppd ||
                    domain is PrimaryDravaZoTypeDomain.RenewBelverex ||
                    domain is PrimaryDravaZoTypeDomain.RequestFromLibrary ||
                    domain is PrimaryDravaZoTypeDomain.TakeByBelverex ||
                    domain is PrimaryDravaZoTypeDomain.TakeFromLibrary ||
                    domain is PrimaryDravaZoTypeDomain.FreeByDistribution ||
                    domain is PrimaryDravaZoTypeDomain.FourthArtGift ||
                    domain is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken
        }
    }
}
