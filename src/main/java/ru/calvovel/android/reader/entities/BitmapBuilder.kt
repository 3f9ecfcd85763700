/*
 * Renders a reader page into Android bitmaps. It walks the page's paragraph tree and draws text
 * word by word, inline images with a zoom icon, or the book cover when there is no page. While
 * drawing it records tap areas for references and zoomable images. setPage draws into `bitmap` and
 * counts `pageLatch` down once per top-level paragraph. renderPageSuccess drives setPage and then
 * keeps a width-scaled copy in scaledBitmap, while buildCompositeBitmap draws a tall multi-page
 * image and slices it into page-high pieces. drawSelections then paints saved quotes and the live
 * selection over the finished bitmap, and the sizes and readerStyle must be in place before any
 * drawing.
 */
package ru.calvovel.android.reader.entities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable

import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.roundToInt

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.LTReaderStylesContainer
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.generated.DecorationStyle
import ru.calvovel.android.reader.generated.FontWeight
import ru.calvovel.android.reader.generated.LightStyle
import ru.calvovel.android.reader.generated.ParagraphType
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderParagraph
import ru.calvovel.android.reader.generated.ReaderRect
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.generated.ReaderWord
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

class BitmapBuilder {

    /*
        bitmap -> fully rendered page (or several pages)
        scaledBitmap -> copy of bitmap scaled to the page width
     */
    var bitmap: Bitmap? = null
        /**
         * Only this class replaces the bitmap: setPage and buildCompositeBitmap create it, recycle
         * clears it, and renderPageSuccess may swap in scaledBitmap.
         */
        private set
    /**
     * Set by renderPageSuccess to a copy of bitmap scaled to pageWidth at the same height; recycle
     * frees it together with bitmap.
     */
    private var scaledBitmap: Bitmap? = null

    /**
     * Set from page.isLastPage() in setPage(page, latch); it turns off the taller animation-type-1
     * bitmap and makes drawing record bottomLastPage.
     */
    var lastPage: Boolean = false
    /**
     * Bottom y of the last word or image drawn while lastPage is true, with marginTop included for
     * words; recycle resets it to -1.
     */
    var bottomLastPage: Int = 0

    /**
     * Built by setPaintForReader from readerStyle; the drawing code itself makes fresh paints
     * through createTextPaint instead.
     */
    var readerPaint: Paint? = null

    var page: ReaderPage? = null
        private set

    /**
     * Running total of characters drawn since the last reset in setPage or buildCompositeBitmap,
     * counted from the raw word text.
     */
    var charCount = 0
    /**
     * Lowest drawn bottom edge, in bitmap pixels with marginTop included; buildCompositeBitmap
     * crops its tall bitmap to this height.
     */
    var maxHeight = 0

    /**
     * Counted down once per top-level paragraph in setPage(page, true); renderPageSuccess creates
     * it with the paragraph count and waits on it.
     */
    var pageLatch: CountDownLatch? = null
    /**
     * Gains each word drawn inside a paragraph that has a reference.
     */
    val words: ArrayList<ReaderWord> = arrayListOf()
    /**
     * When true, x positions get readerStyle's left/right margin, the background is the style
     * colour and setPage uses RGB_565; when false, coordinates stay unshifted on a transparent
     * ARGB_8888 bitmap.
     */
    var forReaderPages: Boolean = true
    /**
     * Page-high slices cut from the composite bitmap by buildCompositeBitmap, which returns this
     * list.
     */
    private var pageBitmaps = ArrayList<Bitmap>()
    /**
     * Text drawing falls back to these canvases, chosen by textY / pageHeight, only when bitmap is
     * null or recycled.
     */
    private var pageCanvases = ArrayList<Canvas>()

    /**
     * Read from resources in both constructors, 0 without a context; it is added to every word's y
     * and to selection rectangles.
     */
    private val marginTop: Float

    var readerStyle: OReaderBookStyle? = null
    var stylesContainer: LTReaderStylesContainer? = null

    /**
     * Held weakly so the builder does not keep the context alive; image, cover, zoom and selection
     * drawing call get()!! and need it still reachable.
     */
    private val contextRef: WeakReference<Context?>

    private val readerBook: ReaderBook
    private val pathToFolder: String

    /**
     * Pairs of a paragraph's reference string and the word's tap rectangle in bitmap pixels,
     * rebuilt on each full draw.
     */
    val referencesBlocks: ArrayList<Pair<String, Rect>> = arrayListOf()
    /**
     * Pairs of an image name (its first character removed) and the image's on-page rectangle; only
     * images large enough to show the zoom icon are added.
     */
    val zoomBlocks: ArrayList<Pair<String, Rect>> = arrayListOf()
    /**
     * Diameter of the zoom icon's circle, from resources, or 0 without a context.
     */
    private val zoomImageWidth: Float

    /**
     * Derived once from readerStyle: 2 when two columns are enabled, else 1. Image x positions are
     * centred in pageWidth / columnCount.
     */
    val columnCount: Int

    val coverPath: String?
    val logger: Logger

    private var pageWidth: Int = 0
    private var pageHeight: Int = 0

