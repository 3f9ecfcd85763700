package ru.calvovel.android.requestorder.domain.model

/** The state of a paper-book (retail) order, from placing to pickup or cancelling. */
enum class RetailOrderStatusDomain {
    NEW,
    ASSEMBLING,
    ASSEMBLED,
    DELIVERING,
    DELIVERED,
    EXPIRING,
    COMPLETED,
    CANCELLING,
    CANCELLED,
    UNSUPPORTED,
}
