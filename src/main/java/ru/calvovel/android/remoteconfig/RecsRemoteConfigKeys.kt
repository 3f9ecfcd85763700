package ru.calvovel.android.remoteconfig

/**
 * Key string must match the remote config entry exactly; renaming the constant is safe, changing
 * the string is not.
 */
const val FEATURE_CONTENT_BASED_SIMILAR_ARTS_IN_BOOK_CARD = "feature_android_recs1215"

/**
 * Список блоков с сервиса рекомендаций для хоумпейджа на экране поиска
 * Возможные значения - jioTopGeo, hp, nts, rnew. Можно через запятую указать
 * например jioTopGeo, hp, nts -  при отсутствии значения блоков с рекомендациями не будет
 */
const val FEATURE_HOMEPAGE_BLOCKS_IN_SEARCH = "feature_android_recs928"
/** Флаг нового апсейла "Безлимитное чтение "МОЯ ПОДПИСКА" **/
const val FEATURE_NEW_UPSELL_FOR_LITRES_SUBSCRIPTION = "feature_android_epic3424"
