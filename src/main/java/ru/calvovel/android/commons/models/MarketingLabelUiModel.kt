/*
 * Models the three marketing labels as parcelable singletons. Each pairs a string resource for its
 * title with a theme-dependent color, which is read through a composable getter. Callers need an
 * active composition to read color, but not to read titleRes.
 */
package ru.calvovel.android.commons.models

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.commons.R

@Parcelize
sealed interface MarketingLabelUiModel : Parcelable {
    data object Exclusive : MarketingLabelUiModel {
        override val titleRes: Int = R.string.tiles_marketing_label_sales_exclisuve

        @Suppress("INAPPLICABLE_JVM_NAME")
        override val color: Color
            @Composable
            @JvmName("getColor")
            get() = MaterialTheme.colorScheme.colorMarketingLabelExclusive
    }

    data object New : MarketingLabelUiModel {
        override val titleRes: Int = R.string.tiles_marketing_label_new

        @Suppress("INAPPLICABLE_JVM_NAME")
        override val color: Color
            @Composable
            @JvmName("getColor")
            get() = MaterialTheme.colorScheme.colorMarketingLabelNew
    }

    data object SalesHit : MarketingLabelUiModel {
        override val titleRes: Int = R.string.tiles_marketing_label_sales_hit

        @Suppress("INAPPLICABLE_JVM_NAME")
        override val color: Color
            @Composable
            @JvmName("getColor")
            get() = MaterialTheme.colorScheme.colorMarketingLabelHit
    }

    @get:StringRes
    val titleRes: Int

    /**
     * JvmName pins the getter to getColor in the interface and in each object, so the overrides
     * line up on the JVM. The suppression silences the warning Kotlin gives for JvmName on
     * overridable members.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:Composable
    @get:JvmName("getColor")
    val color: Color
}
