package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.coupons.domain.CollectionGiftsDomain
import ru.calvovel.android.coupons.domain.CouponDiscountDomain
import ru.calvovel.android.coupons.domain.CouponDomain
import ru.calvovel.android.coupons.domain.OfferDiscountDomain
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItem
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.compose.color.contentPrimary

/**
 * Shown after a coupon is redeemed: a title, one row per reward of the coupon (gifted books,
 * collection gifts, a discount, a subscription offer), then a button. Being a ColumnScope
 * extension, it must be called inside a Column-like container.
 */
@Composable
internal fun ColumnScope.CouponRedeemedLayout(
    coupon: CouponDomain,
    callbacks: RedeemCouponCallbacks,
) {
    LitresSpacer(32.dp)
    Image(
        painter = painterResource(R.drawable.ic_congratulations),
        contentDescription = null,
    )
    LitresSpacer(4.dp)
    Text(
        text = stringResource(ru.calvovel.android.strings.R.string.coupon_redeemed),
        style = LitresTextStyles.title3,
        color = MaterialTheme.colorScheme.contentPrimary
    )
    // The reward list scrolls while the header above it stays fixed; with no rewards, only the
    // trailing spacer and button appear.
    LazyColumn {
        val bonusArts = coupon.bonusArts.orEmpty()
        if (bonusArts.isNotEmpty()) {
            // One gifted book opens its card; several gifted books open the user's books.
            item {
                SpacerItem(16.dp)
                RedeemedBookGiftItem(
                    bookCount = bonusArts.size,
                    isWithCollection = false,
                    onClick = {
                        if (bonusArts.size == 1) {
                            callbacks.onOpenBookCardClick(bonusArts.first())
                        } else {
                            callbacks.onOpenMyBooksClick()
                        }
                    }
                )
            }
        }
        for (collectionGift in coupon.collectionGifts.orEmpty()) {
            // Each collection gift gets its own lazy item, so the spacer above a row is composed and
            // scrolled together with it.
            item {
                CollectionBookGiftItemContent(collectionGift, callbacks.onOpenCollectionClick)
            }
        }
        coupon.discount?.let { discount ->
            item { DiscountItemContent(discount, callbacks) }
        }
        coupon.offerDiscount?.let { offer ->
            item { SubscriptionItemContent(offer, callbacks) }
        }
        item(content = couponRedeemedItemSpacer)
        item {
            SpacerItem(8.dp)
        }
        item {
            // The button label points to the library tab and opens the user's books.
            LitresButton(text = stringResource(R.string.mybooks_tab_my_library), onClick = callbacks.onOpenMyBooksClick)
        }
    }
}

@Composable
private fun LazyItemScope.SpacerItem(height: Dp) {
    LitresSpacer(height)
}

/** Callbacks that do nothing, for the previews. */
private val EmptyCallbacks = RedeemCouponCallbacks({}, {}, {}, {}, {}, {}, {})

@Composable
@Preview(showBackground = true)
internal fun CouponRedeemedLayoutPreview() {
    LitresRootContainer(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        scrollable = false,
    ) {
        CouponRedeemedLayout(
            callbacks = EmptyCallbacks,
            coupon = CouponDomain(
                listOf(1L, 2L),
                listOf(CollectionGiftsDomain(1L, 3)),
                CouponDiscountDomain(0.1f, 7, 1L),
                OfferDiscountDomain(14, 2, true, 0.2f, 100f)
            )
        )
    }
}

/**
 * A coupon without rewards shows only the header and the button.
 */
@Composable
@Preview(showBackground = true)
internal fun CouponRedeemedWithEmptyCouponLayoutPreview() {
    LitresRootContainer(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        scrollable = false,
    ) {
        CouponRedeemedLayout(
            callbacks = EmptyCallbacks,
            coupon = CouponDomain(null, null, null, null)
        )
    }
}
