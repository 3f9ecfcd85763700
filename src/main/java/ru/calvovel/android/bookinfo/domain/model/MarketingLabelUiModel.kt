/*
 * Defines marketing labels as a closed set of singletons. Each one pairs a string resource with a
 * color that is read from the current MaterialTheme, so the color can only be obtained inside a
 * composition.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package ru.calvovel.android.bookinfo.domain.model

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.jvm.JvmName
import ru.calvovel.android.bookinfo.R
import ru.calvovel.android.design.compose.color.accentOrangeContent

sealed interface MarketingLabelUiModel {
    @get:StringRes
    val titleRes: Int
    /**
     * The getter is composable and is named getColor on the JVM. Each override repeats these
     * annotations so that its getter matches the interface.
     */
    @get:Composable
    @get:JvmName("getColor")
    val color: Color

    data object SalesHit : MarketingLabelUiModel {
        @get:StringRes
        override val titleRes: Int = R.string.tiles_marketing_label_sales_hit

        @get:Composable
        @get:JvmName("getColor")
        override val color: Color
            get() = MaterialTheme.colorScheme.accentOrangeContent
    }

    data object Exclusive : MarketingLabelUiModel {
        @get:StringRes
        override val titleRes: Int = R.string.tiles_marketing_label_sales_exclisuve

        @get:Composable
        @get:JvmName("getColor")
        override val color: Color
            get() = MaterialTheme.colorScheme.colorMarketingLabelExclusive
    }

    data object New : MarketingLabelUiModel {
        @get:StringRes
        override val titleRes: Int = R.string.tiles_marketing_label_new

        @get:Composable
        @get:JvmName("getColor")
        override val color: Color
            get() = MaterialTheme.colorScheme.colorMarketingLabelNew
    }
}
