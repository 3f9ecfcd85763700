/*
 * Converts a purchase order received from the network into its domain model by walking the DTO
 * tree from the top down. The order maps its calculation, discount, payment and issuance; the
 * calculation maps its fund allocation and positions; those in turn map money, bonuses,
 * restrictions and authors. Each function here is a field-by-field copy with no shared state, so
 * the calls can run in any order. Nullable children are mapped with a safe call, so a missing part
 * of the DTO becomes null in the domain model instead of failing.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.PurchaseAuthorShortDomain
import ru.calvovel.android.checkout.domain.model.PurchaseBonusesDomain
import ru.calvovel.android.checkout.domain.model.PurchaseCalculationDomain
import ru.calvovel.android.checkout.domain.model.PurchaseDiscountDomain
import ru.calvovel.android.checkout.domain.model.PurchaseFundAllocationDomain
import ru.calvovel.android.checkout.domain.model.PurchaseIssuanceDomain
import ru.calvovel.android.checkout.domain.model.PurchaseMoneyDomain
import ru.calvovel.android.checkout.domain.model.PurchaseOrderDomain
import ru.calvovel.android.checkout.domain.model.PurchasePaymentDomain
import ru.calvovel.android.checkout.domain.model.PurchasePaymentErrorDomain
import ru.calvovel.android.checkout.domain.model.PurchasePaymentLinksDomain
import ru.calvovel.android.checkout.domain.model.PurchasePositionDomain
import ru.calvovel.android.checkout.domain.model.PutMoneyRestrictionsDomain
import ru.calvovel.android.network.foundation.models.purchase.BonusesDto
import ru.calvovel.android.network.foundation.models.purchase.CalculationDto
import ru.calvovel.android.network.foundation.models.purchase.DiscountDto
import ru.calvovel.android.network.foundation.models.purchase.FundAllocationDto
import ru.calvovel.android.network.foundation.models.purchase.IssuanceDto
import ru.calvovel.android.network.foundation.models.purchase.MoneyDto
import ru.calvovel.android.network.foundation.models.purchase.PaymentDto
import ru.calvovel.android.network.foundation.models.purchase.PaymentErrorDto
import ru.calvovel.android.network.foundation.models.purchase.PaymentLinksDto
import ru.calvovel.android.network.foundation.models.purchase.PurchaseAuthorShortDto
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderDto
import ru.calvovel.android.network.foundation.models.purchase.PurchasePositionDto
import ru.calvovel.android.network.foundation.models.purchase.PutMoneyRestrictionsDto

internal fun PurchaseOrderDto.toDomain(): PurchaseOrderDomain {
    return PurchaseOrderDomain(
        id = this.id,
        userId = this.userId,
        purchaseTraceId = this.purchaseTraceId,
        status = this.status.toDomain(),
        cameFromSource = this.cameFromSource,
        purchaseOperationType = this.purchaseOperationType,
        currency = this.currency,
        createdAt = this.createdAt,
        reservedAt = this.reservedAt,
        expiredAt = this.expiredAt,
        discount = this.discount?.toDomain(),
        calculation = this.calculation.toDomain(),
        payment = this.payment?.toDomain(),
        issuance = this.issuance?.toDomain()
    )
}

internal fun IssuanceDto.toDomain(): PurchaseIssuanceDomain {
    return PurchaseIssuanceDomain(
        status = this.status.toDomain(),
        issuedAt = this.issuedAt,
        issuanceError = this.issuanceError?.toDomain()
    )
}

/**
 * paymentLinks is mapped without a safe call, so every payment DTO carries links. paymentError may
 * be null, and the saved method id and receipt email are passed through unchanged.
 */
internal fun PaymentDto.toDomain(): PurchasePaymentDomain {
    return PurchasePaymentDomain(
        status = this.status.toDomain(),
        paymentSystemId = this.paymentSystemId,
        createdAt = this.createdAt,
        expiredAt = this.expiredAt,
        completedAt = this.completedAt,
        deactivatedAt = this.deactivatedAt,
        paymentSystemCurrency = this.paymentSystemCurrency,
        paymentLinks = this.paymentLinks.toDomain(),
        paymentError = this.paymentError?.toDomain(),
        savedPaymentMethodId = this.savedPaymentMethodId,
        receiptEmail = this.receiptEmail
    )
}

