/*
 * Draws the text-selection overlay: two draggable handles at the ends of a selection and a small
 * action popup placed next to it. SelectionLayer takes handle positions from the controller's
 * pickerStart/pickerEnd flows when both are non-null, and otherwise from the rects in
 * SelectionState. It passes each position to DraggablePicker, which reports the handle's tip
 * position back through onPickerDrag while the finger moves. A picker drag sets a flag that hides
 * the popup until the drag ends. The popup is measured once in a probe pass so it can sit above
 * the selection when there is room and below it otherwise, and it switches between an action
 * toolbar and a color palette.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.readernew.contract.SelectionState
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * Shared by the popup surface and its tail, so the tail blends into the popup body.
 */
internal val PopupSurfaceColor = Color(0xFF25262A)
private val IconTintColor = Color.White
private val SeparatorColor = Color.White.copy(alpha = 0.1f)
private val AccentButtonColor = Color(0xFF5D6AD6)
private val DefaultPickerColor = Color(0xFF106EDC)

/**
 * Used for the popup corners and for the right-hand corners of the accent button, which is always
 * the last item in the toolbar row.
 */
internal val POPUP_CORNER_RADIUS = 12.dp
private val POPUP_BUTTON_WIDTH = 60.dp
private val POPUP_BUTTON_HEIGHT = 42.dp
private val POPUP_SEPARATOR_WIDTH = 1.dp
/**
 * The touch box is larger than the visible head, and the head is aligned to one of its top
 * corners.
 */
private val PICKER_TOUCH_SIZE = 48.dp
private val PICKER_HEAD_SIZE = 25.dp
private val PICKER_HEAD_RADIUS = 12.dp
private val PICKER_SHARP_CORNER_RADIUS = 1.dp
/**
 * Inset from the head's sharp corner used to compute the point reported while dragging, so the
 * reported tip falls inside the head and above the finger.
 */
private val PICKER_DRAG_OFFSET_X = 10.dp
private val PICKER_DRAG_OFFSET_Y = 20.dp
private val TAIL_WIDTH = 14.dp
private val TAIL_HEIGHT = 8.dp
/**
 * Space kept above the higher picker when the popup is anchored to picker rects; half of it is
 * used on each side of a tap anchor.
 */
private val POPUP_ANCHOR_GAP = 30.dp
private val POPUP_ANCHOR_MARGIN = 8.dp
/**
 * EDGE is the space kept below the popup at the bottom of the layer; TOP is the smallest y the
 * popup may take and also the threshold used to decide whether it fits above the selection.
 */
private val POPUP_EDGE_OFFSET = 25.dp
private val POPUP_TOP_OFFSET = 32.dp

/**
 * Composes the handles and the popup over a full-size box, and composes nothing when there are no
 * controller pickers, the state pickers are hidden and the popup is not shown. Drag coordinates
 * passed to onPickerDrag are in this layer's pixel space.
 */
