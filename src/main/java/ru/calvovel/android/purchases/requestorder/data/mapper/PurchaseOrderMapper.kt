/*
 * Converts a purchase order received from the network into the domain model used by the
 * request-order feature, copying each field and rebuilding every nested object. The invoke
 * operator walks the order top-down, from its status, discount and calculation to its positions,
 * payment, issuance and in-app purchase, and hands every money value to toMoneyDomain. Optional
 * parts of the response stay null in the result, while nullable flags on renewable positions turn
 * into plain booleans. The class holds no state, so one instance can map any number of orders in
 * any order.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain
import ru.calvovel.android.network.foundation.models.common.toDomain
import ru.calvovel.android.network.foundation.models.purchase.InAppPurchaseStatusDto
import ru.calvovel.android.purchases.requestorder.domain.model.InAppPurchaseDomain
import ru.calvovel.android.purchases.requestorder.domain.model.InAppPurchaseStatusDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseAuthorShortDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseBonusesDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseCalculationDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseDiscountDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseFundAllocationDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseInAppProductDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseMoneyDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentLinksDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentOtpDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PutMoneyRestrictionsDomain
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.AppliedPromocodeInfoDomain
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.RenewableDurationDomain
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.RenewableRenewalInfoDomain
import ru.calvovel.android.network.foundation.models.purchase.MoneyDto
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderDto
import ru.calvovel.android.network.foundation.models.purchase.PurchasePositionDto

class PurchaseOrderMapper {
    /**
     * Every money field in the order passes through here, so amount and currency are copied
     * unchanged and no value is converted or rounded.
     */
    fun toMoneyDomain(dto: MoneyDto): PurchaseMoneyDomain =
        PurchaseMoneyDomain(
            amount = dto.amount,
            currency = dto.currency,
        )


    /**
     * As an operator, the mapper is called like a function: mapper(dto) returns the whole domain
     * order built in one pass.
     */
    operator fun invoke(dto: PurchaseOrderDto): PurchaseOrderDomain {
        // Held in a local because the calculation section is read for fund allocation, positions
        // and count, and is not null-checked, unlike discount, payment, issuance and
        // inAppPurchase.
        val calculation = dto.calculation

        return PurchaseOrderDomain(
            id = dto.id,
            purchaseTraceId = dto.purchaseTraceId,
            status = dto.status.toDomain(),
            cameFromSource = dto.cameFromSource,
            purchaseOperationType = dto.purchaseOperationType,
            offerType = dto.offerType,
            currency = dto.currency,
            createdAt = dto.createdAt,
            reservedAt = dto.reservedAt,
            expiredAt = dto.expiredAt,
            discount = dto.discount?.let {
                // A missing discount gives a null domain discount; when present, its profit money
                // goes through the same money conversion as the prices.
                PurchaseDiscountDomain(
                    discountPercentage = it.discountPercentage,
                    profitMoney = toMoneyDomain(it.profitMoney),
                )
            },
            calculation = PurchaseCalculationDomain(
                fundAllocation = calculation.fundAllocation.let { fund ->
                    PurchaseFundAllocationDomain(
                        totalPrice = toMoneyDomain(fund.totalPrice),
                        originalPrice = toMoneyDomain(fund.originalPrice),
                        paymentMoney = toMoneyDomain(fund.paymentMoney),
                        accountMoney = toMoneyDomain(fund.accountMoney),
                        bonuses = fund.bonuses?.let {
                            // The server's accountWhenSpend and accountWhenKeep keep their names
                            // in the domain.
                            PurchaseBonusesDomain(
                                accountWhenSpend = it.accountWhenSpend,
                                accountWhenKeep = it.accountWhenKeep,
                                availableToSpend = it.availableToSpend,
                                isSpendingEnabled = it.isSpendingEnabled,
                            )
                        },
                        inAppProduct = fund.inAppProduct?.let {
                            // Only the product id is carried over into the domain object.
                            PurchaseInAppProductDomain(
                                id = it.id,
                            )
                        },
                    )
                },
                positions = calculation.positions.map { position ->
                    when (position) {
                        is PurchasePositionDto.Art -> PurchasePositionDomain.ArtForPurchase(
                            artId = position.artId,
                            title = position.title,
                            artType = position.artType,
                            coverUrl = position.coverUrl,
                            coverRatio = position.coverRatio,
                            authors = position.authors.map { author ->
                                PurchaseAuthorShortDomain(
                                    fullName = author.fullName,
                                )
                            },
                            discountedPriceType = position.discountedPriceType,
                            discountedPrice = toMoneyDomain(position.discountedPrice),
                            originalPrice = toMoneyDomain(position.originalPrice),
                        )

                        is PurchasePositionDto.PutMoney -> PurchasePositionDomain.PutMoney(
                            restrictions = PutMoneyRestrictionsDomain(
                                min = toMoneyDomain(position.restrictions.min),
                                max = toMoneyDomain(position.restrictions.max),
                            ),
                            suggestions = position.suggestions.map { toMoneyDomain(it) },
                        )

                        is PurchasePositionDto.Renewable -> PurchasePositionDomain.Renewable(
                            tariffId = position.tariffId,
                            planId = position.planId,
                            duration = with(position.duration) {
                                // Only the duration value is kept here; unlike the introductory
                                // period below, no term is mapped.
                                RenewableDurationDomain(
                                    value = value,
                                )
                            },
                            renewalInfo = with(position.renewalInfo) {
                                // The renewal price is converted like any other money value, and
                                // the renewal time is passed through as given.
                                RenewableRenewalInfoDomain(
                                    price = toMoneyDomain(price),
                                    renewalAt = renewalAt,
                                )
                            },
                            discountedPrice = toMoneyDomain(position.discountedPrice),
                            originalPrice = toMoneyDomain(position.originalPrice),
                            isInGracePeriod = position.isInGracePeriod == true,
                            isTrialPeriodAvailable = position.isTrialPeriodAvailable == true,
                            appliedPromocodeInfo = with(position.appliedPromocodeInfo) {
                                // The result is null when the position has no applied promocode,
                                // so the domain field stays optional.
                                val promocodeInfo = position.appliedPromocodeInfo
                                promocodeInfo?.let{
                                    // The bonus month count is rewrapped as a domain duration that
                                    // holds only its value.
                                    AppliedPromocodeInfoDomain(
                                        discountType = promocodeInfo.discountType,
                                        discountValue = promocodeInfo.discountValue,
                                        bonusMonthCount = RenewableDurationDomain(
                                            value = promocodeInfo.bonusMonthCount.value
                                        ),
                                        promocodeId = promocodeInfo.promocodeId,
                                    )
                                }
                            },
                            isRenew = position.isRenew == true,
                            introductoryPeriod = position.introductoryPeriod?.let {
                                IntroductoryPeriodDomain(
                                    value = it.duration.value,
                                    term = it.duration.term.toDomain(),
                                    price = it.price.amount
                                )
                            },
                        )
                    }
                },
                totalPositionsCount = calculation.totalPositionsCount,
            ),
            payment = dto.payment?.let { payment ->
                PurchasePaymentDomain(
                    status = payment.status.toDomain(),
                    paymentSystemId = payment.paymentSystemId,
                    createdAt = payment.createdAt,
                    expiredAt = payment.expiredAt,
                    completedAt = payment.completedAt,
                    deactivatedAt = payment.deactivatedAt,
                    paymentSystemCurrency = payment.paymentSystemCurrency,
                    paymentLinks = PurchasePaymentLinksDomain(
                        paymentUiUrl = payment.paymentLinks.paymentUiUrl,
                        paymentDeeplink = payment.paymentLinks.paymentDeeplink,
                        successRedirectUrl = payment.paymentLinks.successRedirectUrl,
                        failRedirectUrl = payment.paymentLinks.failRedirectUrl,
                    ),
                    paymentError = payment.paymentError?.let { error ->
                        PurchasePaymentErrorDomain.findByCode(error.code)
                    },
                    savedPaymentMethodId = payment.savedPaymentMethodId,
                    receiptEmail = payment.receiptEmail,
                    otp = payment.otp?.let { otp ->
                        // The id is the 32-digit hex segment of the OTP check URL
                        val otpUrlRegex = """payments/([a-fA-F0-9]{32})/otp-check""".toRegex()
                        // When the sending URL holds "payments/", then exactly 32 hex characters,
                        // then "/otp-check", the first such match yields those 32 characters as
                        // the public payment id; with 31 characters, a non-hex character, or no
                        // such segment, find returns null and publicPaymentId is null.
                        val sendingUrl = otp.sendingUrl
                        // Index 1 of groupValues is the captured hex segment; index 0 would be the
                        // whole matched text, including "payments/" and "/otp-check".
                        val orderId = otpUrlRegex.find(sendingUrl)?.groupValues?.get(1)

                        // The seconds count and phone number are copied as given, while the id
                        // comes from the URL rather than from a separate field.
                        PurchasePaymentOtpDomain(
                            publicPaymentId = orderId,
                            secondsUntilNextCode = otp.secondsUntilNextCode,
                            phoneNumber = otp.phoneNumber,
                        )
                    },
                )
            },
            issuance = dto.issuance?.let { issuance ->
                PurchaseIssuanceDomain(
                    status = issuance.status.toDomain(),
                    issuedAt = issuance.issuedAt,
                    issuanceError = issuance.issuanceError?.let { error ->
                        PurchasePaymentErrorDomain.findByCode(error.code)
                    },
                )
            },
            inAppPurchase = dto.inAppPurchase?.let {
                // The in-app purchase keeps its creation time and currency as given and gets its
                // status mapped value by value.
                InAppPurchaseDomain(
                    createdAt = it.createdAt,
                    currency = it.currency,
                    status = when (it.status) {
                        // The when has no else branch, so adding a value to InAppPurchaseStatusDto
                        // stops this code from compiling until that value gets a branch.
                        InAppPurchaseStatusDto.WAITING -> InAppPurchaseStatusDomain.WAITING
                        InAppPurchaseStatusDto.PAID -> InAppPurchaseStatusDomain.PAID
                        InAppPurchaseStatusDto.UNPAID -> InAppPurchaseStatusDomain.UNPAID
                        InAppPurchaseStatusDto.UNSUPPORTED -> InAppPurchaseStatusDomain.UNSUPPORTED
                    },
                )
            },
        )
    }
}