    /**
     * Leaves page unset and pageWidth/pageHeight at 0, so setWidth and setHeight must run before
     * drawing; a zero size makes Bitmap.createBitmap throw.
     */
    constructor(ctx: Context?, pathToFolder: String, coverPath: String?, readerBook: ReaderBook, logger: Logger) {
        marginTop = ctx?.resources?.getDimension(R.dimen.marginTopReader) ?: 0f
        zoomImageWidth = ctx?.resources?.getDimension(R.dimen.zoom_image_width) ?: 0f
        contextRef = WeakReference(ctx)
        this.pathToFolder = pathToFolder
        readerStyle = ctx?.let { OReaderBookStyle.buildReaderStyle(it, logger) }
        stylesContainer = LTReaderStylesContainer.defaultContainer(ctx, logger)
        this.readerBook = readerBook
        columnCount = if (this.readerStyle?.isTwoColumnsEnabled() == true) 2 else 1
        this.coverPath = coverPath
        this.logger = logger
    }

    /**
     * readerStyle is built before setPaintForReader is called, because the paint copies its
     * typeface, colour and size from that style.
     */
    constructor(ctx: Context?, page: ReaderPage?, pageWidth: Int, pageHeight: Int, pathToFolder: String, coverPath: String?, readerBook: ReaderBook, logger: Logger) {
        this.page = page
        this.readerBook = readerBook
        this.pageWidth = pageWidth
        this.pageHeight = pageHeight
        readerStyle = ctx?.let { OReaderBookStyle.buildReaderStyle(it, logger) }
        stylesContainer = LTReaderStylesContainer.defaultContainer(ctx, logger)
        setPaintForReader()
        marginTop = ctx?.resources?.getDimension(R.dimen.marginTopReader) ?: 0f
        contextRef = WeakReference(ctx)
        zoomImageWidth = ctx?.resources?.getDimension(R.dimen.zoom_image_width) ?: 0f
        this.pathToFolder = pathToFolder
        columnCount = if (this.readerStyle?.isTwoColumnsEnabled() == true) 2 else 1
        this.coverPath = coverPath
        this.logger = logger
    }

