package ru.calvovel.android.reader.ui.presenters

import android.app.Activity
import android.content.Context
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.reader.ReaderInstance
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.entities.BookPosition
import ru.calvovel.android.reader.entities.ReaderBook
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderPageMeta
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.generated.RenderDelegate
import ru.calvovel.android.reader.gesture.reference.OnReferenceControlVisibilityChangeListener
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.EndlessRecyclerOnScrollListener
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.utils.Utils

class ReaderPresenter : EndlessRecyclerOnScrollListener.OnEndlessRecyclerEventListener, ReaderSyncHelper.BookInfoSynchronizeListener,
    TouchActionsCallback, QuoteActions, OnReferenceControlVisibilityChangeListener {

    companion object {

        /**
         * Evaluated once when the class loads, and it needs the application instance to exist by
         * then. It can be changed later because it is a var.
         */
        @JvmStatic
        var DEVICE_PORTION = if (Utils.isTablet(LitresApp.getInstance())) 5 else 4

        internal fun generateReaderFilesPath(book: ReaderBook): String {
            return book.path + "/readerfiles" + book.hubId
        }

        // Even node indexes point to a text node one level deeper
        internal fun getTextNodePath(node: String): String {
            // Throws NumberFormatException if node is not a plain integer.
            return if (node.toInt() % 2 == 0) node + "/1" else node
        }

        /**
         * Each call builds its own pair of job references, so separate debounced functions do not
         * share state.
         */
        fun debounce(coroutineContext: CoroutineContext, f: () -> Job): () -> Unit {
            val jobRef = AtomicReference<Job?>()
            val nextJobRef = AtomicReference<Job?>()
            return ReaderPresenterCompanionDebounceClosure(jobRef, nextJobRef, coroutineContext, f)
        }

        fun formatPositionToEpub(position: String?, endPosition: String?, spinePosition: Int): String {
            if (position == null) return ""
            val posList = position.split("/").filter { it.isNotEmpty() }

            if (endPosition != null && endPosition.isNotEmpty()) {
                val endPosList = endPosition.split("/").filter { it.isNotEmpty() }
                // Index of the first segment where start and end differ; the two paths share
                // everything before it. If one path is a prefix of the other, or they are equal,
                // this is -1 and the following subList throws.
                val startWrapperCount = posList.zip(endPosList).indexOfFirst { it.first != it.second }
                val commonPart = posList.subList(0, startWrapperCount)

                // The shared prefix is wrapped once and reused for both halves, giving the
                // "/spine/common,/start,/end" range form.
                val wrappedCommonPart = commonPart.mapIndexed(ReaderPresenterCompanionWrapFb3PositionToEpubClosure(true, Math.max(endPosList.size, posList.size)))

                val startPosList = posList.subList(startWrapperCount, posList.size)
                val wrappedStartPosList = startPosList.mapIndexed(ReaderPresenterCompanionWrapFb3PositionToEpubClosure(false, posList.size - startWrapperCount))

                val endPosDiff = endPosList.subList(startWrapperCount, endPosList.size)
                val wrappedEndPosList = endPosDiff.mapIndexed(ReaderPresenterCompanionWrapFb3PositionToEpubClosure(false, endPosList.size - startWrapperCount))

                // Example: spine 4, common part a, start tail b, end tail c gives "/4/a,/b,/c"
                // with each segment wrapped.
                return "/${spinePosition}/${wrappedCommonPart.joinToString("/")},/${wrappedStartPosList.joinToString("/")},/${wrappedEndPosList.joinToString("/")}"
            } else {
                val wrappedCommonPart = posList.mapIndexed(ReaderPresenterCompanionWrapFb3PositionToEpubClosure(true, posList.size))
                return "/${spinePosition}/${wrappedCommonPart.joinToString("/")}"
            }
        }

        /**
         * Resulting path: "<filesDir>/books/SUBSCR/<id>encoded<ext>". A non-subscription path gets
         * "//" before the id. bookType 0 maps to fb2, 3 to epub, and every other value to fb3.
         */
        fun getBookPathEncrypted(context: Context?, bookId: Long, isSubscr: Boolean, bookType: Int): String {
            // Falls back to the application context when no context is given.
            val ctx = context ?: LitresApp.getInstance()
            return StringBuilder()
                .append(ctx.filesDir?.absolutePath)
                .append("/books")
                .append(if (isSubscr) "/SUBSCR" else "/")
                .append('/')
                .append(bookId)
                .append("encoded")
                .append(
                    when (bookType) {
                        0 -> ".fb2"
                        3 -> ".epub"
                        else -> ".fb3"
                    }
                )
                .toString()
        }

        /**
         * Undoes the EPUB doubling of node indexes. The first segment may carry '!', which is
         * removed before halving. The last segment is not halved, and "a:b" becomes "a.b".
         * Example: ["8!", "6", "3:12"] gives ["4", "3", "3.12"]. Non-numeric segments throw
         * NumberFormatException.
         */
        fun halvePositionSegments(segments: List<String>): List<String> {
            return segments.mapIndexed { index, numberText ->
                if (index == 0) (numberText.replace("!", "").toInt() / 2).toString()
                else if (index == segments.size - 1) {
                    if (numberText.contains(":")) {
                        val parts = numberText.split(":")
                        "${parts.first()}.${parts[1]}"
                    } else numberText
                } else {
                    (numberText.toInt() / 2).toString()
                }
            }
        }

        fun revertPositionFromEpub(position: String?): List<String> {
            // Remove all bracketed parts
            val cleanPos = position?.replace("\\[[^\\]]*\\]".toRegex(), "")
            if (cleanPos == null) {
                // A null position gives one empty string, not the two-element list returned below,
                // so callers must not index [1].
                return listOf("")
            }
            var startPos: List<String>
            var endPos: List<String>? = null

            if (cleanPos.contains(",")) { // That means that it's a range with start and end
                // Everything before the last comma is the start path. Its first segment, the spine
                // step, is dropped.
                startPos = cleanPos.split(",").dropLast(1).joinToString("").split("/").filter { it.isNotEmpty() }.drop(1)
                // Joining every piece except the middle one (the start tail) gives common prefix
                // plus end tail, i.e. the full end path.
                endPos = cleanPos.split(",")
                    .filterIndexed { index, _ -> index != 1 }.joinToString("").split("/").filter { it.isNotEmpty() }.drop(1)
            } else {
                startPos = cleanPos.split("/").filter { it.isNotEmpty() }.drop(1)
            }
            return listOf(
                "/${halvePositionSegments(startPos).joinToString("/")}",
                if (endPos != null) "/${halvePositionSegments(endPos).joinToString("/")}" else ""
            )
        }

        @JvmStatic
        fun closeActivityNoLibrary(currentActivity: AppCompatActivity) {
            // The result is set before finish() so the caller receives RESULT_CANCELED.
            currentActivity.setResult(Activity.RESULT_CANCELED)
            Toast.makeText(currentActivity, R.string.reader_not_found_error_native_library, Toast.LENGTH_LONG).show()

            val rai = ReaderInstance.getmReaderActions()
            // getmReaderActions() may return null, so setBookClosed is skipped in that case.
            rai?.setBookClosed()
            currentActivity.finish()
        }

    }

    override fun positionUpdated(progressPerc: Int) {
        if (isAccumulating) {
            // linear search for the page meta that holds the current position
            var first = 0
            // Starts from an estimate proportional to progress. Example: 40% of 50 metas gives
            // index 20, stepped back to 19. The scan then walks forward while the current position
            // is at or past each meta's pointer.
            var last: Int = (progressPerc) * pageMetas.size / 100
            if (last > 0) {
                last--
            }
            var responsible: ReaderPageMeta? = null
            var firstStillResponsiblePageIndex = 0

            for (i in last until pageMetas.size) {
                // A null current position compares as -1, so no meta matches.
                if ((getCurrentBookPosition()?.greater(BookPosition(pageMetas[i].pointer)) ?: -1) >= 0) {
                    responsible = pageMetas[i]
                    last = i + 1
                    firstStillResponsiblePageIndex = i + 1
                    if (i + 1 >= pageMetas.size) {
                        break
                    }
                } else {
                    break
                }
            }

            // If the estimate was already past the position, rescan from the start. first is
            // always 0.
            if (responsible == null && pageMetas.isNotEmpty()) {
                for (i in first until pageMetas.size) {
                    if ((getCurrentBookPosition()?.greater(BookPosition(pageMetas[i].pointer)) ?: -1) >= 0) {
                        responsible = pageMetas[i]
                        last = i + 1
                        firstStillResponsiblePageIndex = i + 1
                        if (i + 1 >= pageMetas.size) {
                            break
                        }
                    } else {
                        break
                    }
                }
            }

            // The index is bumped only when the position is strictly past that meta's pointer and
            // that page does not hold it. The check needs index > 1.
            if (firstStillResponsiblePageIndex > 1 && getCurrentBookPosition()?.greater(BookPosition(pageMetas[firstStillResponsiblePageIndex - 1].getPointer())) == 1 && !containsCurrentPointer(
                    firstStillResponsiblePageIndex - 1
                )
            ) {
                firstStillResponsiblePageIndex += 1
            }

            // Counts the current page plus the following pages that share the responsible meta's
            // title.
            var pagesToRead: Int = 1

            for (i in firstStillResponsiblePageIndex until pageMetas.size) {
                if (responsible != null && pageMetas[i].title == responsible.title) {
                    pagesToRead += 1
                } else {
                    break
                }
            }

            val pagesLeft = pagesToRead
            // Page count is not shown at 100%.
            if (progressPerc != 100) {
                readerView?.updatePagesLeft(pagesLeft)
            }
        }
    }

    override fun renderPageSuccess(currentPage: ReaderPage?, currentSelection: ReaderSelection?): Boolean {
        return renderPageSuccess(currentPage, bitmapBuilder, currentSelection)
    }

    fun showSelectionPopup(
        selectionInfo: SelectionInfo,
        topSelectionY: Float,
        bottomSelectionY: Float,
        dismissListener: PopupWindow.OnDismissListener
    ) {
        // With no render info there is nothing to anchor the popup to.
        if (selectionInfo.renderInfo.isEmpty()) {
            return
        }

        val popupHeight = calculatePopupHeight(selectionInfo, null)
        // The position helper returns the popup's Y and the height it may use, limited by the
        // selection bounds.
        val (popupFinalY, maxPopupHeight) = calculatePopupPosition(topSelectionY, bottomSelectionY, popupHeight)

        readerView?.showPopupForSelection(
            popupFinalY,
            maxPopupHeight,
            null,
            selectionInfo,
            dismissListener
        )
    }

    var isAccumulating = false

    inner class AnalyticsSheduledTask : TimerTask() {
        override fun run() {
            sendSelectionAnalytics()
        }
    }

    /**
     * x and y are fractions of the screen size, from 0 to 1.
     */
    enum class OnboardingLevel(x: Float, y: Float, stringRes: Int) {
        /**
         * -1 coordinates and resource 0 mean this entry has no on-screen target or message.
         */
        BOARD_SPLASH(
            -1f,
            -1f,
            0
        ),  // pseudo position
        BOARD_CENTER_OPEN_TOOLBAR(0.5f, 0.5f, R.string.click_center_show_menu),
        BOARD_CENTER_CLOSE_TOOLBAR(0.5f, 0.5f, R.string.click_center_hide_menu),
        BOARD_CENTER_BRIGHTNESS(0.5f, 0.5f, R.string.swipe_brightness),
        BOARD_RIGHT_CURL(0.8f, 0.5f, R.string.click_right),
        BOARD_LEFT_CURL(0.2f, 0.5f, R.string.click_left);

        var percentX: Float = x
            internal set
        var percentY: Float = y
            internal set
        var message: Int = stringRes
            internal set
    }


    private var pointers = emptyList<String>()
    private var pages = emptyList<ReaderPage>()
    private var pageOffsets = emptyList<Int>()
    private var pageTexts = emptyList<String>()
    private var pageMetas = emptyList<ReaderPageMeta>()

    private var screenWidth = 0
    private var screenHeight = 0

    var readerView: ReaderView? = null
    private var executor: ExecutorService? = null
    private lateinit var backgroundDispatcher: CoroutineDispatcher
    private lateinit var uiDispatcher: CoroutineDispatcher

    private lateinit var bitmapBuilder: BitmapBuilder

    private var lastUpdateTime = 0L

    abstract class TypefaceCacheRenderDelegate : RenderDelegate() {
        abstract fun clearTypefaceCache()
    }
}
