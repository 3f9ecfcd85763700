/*
 * A text view that shortens long text and appends a clickable more/less label that toggles between
 * collapsed and expanded. Every text change, toggle or trim-length change goes through
 * refreshText. It strips trailing newlines, sets the full text to find where the allowed lines
 * end, then shows the trimmed or expanded version built by buildCollapsedText or
 * buildExpandedText. Trimming is by character count or, in lines mode, by the end of the last
 * allowed line, and onMeasure also shrinks the collapsed height to that line count. Label taps
 * reach the span through LinkTouchListener, and the Watcher hears the resulting state.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.ui.preview.MoreTextPreDrawListener;
import ru.calvovel.android.R;

public class MoreTextView extends AppCompatTextView {

    /**
     * Trim-mode values: 0 cuts after the visible end of a set number of lines, 1 cuts after
     * trimLength characters.
     */
    public static final int TRIM_MODE_LINES = 0;
    private static final int TRIM_MODE_LENGTH = 1;
    public final boolean trimExpandable;
    public final ToggleClickableSpan toggleSpan;
    /**
     * Full untrimmed text as last set; setText stores it here and refreshText shows a version
     * derived from it.
     */
    public CharSequence text;
    public BufferType bufferType;
    /**
     * Starts collapsed, so the first text shown is trimmed when it is long enough.
     */
    public boolean collapsed = true;
    public CharSequence trimCollapsedText;
    public CharSequence trimExpandedText;
    /**
     * Character offset where the last allowed line ends, or -1 when the text fits in trimLines
     * lines; lines mode only trims while it is positive.
     */
    public int visibleEnd;
    public Watcher watcher;
    public int trimMode;
    public int trimLength;
    public int trimLines;
    public int clickableTextColor;

    public MoreTextView(final Context context) {
        this(context, null);
    }

    public MoreTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MoreTextView);

        // Attributes default to 240 characters, the read-more and read-less strings, 2 lines, a
        // blue link color, an expandable label and length mode.
        trimLength = styledAttributes.getInt(4, 240);
        int moreLabelId = styledAttributes.getResourceId(2, ru.calvovel.android.audio.R.string.read_more);
        int lessLabelId = styledAttributes.getResourceId(3, ru.calvovel.android.audio.R.string.read_less);
        trimCollapsedText = getResources().getString(moreLabelId);
        trimExpandedText = getResources().getString(lessLabelId);
        trimLines = styledAttributes.getInt(5, 2);
        clickableTextColor = styledAttributes.getColor(0, ContextCompat.getColor(context, ru.calvovel.android.audio.R.color.true_blue));
        trimExpandable = styledAttributes.getBoolean(1, true);
        trimMode = styledAttributes.getInt(6, TRIM_MODE_LENGTH);

        styledAttributes.recycle();

        toggleSpan = new ToggleClickableSpan();
        setOnTouchListener(new LinkTouchListener());

        // Only lines mode registers a pre-draw listener with this view, since line ends come from
        // the layout.
        if (trimMode == TRIM_MODE_LINES)
            getViewTreeObserver().addOnPreDrawListener(new MoreTextPreDrawListener(this));

        // Text is still null here, so this only sets up the empty display, the highlight color and
        // the content description.
        refreshText();

        // A plain click reports the current state to the watcher without toggling it.
        setOnClickListener(v -> {
            if (watcher != null) {
                if (!collapsed) {
                    watcher.onExpanded();
                } else {
                    watcher.onCollapsed();
                }
            }
        });
    }

    /**
     * In length mode only text longer than trimLength is rebuilt; with trimLength 240, a
     * 200-character text is shown as is in both states.
     */
    private CharSequence getDisplayableText() {

        CharSequence displayText = text;

        if (trimMode == TRIM_MODE_LENGTH && displayText != null && displayText.length() > trimLength) {
            if (collapsed)
                displayText = buildCollapsedText();
            else
                displayText = buildExpandedText();
        }

        // In lines mode the rebuild needs a positive visibleEnd, so text that fits its lines, or
        // whose layout was not ready, is shown unchanged.
        if (trimMode == TRIM_MODE_LINES && displayText != null && visibleEnd > 0) {
            if (collapsed)
                displayText = buildCollapsedText();
            else
                displayText = buildExpandedText();
        }

        return displayText;
    }
    /**
     * Reads the current layout. trimLines 0 takes the end of the first line, and a positive count
     * takes the end of line trimLines - 1 only when the text has more lines than that. Otherwise
     * -1 marks no trimming. With no layout, visibleEnd keeps its old value.
     */
    public final void computeVisibleEnd(){
        if (getLayout() != null) {
            try {
                if (trimLines == 0) {
                    visibleEnd = getLayout().getLineVisibleEnd(0);
                } else if (trimLines > 0 && getLineCount() > trimLines) {
                    visibleEnd = getLayout().getLineVisibleEnd(trimLines - 1);
                } else {
                    visibleEnd = -1;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public final void refreshText() {
        if (text != null) {
            int end = text.length();
            int j = 0;
            // Counts trailing newlines: "abc" followed by two newlines gives j = 2 and becomes
            // "abc", while text made only of newlines is left as it is.
            while (text.length() - 1 - j >= 0 && text.charAt(text.length() - 1 - j) == '\n') {
                j++;
            }
            if (text.length() - 1 - j >= 0) {
                text = text.subSequence(0, end - j);
            }
        }
        //poor solution to determine text dimensions without drawing it
        super.setText(text, bufferType);
        // Measures against the full text first, so visibleEnd reflects the untrimmed line breaks
        // before the displayed version replaces it.
        computeVisibleEnd();
        super.setText(getDisplayableText(), bufferType);
        // A transparent highlight keeps the selection that the touch listener sets on a link from
        // being painted.
        setHighlightColor(Color.TRANSPARENT);
        // Accessibility reads the full text rather than the trimmed one with its label.
        setContentDescription(text);
    }

    /**
     * Cuts the text, then appends an ellipsis and the collapsed label, with the toggle span on the
     * label.
     */
    public final CharSequence buildCollapsedText() {

        int trimEndIndex = text.length();
        switch (trimMode) {
            case TRIM_MODE_LINES:
                if (visibleEnd > text.length())
                    return text;
                else
                    trimEndIndex = visibleEnd;

                final String trimString = "... ";
                // Starts with the width of the first cut character and adds one character per step
                // back until the cut covers the width of the ellipsis and label. With a 60px label
                // and 10px characters, the cut moves back five characters.
                float lastCharacterWidth = getPaint().measureText(text.subSequence(trimEndIndex, trimEndIndex + 1).toString());
                float moreTextLength = getPaint().measureText(
                        trimString + trimCollapsedText
                );

                // step back until the cut characters leave room for the ellipsis and the label
                while (lastCharacterWidth < moreTextLength && trimEndIndex > 0) {
                    lastCharacterWidth += getPaint().measureText(text.subSequence(trimEndIndex - 1, trimEndIndex).toString());
                    trimEndIndex--;
                }

                // If stepping back reaches the start without enough room, the cut falls back to the length rule.
                if (lastCharacterWidth < moreTextLength) {
                    trimEndIndex = Math.min(trimLength + 1, text.length());
                }
                break;
            case TRIM_MODE_LENGTH:
                // Keeps trimLength + 1 characters; with trimLength 240, the first 241 characters
                // are followed by the label.
                trimEndIndex = trimLength + 1;
                break;
        }

        final SpannableStringBuilder s = new SpannableStringBuilder(text, 0, trimEndIndex)
                .append(("... "))
                .append(trimCollapsedText);

        return addClickableSpan(s, trimCollapsedText);
    }

    /**
     * Non-expandable views show the full text with no less label, so once expanded there is no
     * toggle span in the text.
     */
    public final CharSequence buildExpandedText() {
        if (!trimExpandable)
            return text;

        final SpannableStringBuilder s = new SpannableStringBuilder(text, 0, text.length())
                .append(" ")
                .append(trimExpandedText);

        return addClickableSpan(s, trimExpandedText);
    }

    @Override
    public boolean performLongClick() {
        // Returning false without calling super means long-click listeners never run on this view.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // While collapsed in lines mode, a view measured taller than trimLines lines is cut to
        // trimLines lines plus whatever the measured height held beyond its lines, such as
        // padding. For example, line height 20, 2 lines allowed, 5 laid out and 116 measured gives
        // 40 - 100 + 116 = 56. The width becomes the spec size.
        if (collapsed && (trimMode == TRIM_MODE_LINES)) {
            if (getMeasuredHeight() > (getLineHeight() * trimLines)) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = getLineHeight() * (trimLines);
                height -= (getLineHeight() * getLineCount());
                height += getMeasuredHeight();
                setMeasuredDimension(width, height);
            }
        }
    }

    private CharSequence addClickableSpan(final SpannableStringBuilder s, final CharSequence trimText) {
        // Spans the last trimText.length() characters, which are the label just appended, so the
        // label must be the final text in the builder.
        s.setSpan(toggleSpan, s.length() - trimText.length(), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Sets the state directly without notifying the watcher, then redraws.
     */
    public void toggleCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        refreshText();
    }

    /*
             * Setters
             */

    public void setTrimLength(final int trimLength) {
        this.trimLength = trimLength;
        refreshText();
    }

    /**
     * Read by the toggle span when it is next drawn; no redraw is requested here.
     */
    public void setColorClickableText(final int clickableTextColor) {
        this.clickableTextColor = clickableTextColor;
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        this.text = text;
        bufferType = type;
        refreshText();
    }

    public void setToggleWatcher(final Watcher watcher) {
        this.watcher = watcher;
    }

    /**
     * This and the setters below only store values, which take effect at the next refreshText.
     */
    public void setTrimCollapsedText(final CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(final CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    public final class ToggleClickableSpan extends ClickableSpan {

        @Override
        public void onClick(final View widget) {
            // Flips the state and redraws before telling the watcher, so onCollapsed or onExpanded
            // sees the new text.
            collapsed = !collapsed;
            refreshText();
            if (watcher != null) {
                if (collapsed)
                    watcher.onCollapsed();
                else
                    watcher.onExpanded();
            }
        }
        @Override
        public void updateDrawState(final TextPaint ds) {
            // Only the color is set, so unlike the default link style the label is not underlined.
            ds.setColor(clickableTextColor);
        }

    }

    public interface Watcher {
        void onCollapsed();
        void onExpanded();
    }
}