    /**
     * Draws one paragraph, recursing into children, and returns the words it drew as plain text; a
     * null paragraph means the cover image. parentDx/parentDy are the accumulated offsets of
     * enclosing block paragraphs, and lastParagraphStyle is the parent's style, which can force
     * bold text. Every loop checks the thread's interrupt flag and returns an empty list, so an
     * interrupted render stops quickly but loses its collected text.
     */
    private fun drawParagraph(
        paragraph: ReaderParagraph?,
        canvas: Canvas,
        parentDx: Float,
        parentDy: Float,
        lastParagraphStyle: LightStyle?
    ): ArrayList<String> {
        if (Thread.currentThread().isInterrupted) {
            return arrayListOf()
        }
        val resultList = arrayListOf<String>()
        // It's cover image paragraph
        if (paragraph == null) {
            // Cover branch. For example, on a 1000x1600 portrait page a 600x1200 cover is fitted
            // to 900 px wide, which gives 1800 high. That exceeds 0.9 × 1600 = 1440, so both sides
            // shrink by 0.8 to 720x1440, centred at (140, 80, 860, 1520).
            val bitmap = BitmapFactory.decodeFile(coverPath) ?: return arrayListOf()
            val bitmapHeight = bitmap.height
            val bitmapWidth = bitmap.width
            if (bitmapHeight == 0 || bitmapWidth == 0) return arrayListOf()
            val bitmapMaxHeight: Int
            val bitmapMaxWidth: Int

            // Portrait pages fit the cover to 90% of the width and landscape pages to 90% of the
            // height, keeping the aspect ratio with integer math.
            if (pageHeight > pageWidth) {
                bitmapMaxWidth = (pageWidth * COVER_IMAGE_MULTIPLIER).toInt()
                bitmapMaxHeight = bitmap.height * bitmapMaxWidth / bitmap.width
            } else {
                bitmapMaxHeight = (pageHeight * COVER_IMAGE_MULTIPLIER).toInt()
                bitmapMaxWidth = bitmap.width * bitmapMaxHeight / bitmap.height
            }

            val newWidth: Int
            val newHeight: Int
            if (bitmapMaxHeight > pageHeight * COVER_IMAGE_MULTIPLIER) {
                newWidth = (bitmapMaxWidth * SMALL_COVER_IMAGE_MULTIPLIER).toInt()
                newHeight = (bitmapMaxHeight * SMALL_COVER_IMAGE_MULTIPLIER).toInt()
            } else {
                newWidth = bitmapMaxWidth
                newHeight = bitmapMaxHeight
            }

            val rectPaint = Paint()
            val left = (pageWidth - newWidth) / 2
            val top = (pageHeight - newHeight) / 2
            // Right and bottom mirror left and top, so the rectangle is centred; with odd
            // leftovers it can be one pixel off the computed size.
            val rect = Rect(left, top, pageWidth - left, pageHeight - top)

            rectPaint.style = Paint.Style.FILL
            // A white backing rectangle is drawn first so transparent parts of the cover do not
            // show the page background.
            rectPaint.color = ContextCompat.getColor(contextRef.get()!!, R.color.white)
            canvas.drawRect(rect, rectPaint)

            val drawable = BitmapDrawable(contextRef.get()!!.resources, bitmap)
            drawable.bounds = rect
            drawable.draw(canvas)

            if (Thread.currentThread().isInterrupted) {
                return arrayListOf()
            }
            // The decoded cover is recycled only after drawing finishes and the interrupt flag is
            // clear.
            bitmap.recycle()
            return arrayListOf()
        }
        val childParagraphs = paragraph.childParagraphs
        // Container paragraph: only BLOCK_PARAGRAPH adds its own rect origin to the offsets passed
        // down, while other types pass the parent's offsets through unchanged.
        if (childParagraphs.size != 0) {
            for (childParagraph in childParagraphs) {
                if (Thread.currentThread().isInterrupted) {
                    return arrayListOf()
                }
                resultList.addAll(
                    drawParagraph(
                        childParagraph,
                        canvas,
                        if (paragraph.type == ParagraphType.BLOCK_PARAGRAPH) {
                            paragraph.rect.x + parentDx
                        } else {
                            parentDx
                        },
                        if (paragraph.type == ParagraphType.BLOCK_PARAGRAPH) {
                            paragraph.rect.y + parentDy
                        } else {
                            parentDy
                        },
                        paragraph.style
                    )
                )
            }
        } else {
            if (paragraph.type == ParagraphType.TEXT_PARAGRAPH) {
                if (Thread.currentThread().isInterrupted) {
                    return arrayListOf()
                }
                val paragraphRect = paragraph.rect
                val paragraphLinePoint = Point(
                    (paragraphRect.x + parentDx).toInt(),
                    (paragraphRect.y + parentDy).toInt()
                )

                val paragraphLines = paragraph.lines

                // A fresh paint per paragraph, with the typeface taken from the styles container;
                // without a container the paragraph draws nothing.
                var textPaint = createTextPaint()
                val container = stylesContainer ?: return arrayListOf()
                val typeface: Typeface? = container.getLTRenderStyleFromLight(paragraph.style).typeface
                textPaint.typeface = typeface

                for (line in paragraphLines) {
                    if (Thread.currentThread().isInterrupted) {
                        return arrayListOf()
                    }
                    // Words are positioned as paragraph origin + line origin + word origin, each
                    // truncated to whole pixels.
                    val linePoint = Point(paragraphLinePoint.x, paragraphLinePoint.y)

                    val lineRect = line.rect

                    linePoint.set(
                        linePoint.x + lineRect.x.toInt(),
                        paragraphLinePoint.y + lineRect.y.toInt()
                    )


                    for (word in line.words) {
                        if (Thread.currentThread().isInterrupted) {
                            return arrayListOf()
                        }
                        val wordRect = word.rect

                        val wordPoint = Point(
                            (linePoint.x + wordRect.x).toInt(),
                            (linePoint.y + wordRect.y).toInt()
                        )
                        //referenced word must always change color
                        var changePaint = false
                        // Bold comes from the parent's style, so children of a bold container draw
                        // with fake bold. changePaint makes the paint be rebuilt after every such
                        // word.
                        if (lastParagraphStyle?.fontWeight == FontWeight.BOLD) {
                            textPaint.isFakeBoldText = true
                            changePaint = true
                        }
                        // A paragraph counts as a reference when its reference string is non-empty
                        // and does not start with "#g"; the http-prefix test can only matter for
                        // strings that don't start with "#g".
                        val hasReference = paragraph.reference != null && paragraph.reference.isNotEmpty() &&
                                (!paragraph.reference.startsWith("#g") || paragraph.reference.startsWith(HTTP_PREFIX))
                        val isNumeric = hasReference && Utils.isNumeric(word.word)
                        val defaultSize = textPaint.textSize
                        // Baseline at a quarter of the word height for numeric references and
                        // superscript, else at half. For example, with y=100, height=40 and
                        // marginTop=20, that is 130 for a superscript word and 140 for a normal
                        // word.
                        val textY = if (hasReference && isNumeric || paragraph.style.decorations.contains(DecorationStyle.DECORATION_SUP)) {
                            wordPoint.y + wordRect.height/4 + marginTop
                        } else {
                            wordPoint.y + wordRect.height/2 + marginTop
                        }
                        // A reference word is drawn in blue, and a numeric one at 0.8 size. Its
                        // tap rectangle adds the side margin in reader mode; for example, x=50,
                        // width=60, margin=30 gives left 80 and right 140, with the rectangle's
                        // height being 0.8 of the word height.
                        if (hasReference) {
                            words.add(word)
                            contextRef.get()?.let {
                                textPaint.color = ContextCompat.getColor(it, R.color.true_blue)
                            }
                            if (isNumeric) {
                                textPaint.textSize = defaultSize * SUPERSCORE_TYPEFACE_MULTIPLIER
                            }
                            changePaint = true

                            val referenceRectLeft = wordPoint.x + if (forReaderPages) readerStyle!!.leftRightMarginInPixel.toInt() else 0
                            val referenceRectTop = (marginTop + wordPoint.y).roundToInt()
                            val referenceRectRight = wordPoint.x + (if (forReaderPages) readerStyle!!.leftRightMarginInPixel.toInt() else 0) + wordRect.width.toInt()
                            val referenceRectBottom = (marginTop + wordPoint.y + wordRect.height * SUPERSCORE_TYPEFACE_MULTIPLIER).roundToInt()
                            val referenceRect = Rect(referenceRectLeft, referenceRectTop, referenceRectRight, referenceRectBottom)
                            referencesBlocks.add(Pair(paragraph.reference, referenceRect))
                        }

                        // Superscript and subscript both scale from the size saved before the
                        // reference scaling, so a numeric superscript reference still ends at 0.8,
                        // not 0.64.
                        if (paragraph.style.decorations.contains(DecorationStyle.DECORATION_SUP)) {
                            textPaint.textSize = defaultSize * SUPERSCORE_TYPEFACE_MULTIPLIER
                            changePaint = true
                        }
                        if (paragraph.style.decorations.contains(DecorationStyle.DECORATION_SUB)) {
                            textPaint.textSize = defaultSize * UNDERSCORE_TYPEFACE_MULTIPLIER
                            changePaint = true
                        }
                        if (paragraph.style.decorations.contains(DecorationStyle.DECORATION_STRIKETHROUGH)) {
                            textPaint.isStrikeThruText =
                                paragraph.style.decorations.contains(DecorationStyle.DECORATION_STRIKETHROUGH)
                            changePaint = true
                        }
                        if (paragraph.style.decorations.contains(DecorationStyle.DECORATION_UNDERLINE)) {
                            textPaint.isUnderlineText = true
                            changePaint = true
                        }

                        // The normal path draws into the single page bitmap. Otherwise the
                        // multi-page canvas is picked by row; for example, textY=2500 with
                        // pageHeight=1600 goes to canvas 1 at y=900. If no canvas exists at that
                        // index, nothing is drawn. Only the normal path adds the word to the
                        // returned list.
                        bitmap?.takeIf { !it.isRecycled }?.let {
                            resultList.add(Utils.getReaderTextWithoutEscaping(word.word).toString())
                            canvas.drawText(
                                Utils.getReaderTextWithoutEscaping(word.word).toString(),
                                wordPoint.x.toFloat() + if (forReaderPages) readerStyle?.leftRightMarginInPixel ?: 0f else 0f,
                                textY,
                                textPaint
                            )
                        }?: run {
                            pageCanvases.getOrNull((textY/pageHeight).toInt())
                                ?.drawText(word.word,
                                    wordPoint.x.toFloat() + if (forReaderPages) readerStyle?.leftRightMarginInPixel ?: 0f else 0f,
                                    textY % pageHeight, textPaint)
                        }

                        // The count is taken whether or not the word was actually drawn.
                        charCount += word.word.length

                        // Any style change above altered the shared paint, so it is rebuilt with
                        // the paragraph typeface to keep the next word from inheriting it.
                        if (changePaint) {
                            textPaint = createTextPaint()
                            textPaint.typeface = typeface
                        }

                        // The word's bottom, including marginTop, feeds maxHeight and, on the last
                        // page, bottomLastPage.
                        val wordBottomRightCornerMarginTop = marginTop + wordPoint.y + wordRect.height
                        if (wordBottomRightCornerMarginTop > maxHeight) {
                            maxHeight = wordBottomRightCornerMarginTop.toInt()
                        }
                        if (lastPage) {
                            bottomLastPage = wordBottomRightCornerMarginTop.toInt()
                        }
                    }
                }

            } else if (paragraph.type == ParagraphType.IMAGE_PARAGRAPH) {

                if (Thread.currentThread().isInterrupted) {
                    return arrayListOf()
                }

                val fontSizeInPixel = readerStyle?.fontSizeInPixel?.toInt() ?: 0

                val imageRect = paragraph.imageRect
                // The first character of imageName is dropped before the file path is built, and
                // again for the zoomBlocks key. If the file cannot be decoded, the paragraph draws
                // nothing.
                val imgName = paragraph.imageName.substring(1)
                val bitmap =
                    BitmapFactory.decodeFile(
                        ru.calvovel.android.reader.utils.Utils.getImagePath(
                            readerBook,
                            pathToFolder,
                            imgName
                        )
                    ) ?: return arrayListOf()

                val imagePaint = Paint()
                // Horizontally centred in one column; for example, pageWidth 1000 with 2 columns
                // and a 300 px image gives left = (500 - 300) / 2 = 100 plus parentDx. The top is
                // moved down by the rounded line spacing, but the bottom is not.
                val imagePaintRect =
                    Rect(
                        (pageWidth / columnCount - imageRect.width).toInt() / 2 + parentDx.toInt(),
                        (imageRect.y.toInt() + parentDy).toInt() + Math.round(readerStyle!!.lineSpacing),
                        parentDx.toInt() + (pageWidth / columnCount - imageRect.width).toInt() / 2 + imageRect.width.toInt(),
                        ((imageRect.y + parentDy + imageRect.height.toInt()).toInt())
                    )

                imagePaint.style = Paint.Style.FILL

                readerStyle?.let {
                    // The backing rectangle behind the image uses a theme grey on dark backgrounds
                    // and the style background otherwise, so transparent image areas match the
                    // page.
                    imagePaint.color = if (isDarkStyle()) {
                        resolveColorInt(contextRef.get()!!, ru.calvovel.android.commons.R.attr.colorContentGray3)
                    } else {
                        it.background
                    }
                }


                val pageBitmap = this.bitmap
                // Image drawing needs the builder's own bitmap to exist and not be recycled, even
                // though it draws on the passed canvas.
                if (pageBitmap != null && !pageBitmap.isRecycled) {
                    canvas.drawRect(imagePaintRect, imagePaint)

                    val bitmapDrawable = BitmapDrawable(bitmap)
                    bitmapDrawable.bounds = imagePaintRect
                    bitmapDrawable.draw(canvas)

                    bitmap.recycle()

                    if (lastPage) {
                        bottomLastPage = imagePaintRect.bottom
                    }

                    val maxHeightWithMargin = imagePaintRect.bottom

                    // When the image extends past maxHeight, maxHeight becomes the image bottom
                    // plus half a font size of spacing.
                    if (maxHeightWithMargin > maxHeight) maxHeight = maxHeightWithMargin + fontSizeInPixel / 2

                    // The zoom icon is skipped for images that are both short and narrow, or
                    // narrower than one font size, and always when not drawing reader pages. For
                    // example, with a 40 px font, a 100x200 image (height 100 < 120 and 300 > 200)
                    // gets no icon.
                    val isSmall =
                        imagePaintRect.height() < fontSizeInPixel * COEF_HEIGHT_TO_WIDTH_TO_SHOW_ZOOM_ICON
                    val isNotWide =
                        imagePaintRect.height() * COEF_HEIGHT_TO_WIDTH_TO_SHOW_ZOOM_ICON > imagePaintRect.width()

                    if (isSmall && isNotWide || imagePaintRect.width() < fontSizeInPixel ||
                        !forReaderPages
                    ) {
                        return arrayListOf()
                    }

                    // The tap rectangle spans the image's column-centred horizontal extent from
                    // the unshifted image top to its bottom, so it omits the line-spacing offset
                    // applied to the drawn image.
                    val zoomRightOffset = (pageWidth / columnCount - imageRect.width) / 2
                    val left = (Math.round(pageWidth.toFloat() / columnCount) - imageRect.width) / 2 + parentDx
                    val zoomRightLeft = imageRect.width + left
                    val zoomRightTop = imageRect.y + imageRect.height + parentDy
                    val zoomRect =
                        Rect(
                            (zoomRightOffset + parentDx).toInt(),
                            (imageRect.y + parentDy).toInt(),
                            zoomRightLeft.toInt(),
                            zoomRightTop.toInt()
                        )
                    val paragraphBlock = Pair(paragraph.imageName.substring(1), zoomRect)
                    zoomBlocks.add(paragraphBlock)

                    // zoom icon in the bottom right corner of the image
                    val zoomBackgroundPaint = createTextPaint()
                    zoomBackgroundPaint.color = ContextCompat.getColor(contextRef.get()!!, R.color.taupe)
                    // The circle's centre sits half the icon diameter in from the image's
                    // bottom-right corner, so the circle touches both edges.
                    val cx = ((pageWidth / columnCount - imageRect.width).toInt() / 2 +
                            parentDx.toInt() + imageRect.width.toInt()) - zoomImageWidth / 2
                    val cy = (imageRect.y + parentDy + imageRect.height.toInt()).toInt() - zoomImageWidth / 2
                    canvas.drawCircle(
                        cx,
                        cy,
                        zoomImageWidth / 2,
                        zoomBackgroundPaint
                    )
                    var zoomImage =
                        BitmapFactory.decodeResource(contextRef.get()!!.resources, R.drawable.ic_reader_zoom_in)
                    val bitDrawable = BitmapDrawable(contextRef.get()!!.resources, zoomImage)
                    // The icon bitmap spans from 0.8 to 0.2 of the diameter in from the corner;
                    // for example, a 50 px diameter gives a 30x30 box centred on the circle at 25
                    // px in.
                    val zoomImageMargin = (zoomImageWidth * ZOOM_BOTTOM_MULTIPLIER).toInt()
                    val le =
                        ((pageWidth / columnCount - imageRect.width).toInt() / 2).toInt() + parentDx.toInt() + imageRect.width.toInt() - zoomImageMargin
                    val tp = (imageRect.y + parentDy + imageRect.height.toInt()).toInt() - zoomImageMargin
                    val rg = (pageWidth / columnCount - imageRect.width).toInt() / 2 + parentDx.toInt() + imageRect.width.toInt() - (zoomImageWidth * ZOOM_TOP_MULTIPLIER).toInt()
                    val bm = imageRect.y + parentDy + imageRect.height.toInt() - zoomImageWidth * ZOOM_TOP_MULTIPLIER
                    val bitRect = Rect(le, tp, rg.toInt(), bm.toInt())
                    bitDrawable.bounds = bitRect
                    bitDrawable.draw(canvas)
                    zoomImage.recycle()
                }
            }
        }
        // Only words from text paragraphs are returned; cover, image and interrupted paths return
        // empty lists.
        return resultList
    }

