@file:JvmName("PurchaseAnalyticsConstKt")

package ru.calvovel.android.purchases.analytics

/**
 * Parameter keys shared across purchase events; changing a string changes the reported field name.
 */
const val OFFER_TYPE = "offer_type"
const val ORDER_CURRENCY = "order_currency"
const val PAYMENT_SYSTEM = "payment_system"
const val PAYMENT_METHOD_TYPE = "payment_method_type"

const val ORDER_ID = "order_id"
const val PURCHASE_OPERATION_TYPE = "purchase_operation_type"

const val PROMOTION_DISCOUNTED = "promotion_discounted"
/**
 * Value is a list of the discount types applied.
 */
const val DISCOUNTED_PRICE_TYPES = "discounted_price_types"  // список типов примененных скидок

// Поля internal продукта в подписочных покупках
const val RENEWABLE_IS_RENEWAL = "is_subscription_product_renewal" // Продление подписки
const val RENEWABLE_PRODUCT_DURATION = "subscription_product_duration" // Кол-во месяцев подписки
const val RENEWABLE_BONUS_MONTHS_COUNT = "subscription_product_duration_bonus" // Кол-во бонусных месяцев подписки
const val RENEWABLE_PROMOCODE_ID = "subscription_product_promocode_id" // # промокода
/**
 * Key is "rate", unlike the subscription_product_ prefix of the neighbouring keys.
 */
const val SUBSCRIPTION_PLAN = "rate"

/**
 * Number of bonus units the user will receive.
 */
const val BONUS_ADD = "bonus_add" // количество бонусных единиц, которые получит пользователь
const val BONUS_SPEND_AMOUNT = "bonus_spend_amount"

const val ACCOUNT_MONEY_SPEND_AMOUNT = "account_money_spend_amount"

// InApp
const val IN_APP_STORE = "in_app_store"
const val IN_APP_CURRENCY = "in_app_currency"
const val IN_APP_PRODUCT_ID = "in_app_product_id"
/**
 * Price in the store currency given by IN_APP_CURRENCY.
 */
const val IN_APP_PRICE = "in_app_price"  // цена в валюте
/**
 * Uses the AppsFlyer price key so the same value matches that service's naming.
 */
const val APPSFLYER_PRICE = "af_price"
const val IS_TEST_USER = "is_test_user"
