/*
 * Extension properties derive two values from a PurchaseOrderDomain's calculation.
 */
@file:JvmName("PurchaseOrderDomainKt")

package ru.calvovel.android.checkout.domain.model

/**
 * Takes the first PutMoney position's first suggestion amount, or 0f when either is missing.
 */
val PurchaseOrderDomain.topUpDefaultSum: Float
    get() = calculation.positions
        .filterIsInstance<PurchasePositionDomain.PutMoney>()
        .firstOrNull()
        ?.suggestions
        ?.firstOrNull()
        ?.amount
        ?: 0f

/**
 * True only when the payment money amount is exactly 0.0f.
 */
val PurchaseOrderDomain.isFullyPaidFromBalance: Boolean
    get() = this.calculation.fundAllocation.paymentMoney.amount == 0.0f