    /**
     * Fills translucent rectangles for one selection. The colour comes from the bookmark class, or
     * from the basic label when the class is null, at alpha 80 of 255. Rectangles are moved up by
     * 40% of their height, so the highlight sits over the glyphs drawn at marginTop.
     */
    fun drawSelection(
        bookmarkClass: String?, canvas: Canvas, selection: ReaderSelection
    ) {
        val paint = Paint()

        val color =
            ReaderUtils.getValueFromClassName(bookmarkClass ?: contextRef.get()!!.resources.getString(R.string.basic_label),contextRef.get())

        paint.color = color
        paint.style = Paint.Style.FILL
        paint.alpha = 80

        var currentBlock: ReaderRect? = null

        // A rectangle on the same row that overlaps the previous one is trimmed to start where
        // that one ended, so overlapping areas are not painted twice at double opacity. For
        // example, a previous 10..60 and a next x=40, width 80 give x=60, width 60.
        for (rectangle in selection.rects) {
            currentBlock = currentBlock?.let { block ->
                if (block.y == rectangle.y) {
                    if (block.x + block.width > rectangle.x) {
                        ReaderRect(
                            block.x + block.width,
                            rectangle.y, rectangle.width - (block.x + block.width - rectangle.x), rectangle.height
                        )
                    } else {
                        rectangle
                    }
                } else {
                    rectangle
                }
            } ?: rectangle
            readerStyle?.let {
                // The merged rect is kept for the next comparison, while only the drawn
                // coordinates add the side margin and vertical shift.
                val left = currentBlock.x + if (forReaderPages) it.leftRightMarginInPixel else 0f
                val top = currentBlock.y + marginTop - (currentBlock.height * SELECTION_BORDER_INCREASE_MULTIPLIER).toInt()
                val right = currentBlock.x + currentBlock.width + if (forReaderPages) it.leftRightMarginInPixel else 0f
                val bottom = currentBlock.y + currentBlock.height + marginTop - (currentBlock.height * SELECTION_BORDER_INCREASE_MULTIPLIER).toInt()

                canvas.drawRect(left, top, right, bottom, paint)
            }
        }
    }

