package ru.calvovel.android.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sign

/**
 * A RecyclerView whose flings are capped at half the platform's maximum fling velocity, so a hard
 * swipe does not race past many items at once.
 */
open class LimitedVelocityRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val maxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity / 2

    override fun fling(velocityX: Int, velocityY: Int): Boolean =
        super.fling(limit(velocityX), limit(velocityY))

    private fun limit(velocity: Int): Int =
        if (kotlin.math.abs(velocity) > maxVelocity) maxVelocity * velocity.sign else velocity
}
