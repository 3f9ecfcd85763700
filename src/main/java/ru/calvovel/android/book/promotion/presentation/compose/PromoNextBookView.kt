/*
 * Renders a "next book" discount promo inside CongratulationBlockView: a title row with the sale
 * figure, and for an activated promo a live countdown badge, plus a body with a status line and an
 * action button. PromoNextBookView reads PromoNextBookUiModel and hands its fields to
 * SaleNextBookTitle and SaleNextBookBody. Both body buttons call the same onClick, so the caller
 * must use its own state to tell activation from choosing a book. TimeLeftBadge owns its countdown
 * state, seeds it once from the wall clock and lets a coroutine tick it down.
 */
package ru.calvovel.android.book.promotion.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.calvovel.android.book.promotion.R
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.colorSyncHint
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.CongratulationBlockView
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R as StringsR

/**
 * locale defaults to the current locale from LTLocaleHelper. Both the body's till date and the
 * badge's clock text are formatted with it.
 */
@Composable
fun PromoNextBookView(
    promoNextBookUiModel: PromoNextBookUiModel,
    activated: Boolean, onClick: () -> Unit,
    locale: Locale = LTLocaleHelper.getInstance().currentLocale
) {

    CongratulationBlockView(
        // This version's block spreads the title row: sale text at the start, time-left badge at the end.
        horizontalArrangement = Arrangement.SpaceBetween,
        title = {
            // The flag is the model's isActivated (as the compiled title lambda passes it): an
            // activated promo shows the countdown badge.
            SaleNextBookTitle(
                timestampMillis = promoNextBookUiModel.activeTillMillis,
                isExpired =  promoNextBookUiModel.isActivated,
                locale = locale,
                days = promoNextBookUiModel.discountPercent.toInt()
            )
        },
        content = { SaleNextBookBody(
            scope = this,
            activeTillMillis = promoNextBookUiModel.activeTillMillis,
            isActivated = promoNextBookUiModel.isActivated,
            activated = activated,
            onClick = onClick,
            locale = locale
        ) }
    )

}

/**
 * scope is the ColumnScope of the congratulation block's content lambda. It is passed in so the
 * spacer can be emitted in that column.
 */
@Composable
fun SaleNextBookBody(
    scope: ColumnScope,
    activeTillMillis: Long,
    isActivated: Boolean,
    activated: Boolean,
    onClick: () -> Unit,
    locale: Locale
) {
    // The formatted till date is cached per activeTillMillis, so recompositions with the same
    // timestamp reuse the string.
    val activateDate = remember(activeTillMillis) {
        val dateFormat = activeTillMillis.formatAsDateWithCurrentYearCheck(locale)
        dateFormat
    }

    // An activated promo shows a fixed activated message. Otherwise the cached date is substituted
    // into the "till" string.
    val presentation = if (isActivated) {
        stringResource(id = StringsR.string.promo_next_book_activated)
    } else {
        stringResource(id = StringsR.string.promo_next_book_till, activateDate)
    }
    Text(
        text = presentation,
        style = LitresTextStyles.bodyM
    )
    with(scope) { LitresSpacer(16.dp) }
    // There are three outcomes. Activated with activated true shows the primary choose-book
    // button. Not activated shows the secondary activate button whatever activated is. Activated
    // with activated false shows no button.
    if (isActivated && activated) {
        LitresButton(
            type = ButtonType.Primary(isAccent = false),
            text = stringResource(StringsR.string.order_done_four_book_choose_book_btn),
            onClick = onClick
        )
    }
    else if (!isActivated) {
        LitresButton(
            type = ButtonType.Secondary,
            text = stringResource(StringsR.string.activate_label),
            onClick = onClick
        )
    }
}

/**
 * days is used only as the string argument, and PromoNextBookView passes the discount percent into
 * it. isExpired selects the title string and also decides whether the countdown badge is shown.
 */
@Composable
fun SaleNextBookTitle(timestampMillis: Long,
                      days: Int,
                      isExpired: Boolean,
                      locale: Locale) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(imageVector = ImageVector.vectorResource(id = R.drawable.ic_sale_percent), contentDescription = null)
        with(this) {
            LitresSpacer(4.dp)
        }
        // Both branches format days into the string; the flag only chooses which resource is used.
        val text = if (!isExpired) {
            stringResource(id = StringsR.string.promo_next_book_sale, days)
        } else {
            stringResource(StringsR.string.sale_percent, days)
        }
        Text(
            text = text,
            color = MaterialTheme.colorScheme.accentOrangeContent,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = LitresTextStyles.bodyM
        )
    }
    // The badge is emitted after the Row, not inside it. Its position therefore comes from the
    // layout that hosts the title.
    if (isExpired)
    TimeLeftBadge(timestampMillis, locale)
}

@Composable
private fun TimeLeftBadge(
    timestampMillis: Long,
    locale: Locale,
) {

    // This state is remembered without a key, so the clock is read only once, when the badge
    // enters composition. A new timestampMillis restarts the effect below but does not reset this
    // value.
    var timeLeftMillis by remember { mutableLongStateOf(timestampMillis - System.currentTimeMillis()) }
    val millisInSecond = remember { TimeUnit.SECONDS.toMillis(1) }
    val minutesInHour = remember { TimeUnit.HOURS.toMinutes(1) }
    val secondsInHour = remember { TimeUnit.HOURS.toSeconds(1) }
    val hoursInDay = remember { TimeUnit.DAYS.toHours(1) }

    // Ticks the remaining time down once per second until it runs out
    LaunchedEffect(timestampMillis) {
        // Each tick subtracts a fixed second instead of re-reading the clock. The loop stops once
        // the value is zero or below, and a timestamp already in the past starts non-positive, so
        // no tick runs.
        while (timeLeftMillis > 0) {
            delay(millisInSecond)
            timeLeftMillis -= millisInSecond
        }
    }
    // For example, 7_384_000 ms is 7384 s. That gives hours = 7384 / 3600 = 2, minutes = (7384 %
    // 3600 = 184) / 60 = 3 and seconds = 7384 % 60 = 4, so the clock shows "02:03:04".
    val hours = timeLeftMillis / millisInSecond / secondsInHour
    val minutes = (timeLeftMillis / millisInSecond) % secondsInHour / minutesInHour
    val seconds = (timeLeftMillis / millisInSecond) % minutesInHour
    val days = (hours / hoursInDay).toInt()
    // The test is strictly greater than 24. Exactly 86_400_000 ms gives hours = 24 and still shows
    // "24:00:00". Twenty-five hours switches to the day label with days = 25 / 24 = 1.
    val showDays = hours > hoursInDay
    // The clock text is built on every recomposition, even when the day label is shown instead.
    // The locale goes to String.format.
    val text = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds)
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.colorSyncHint,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(imageVector = ImageVector.vectorResource(id = ru.calvovel.android.core.R.drawable.ic_time), contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp, 2.dp, 0.dp, 2.dp)
                        .size(12.dp))
                // In the day branch only the whole-day count is shown, so the hours left over
                // beyond full days are dropped.
                if (showDays) {
                    LitresSpacer(0.5.dp)
                    Text(
                        text = stringResource(StringsR.string.time_left_days, days),
                        style =
                            LitresTextStyles.capture.copy(fontWeight = FontWeight.SemiBold),
                        modifier = Modifier
                            .padding(0.dp, 2.dp, 2.dp, 2.dp)
                    )
                } else {

                    Text(
                        text = text,
                        style =
                            LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Bold),
                        modifier = Modifier
                            .padding(3.dp, 2.dp, 10.dp, 2.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
}
