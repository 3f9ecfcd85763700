package ru.calvovel.android.reader.ui.presenters

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import java.io.File
import java.util.HashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.generated.Alignment
import ru.calvovel.android.reader.generated.AsyncTask
import ru.calvovel.android.reader.generated.DataProvider
import ru.calvovel.android.reader.generated.EventLoop
import ru.calvovel.android.reader.generated.ImageType
import ru.calvovel.android.reader.generated.LightStyle
import ru.calvovel.android.reader.generated.Parser
import ru.calvovel.android.reader.generated.Reader
import ru.calvovel.android.reader.generated.ReaderRect
import ru.calvovel.android.reader.generated.ReaderSize
import ru.calvovel.android.reader.generated.RenderDelegate
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.utils.SubscriptionHelper
import ru.calvovel.android.utils.Utils

@Suppress("unused", "MemberVisibilityCanBePrivate")
class ReaderPresenter(
    var book: ReaderBook,
    val scope: CoroutineScope
) : EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener, ReaderSyncHelper.BookInfoSynchronizeListener,
    TouchActionsCallback, QuoteActions, OnReferenceControlVisibilityChangeListener {

    var readPosition: Long = 0

    var context: Context? = null

    lateinit var bitmapBuilder: BitmapBuilder

    var readerView: ReaderView? = null

    lateinit var dataProvider: DataProvider

    lateinit var pointers: List<String>

    var reader: Reader? = null

    var parser: Parser? = null

    var renderDelegate: TypefaceCacheRenderDelegate? = null

    var eventLoop: EventLoop? = null

    var adsIndex: Int = 0

    val onNavigated: () -> Unit = {
        scope.launch {
            updateUiAfterNavigate()
        }
    }
    val paginationObserver = ReaderPaginationObserver(onNavigated)
    val searchObserver = ReaderSearchObserver {
        readerView?.onSearchFinished()
    }

    companion object {
        @JvmField
        var columnCount = if (Utils.isTablet(LitresApp.getInstance())) 5 else 4
    }

    var screenHeight: Int = 0
    var screenWidth: Int = 0
    abstract class TypefaceCacheRenderDelegate : RenderDelegate() {
        abstract fun clearTypefaceCache()
    }

    fun refreshPagination() {
        // Removing first keeps the same observer from being registered twice when pagination is
        // refreshed repeatedly.
        reader?.removePaginationObserver(paginationObserver)
        reader?.addPaginationObserver(paginationObserver)
        reader?.paginateIfNeeded()
    }

    fun navigateToPointer(startPointer: String?) {
        reader?.goToPointer(startPointer)
        // The book position follows the page the reader actually lands on, not the pointer that
        // was requested.
        book.setCurrentPosition(BookPosition(reader?.getCurrentPage()?.startPointer))
        onNavigated()
    }
    fun updateViewport() {
        // Width loses the side margin twice, once per side; height loses only the top reader
        // margin. With 1080x1920, a 40px margin and a 100px top margin the viewport is 1000x1820.
        val viewport = ReaderRect(
            0f,
            0f,
            screenWidth - (2 * (bitmapBuilder.readerStyle?.leftRightMarginInPixel ?: 0f)),
            screenHeight - (context?.resources?.getDimension(R.dimen.marginTopReader) ?: 0f)
        )
        // an existing native reader that is still alive only gets the new viewport
        if (reader != null && !(reader as Reader.CppProxy).destroyed.get()) {
            reader?.setViewport(viewport)
            updateColumnCount(readerView)
            refreshPagination()
            return
        }
        // Only reached when there is no reader or its native side is destroyed, so a fresh event
        // loop, render delegate and reader are built together.
        eventLoop = object : EventLoop() {
            override fun post(task: AsyncTask) {
                // Each task the native reader posts is run as a coroutine in the presenter's scope
                // rather than on the caller's thread.
                scope.launch(block = ReaderPresenterInitReaderInstancePostClosure1x1(task))
            }
        }
        val renderDelegate: TypefaceCacheRenderDelegate = object : TypefaceCacheRenderDelegate() {
            val typefaceDefaultMap: HashMap<String, Typeface> = HashMap()

            override fun hyphenationEnabled(): Boolean {
                return bitmapBuilder.readerStyle?.hyphenationEnabled == true
            }

            override fun justificationEnabled(): Boolean {
                return bitmapBuilder.readerStyle?.justificationEnabled == true
            }

            override fun spaceBetweenColumns(): Int {
                return context?.resources?.getDimension(R.dimen.reader_column_margins)?.toInt() ?: 0
            }

            // The style key joins font size, half the line spacing, margin, screen size, typeface
            // and orientation, so a change to any of them yields a different string.
            override fun uniqueStringForStyle(): String {
                val style = bitmapBuilder.readerStyle
                return StringBuilder()
                    .append(style?.fontSize)
                    .append((style?.lineSpacing ?: 0f) / 2)
                    .append(style?.leftRightMarginInPixel)
                    .append(screenHeight)
                    .append(screenWidth)
                    .append(style?.typeface)
                    .append("orientation")
                    .append(context?.resources?.configuration?.orientation ?: "none")
                    .toString()
            }

            override fun getImageSizeForType(sourceImageName: String?, sourceImageType: ImageType?): ReaderSize {
                if (sourceImageType == ImageType.RASTER) {
                    // A doubled "fb3/fb3" segment is collapsed to a single one before the path is
                    // built.
                    val imageName = sourceImageName?.replace("fb3/fb3", "fb3")
                    val filePath =
                        if (book.isEncrypted) {
                            getBookPathEncrypted(
                                context,
                                book.hubId,
                                !book.isNotSubscr,
                                book.bookType
                            ) +
                                "/" + imageName?.substring(1)
                        } else {
                            // FB2 binaries sit directly under the binaries path, others under
                            // "unzipped/".
                            dataProvider.pathForBinaries() + (if (book.isFb2) "/" else "unzipped/") + imageName?.substring(1)
                        }
                    val file = File(filePath)
                    if (file.exists()) {
                        val image = BitmapFactory.decodeFile(filePath)
                        if (image != null) {
                            // The image height is padded by the rounded line spacing, so a 300px
                            // image with spacing 12.4 reports 312.
                            val extraHeight = bookStyle?.lineSpacing?.roundToInt() ?: 0
                            return ReaderSize(
                                image.width.toFloat(),
                                image.height.toFloat() + extraHeight
                            )
                        }
                    }
                    // A missing or undecodable file, or any non-raster image, reports a zero size.
                    return ReaderSize(0f, 0f)
                }
                return ReaderSize(0f, 0f)
            }

            override fun getAlignmentForStyle(styleMask: Int): Alignment {
                return Alignment.ALIGNMENT_LEFT
            }

            override fun getStringSizeForStyle(sourceString: String?, style: LightStyle?): ReaderSize {
                // Typefaces are cached by font style plus weight, so each combination is resolved
                // from the styles container once.
                var key = style?.fontStyle.toString()
                key = key + style?.fontWeight
                var fontDefault = typefaceDefaultMap[key]
                if (fontDefault == null) {
                    val stylesContainer = bitmapBuilder.stylesContainer
                        ?: return ReaderSize(1f, 1f)
                    // The returned typeface is stored as found, even when it is null.
                    fontDefault = stylesContainer.getLTRenderStyleFromLight(style).typeface
                    typefaceDefaultMap[key] = fontDefault
                }
                val text: CharSequence? = ru.calvovel.android.reader.utils.Utils.getReaderTextWithoutEscaping(sourceString)
                bitmapBuilder.readerPaint?.setTypeface(fontDefault)
                // Width is measured over the whole unescaped text; height is the font size in
                // pixels, not the measured glyph height.
                val textWidth = bitmapBuilder.readerPaint?.measureText(text, 0, text?.length ?: 0) ?: 0f
                bitmapBuilder.readerStyle?.let {
                    return ReaderSize(
                        textWidth,
                        it.fontSizeInPixel
                    )
                }

                return ReaderSize(1f, 1f)
            }

            override fun getDefaultFontSize(): Float {
                return bitmapBuilder.readerStyle?.fontSize ?: 1f
            }

            override fun getEmtpyLineHeight(): Float {
                val style = bitmapBuilder.readerStyle
                // Empty line height is the font size plus that size scaled by the line height
                // percentage; size 20 at 50 gives 30.
                return (style?.fontSize ?: 0f) + (style?.fontSize ?: 0f) * ReaderUtils.getLineHeight(bitmapBuilder.readerStyle) / 100f
            }

            override fun getStringSize(sourceString: String?, styleMask: Int): ReaderSize {
                // Plain strings always use the default typeface, cached under its own key with "0"
                // appended.
                var key = Typeface.DEFAULT.toString()
                key += "0"
                var fontDefault = typefaceDefaultMap[key]
                if (fontDefault == null) {
                    fontDefault = Typeface.create(Typeface.DEFAULT, 0)
                    typefaceDefaultMap[key] = fontDefault
                }
                bitmapBuilder.readerPaint?.setTypeface(fontDefault)
                val textWidth = bitmapBuilder.readerPaint?.measureText(sourceString) ?: 0f
                var textHeight = 0f
                val fontSizeInPixel = bitmapBuilder.readerStyle?.fontSizeInPixel
                // When the font size in pixels is null, height falls back to half the line
                // spacing.
                if (fontSizeInPixel == null) {
                    textHeight += (bitmapBuilder.readerStyle?.lineSpacingInPixel ?: 0f) / 2
                } else {
                    textHeight = fontSizeInPixel
                }
                return ReaderSize(textWidth, textHeight)
            }

            override fun getInterlinear(): Float {
                return (bitmapBuilder.readerStyle?.fontSize ?: 0f) *
                    (bitmapBuilder.readerStyle?.lineSpacingInPixel ?: 0f) / 2f / 100f
            }

            override fun getIndentForStyle(styleMask: Int): Int {
                return 120
            }

            override fun getLineHeight(): Float {
                return ReaderUtils.getLineHeight(bitmapBuilder.readerStyle)
            }

            // Clearing forces typefaces to be looked up again on the next measurement.
            override fun clearTypefaceCache() {
                typefaceDefaultMap.clear()
            }
        }
        this.renderDelegate = renderDelegate
        // The delegate is stored before the reader is created so it can be reached later, for
        // example to clear the typeface cache.
        reader = Reader.create(dataProvider, renderDelegate, viewport, eventLoop)
        updateColumnCount(readerView)
        reader?.addSearchObserver(searchObserver)
    }

    fun onAdsRewardItemClick() {
        // Users with an ads-free subscription never see the reward dialog.
        if (SubscriptionHelper.getAdsFreeSubscription() != null) {
            return
        }
        readerView?.showAdsRewardDialog(adsIndex)
    }
}
