/*
 * One click listener serves three kinds of view, and the kind code fixed at construction picks the
 * action. Receiver and payload are cast to the types that code expects, so a mismatched pair fails
 * with ClassCastException only when the view is clicked. Kind 0 sends an
 * OpenAllWebtoonChapterScreen action with the cover item's book id. Kind 1 hands the chapter to
 * its adapter's item callback, and any other kind shares the review as text.
 */
package clicks;

import android.text.Spanned;
import android.view.View;

import androidx.core.text.HtmlCompat;

import ru.calvovel.android.bookcard.domain.BookCardCoverItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.header.CoverViewHolder;
import ru.calvovel.android.chapterlist.domain.models.Chapter;
import ru.calvovel.android.chapterlist.ui.chapter.items.ChapterAdapter;
import ru.calvovel.android.core.models.review.ReviewDomain;
import ru.calvovel.android.ui.adapters.LTReviewAdapter;
import ru.calvovel.android.utils.Utils;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public ClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CoverViewHolder holder = (CoverViewHolder) this.receiver;
                BookCardCoverItem item = (BookCardCoverItem) this.payload;
                holder.genericBookItemClickListener.onClick(new ActionType.OpenAllWebtoonChapterScreen(item.getBookId()));
                return;
            case 1:
                ChapterAdapter adapter = (ChapterAdapter) this.receiver;
                Chapter chapter = (Chapter) this.payload;
                adapter.getOnClickItem().invoke(chapter);
                return;
            // Every code other than 0 and 1 lands here, negative or unknown values included.
            default:
                LTReviewAdapter reviewAdapter = (LTReviewAdapter) this.receiver;
                ReviewDomain review = (ReviewDomain) this.payload;
                // A null review text becomes an empty string, so the shared message then begins
                // with the two line breaks and the link.
                Spanned fromHtml = HtmlCompat.fromHtml(review.getText() != null ? review.getText() : "", 0);
                // The review id goes straight after the quote URL returned for false, and together
                // they form the review link.
                String str = fromHtml + "\n\n" + Utils.getQuoteReviewHttps(false) + review.getId();
                reviewAdapter.shareManagerLazy.getValue().shareText(str);
                return;
        }
    }
}