@Composable
fun SelectionLayer(
    selectionController: NewSelectionController,
    selectionState: State<SelectionState>,
    popupTapAnchorYState: State<Float?>,
    bookIsEncryptedState: State<Boolean>,
    onPopupDismiss: () -> Unit,
    onPopupCopy: () -> Unit,
    onPopupSave: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    onPopupDelete: () -> Unit,
    onPopupEdit: () -> Unit,
    onPopupColorChange: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    onPickerDrag: (PickerSide, Float, Float) -> Unit,
    onPickerDragEnd: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state = selectionState.value
    val popupTapAnchorY = popupTapAnchorYState.value

    // Copying long fragments of encrypted books is not offered.
    val hideCopy = if (bookIsEncryptedState.value) {
        // Takes the length from the popup selection info's contained text, then from the saved
        // selection's text, then 0. For example, 501 characters hide Copy in an encrypted book,
        // while 500 keep it.
        val selectedTextLength = state.popupSelectionInfo?.getContainedText()?.length
            ?: state.popupSelection?.selectionText?.length ?: 0
        selectedTextLength > 500
    } else {
        false
    }

    val pickerStart by selectionController.pickerStart.collectAsStateWithLifecycle()
    val pickerEnd by selectionController.pickerEnd.collectAsStateWithLifecycle()
    // Controller coordinates are used only when both ends are present; otherwise the rect-based
    // branch below draws the pickers from state.
    val activePickers = pickerStart != null && pickerEnd != null

    if (!activePickers && !state.arePickersVisible && !state.popupShown) return

    val density = LocalDensity.current
    // Picks the swatch paired with the state's color in SELECTION_PALETTE and falls back to
    // DefaultPickerColor when the lookup finds no pair.
    val pickerColor = SELECTION_PALETTE
        .firstOrNull { it.first == selectionColorFromClass(state.pickerColor) }
        ?.second ?: DefaultPickerColor
    // Set on either picker's drag start and cleared on its end or cancel; the popup is not
    // composed while it is true.
    var isPickerDragging by remember { mutableStateOf(false) }

    Box(modifier = modifier.fillMaxSize()) {
        // Stays Zero until the first size callback; DraggablePicker skips all clamping while the
        // width or height is 0.
        var layerSize by remember { mutableStateOf(IntSize.Zero) }
        val layerWidth = layerSize.width.toFloat()
        val layerHeight = layerSize.height.toFloat()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { layerSize = it }
        ) {
            if (activePickers) {
                // Each controller coordinate becomes a zero-width rect at its viewport position,
                // and the coordinate itself decides which side holds the sharp corner.
                pickerStart?.let { coord ->
                    DraggablePicker(
                        rect = SelectionRect(coord.viewportX, coord.viewportY, 0f, coord.height),
                        side = PickerSide.START,
                        sharpOnRight = coord.sharpOnRight,
                        color = pickerColor,
                        density = density,
                        containerWidth = layerWidth,
                        containerHeight = layerHeight,
                        onDragStart = { isPickerDragging = true },
                        onDrag = { x, y -> onPickerDrag(PickerSide.START, x, y) },
                        onDragEnd = {
                            isPickerDragging = false
                            onPickerDragEnd()
                        }
                    )
                }
                pickerEnd?.let { coord ->
                    DraggablePicker(
                        rect = SelectionRect(coord.viewportX, coord.viewportY, 0f, coord.height),
                        side = PickerSide.END,
                        sharpOnRight = coord.sharpOnRight,
                        color = pickerColor,
                        density = density,
                        containerWidth = layerWidth,
                        containerHeight = layerHeight,
                        onDragStart = { isPickerDragging = true },
                        onDrag = { x, y -> onPickerDrag(PickerSide.END, x, y) },
                        onDragEnd = {
                            isPickerDragging = false
                            onPickerDragEnd()
                        }
                    )
                }
            } else {
                // The rect fallback puts the start head to the left of its anchor (sharp corner on
                // the right) and the end head to the right; DraggablePicker may still flip either
                // one at the screen edges.
                state.pickerStartRect?.let { rect ->
                    DraggablePicker(
                        rect = rect,
                        side = PickerSide.START,
                        sharpOnRight = true,
                        color = pickerColor,
                        density = density,
                        containerWidth = layerWidth,
                        containerHeight = layerHeight,
                        onDragStart = { isPickerDragging = true },
                        onDrag = { x, y -> onPickerDrag(PickerSide.START, x, y) },
                        onDragEnd = {
                            isPickerDragging = false
                            onPickerDragEnd()
                        }
                    )
                }
                state.pickerEndRect?.let { rect ->
                    DraggablePicker(
                        rect = rect,
                        side = PickerSide.END,
                        sharpOnRight = false,
                        color = pickerColor,
                        density = density,
                        containerWidth = layerWidth,
                        containerHeight = layerHeight,
                        onDragStart = { isPickerDragging = true },
                        onDrag = { x, y -> onPickerDrag(PickerSide.END, x, y) },
                        onDragEnd = {
                            isPickerDragging = false
                            onPickerDragEnd()
                        }
                    )
                }
            }
        }

        // Because the popup is skipped during a drag, it is placed again from fresh anchors once
        // the drag ends.
        if (state.popupShown && !isPickerDragging) {
            val popupDensity = LocalDensity.current
            val selectionInfo = state.popupSelectionInfo
            // The first render entry's offset is added to selectionTop and selectionBottom to form
            // the anchor band.
            val renderOffset = selectionInfo?.renderInfo?.firstOrNull()?.offset?.toFloat()

            // Anchors are chosen in order: render info, then both picker rects, then the tap Y,
            // then popupAnchorY as a zero-height band. For example, at density 2 with picker y
            // values 400 and 600, the band is 400-60=340 to 600; with only a tap at 500, it is 470
            // to 530.
            val (anchorTop, anchorBottom) = if (selectionInfo != null && renderOffset != null) {
                renderOffset + selectionInfo.selectionTop to renderOffset + selectionInfo.selectionBottom
            } else {
                val startY = state.pickerStartRect?.y
                val endY = state.pickerEndRect?.y
                if (startY != null && endY != null) {
                    val top = minOf(startY, endY) - with(popupDensity) { POPUP_ANCHOR_GAP.toPx() }
                    top to maxOf(startY, endY)
                } else if (popupTapAnchorY != null) {
                    val halfGap = with(popupDensity) { (POPUP_ANCHOR_GAP / 2).toPx() }
                    popupTapAnchorY - halfGap to popupTapAnchorY + halfGap
                } else {
                    state.popupAnchorY to state.popupAnchorY
                }
            }

            // Converted here because the layout lambda below works in pixels.
            val anchorMarginPx = with(popupDensity) { POPUP_ANCHOR_MARGIN.toPx() }
            val topOffsetPx = with(popupDensity) { POPUP_TOP_OFFSET.toPx() }
            val edgeOffsetPx = with(popupDensity) { POPUP_EDGE_OFFSET.toPx() }

            SubcomposeLayout(modifier = Modifier.fillMaxSize()) { constraints ->
                val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val popupContent: @Composable (Boolean) -> Unit = { tailOnTop ->
                    SelectionPopup(
                        modifier = Modifier,
                        isNote = state.popupSelection != null,
                        selectionColor = selectionColorFromClass(state.pickerColor) ?: SelectionMenuChangeColorView.SelectionColor.GRAY,
                        tailOnTop = tailOnTop,
                        hideCopy = hideCopy,
                        onDismiss = onPopupDismiss,
                        onCopy = onPopupCopy,
                        onSave = onPopupSave,
                        onDelete = onPopupDelete,
                        onEdit = onPopupEdit,
                        onColorChange = onPopupColorChange
                    )
                }

                // Measure once to learn the popup height, then decide whether it fits above the selection.
                val probeHeight = subcompose("probe") { popupContent(false) }
                    .maxOfOrNull { it.measure(childConstraints).height } ?: 0
                // For example, at density 2 (margin 16, top offset 64) a popup 100px tall (42dp
                // surface plus 8dp tail): an anchorTop of 340 gives 340-16-100=224, which is at
                // least 64, so it goes above; an anchorTop of 150 gives 34, so it goes below. The
                // tail has the same height at either end, so the probe height matches the final
                // popup.
                val showAbove = anchorTop - anchorMarginPx - probeHeight >= topOffsetPx

                // Uses a second slot key because each slot can be subcomposed only once per pass;
                // when the popup is below, the tail goes on top and points up at the selection.
                val placeables = subcompose("popup") { popupContent(!showAbove) }
                    .map { it.measure(childConstraints) }

                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeables.forEach { placeable ->
                        val x = ((constraints.maxWidth - placeable.width) / 2).coerceAtLeast(0)
                        val y = if (showAbove) {
                            anchorTop - anchorMarginPx - placeable.height
                        } else {
                            anchorBottom + anchorMarginPx
                        }
                        // coerceAtLeast keeps maxY no smaller than the lower bound, so coerceIn
                        // always has a valid range and topOffset wins on very short layers. For
                        // example, a max height of 2000, a height of 100 and an edge of 50 give
                        // maxY 1850, so a below-position of 1916 is pulled up to 1850.
                        val maxY = (constraints.maxHeight - placeable.height - edgeOffsetPx)
                            .coerceAtLeast(topOffsetPx)
                        placeable.place(x, y.coerceIn(topOffsetPx, maxY).roundToInt())
                    }
                }
            }
        }
    }
}

