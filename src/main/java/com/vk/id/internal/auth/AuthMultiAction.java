/*
 * Packs three unrelated zero-argument callbacks into one Function0, with the behaviour chosen by
 * kind at construction. The first and second fields hold the captured values, and invoke casts
 * them for that kind. Kind 0 delegates intent handling to AuthActivity. Kind 1 opens the PDF
 * reader's search. Any other kind builds Koin parameters for a quiz view holder.
 */
package com.vk.id.internal.auth;

import android.content.Intent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder;

public final class AuthMultiAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public AuthMultiAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind other than 0 or 1 falls to the default branch, so callers must pass first and
        // second of the types that branch casts to, or invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AuthActivity.handleIntent((AuthActivity) this.first, (Intent) this.second);
            case 1:
                MutableState mSearchOpened = (MutableState) this.first;
                PdfReaderCallbacks pdfReaderCallbacks = (PdfReaderCallbacks) this.second;
                // While search is already open, repeat calls do nothing; only a call made while it
                // is closed sets the state to true and fires getOpenSetting.
                if (!((Boolean) mSearchOpened.getValue()).booleanValue()) {
                    mSearchOpened.setValue(true);
                    pdfReaderCallbacks.getOpenSetting().invoke();
                }
                return Unit.INSTANCE;
            default:
                ContentBlockBookFinderQuiz block = (ContentBlockBookFinderQuiz) this.first;
                BookFinderQuizViewHolder holder = (BookFinderQuizViewHolder) this.second;
                int i = BookFinderQuizViewHolder.$stable;
                Object[] objArr = new Object[2];
                objArr[0] = block;
                objArr[1] = holder.getHomeTab();
                // The parameter list holds the block followed by the holder's home tab, in that
                // order.
                return new ParametersHolder(CollectionsKt.mutableListOf(objArr), null, 2, null);
        }
    }
}
