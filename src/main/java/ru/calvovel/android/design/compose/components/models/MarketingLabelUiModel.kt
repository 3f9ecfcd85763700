/*
 * A closed set of marketing badges, each a singleton pairing a title string resource ID with a
 * background and text color from the current Material color scheme. The colors are composable
 * getters, so they are read only during composition and follow the active theme. The title stays a
 * resource ID for the caller to resolve. As Parcelable data objects, the badges survive a Bundle
 * and still compare equal after restore.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package ru.calvovel.android.design.compose.components.models

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.colorSyncText
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.strings.R

@Immutable
@Parcelize
sealed interface MarketingLabelUiModel : Parcelable {

    @get:StringRes
    val titleRes: Int

    /**
     * A composable getter compiles with extra Compose parameters. The interface and each override
     * give the same explicit JVM name so their compiled getters match, and the file-level suppress
     * permits JvmName on these overridable members.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:Composable
    @get:JvmName("getColor")
    val color: Color

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:Composable
    @get:JvmName("getTextColor")
    val textColor: Color

    @Parcelize
    data object New : MarketingLabelUiModel {
        override val titleRes: Int = R.string.tiles_marketing_label_new

        override val color: Color
            @Composable
            @JvmName("getColor")
            get() = MaterialTheme.colorScheme.colorMarketingLabelNew

        override val textColor: Color
            @Composable
            @JvmName("getTextColor")
            get() = MaterialTheme.colorScheme.contentGray1
    }

    @Parcelize
    data object SalesHit : MarketingLabelUiModel {
        override val titleRes: Int = R.string.tiles_marketing_label_sales_hit

        override val color: Color
            @Composable
            @JvmName("getColor")
            get() = MaterialTheme.colorScheme.colorMarketingLabelHit

        override val textColor: Color
            @Composable
            @JvmName("getTextColor")
            get() = MaterialTheme.colorScheme.colorSyncText
    }

    @Parcelize
    data object Exclusive : MarketingLabelUiModel {
        override val titleRes: Int = R.string.tiles_marketing_label_sales_exclisuve

        override val color: Color
            @Composable
            @JvmName("getColor")
            get() = MaterialTheme.colorScheme.colorMarketingLabelExclusive

        override val textColor: Color
            @Composable
            @JvmName("getTextColor")
            get() = MaterialTheme.colorScheme.accentBlueContent
    }
}