/**
 * Draws one selection handle and turns finger drags into tip positions. Outside a drag it sits at
 * a base computed from rect, flipped away from the screen edges. During a drag it freezes that
 * base and moves by the accumulated drag offset, so selection updates triggered by its own
 * callbacks do not make it jump. Positions are in the container's pixel space.
 */
@Composable
private fun DraggablePicker(
    rect: SelectionRect,
    side: PickerSide,
    sharpOnRight: Boolean,
    color: Color,
    density: Density,
    containerWidth: Float,
    containerHeight: Float,
    onDragStart: () -> Unit,
    onDrag: (Float, Float) -> Unit,
    onDragEnd: () -> Unit
) {
    val touchSizePx = with(density) { PICKER_TOUCH_SIZE.toPx() }
    val headSizePx = with(density) { PICKER_HEAD_SIZE.toPx() }
    val dragOffsetXPx = with(density) { PICKER_DRAG_OFFSET_X.toPx() }
    val dragOffsetYPx = with(density) { PICKER_DRAG_OFFSET_Y.toPx() }

    // Keeps the head inside the layer vertically once the container height is known.
    val baseY = if (containerHeight > 0f) {
        rect.y.coerceIn(0f, (containerHeight - headSizePx).coerceAtLeast(0f))
    } else {
        rect.y
    }

    // A picker with its sharp corner on the right sits to the left of the anchor; flip it at the edges.
    var baseX = rect.x
    val shiftedX = if (sharpOnRight) baseX - touchSizePx else baseX
    val overflowsLeft = containerWidth > 0f && shiftedX < 0f
    val baseSharpOnRight: Boolean
    // At density 2 (touch 96px) with a width of 1080: an end anchor at x=1050 with the corner on
    // the left overflows on the right, so it moves to 954 with the corner on the right. A start
    // anchor at x=50 with the corner on the right would shift to -46, so it stays at 50 with the
    // corner on the left. The right-edge check runs first.
    if (containerWidth > 0f && shiftedX + touchSizePx > containerWidth) {
        baseX -= touchSizePx
        baseSharpOnRight = true
    } else if (overflowsLeft) {
        baseSharpOnRight = false
    } else {
        baseSharpOnRight = sharpOnRight
        baseX = shiftedX
    }

    // isDragging is not keyed, while the frozen drag base values are reset whenever side changes.
    var isDragging by remember { mutableStateOf(false) }
    var dragBaseX by remember(side) { mutableFloatStateOf(0f) }
    var dragBaseY by remember(side) { mutableFloatStateOf(0f) }
    var dragSharpOnRight by remember(side) { mutableStateOf(sharpOnRight) }

    val scope = rememberCoroutineScope()
    val dragOffsetX = remember(side) { Animatable(0f) }
    val dragOffsetY = remember(side) { Animatable(0f) }

    // The pointerInput block restarts only when side changes, so it reads bases through these
    // holders to see the latest values rather than those from its first composition.
    val currentBaseX by rememberUpdatedState(baseX)
    val currentBaseY by rememberUpdatedState(baseY)
    val currentBaseSharpOnRight by rememberUpdatedState(baseSharpOnRight)

    // Clears leftover drag offsets whenever the base moves or a drag finishes, so the rendered
    // position is the base alone when not dragging.
    LaunchedEffect(baseX, baseY, isDragging) {
        if (isDragging) return@LaunchedEffect
        dragOffsetX.snapTo(0f)
        dragOffsetY.snapTo(0f)
    }

    // While dragging, the position and corner side come from the values frozen at drag start, not
    // from the live base.
    val renderX = if (isDragging) dragBaseX else baseX
    val renderY = if (isDragging) dragBaseY else baseY
    val renderSharpOnRight = if (isDragging) dragSharpOnRight else baseSharpOnRight

    val offsetX = dragOffsetX.value + renderX
    val offsetY = dragOffsetY.value + renderY
    // The x range uses the full touch box, while the y range uses only the head size, so the head
    // stays inside the layer but the lower part of the touch box may extend past it.
    val maxX = (containerWidth - touchSizePx).coerceAtLeast(0f)
    val maxY = (containerHeight - headSizePx).coerceAtLeast(0f)
    val clampedX = if (containerWidth > 0f) offsetX.coerceIn(0f, maxX) else offsetX
    val clampedY = if (containerHeight > 0f) offsetY.coerceIn(0f, maxY) else offsetY

    val xDp = with(density) { clampedX.toDp() }
    val yDp = with(density) { clampedY.toDp() }

    Box(
        modifier = Modifier
            .offset(xDp, yDp)
            .size(PICKER_TOUCH_SIZE)
            .pointerInput(side) {
                // Totals live in the gesture coroutine and are reset at each drag start.
                var totalDragX = 0f
                var totalDragY = 0f

                // On start, the parent is told first (which hides the popup), then the latest base
                // and corner side are frozen before isDragging flips. End and cancel behave the
                // same way: notify the parent, then hand off to animatePickerToFinalBase, which
                // clears isDragging through its onFinished callback.
                detectDragGestures(
                    onDragStart = {
                        totalDragX = 0f
                        totalDragY = 0f
                        onDragStart()
                        dragBaseX = currentBaseX
                        dragBaseY = currentBaseY
                        dragSharpOnRight = currentBaseSharpOnRight
                        isDragging = true
                        scope.launch {
                            // snapTo suspends, so it runs in the composition's coroutine scope
                            // rather than in the gesture callback.
                            dragOffsetX.snapTo(0f)
                            dragOffsetY.snapTo(0f)
                        }
                    },
                    onDragEnd = {
                        onDragEnd()
                        animatePickerToFinalBase(
                            scope, dragOffsetX, dragOffsetY,
                            { currentBaseX }, { currentBaseY },
                            dragBaseX, dragBaseY
                        ) { isDragging = false }
                    },
                    onDragCancel = {
                        onDragEnd()
                        animatePickerToFinalBase(
                            scope, dragOffsetX, dragOffsetY,
                            { currentBaseX }, { currentBaseY },
                            dragBaseX, dragBaseY
                        ) { isDragging = false }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        totalDragX += dragAmount.x
                        totalDragY += dragAmount.y
                        scope.launch {
                            // Offsets hold the total movement since drag start, not the last step,
                            // and the tip uses the same total. For example, at density 2 with a
                            // drag base of (954, 500), the corner on the right and a total of
                            // (-30, 10), the tip is (954-30+96-20, 500+10-40) = (1000, 470). The
                            // tip is not clamped to the layer.
                            dragOffsetX.snapTo(totalDragX)
                            dragOffsetY.snapTo(totalDragY)
                        }
                        // Aim just inside the sharp corner of the head and above the finger.
                        val tipX = dragBaseX + totalDragX +
                            if (dragSharpOnRight) touchSizePx - dragOffsetXPx else dragOffsetXPx
                        val tipY = dragBaseY + totalDragY - dragOffsetYPx
                        onDrag(tipX, tipY)
                    }
                )
            },
        contentAlignment = if (renderSharpOnRight) Alignment.TopEnd else Alignment.TopStart
    ) {
        // The Float overload of RoundedCornerShape takes pixels; the nearly square corner is on
        // the same side as the content alignment above, facing the anchor.
        val radiusPx = with(density) { PICKER_HEAD_RADIUS.toPx() }
        val sharpCornerPx = with(density) { PICKER_SHARP_CORNER_RADIUS.toPx() }
        val shape = RoundedCornerShape(
            topStart = if (renderSharpOnRight) radiusPx else sharpCornerPx,
            topEnd = if (!renderSharpOnRight) radiusPx else sharpCornerPx,
            bottomEnd = radiusPx,
            bottomStart = radiusPx
        )
        // The head is 25dp inside the 48dp touch box and drawn at 70% alpha so the text beneath
        // shows through.
        Box(
            modifier = Modifier
                .size(PICKER_HEAD_SIZE)
                .background(color.copy(alpha = 0.7f), shape)
        )
    }
}

