/*
 * Two constant string keys: one naming the customer-info-updated result, one its data.
 */
package ru.calvovel.android.core.models.purchase

object PurchasesConstants {
    const val CUSTOMER_INFO_UPDATED_FRAGMENT_RESULT_KEY = "customer_info_updated_result_key"
    const val CUSTOMER_INFO_UPDATED_FRAGMENT_RESULT_DATA_KEY =
        "customer_info_updated_result_data_key"
}
