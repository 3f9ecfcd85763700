package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

/**
 * UseCase для сбора параметров, необходимых для логирования
 *
 * Параметры приходят из DetailedBookDomain. При необходимости параметры можно дозаполнить
 * дополнительно, передав этот функционал в extraParams
 *
 */
class GetDefaultBookParamsUseCase {

    /**
     * @param bookInfo основной источник данных. Из него собираются параметры
     * @param extraParams лямбда. Срабатывает после основной сборки данных. Если нужны
     * дополнительные параметры - можно добавить их в этой лямбде
     * @param needIdInDefaultParam флаг, указывающий нужно ли добавлять информацию о bookId
     *
     *
     * По умолчанию в результате лежат параметры:
     *  "is_auto_speech" -> bookInfo.isTtsAudioBook,
     *  "my_art_status" -> bookInfo.myBookState ?: 0,
     *  "is_subscription_art" ->  bookInfo.bookGotBySubscr,
     *  "is_drm" -> bookInfo.drmType != 0,
     *  "is_free" -> bookInfo.isFree,
     *  "is_draft" -> bookInfo.isDraft,
     *  "available" -> bookInfo.isAvailable,
     *  "is_available_with_subscription" -> bookInfo.isAvailableWithSubscription,
     *  "is_belverex_art" -> bookInfo.canGetByBelverex(),
     *  "is_draft_full_free" -> bookInfo.isDraftFullFree,
     *  "is_adult"  ->  bookInfo.isAdultContent,
     *  "format" -> bookInfo.bookType,
     *  "id" -> bookInfo.hubId (если нужен в параметрах)
     *
     *  По возможности - старайтесь не добавлять параметры в лямбду в конкретных местах использования
     *  а уже расширять/дозаполнять этот use case.
     *
     *  Стоит обратить внимание, что в функции invoke после дозаполнения extraParams все булевы
     *  значения преобразуются в String ("1" / "0")
    */
    operator fun invoke(
        bookInfo: DetailedBookDomain,
        extraParams: (MutableMap<String, Any>) -> Unit = { },
        needIdInDefaultParam: Boolean
    ): MutableMap<String, Any> {
        // Keys are put in a fixed order, and extraParams runs last, so it can add keys or
        // overwrite any default, including "id".
        val params = mutableMapOf<String, Any>().apply {
            if (needIdInDefaultParam) {
                put(ID, bookInfo.hubId)
            }
            put(AVAILABLE, bookInfo.isAvailable)
            put(FORMAT, bookInfo.bookType)
            put(IS_DRAFT, bookInfo.isDraft)
            put(IS_AUTO_SPEECH, bookInfo.isTtsAudioBook)
            // A null myBookState is logged as 0, so no key is ever left out because its value is
            // null.
            put(MY_ART_STATUS, bookInfo.myBookState ?: 0)
            put(IS_FREE, bookInfo.isFree)
            put(IS_SUBSCRIPTION_ART, bookInfo.bookGotBySubscr)
            // Any drmType other than 0 counts as DRM, so both 1 and 2 give "1".
            put(IS_DRM, bookInfo.drmType != 0)
            put(IS_AVAILABLE_WITH_SUBSCRIPTION, bookInfo.isAvailableWithSubscription)
            put(IS_BELVEREX_ART, bookInfo.canGetByBelverex())
            put(IS_DRAFT_FULL_FREE, bookInfo.isDraftFullFree)
            put(IS_ADULT, bookInfo.isAdultContent)
            // Booleans added here are also turned into "1"/"0" below, because the mapping runs
            // after this lambda.
            extraParams(this)
        }
        // Only Boolean values become "1"/"0". Other values, such as format or the int status, keep
        // their type, so the map stays Map<String, Any>. The order of keys is kept.
        return params.mapValues {
            if (it.value is Boolean) {
                if (it.value as Boolean) "1" else "0"
            } else {
                it.value
            }
        }.toMutableMap()
    }

    /**
     * Same defaults as above, but "id" is always added and there is no extra step; keep the two
     * key lists in step when one changes.
     */
    operator fun invoke(bookInfo: BookInfoDomain): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>().apply {
            put(ID, bookInfo.hubId)
            put(AVAILABLE, bookInfo.isAvailable)
            put(FORMAT, bookInfo.bookType)
            put(IS_DRAFT, bookInfo.isDraft)
            put(IS_AUTO_SPEECH, bookInfo.isTtsAudioBook)
            put(MY_ART_STATUS, bookInfo.myBookState ?: 0)
            put(IS_FREE, bookInfo.isFree)
            put(IS_SUBSCRIPTION_ART, bookInfo.bookGotBySubscr)
            put(IS_DRM, bookInfo.drmType != 0)
            put(IS_AVAILABLE_WITH_SUBSCRIPTION, bookInfo.isAvailableWithSubscription)
            put(IS_BELVEREX_ART, bookInfo.canGetByBelverex())
            put(IS_DRAFT_FULL_FREE, bookInfo.isDraftFullFree)
            put(IS_ADULT, bookInfo.isAdultContent)
        }
        // Same Boolean-to-"1"/"0" mapping as the DetailedBookDomain overload, so both give the
        // same value types.
        return params.mapValues {
            if (it.value is Boolean) {
                if (it.value as Boolean) "1" else "0"
            } else {
                it.value
            }
        }.toMutableMap()
    }

    companion object {
        @Deprecated("")
        const val IS_AUTO_SPEECH = "is_auto_speech"
        @Deprecated("")
        const val MY_ART_STATUS = "my_art_status"
        @Deprecated("")
        const val IS_SUBSCRIPTION_ART = "is_subscription_art"
        @Deprecated("")
        const val IS_FREE = "is_free"
        @Deprecated("")
        const val IS_DRM = "is_drm"
        @Deprecated("")
        const val IS_DRAFT = "is_draft"
        @Deprecated("")
        const val IS_AVAILABLE_WITH_SUBSCRIPTION = "is_available_with_subscription"
        @Deprecated("")
        const val IS_BELVEREX_ART = "is_belverex_art"
        @Deprecated("")
        const val AVAILABLE = "available"
        @Deprecated("")
        const val IS_DRAFT_FULL_FREE = "is_draft_full_free"
        @Deprecated("")
        const val IS_ADULT = "is_adult"
        @Deprecated("")
        const val FORMAT = "format"
        @Deprecated("")
        const val ID = "id"
    }
}