    /**
     * Draws the whole page into one bitmap pagesCount pages tall, crops it to maxHeight and cuts
     * it into page-high slices. For example, with pageHeight 1000, pagesCount 3 and maxHeight
     * 2300, the slices are 0..1000, 1000..2000 and 2000..2300, and index 3 is skipped because no
     * rows remain.
     */
    fun buildCompositeBitmap(pagesCount: Int): List<Bitmap> {
        this.charCount = 0

        referencesBlocks.clear()
        zoomBlocks.clear()

        // New lists are created instead of cleared, so a list returned by an earlier call is not
        // changed.
        pageBitmaps = ArrayList()
        pageCanvases = ArrayList()

        bitmap = Bitmap.createBitmap(
            pageWidth, pageHeight * pagesCount, Bitmap.Config.ARGB_8888
        )

        var canvas = Canvas(bitmap!!)
        canvas.drawColor(getBackgroundColor())

        maxHeight = 0

        page?.let { localPage ->
            val paragraphs = localPage.pargraphs
            for (index in 0 until paragraphs.size) {
                drawParagraph(
                    paragraphs[index], canvas,
                    0f, 0f, localPage.pargraphs[index].style
                )
            }
        }

        // The crop runs only when something set maxHeight; it never grows the bitmap, since min
        // keeps it within the current height.
        bitmap?.takeIf { maxHeight > 0 }?.let {
            bitmap = Bitmap.createBitmap(it, 0, 0, it.width, min(maxHeight, it.height))
        }
        bitmap?.let { targetBitmap ->
            if (pagesCount >= 0) {
                // The range is inclusive, so it checks pagesCount + 1 slices; the height test
                // drops any slice with no rows left.
                for (pageNumber in 0..pagesCount) {
                    if (targetBitmap.height - pageHeight * pageNumber > 0) {
                        val offset = pageHeight * pageNumber
                        val pageBitmap = Bitmap.createBitmap(targetBitmap,
                            0,
                            min(offset, targetBitmap.height),
                            targetBitmap.width,
                            min(pageHeight, targetBitmap.height - pageHeight * pageNumber))
                        pageBitmaps.add(pageBitmap)
                    }
                }
            }
        }

        return pageBitmaps
    }

