/*
 * Builds and starts a one-shot confetti burst on a KonfettiView. The constants set the burst's
 * physics, makeShapeList turns two drawables into shapes, and prepareAndStart combines these with
 * three colours into one Party.
 */
package ru.calvovel.android.selvenix.presentation.ui.view

import android.content.Context
import androidx.core.content.ContextCompat
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView
import ru.calvovel.android.selvenix.R
import java.util.concurrent.TimeUnit

const val MASS = 4f
const val COUNT = 100
const val SPREAD = 180
const val SPEED = 85f
const val DAMPING = 0.82f
const val TIME_TO_ALIVE = 3500L
const val DURATION = 100L

fun makeShapeList(context: Context): List<Shape> {
    val shapeList: MutableList<Shape> = mutableListOf()
    val drawableList = listOf(
        ContextCompat.getDrawable(context, R.drawable.konfetti_curl),
        ContextCompat.getDrawable(context, R.drawable.konfetti_rectangle)
    )
    // Drawables that fail to load come back null and are dropped, so the list may hold fewer than
    // two shapes.
    drawableList.filterNotNull().forEach { drawable ->
        shapeList.add(
            Shape.DrawableShape(drawable)
        )
    }
    return shapeList.toList()
}

/**
 * Старт частиц конфетти
 */
fun KonfettiView.prepareAndStart(context: Context) {
    // Emits up to COUNT (100) particles over DURATION (100 ms).
    val config = Emitter(DURATION, TimeUnit.MILLISECONDS).max(COUNT)
    val sizeList = listOf(
        Size(
            24,
            MASS
        )
    )
    val colorList = listOf(
        ContextCompat.getColor(context, ru.calvovel.android.design.R.color.orange_100),
        ContextCompat.getColor(context, ru.calvovel.android.design.R.color.blue_80),
        ContextCompat.getColor(context, R.color.light_green)
    )
    // Relative position (0.5, -0.2) centres the source above the top edge, and angle 90 with a
    // spread of 180 fans particles over the downward half.
    val party = Party(
        angle = 90,
        spread = SPREAD,
        speed = SPEED,
        damping = DAMPING,
        timeToLive = TIME_TO_ALIVE,
        size = sizeList,
        colors = colorList.toList(),
        shapes = makeShapeList(context),
        emitter = config,
        position = Position.Relative(0.5, -0.2),
        rotation = Rotation(true, multiplier2D = 5f, multiplier3D = 0f)
    )
    start(party)
}
