package ru.calvovel.android.commons.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/**
 * A card whose children are masked by the card's rounded outline, so images inside it get the
 * card's corners too.
 */
open class MaskedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle,
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        clipToOutline = true
    }
}