    fun buildReaderBookStyle() {
        readerStyle = contextRef.get()?.let { OReaderBookStyle.buildReaderStyle(it, logger) }
    }

    /**
     * Reader pages use the style background, falling back to transparent from the application
     * context when readerStyle is null; other uses always get transparent and require the context
     * to still be reachable.
     */
    fun getBackgroundColor() = if (forReaderPages) {
        readerStyle?.background ?: ContextCompat.getColor(LitresApp.getInstance(), R.color.transparent)
    } else {
        ContextCompat.getColor(contextRef.get()!!, R.color.transparent)
    }

    /**
     * After this call, drawing methods skip styled text and paints fall back to Paint defaults
     * until readerStyle is rebuilt.
     */
    fun clearReferences() {
        stylesContainer = null
        readerStyle = null
    }

    /**
     * The copy rebuilds readerStyle from the context but shares this builder's stylesContainer
     * object. Bitmaps, blocks and counters are not carried over.
     */
    fun cloneBuilder(): BitmapBuilder {
        val bitmapBuilderCopy = BitmapBuilder(contextRef.get(), page, pageWidth, pageHeight, pathToFolder, coverPath, readerBook, logger)
        bitmapBuilderCopy.stylesContainer = this.stylesContainer
        return bitmapBuilderCopy
    }