/**
 * Launches, on the picker's scope, a block built from both offsets, the drag-start base and the
 * onFinished callback. The final base is passed as getters, so the block reads the base as it
 * stands when it runs rather than when the drag ended.
 */
private fun animatePickerToFinalBase(
    scope: CoroutineScope,
    dragOffsetX: Animatable<Float, AnimationVector1D>,
    dragOffsetY: Animatable<Float, AnimationVector1D>,
    finalBaseX: () -> Float,
    finalBaseY: () -> Float,
    dragBaseX: Float,
    dragBaseY: Float,
    onFinished: () -> Unit
) {
    scope.launch(
        block = SelectionLayerAnimatePickerToFinalBaseClosure(
            finalBaseX, dragBaseX, finalBaseY, dragBaseY, scope, onFinished, dragOffsetX, dragOffsetY
        )
    )
}

private fun previewController(): NewSelectionController =
    NewSelectionController({ null }, { 0f }, { 0f }, { 0 }, { 0 }, { 0f }, { null })

/**
 * Shows the popup body with an optional tail above or below it. The body is either the action
 * toolbar or a palette row; picking a color returns to the toolbar.
 */
@Composable
private fun SelectionPopup(
    modifier: Modifier,
    isNote: Boolean,
    selectionColor: SelectionMenuChangeColorView.SelectionColor,
    tailOnTop: Boolean,
    hideCopy: Boolean,
    onDismiss: () -> Unit,
    onCopy: () -> Unit,
    onSave: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onColorChange: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
) {
    // Both values reset to the toolbar and to the incoming color whenever the selection color or
    // the note flag changes.
    var mode by remember(selectionColor, isNote) { mutableStateOf(PopupMode.Toolbar) }
    var pendingColor by remember(selectionColor, isNote) { mutableStateOf(selectionColor) }
    // Compared with each swatch's index to outline the one currently pending.
    val paletteIndex = pendingColor.paletteIndex()

    Column(
        modifier = modifier.wrapContentSize().pointerInput(Unit) {},
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tail is drawn above the surface when it points up and below it otherwise (see the
        // matching check after the surface), so exactly one tail is drawn.
        if (tailOnTop) PopupTail(pointsUp = true)
        Surface(
            shape = RoundedCornerShape(POPUP_CORNER_RADIUS),
            color = PopupSurfaceColor
        ) {
            when (mode) {
                // Save sends pendingColor, so a color chosen in the palette but not yet saved is
                // saved along with the quote.
                PopupMode.Toolbar -> PopupToolbar(
                    isNote = isNote,
                    hideCopy = hideCopy,
                    onPaletteClick = { mode = PopupMode.Palette },
                    onEditClick = onEdit,
                    onCopyClick = onCopy,
                    onSaveClick = { onSave(pendingColor) },
                    onDeleteClick = onDelete,
                    onDismiss = onDismiss
                )
                PopupMode.Palette -> Row(verticalAlignment = Alignment.CenterVertically) {
                    SELECTION_PALETTE.forEachIndexed { index, (paletteColor, swatchColor) ->
                        Box(
                            modifier = Modifier
                                .size(POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT)
                                .clickable {
                                    // The choice is stored locally so the outline and Save use it,
                                    // then reported at once through onColorChange before the popup
                                    // returns to the toolbar.
                                    pendingColor = paletteColor
                                    onColorChange(paletteColor)
                                    mode = PopupMode.Toolbar
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(PICKER_HEAD_SIZE)
                                    .background(swatchColor, CircleShape)
                                    .then(
                                        if (index == paletteIndex) {
                                            Modifier.border(POPUP_SEPARATOR_WIDTH, IconTintColor, CircleShape)
                                        } else {
                                            Modifier
                                        }
                                    )
                            )
                        }
                    }
                }
            }
        }
        if (!tailOnTop) PopupTail(pointsUp = false)
    }
}

// region Arrow
@Composable
private fun PopupTail(pointsUp: Boolean) {
    // Draws a triangle with its apex at the horizontal centre, on the top edge when pointing up
    // and on the bottom edge otherwise, and its base along the opposite edge.
    Canvas(modifier = Modifier.size(TAIL_WIDTH, TAIL_HEIGHT)) {
        val path = if (pointsUp) {
            Path().apply {
                moveTo(size.width / 2f, 0f)
                lineTo(0f, size.height)
                lineTo(size.width, size.height)
                close()
            }
        } else {
            Path().apply {
                moveTo(size.width / 2f, size.height)
                lineTo(0f, 0f)
                lineTo(size.width, 0f)
                close()
            }
        }
        drawPath(path, color = PopupSurfaceColor)
    }
}
// endregion

// region Toolbar
@Composable
private fun PopupToolbar(
    isNote: Boolean,
    hideCopy: Boolean,
    onPaletteClick: () -> Unit,
    onEditClick: () -> Unit,
    onCopyClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The row is Palette, Edit, Copy (unless hidden) and then either Delete for an existing note
    // or an accent Save for a new quote. Separators go between items, so hiding Copy also drops
    // one separator.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PaletteButton(onPaletteClick)
        Separator()
        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_reader_selection_edit),
            onClick = onEditClick
        )
        if (!hideCopy) {
            Separator()
            IconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_reader_selection_copy),
                onClick = onCopyClick
            )
        }

        Separator()

        // isNote is true when the popup was opened for a saved selection, which can be deleted;
        // otherwise the selection can be saved.
        if (isNote) {
            IconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_reader_selection_delete),
                onClick = onDeleteClick
            )
        } else {
            AccentIconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_reader_selection_quote_add),
                backgroundColor = AccentButtonColor,
                onClick = onSaveClick
            )
        }
    }
}

/**
 * Tint Unspecified keeps the drawable's own colors; the null indication means no ripple on tap.
 */
@Composable
fun PaletteButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_reader_selection_color_picker),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * A 1dp divider the height of a toolbar button, drawn in translucent white.
 */
@Composable
private fun Separator() {
    Box(
        modifier = Modifier
            .size(POPUP_SEPARATOR_WIDTH, POPUP_BUTTON_HEIGHT)
            .background(SeparatorColor)
    )
}

/**
 * Same size as the other toolbar buttons, with a white tint and no ripple.
 */
@Composable
private fun IconButton(
    icon: ImageVector,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            tint = IconTintColor,
            contentDescription = null
        )
    }
}

/**
 * Rounds only its right corners, matching the popup's corner radius, because it always closes the
 * toolbar row.
 */
@Composable
private fun AccentIconButton(
    icon: ImageVector,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(topEnd = POPUP_CORNER_RADIUS, bottomEnd = POPUP_CORNER_RADIUS)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = Color.White)
    }
}
// endregion
