package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Это лямбда-функция, которая используется в Modifier.graphicsLayer.
 * Она задаёт поворот по оси Y или X и перспективу.
 */
private class FlipRotationLambda(
    private val rotateY: Boolean,
    private val rotation: State<Float>
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        // Only one axis is rotated per instance, chosen by rotateY.
        if (rotateY) {
            scope.rotationY = rotation.value
        } else {
            scope.rotationX = rotation.value
        }
        val cameraDistance = 30f
        // Scaled by density so the perspective depth is the same on every screen, e.g. 30 * 3.0 =
        // 90 on a density-3 display.
        scope.cameraDistance = cameraDistance * scope.density
    }
}