    fun createCopyOfOriginalBitmap(): Bitmap? {
        // This method and recycle both lock on the builder, so the bitmap cannot be recycled
        // between the isRecycled check and the scaling.
        synchronized(this@BitmapBuilder) {
            return if (bitmap?.isRecycled == false) {
                bitmap?.let {
                    Bitmap.createScaledBitmap(
                        it, it.width, it.height, true
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Each call returns a new paint holding the style's normal typeface, colour and size; without
     * readerStyle only anti-aliasing and filtering are set.
     */
    fun createTextPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        readerStyle?.let {
            paint.typeface = it.typeface.normal
            paint.color = it.fontColor
            paint.textSize = it.fontSizeInPixel
        }

        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        return paint
    }

    /**
     * Draws saved quotes and the current selection onto the existing page bitmap, using
     * BookPosition.greater as a comparison result against the page's start and end pointers. Each
     * quote's range is clipped to the page: it starts at the page start when the quote covers the
     * page, and ends at the page end when it is classed as starting on the page and running past
     * it.
     */
    fun drawSelections(
        quotes: List<ReaderSelectionNote>,
        readerSelection: ReaderSelection?,
        currentColor: String?
    ) {
        // The return exits the whole method when the bitmap has been recycled.
        bitmap?.let { bitmap -> if (bitmap.isRecycled) return }
        page?.let { pageLocal ->
            val bitmap = bitmap
            if (bitmap != null) {
                val canvas = Canvas(bitmap)
                val pageStartPointer = BookPosition(pageLocal.startPointer)
                val pageEndPointer = BookPosition(pageLocal.endPointer)
                for (quote in quotes) {
                    val quoteStartPointer = BookPosition(quote.startPointer)
                    val quoteEndPointer = BookPosition(quote.endPointer)
                    val startsOnPage =
                        quoteStartPointer.greater(pageStartPointer) >= 0 &&
                                quoteEndPointer.greater(pageEndPointer) >= 0 &&
                                quoteStartPointer.greater(pageEndPointer) < 0
                    val coversPage =
                        quoteStartPointer.greater(pageStartPointer) <= 0 &&
                                quoteEndPointer.greater(pageEndPointer) >= 0
                    // Matches quotes whose end or whose start falls within the page bounds, both
                    // ends included.
                    val onPageBetween =
                        quoteEndPointer.greater(pageStartPointer) >= 0 &&
                                quoteEndPointer.greater(pageEndPointer) <= 0 ||
                                quoteStartPointer.greater(pageStartPointer) >= 0 &&
                                quoteStartPointer.greater(pageEndPointer) <= 0
                    if (onPageBetween || startsOnPage || coversPage) {
                        val startPointer =
                            if (coversPage) pageLocal.startPointer else quote.startPointer
                        val endPointer =
                            if (startsOnPage) pageLocal.endPointer else quote.endPointer

                        val bookmarkClass = quote.bookmarkClass
                        contextRef.get()?.let {
                            if (startPointer != null && endPointer != null) {
                                // The page is expected to return a selection for clipped pointers;
                                // a null result throws here.
                                val selection = pageLocal
                                    .getSelectionWithPointer(startPointer, endPointer)!!
                                drawSelection(bookmarkClass, canvas, selection)
                            }
                        }
                    }
                }

                readerSelection?.let {
                    val selectionStartPointer =
                        BookPosition(it.startPointer)
                    val selectionEndPointer =
                        BookPosition(it.endPointer)
                    // The live selection is drawn only when it lies wholly inside the page; one
                    // crossing a page edge is not drawn.
                    if (selectionStartPointer.greater(pageStartPointer) >= 0 && selectionEndPointer.greater(pageEndPointer) <= 0) {
                        drawSelection(currentColor, canvas, it)
                    }
                }
            }
        }
    }

    fun isDarkStyle(): Boolean {
        return readerStyle?.background?.let {
            Utils.isDarkColor(it)
        } ?: false
    }

    // Releases a render still waiting on the page latch, so no thread stays blocked on this builder
    fun stopThreads() {
        // Counting down to zero releases every thread waiting in await, not just one.
        pageLatch?.let { latch -> while (latch.count > 0) latch.countDown() }
        pageLatch = null
    }

    /**
     * Runs under the same lock as createCopyOfOriginalBitmap and renderPageSuccess's swaps, so
     * none of them sees a half-freed bitmap.
     */
    fun recycle() {
        synchronized(this@BitmapBuilder) {
            if (bitmap?.isRecycled != true) {
                bitmap?.recycle()
            }
            bitmap = null

            if (scaledBitmap?.isRecycled != true) {
                scaledBitmap?.recycle()
            }
            scaledBitmap = null

            lastPage = false
            // -1 differs from the initial 0, so a reset builder can be told apart from one that
            // has never drawn.
            bottomLastPage = -1
        }
    }

    /**
     * Renders currentPage into bitmapBuilder unless that builder already has a bitmap for the same
     * start pointer and a selection is given; in that case it reuses scaledBitmap. It returns
     * false for an empty page or when interrupted while waiting.
     */
    fun renderPageSuccess(currentPage: ReaderPage?, bitmapBuilder: BitmapBuilder?, currentSelection: ReaderSelection?): Boolean {
        if (currentPage == null || currentPage.pargraphs == null || currentPage.pargraphs.size == 0) {
            bitmapBuilder?.charCount = 0
            logger.w( IllegalStateException("Page is null or it doesn't have paragraphs for drawing"))
            return false
        }
        var scaledBitmap: Bitmap? = null
        // A rerender is skipped only when a selection exists, a bitmap exists, and the page start
        // pointer is null or compares equal to the built page's start.
        val needRerender = !(currentSelection != null &&
                bitmapBuilder?.bitmap != null &&
                (currentPage.startPointer == null
                        || BookPosition(currentPage.startPointer).
                        greater(BookPosition(bitmapBuilder?.page?.startPointer)) == 0))

        val renderPageLatch =
            if (needRerender) {
                // The latch count equals the paragraph count, and setPage counts down once per
                // paragraph on this same thread, so drawing is finished before await is reached.
                CountDownLatch(currentPage.pargraphs.size).also {
                    bitmapBuilder?.setPage(currentPage, it)
                }
            } else {
                // The skip path uses an already-released latch, so await returns at once.
                CountDownLatch(1).also {
                    it.countDown()
                }
            }

        try {
            // The boolean result of await is not checked, so a timeout continues like a completed
            // render.
            renderPageLatch.await(5, TimeUnit.SECONDS)
            if (needRerender) {
                if (bitmapBuilder != null) {
                    synchronized(bitmapBuilder) {
                        val bitmap = bitmapBuilder.bitmap
                        if (bitmap?.isRecycled == false) {
                            scaledBitmap = bitmap
                        }
                        // Scaling to pageWidth keeps the height, so only the width is normalised.
                        scaledBitmap?.let {
                            bitmapBuilder.scaledBitmap =
                                Bitmap.createScaledBitmap(it, bitmapBuilder.pageWidth, it.height, true)
                        }
                    }
                }
            } else {
                if (bitmapBuilder != null) {
                    synchronized(bitmapBuilder) {
                        val bitmap = bitmapBuilder.bitmap
                        if (bitmap != null) {
                            if (!bitmap.isRecycled) {
                                // Reuse path: the current bitmap is freed and replaced by the
                                // earlier scaled copy, and a new scaled copy is made from it. If
                                // there was no scaled copy, both stay null.
                                bitmap.recycle()
                            }
                        }
                        bitmapBuilder.bitmap = bitmapBuilder.scaledBitmap
                        bitmapBuilder.scaledBitmap = bitmapBuilder.bitmap?.let {
                            Bitmap.createScaledBitmap(it, bitmapBuilder.pageWidth, it.height, true)
                        } ?: scaledBitmap
                    }
                }
            }
        } catch (e: InterruptedException) {
            logger.w(e, "Draw paragraph method was interrupted")
            return false
        }

        return true
    }

    /**
     * Stores the latch and last-page flag, then always does a full redraw; a null page resets
     * charCount and leads to the cover path.
     */
    fun setPage(page: ReaderPage?, countDownLatch: CountDownLatch?) {
        if (page != null) {
            pageLatch = countDownLatch
            lastPage = page.isLastPage()
            setPage(page, true)
        } else {
            charCount = 0
            setPage(page, true)
        }
    }

    fun setHeight(height: Int) {
        pageHeight = height
    }

    fun setWidth(width: Int) {
        pageWidth = width
    }

    fun setPaintForReader() {
        val readerPaint = Paint()
        this.readerPaint = readerPaint
        readerPaint.style = Paint.Style.FILL
        readerStyle?.let {
            readerPaint.typeface = it.typeface.normal
            readerPaint.color = it.fontColor
            readerPaint.textSize = it.fontSizeInPixel
        }
        readerPaint.isAntiAlias = true
        readerPaint.isFilterBitmap = true
    }

    /**
     * With needBuildFull false, this only stores the page and keeps the current bitmap. A full
     * build resets counters and blocks and draws a new bitmap, or the cover when the page is null
     * and coverPath is set; with both null, the old bitmap stays.
     */
    fun setPage(page: ReaderPage?, needBuildFull: Boolean) {
        this.page = page
        if (!needBuildFull) return

        charCount = 0

        referencesBlocks.clear()
        zoomBlocks.clear()

        page?.let { currentPage ->
            readerStyle?.let { style ->
                val pages = currentPage.pargraphs
                // for animation type 1 the bitmap height reaches the bottom of the last paragraph
                val pageHeight = if (style.animationType == 1
                    && !lastPage
                    && forReaderPages
                ) {
                    // For example, a last paragraph at y=1200.4 with height 300 gives a bitmap
                    // 1500 px tall. Pages with no paragraphs would fail here on index -1.
                    val rect = pages[pages.size - 1].rect
                    (rect.y + rect.height).roundToInt()
                } else {
                    this.pageHeight
                }

                // Reader pages use RGB_565 to halve memory, since their background is opaque;
                // other uses keep alpha for the transparent background.
                this.bitmap = if (forReaderPages) {
                    Bitmap.createBitmap(
                        pageWidth,
                        pageHeight,
                        Bitmap.Config.RGB_565
                    )
                } else {
                    Bitmap.createBitmap(
                        pageWidth,
                        pageHeight,
                        Bitmap.Config.ARGB_8888
                    )
                }
                val canvas = Canvas(this.bitmap!!)
                canvas.drawColor(getBackgroundColor())

                maxHeight = 0
                for (index in 0 until pages.size) {
                    // iterate for each paragraph
                    drawParagraph(
                        pages[index],
                        canvas,
                        0f,
                        0f,
                        pages[index].style
                    )
                    // Counted down after each top-level paragraph, even one cut short by an
                    // interrupt.
                    pageLatch?.countDown()
                }
            }
        } ?: coverPath?.let { path ->
            // case of a picture at the beginning of a book
            val pageHeight: Int = this.pageHeight

            // The cover is always drawn at exactly one page size in RGB_565.
            this.bitmap = Bitmap.createBitmap(
                pageWidth,
                pageHeight,
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(this.bitmap!!)
            canvas.drawColor(getBackgroundColor())

            maxHeight = 0

            drawParagraph(null, canvas, 0f, 0f, null)
        }
    }

    companion object {
        const val THREADS_COUNT_FOR_RENDER = 1
        const val HTTP_PREFIX = "http"
        const val COEF_HEIGHT_TO_WIDTH_TO_SHOW_ZOOM_ICON = 3
        const val REFERENCE_HEIGHT_DIVIDER = 4f
        const val DEFAULT_HEIGHT_DIVIDER = 2f
        const val MIN_LINE_TO_SHOW_ZOOM_ICON = 3
        /**
         * Covers are first fitted to 90% of the page's short side, then shrunk by 0.8 when still
         * taller than 90% of the page height.
         */
        const val COVER_IMAGE_MULTIPLIER = 0.9f
        const val SMALL_COVER_IMAGE_MULTIPLIER = 0.8f
        const val SUPERSCORE_TYPEFACE_MULTIPLIER = 0.8f
        const val UNDERSCORE_TYPEFACE_MULTIPLIER = 0.8f
        const val ZOOM_BOTTOM_MULTIPLIER = 0.8f
        const val ZOOM_TOP_MULTIPLIER = 0.2f
        /**
         * Selection rectangles move up by this fraction of their height, truncated to whole
         * pixels.
         */
        const val SELECTION_BORDER_INCREASE_MULTIPLIER = 0.4f
    }

}
