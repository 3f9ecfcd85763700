package ru.calvovel.android.remoteconfig

/**
 * Флаг для багфиксов связанных с неоднозначным или неверным отображением цен при покупке книг или услуг
 */
const val FEATURE_ANDROID_PAY_3272 = "feature_android_pay3272"

/**
 * Переключение способов оплаты на экране выбора способа оплаты в зависимости от локали
 * Закрыть через месяц после успешного релиза
 */
const val FEATURE_ANDROID_PAY_3700_NEWCARD = "feature_android_pay3700_newcard"

/**
 * Переключение способов оплаты на экране выбора способа оплаты в зависимости от локали
 * Закрыть через месяц после успешного релиза
 */
const val FEATURE_ANDROID_PAY_3700_PAYPAL = "feature_android_pay3700_paypal"

/**
 * Переключение способов оплаты на экране выбора способа оплаты в зависимости от локали
 * Закрыть через месяц после успешного релиза
 */
const val FEATURE_ANDROID_PAY_3700_SBER_SPASIBO = "feature_android_pay3700_sber_spasibo"


/**
 * Переключение способов оплаты на экране выбора способа оплаты в зависимости от локали
 * Закрыть через месяц после успешного релиза
 */
const val FEATURE_ANDROID_PAY_3700_UMONEY = "feature_android_pay3700_umoney"

/**
 * Переключение способов оплаты на экране выбора способа оплаты в зависимости от локали
 * Закрыть через месяц после успешного релиза
 */
const val FEATURE_ANDROID_PAY_3700_PHONE = "feature_android_pay3700_phone"

/**
 * Переключение списка способов оплаты при редактировании активной подписки
 * Удалить, если не нашло применение
 */
const val FEATURE_ANDROID_PAY_3700_REBILLS_PAYONLINE = "feature_android_pay3700_rebills_payonline"

/**
 * Переключение списка способов оплаты при редактировании активной подписки
 * Удалить, если не нашло применение
 */
const val FEATURE_ANDROID_PAY_3700_REBILLS_PAYPAL = "feature_android_pay3700_rebills_paypal"

/**
 * Переключение списка способов оплаты при редактировании активной подписки
 * Удалить, если не нашло применение
 */
const val FEATURE_ANDROID_PAY_3700_REBILLS_SBER = "feature_android_pay3700_rebills_sber"

/**
 * Переключение доступности отображения СБП способа оплаты
 * Удалить, если не нашло применение
 */
const val FEATURE_ANDROID_PAY_3700_SBP = "feature_android_pay3700_sbp"

/**
 * Флаг внутри новой концепции оплаты с промежуточным экраном
 * Необходимо заменить на критерии принадлежности к сегменту
 */
const val FEATURE_ANDROID_PAY_3742 = "feature_android_pay3742"

/**
 * Флаг ограничения списка МНО при оплате мобильным телефоном
 */
const val PHONE_PAYMENT_ONLY_MEGAFON = "android_phone_payment_only_megafon"