/**
 * Copies the error code and description without interpreting them.
 */
internal fun PaymentErrorDto.toDomain(): PurchasePaymentErrorDomain {
    return PurchasePaymentErrorDomain(
        code = this.code,
        description = this.description
    )
}

/**
 * All four URLs and the deeplink are copied verbatim; nothing here validates or rewrites them.
 */
internal fun PaymentLinksDto.toDomain(): PurchasePaymentLinksDomain {
    return PurchasePaymentLinksDomain(
        paymentUiUrl = this.paymentUiUrl,
        paymentDeeplink = this.paymentDeeplink,
        successRedirectUrl = this.successRedirectUrl,
        failRedirectUrl = this.failRedirectUrl
    )
}

/**
 * Positions are mapped in list order, so an empty list stays empty. totalPositionsCount is copied
 * from the DTO rather than counted, so it is not checked against the size of positions.
 */
internal fun CalculationDto.toDomain(): PurchaseCalculationDomain {
    return PurchaseCalculationDomain(
        fundAllocation = this.fundAllocation.toDomain(),
        positions = this.positions.map { it.toDomain() },
        totalPositionsCount = this.totalPositionsCount
    )
}

/**
 * The when covers the two subtypes shown without an else branch, so a new position subtype will
 * not compile until it is handled here. Art positions also map their author list, and PutMoney
 * positions map their limits and their suggestions list.
 */
internal fun PurchasePositionDto.toDomain(): PurchasePositionDomain {
    return when (this) {
        is PurchasePositionDto.Art -> PurchasePositionDomain.Art(
            artId = this.artId,
            artType = this.artType,
            title = this.title,
            coverRatio = this.coverRatio,
            coverUrl = this.coverUrl,
            authors = this.authors.map { it.toDomain() }
        )

        is PurchasePositionDto.PutMoney -> PurchasePositionDomain.PutMoney(
            restrictions = this.restrictions.toDomain(),
            suggestions = this.suggestions.map { it.toDomain() }
        )
    }
}

/**
 * Both bounds are converted independently; nothing here checks that min does not exceed max.
 */
internal fun PutMoneyRestrictionsDto.toDomain(): PutMoneyRestrictionsDomain {
    return PutMoneyRestrictionsDomain(
        min = this.min.toDomain(),
        max = this.max.toDomain()
    )
}

/**
 * totalPrice, paymentMoney and accountMoney are always present and mapped. When bonuses is
 * missing, the domain allocation gets null bonuses. Nothing checks that the parts add up to the
 * total.
 */
internal fun FundAllocationDto.toDomain(): PurchaseFundAllocationDomain {
    return PurchaseFundAllocationDomain(
        totalPrice = this.totalPrice.toDomain(),
        paymentMoney = this.paymentMoney.toDomain(),
        accountMoney = this.accountMoney.toDomain(),
        bonuses = this.bonuses?.toDomain()
    )
}

/**
 * Copies the bonus balances and the spending flag unchanged.
 */
internal fun BonusesDto.toDomain(): PurchaseBonusesDomain {
    return PurchaseBonusesDomain(
        accountWhenKeep = this.accountWhenKeep,
        accountWhenSpend = this.accountWhenSpend,
        availableToSpend = this.availableToSpend,
        isSpendingEnabled = this.isSpendingEnabled
    )
}

/**
 * Only profitMoney is converted; the percentage is copied unchanged.
 */
internal fun DiscountDto.toDomain(): PurchaseDiscountDomain {
    return PurchaseDiscountDomain(
        discountPercentage = this.discountPercentage,
        profitMoney = this.profitMoney.toDomain()
    )
}

/**
 * Amount and currency pass through unchanged, so an amount of 100 stays 100 in the same currency,
 * with no conversion or rounding.
 */
internal fun MoneyDto.toDomain(): PurchaseMoneyDomain {
    return PurchaseMoneyDomain(
        amount = this.amount,
        currency = this.currency
    )
}

/**
 * Copies the author id and full name.
 */
internal fun PurchaseAuthorShortDto.toDomain(): PurchaseAuthorShortDomain {
    return PurchaseAuthorShortDomain(
        id = this.id,
        fullName = this.fullName
    )
}
