/*
 * Names of the table and columns that link books to operator subscriptions.
 */
package ru.calvovel.android.core.db.room.bookidtooperatorsubid

object BookToOperatorSubscriptionConstants {
    const val BOOK_TO_OPERATOR_SUB_TABLE = "book_to_operator_sub_table"
    const val BOOK_ID = "book_id"
    const val OPERATOR_SUB_ID = "operator_sub_id"
}
