package ru.calvovel.android.requestorder.data.mapper

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.network.foundation.models.purchase.MoneyDto
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderDto
import ru.calvovel.android.network.foundation.models.purchase.PurchasePositionDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseAuthorShortDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseBonusesDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseCalculationDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseDiscountDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseFundAllocationDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseMoneyDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentLinksDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentOtpDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PutMoneyRestrictionsDomain
import ru.calvovel.android.requestorder.domain.model.RetailCustomer
import ru.calvovel.android.requestorder.domain.model.RetailOrderDomain
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain
import ru.calvovel.android.requestorder.domain.model.RetailPickupPoint
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.AppliedPromocodeInfoDomain
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.RenewableDurationDomain
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.RenewableRenewalInfoDomain
import ru.calvovel.android.network.foundation.models.purchase.RetailOrderStatusDto

/**
 * The use case is the only dependency and is read only for the retail customer, so one instance
 * can map any number of orders; two calls on the same DTO can differ only in that customer if the
 * user changes between them.
 */
class PurchaseOrderMapper(
    private val getUserUseCase: RequiredGetUserUseCase,
) {
    /**
     * Builds the whole domain order in one expression; an exception from a nested mapping, from
     * findByCode or from the user use case propagates to the caller, and no partial order is
     * returned.
     */
    operator fun invoke(dto: PurchaseOrderDto): PurchaseOrderDomain {
        // Ids, timestamps, currency, source and operation type pass through unchanged, so their
        // formats are whatever the DTO delivers; calculation is read without a null check, so it
        // is always present in the result.
        return PurchaseOrderDomain(
            id = dto.id,
            purchaseTraceId = dto.purchaseTraceId,
            status = dto.status.toDomain(),
            cameFromSource = dto.cameFromSource,
            purchaseOperationType = dto.purchaseOperationType,
            currency = dto.currency,
            createdAt = dto.createdAt,
            reservedAt = dto.reservedAt,
            expiredAt = dto.expiredAt,
            discount = dto.discount?.let {
                // The percentage is copied as it is, and only the profit amount goes through the
                // money conversion.
                PurchaseDiscountDomain(
                    discountPercentage = it.discountPercentage,
                    profitMoney = it.profitMoney.toMoneyDomain(),
                )
            },
            calculation = dto.calculation.let { calc ->
                PurchaseCalculationDomain(
                    fundAllocation = calc.fundAllocation.let { alloc ->
                        PurchaseFundAllocationDomain(
                            totalPrice = alloc.totalPrice.toMoneyDomain(),
                            paymentMoney = alloc.paymentMoney.toMoneyDomain(),
                            accountMoney = alloc.accountMoney.toMoneyDomain(),
                            bonuses = alloc.bonuses?.let { b ->
                                PurchaseBonusesDomain(
                                    accountWhenSpend = b.accountWhenSpend,
                                    accountWhenKeep = b.accountWhenKeep,
                                    availableToSpend = b.availableToSpend,
                                    isSpendingEnabled = b.isSpendingEnabled,
                                )
                            },
                        )
                    },
                    positions = calc.positions.map { position ->
                        when (position) {
                            is PurchasePositionDto.Art -> PurchasePositionDomain.ArtForPurchase(
                                artId = position.artId,
                                title = position.title,
                                artType = position.artType,
                                cover = position.coverUrl,
                                coverRatio = position.coverRatio,
                                authors = position.authors.map { PurchaseAuthorShortDomain(it.fullName) },
                                discountedPriceType = position.discountedPriceType,
                            )

                            is PurchasePositionDto.PutMoney -> {
                                // Put-money positions have no title or art, only min and max
                                // amounts and a list of suggested amounts. The position when has
                                // no else branch, so a new DTO subtype must get a branch here
                                // before this compiles. Both paper branches below build the same
                                // Paper model and differ in PurchaseType, which keeps the book or
                                // art id, and in the cover: a PaperArt cover is prefixed with a
                                // fixed host string, while a PaperBook cover URL is used as it is.
                                PurchasePositionDomain.PutMoney(
                                    purchaseMoneyLimits = PutMoneyRestrictionsDomain(
                                        min = position.restrictions.min.toMoneyDomain(),
                                        max = position.restrictions.max.toMoneyDomain(),
                                    ),
                                    moneySuggestions = position.suggestions
                                        .map(MoneyDto::toMoneyDomain),
                                )
                            }

                            is PurchasePositionDto.PaperBook -> PurchasePositionDomain.Paper(
                                purchaseCount = position.count,
                                title = position.title,
                                coverSrc = position.coverUrl,
                                authorsNames = position.authors
                                    .map { PurchaseAuthorShortDomain(it.fullName) },
                                priceForUnit = position.discountedPrice.toMoneyDomain(),
                                purchaseType = PurchasePositionDomain.Paper.PurchaseType.Book(position.paperBookId)
                            )

                            is PurchasePositionDto.PaperArt -> PurchasePositionDomain.Paper(
                                purchaseCount = position.count,
                                title = position.title,
                                coverSrc = "https://cdn.bookshop.example" + position.coverUrl,
                                authorsNames = position.authors
                                    .map { PurchaseAuthorShortDomain(it.fullName) },
                                priceForUnit = position.discountedPrice.toMoneyDomain(),
                                purchaseType = PurchasePositionDomain.Paper.PurchaseType.Art(position.artId)
                            )

                            is PurchasePositionDto.Renewable -> {
                                // planId becomes priceId and originalPrice becomes actualPrice.
                                // The three nullable flags isInGracePeriod, isTrialPeriodAvailable
                                // and isRenew fall back to false, so a missing flag and an
                                // explicit false look the same to the domain.
                                PurchasePositionDomain.Renewable(
                                    tariffId = position.tariffId,
                                    priceId = position.planId,
                                    duration = RenewableDurationDomain(position.duration.value),
                                    renewalInfo = position.renewalInfo.let {
                                        // renewalInfo is read without a null check, so every
                                        // renewable position carries a next price and renewal
                                        // time.
                                        RenewableRenewalInfoDomain(
                                            price = it.price.toMoneyDomain(),
                                            renewalAt = it.renewalAt,
                                        )
                                    },
                                    discountedPrice = position.discountedPrice.toMoneyDomain(),
                                    actualPrice = position.originalPrice.toMoneyDomain(),
                                    isInGracePeriod = position.isInGracePeriod ?: false,
                                    isTrialPeriodAvailable = position.isTrialPeriodAvailable
                                        ?: false,
                                    appliedPromocodeInfo = position.appliedPromocodeInfo?.let {
                                        // The bonus month count is wrapped in the same duration
                                        // type as the subscription duration, while discount type,
                                        // value and promocode id are copied unchanged.
                                        AppliedPromocodeInfoDomain(
                                            discountType = it.discountType,
                                            discountValue = it.discountValue,
                                            bonusMonthCount = RenewableDurationDomain(it.bonusMonthCount.value),
                                            promocodeId = it.promocodeId,
                                        )
                                    },
                                    isRenew = position.isRenew ?: false,
                                )
                            }
                        }
                    },
                    totalPositionsCount = calc.totalPositionsCount,
                )
            },
            payment = dto.payment?.let { payment ->
                PurchasePaymentDomain(
                    status = payment.status.toDomain(),
                    paymentSystemId = payment.paymentSystemId,
                    createdAt = payment.createdAt,
                    expiredAt = payment.expiredAt,
                    completedAt = payment.completedAt,
                    deactivatedAt = payment.deactivatedAt,
                    paymentSystemCurrency = payment.paymentSystemCurrency,
                    paymentLinks = payment.paymentLinks.let {
                        // Links are read without a null check, so every mapped payment has this
                        // object, with all four URLs copied unchanged.
                        PurchasePaymentLinksDomain(
                            paymentUiUrl = it.paymentUiUrl,
                            paymentDeeplink = it.paymentDeeplink,
                            successRedirectUrl = it.successRedirectUrl,
                            failRedirectUrl = it.failRedirectUrl,
                        )
                    },
                    paymentError = payment.paymentError?.let {
                        // Only the error code is read and the domain error is looked up by it. In
                        // the OTP block below, otpId becomes null when sendingUrl has no segment
                        // matching the pattern, for example a URL without the otp-check suffix,
                        // while the resend delay and phone number are copied unchanged.
                        PurchasePaymentErrorDomain.findByCode(it.code)
                    },
                    savedPaymentMethodId = payment.savedPaymentMethodId,
                    receiptEmail = payment.receiptEmail,
                    otp = payment.otp?.let { otp ->
                        PurchasePaymentOtpDomain(
                            // The OTP id is the 32-digit hex segment of the sending URL
                            otpId = Regex("payments/([a-fA-F0-9]{32})/otp-check")
                                .find(otp.sendingUrl)?.groupValues
                                ?.get(1),
                            nextCodeSmsSeconds = otp.secondsUntilNextCode,
                            sendTo = otp.phoneNumber,
                        )
                    },
                )
            },
            issuance = dto.issuance?.let {
                PurchaseIssuanceDomain(
                    status = it.status.toDomain(),
                    issuedAt = it.issuedAt,
                    issuanceError = it.issuanceError?.let { error ->
                        PurchasePaymentErrorDomain.findByCode(error.code)
                    },
                )
            },
            retailOrderData = dto.retailOrderData?.let { retail ->
                RetailOrderDomain(
                    orderNumber = retail.orderNumber,
                    status = retail.status.let {
                        // Retail statuses map one to one by name, with no else branch, so a new
                        // RetailOrderStatusDto constant stops compilation until it is mapped.
                        // Further down, the pickup point exists only when both id and name are
                        // non-null. The use case is called only when email and full name are both
                        // present, and the customer is null if it returns no user or the phone is
                        // unconfirmed; the phone comes from the account, not from the order.
                        when (it) {
                            RetailOrderStatusDto.NEW -> RetailOrderStatusDomain.NEW
                            RetailOrderStatusDto.ASSEMBLING -> RetailOrderStatusDomain.ASSEMBLING
                            RetailOrderStatusDto.ASSEMBLED -> RetailOrderStatusDomain.ASSEMBLED
                            RetailOrderStatusDto.DELIVERING -> RetailOrderStatusDomain.DELIVERING
                            RetailOrderStatusDto.DELIVERED -> RetailOrderStatusDomain.DELIVERED
                            RetailOrderStatusDto.EXPIRING -> RetailOrderStatusDomain.EXPIRING
                            RetailOrderStatusDto.COMPLETED -> RetailOrderStatusDomain.COMPLETED
                            RetailOrderStatusDto.CANCELLING -> RetailOrderStatusDomain.CANCELLING
                            RetailOrderStatusDto.CANCELLED -> RetailOrderStatusDomain.CANCELLED
                            // UNSUPPORTED passes through as its own value instead of becoming
                            // null.
                            RetailOrderStatusDto.UNSUPPORTED -> RetailOrderStatusDomain.UNSUPPORTED
                        }
                    },
                    weightGr = retail.weight,
                    pickUpPoint = retail.pickupPointId?.let { pickUpPointId ->
                        retail.pickupPointName?.let { pickUpPointName ->
                            RetailPickupPoint(
                                id = pickUpPointId,
                                name = pickUpPointName,
                            )
                        }
                    },
                    deliveryAddress = retail.address,
                    deliveryDate = retail.deliveryAt,
                    pickupUntilDate = retail.pickupExpiresAt,
                    customer = retail.customerEmail?.let { email ->
                        retail.customerFullName?.let { name ->
                            getUserUseCase()?.let { user ->
                                user.phone.takeIf { user.isPhoneConfirmed }?.let { phone ->
                                    RetailCustomer(
                                        fullName = name,
                                        email = email,
                                        phone = phone,
                                    )
                                }
                            }
                        }
                    },
                    cancellationAvailable = retail.cancellationAvailable
                )
            },
        )
    }

    /**
     * Copies amount and currency field by field, with no rounding or currency conversion; being
     * private, it is usable only inside this mapper.
     */
    private fun MoneyDto.toMoneyDomain(): PurchaseMoneyDomain = PurchaseMoneyDomain(
        amount = amount,
        currency = currency,
    )
}
