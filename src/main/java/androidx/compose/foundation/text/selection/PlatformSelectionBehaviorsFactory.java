package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

/**
 * Factory that builds platform selection behaviors from a coroutine context, context, selected
 * text type and locale list.
 */
public final class PlatformSelectionBehaviorsFactory implements Function4 {
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        Context context = (Context) obj2;
        SelectedTextType selectedTextTypeFromHaptics = (SelectedTextType) obj3;
        LocaleList localeList = (LocaleList) obj4;
        ProvidableCompositionLocal<CoroutineContext> providableCompositionLocal = PlatformSelectionBehaviors_androidKt.a;
        // A new instance is built on every call; nothing is cached.
        return new PlatformSelectionBehaviorsImpl(coroutineContext, context, selectedTextTypeFromHaptics, localeList);
    }
}
