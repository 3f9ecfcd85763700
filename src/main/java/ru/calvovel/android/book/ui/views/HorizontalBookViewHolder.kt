/*
 * Lays out a horizontal book card by hand: the cover sits at the start edge, format labels and a
 * status group run along the top, the title and author stack beneath the labels, and the rating,
 * reading, availability, discount and action views sit along the bottom. onFinishInflate binds the
 * fourteen children by id. onMeasure then sizes them in a fixed order, so later widths can
 * subtract sizes measured earlier, and onLayout places them from those measured sizes. Both passes
 * read the same bound fields, so inflation must have finished first. The card's height follows
 * only the cover, and RTL is handled by mirroring each computed horizontal span.
 */
package ru.calvovel.android.book.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import ru.calvovel.android.book.ui.holders.R

/**
 * Children are not placed by gravity or by their order in XML; each is found by id and positioned
 * with explicit arithmetic. A child added to the XML without a field here is neither measured nor
 * placed by this class.
 */
class HorizontalBookViewHolder: ViewGroup {
    /**
     * JvmOverloads generates the one-, two- and three-argument constructors; XML inflation uses
     * the (Context, AttributeSet) form.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr)

    /**
     * Together with the two overloads below, this gives every child MarginLayoutParams, so the
     * margin reads in onMeasure and onLayout see real values. The `as? MarginLayoutParams ?: 0`
     * fallbacks treat params of any other type as zero margin.
     */
    public override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(super.generateDefaultLayoutParams())
    }
    /**
     * Called during inflation, so each child's layout_margin attributes from XML are kept.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }
    /**
     * Wraps params from elsewhere so they still expose margin fields, copying what the base class
     * returns.
     */
    public override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(super.generateLayoutParams(p))
    }
    /**
     * Assigned once in onFinishInflate. Fields typed as plain View are only measured and
     * positioned here and are never cast.
     */
    lateinit var bookImage: ImageView
    lateinit var tvBookType: View
    lateinit var tvBookSecondType: View
    lateinit var groupBookStatus: ViewGroup
    lateinit var bookName: TextView
    lateinit var authorName: TextView
    lateinit var actions: ViewGroup
    lateinit var tvDiscount: TextView
    lateinit var groupBookAvailability: ViewGroup
    lateinit var bookRating: View
    lateinit var bookVotedCount: View
    lateinit var readStatus: View
    lateinit var readProgressBar: View
    lateinit var readProgress: View

    /**
     * Every id must be present in the inflated XML, because each non-null field needs a view.
     * onMeasure and onLayout read these fields without checks, so they rely on this having run.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        bookImage = findViewById(R.id.ivBookImage)
        tvBookType = findViewById(R.id.tv_format_label_horizontal_book)
        tvBookSecondType = findViewById(R.id.tv_format_second_label_horizontal_book)
        groupBookStatus = findViewById(R.id.book_status_layout)
        bookName = findViewById(R.id.bookName)
        authorName = findViewById(R.id.authorName)
        actions = findViewById(R.id.aux_ll_actions_book_horizontal)
        tvDiscount = findViewById(R.id.discountText)
        groupBookAvailability = findViewById(R.id.aux_ll_book_availability)
        bookRating = findViewById(R.id.bookRating)
        bookVotedCount = findViewById(R.id.bookVotedCount)
        readStatus = findViewById(R.id.readStatus)
        readProgressBar = findViewById(R.id.readProgressBar)
        readProgress = findViewById(R.id.readProgress)
    }

    /**
     * Each block builds a start-based span from paddingStart or from r - paddingEnd, then mirrors
     * it as left = r - spanRight, right = r - spanLeft. With r = 1000, paddingStart 16 and a 300px
     * cover, the span 16..316 becomes 684..984 in RTL.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Child edges are relative to this view, so r is taken as the view's own width.
        val r = r - l

        // The cover defines the total height; bottom-aligned children are anchored to it.
        // In RTL the horizontal edges are mirrored against r.
        val totalHeight = paddingTop + getMeasuredHeightWithMargings(bookImage) + paddingBottom
        var top: Int
        var bottom: Int
        // The cover fills the height between the paddings, minus its own vertical margins, since
        // totalHeight was built from its size.
        if (bookImage.visibility != View.GONE) {
            val imageLeft = paddingStart + bookImage.marginStart
            val imageRight = paddingStart + getMeasuredWidthWithMargings(bookImage)
            val left = if (isRtl) r - imageRight else imageLeft
            val right = if (isRtl) r - imageLeft else imageRight
            // Top-anchored children are positioned from paddingTop. Bottom-anchored children are
            // positioned from totalHeight.
            top = paddingTop + ((bookImage.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            bottom = totalHeight - paddingBottom - ((bookImage.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            bookImage.layout(left, top, right, bottom)
        }
        if (tvBookType.visibility != View.GONE) {
            // The first label starts right after the cover's footprint. The second label's block
            // also adds the first label's footprint, so the two sit side by side in reading order.
            val typeLeft = paddingStart + tvBookType.marginStart + getMeasuredWidthWithMargings(bookImage)
            val typeRight = paddingStart + getMeasuredWidthWithMargings(bookImage) + getMeasuredWidthWithMargings(tvBookType)
            val left = if (isRtl) r - typeRight else typeLeft
            val right = if (isRtl) r - typeLeft else typeRight
            top = paddingTop + ((tvBookType.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            bottom = paddingTop + getMeasuredHeightWithMargings(tvBookType)
            tvBookType.layout(left, top, right, bottom)
        }
        if (tvBookSecondType.visibility != View.GONE) {
            val secondTypeLeft = paddingStart + tvBookSecondType.marginStart + getMeasuredWidthWithMargings(bookImage) + getMeasuredWidthWithMargings(tvBookType)
            val secondTypeRight = paddingStart + getMeasuredWidthWithMargings(bookImage) + getMeasuredWidthWithMargings(tvBookType) + getMeasuredWidthWithMargings(tvBookSecondType)
            val left = if (isRtl) r - secondTypeRight else secondTypeLeft
            val right = if (isRtl) r - secondTypeLeft else secondTypeRight
            top = paddingTop + ((tvBookSecondType.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            bottom = paddingTop + getMeasuredHeightWithMargings(tvBookSecondType)
            tvBookSecondType.layout(left, top, right, bottom)
        }
        if (groupBookStatus.visibility != View.GONE) {
            // The status group is anchored to the end edge: its right side is r - paddingEnd -
            // marginEnd, and its left side steps back by its full footprint.
            val statusLeft = r - paddingEnd - getMeasuredWidthWithMargings(groupBookStatus)
            val statusRight = r - paddingEnd - groupBookStatus.marginEnd
            val left = if (isRtl) r - statusRight else statusLeft
            val right = if (isRtl) r - statusLeft else statusRight
            top = paddingTop + ((groupBookStatus.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            bottom = paddingTop + getMeasuredHeightWithMargings(groupBookStatus)
            groupBookStatus.layout(left, top, right, bottom)
        }
        // The title's top is offset by tvBookType's height alone. Its end stops before the status
        // group's footprint, so the title and the status share the top band without overlapping.
        if (bookName.visibility != View.GONE) {
            val nameLeft = paddingStart + getMeasuredWidthWithMargings(bookImage) + bookName.marginStart
            val nameRight = r - paddingEnd - getMeasuredWidthWithMargings(groupBookStatus) - bookName.marginEnd
            val left = if (isRtl) r - nameRight else nameLeft
            val right = if (isRtl) r - nameLeft else nameRight
            top = paddingTop + getMeasuredHeightWithMargings(tvBookType) + ((bookName.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            bottom = paddingTop + getMeasuredHeightWithMargings(tvBookType) + getMeasuredHeightWithMargings(bookName)
            bookName.layout(left, top, right, bottom)
        }
        // The author sits below the label row and the title. Its end stops before the actions
        // column, which matches the width onMeasure gave it.
        if (authorName.visibility != View.GONE) {
            val nameLeft = paddingStart + getMeasuredWidthWithMargings(bookImage) + authorName.marginStart
            val nameRight = r - paddingEnd - authorName.marginEnd - getMeasuredWidthWithMargings(actions)
            val left = if (isRtl) r - nameRight else nameLeft
            val right = if (isRtl) r - nameLeft else nameRight
            top = paddingTop + ((authorName.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + getMeasuredHeightWithMargings(tvBookType) + getMeasuredHeightWithMargings(bookName)
            bottom = paddingTop + getMeasuredHeightWithMargings(tvBookType) + getMeasuredHeightWithMargings(bookName) + getMeasuredHeightWithMargings(authorName)
            authorName.layout(left, top, right, bottom)
        }
        // The actions sit in the bottom end corner, with the bottom offset by their own bottom
        // margin.
        if (actions.visibility != View.GONE) {
            val bookAvailabilityLeft = r - paddingEnd - getMeasuredWidthWithMargings(actions)
            val bookAvailabilityRight = r - paddingEnd - actions.marginEnd
            val left = if (isRtl) r - bookAvailabilityRight else bookAvailabilityLeft
            val right = if (isRtl) r - bookAvailabilityLeft else bookAvailabilityRight
            top = totalHeight - paddingBottom - getMeasuredHeightWithMargings(actions)
            bottom = totalHeight - paddingBottom - ((actions.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            actions.layout(left, top, right, bottom)
        }
        // The discount is stacked directly above the actions and is end-aligned like them; its
        // bottom is where the actions' footprint begins.
        if (tvDiscount.visibility != View.GONE) {
            val bookAvailabilityLeft = r - paddingEnd - getMeasuredWidthWithMargings(tvDiscount)
            val bookAvailabilityRight = r - paddingEnd - tvDiscount.marginEnd
            val left = if (isRtl) r - bookAvailabilityRight else bookAvailabilityLeft
            val right = if (isRtl) r - bookAvailabilityLeft else bookAvailabilityRight
            top = totalHeight - paddingBottom - getMeasuredHeightWithMargings(tvDiscount) - getMeasuredHeightWithMargings(actions)
            bottom = totalHeight - paddingBottom - getMeasuredHeightWithMargings(actions)
            tvDiscount.layout(left, top, right, bottom)
        }
        // The availability group, rating, readStatus and progress bar all share this start x
        // (after the cover) and the same bottom line. If more than one of them is visible, they
        // are drawn over each other.
        if (groupBookAvailability.visibility != View.GONE) {
            val bookAvailabilityLeft = paddingStart + getMeasuredWidthWithMargings(bookImage) + groupBookAvailability.marginStart
            val bookAvailabilityRight = r - paddingEnd - groupBookAvailability.marginEnd - getMeasuredWidthWithMargings(actions)
            val left = if (isRtl) r - bookAvailabilityRight else bookAvailabilityLeft
            val right = if (isRtl) r - bookAvailabilityLeft else bookAvailabilityRight
            top = totalHeight - paddingBottom - getMeasuredHeightWithMargings(groupBookAvailability)
            bottom = totalHeight - paddingBottom - ((groupBookAvailability.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            groupBookAvailability.layout(left, top, right, bottom)
        }
        if (bookRating.visibility != View.GONE) {
            val bookCommentCountLeft = paddingStart + getMeasuredWidthWithMargings(bookImage) + bookRating.marginStart
            val bookCommentCountRight = paddingStart + getMeasuredWidthWithMargings(bookImage) + getMeasuredWidthWithMargings(bookRating)
            val left = if (isRtl) r - bookCommentCountRight else bookCommentCountLeft
            val right = if (isRtl) r - bookCommentCountLeft else bookCommentCountRight
            top = totalHeight - paddingBottom - getMeasuredHeightWithMargings(bookRating)
            bottom = totalHeight - paddingBottom - ((bookRating.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            bookRating.layout(left, top, right, bottom)
        }
        // The vote count follows the rating horizontally: it adds the rating's footprint to both
        // edges.
        if (bookVotedCount.visibility != View.GONE) {
            val bookCommentCountLeft = paddingStart + getMeasuredWidthWithMargings(bookImage) + bookVotedCount.marginStart + getMeasuredWidthWithMargings(bookRating)
            val bookCommentCountRight = paddingStart + getMeasuredWidthWithMargings(bookImage) + getMeasuredWidthWithMargings(bookRating) + getMeasuredWidthWithMargings(bookVotedCount)
            val left = if (isRtl) r - bookCommentCountRight else bookCommentCountLeft
            val right = if (isRtl) r - bookCommentCountLeft else bookCommentCountRight
            top = totalHeight - paddingBottom - getMeasuredHeightWithMargings(bookVotedCount)
            bottom = totalHeight - paddingBottom - ((bookVotedCount.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            bookVotedCount.layout(left, top, right, bottom)
        }
        // The right edge stops before the actions column, the same limit used for the availability
        // group.
        if (readStatus.visibility != View.GONE) {
            val bookCommentCountLeft = paddingStart + getMeasuredWidthWithMargings(bookImage) + readStatus.marginStart
            val bookCommentCountRight = r - paddingEnd - readStatus.marginEnd - getMeasuredWidthWithMargings(actions)
            val left = if (isRtl) r - bookCommentCountRight else bookCommentCountLeft
            val right = if (isRtl) r - bookCommentCountLeft else bookCommentCountRight
            top = totalHeight - paddingBottom - getMeasuredHeightWithMargings(readStatus)
            bottom = totalHeight - paddingBottom - ((readStatus.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            readStatus.layout(left, top, right, bottom)
        }
        if (readProgressBar.visibility != View.GONE) {
            val bookCommentCountLeft = paddingStart + getMeasuredWidthWithMargings(bookImage) + readProgressBar.marginStart
            val bookCommentCountRight = paddingStart + getMeasuredWidthWithMargings(bookImage) + getMeasuredWidthWithMargings(readProgressBar)
            val left = if (isRtl) r - bookCommentCountRight else bookCommentCountLeft
            val right = if (isRtl) r - bookCommentCountLeft else bookCommentCountRight
            top = totalHeight - paddingBottom - getMeasuredHeightWithMargings(readProgressBar)
            bottom = totalHeight - paddingBottom - ((readProgressBar.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            readProgressBar.layout(left, top, right, bottom)
        }
        // The progress text follows the progress bar in the same way the vote count follows the
        // rating.
        if (readProgress.visibility != View.GONE) {
            val bookCommentCountLeft = paddingStart + getMeasuredWidthWithMargings(bookImage) + readProgress.marginStart + getMeasuredWidthWithMargings(readProgressBar)
            val bookCommentCountRight = paddingStart + getMeasuredWidthWithMargings(bookImage) + getMeasuredWidthWithMargings(readProgress) + getMeasuredWidthWithMargings(readProgressBar)
            val left = if (isRtl) r - bookCommentCountRight else bookCommentCountLeft
            val right = if (isRtl) r - bookCommentCountLeft else bookCommentCountRight
            top = totalHeight - paddingBottom - getMeasuredHeightWithMargings(readProgress)
            bottom = totalHeight - paddingBottom - ((readProgress.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            readProgress.layout(left, top, right, bottom)
        }

    }

    /**
     * measureChild subtracts this view's padding from the specs it is given. The fixed order below
     * matters: each width derived from another child reads that child's measured size, so the
     * child must be measured earlier in this pass.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The cover, labels, status and discount get the parent's specs unchanged, because the
        // title's width below is derived from them.
        if (bookImage.visibility != View.GONE) {
            measureChild(bookImage, widthMeasureSpec, heightMeasureSpec)
        }
        if (tvBookType.visibility != View.GONE) {
            measureChild(tvBookType, widthMeasureSpec, heightMeasureSpec)
        }
        if (tvBookSecondType.visibility != View.GONE) {
            measureChild(tvBookSecondType, widthMeasureSpec, heightMeasureSpec)
        }
        if (groupBookStatus.visibility != View.GONE) {
            measureChild(groupBookStatus, widthMeasureSpec, heightMeasureSpec)
        }
        if (tvDiscount.visibility != View.GONE) {
            measureChild(tvDiscount, widthMeasureSpec, heightMeasureSpec)
        }
        // The title gets an exact width that reserves the larger of the status and discount
        // footprints. Example: maxWidth 1080, title margins 16 + 16, cover 300, status 120,
        // discount 150 gives 1080 - 32 - 300 - 150 = 598. onLayout stops the title before the
        // status footprint only.
        if (bookName.visibility != View.GONE) {
            measureChild(
                bookName,
                MeasureSpec.makeMeasureSpec(maxWidth - bookName.marginStart - bookName.marginEnd - getMeasuredWidthWithMargings(bookImage) - getMeasuredWidthWithMargings(groupBookStatus).coerceAtLeast(getMeasuredWidthWithMargings(tvDiscount)), MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
        // The actions are measured before the author and before availableWidth, since both
        // subtract the actions' footprint.
        if (actions.visibility != View.GONE) {
            measureChild(actions, widthMeasureSpec, heightMeasureSpec)
        }
        // The author gets an exact width: the full width less its margins, the cover and the
        // actions column.
        if (authorName.visibility != View.GONE) {
            measureChild(
                authorName,
                MeasureSpec.makeMeasureSpec(maxWidth - authorName.marginStart - authorName.marginEnd - getMeasuredWidthWithMargings(bookImage) - getMeasuredWidthWithMargings(actions), MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
        // Computed once from the availability group's margins and reused for the rating,
        // readStatus and progress views, even when the availability group is GONE. Example: 1080 -
        // 0 - 0 - 300 - 200 = 580.
        val availableWidth = maxWidth - groupBookAvailability.marginStart - groupBookAvailability.marginEnd - getMeasuredWidthWithMargings(bookImage) - getMeasuredWidthWithMargings(actions)
        if (groupBookAvailability.visibility != View.GONE) {
            measureChild(
                groupBookAvailability,
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
        // AT_MOST lets the rating wrap its content up to availableWidth. The vote count then
        // receives exactly the rest, e.g. 580 - 180 = 400.
        if (bookRating.visibility != View.GONE) {
            measureChild(
                bookRating,
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
        }
        if (bookVotedCount.visibility != View.GONE) {
            measureChild(
                bookVotedCount,
                MeasureSpec.makeMeasureSpec(availableWidth - getMeasuredWidthWithMargings(bookRating), MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
        // readStatus spans the whole available bottom row, which matches its start and end edges
        // in onLayout.
        if (readStatus.visibility != View.GONE) {
            measureChild(
                readStatus,
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
        // Same pattern as the rating: the bar wraps up to availableWidth, and readProgress below
        // gets the exact remainder.
        if (readProgressBar.visibility != View.GONE) {
            measureChild(
                readProgressBar,
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
        }
        if (readProgress.visibility != View.GONE) {
            measureChild(
                readProgress,
                MeasureSpec.makeMeasureSpec(availableWidth - getMeasuredWidthWithMargings(readProgressBar), MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }

        // The height ignores heightMeasureSpec and the text children. With padding 12 + 12 and a
        // cover of 360 including margins, the card is 384 high even if the title and author need
        // more room.
        val height = paddingTop + getMeasuredHeightWithMargings(bookImage) + paddingBottom
        // The width is the spec size whatever the spec's mode, so this view always reports the
        // full offered width.
        setMeasuredDimension(maxWidth, height)

    }

}
