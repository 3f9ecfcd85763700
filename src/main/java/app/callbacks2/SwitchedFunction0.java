/*
 * Packs four unrelated zero-argument callbacks into one Function0, with the kind given at
 * construction choosing the branch invoke runs and the types payload and extra must hold. Kind 0
 * builds a sealed serial descriptor, kind 1 flips the PDF reader interface visibility, kind 2
 * closes a menu and forwards a dismiss request, and any other kind wraps a slider and a home tab
 * in Koin parameters. Casts happen inside invoke, so a kind paired with the wrong objects fails
 * only when it is called.
 */
package app.callbacks2;

import androidx.compose.foundation.lazy.layout.m0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import org.koin.core.parameter.ParametersHolder;

import ru.calvovel.android.feature.pdfreader.core.PdfInterfaceVisibilityState;
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg;
import ru.calvovel.android.feature.pdfreader.ui.PdfRenderViewModel;
import ru.calvovel.android.feature.pdfreader.ui.UiState;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder;

public final class SwitchedFunction0 implements Function0 {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public SwitchedFunction0(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                String serialName = (String) payload;
                SealedClassSerializer serializer = (SealedClassSerializer) extra;
                // Payload becomes the serial name, and the empty array means the descriptor
                // declares no type parameters.
                return SerialDescriptorsKt.buildSerialDescriptor(serialName, PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], new m0_2(serializer, 6));
            case 1:
                PdfRenderViewModel viewModel = (PdfRenderViewModel) payload;
                // The state is read at call time, so each invocation toggles against the latest UI
                // state rather than the value seen at construction.
                State<UiState> uiState = (State) extra;
                // Toggles the reader interface: hide it when shown, show it when hidden
                PdfReaderMsg.UpdateInterfaceVisibility msg = new PdfReaderMsg.UpdateInterfaceVisibility(uiState.getValue().getInterfaceIsVisible() ? PdfInterfaceVisibilityState.Hidden.INSTANCE : PdfInterfaceVisibilityState.Shown.INSTANCE);
                viewModel.sendMsg(msg);
                return Unit.INSTANCE;
            case 2:
                Function0 onDismissRequest = (Function0) payload;
                MutableState showMenu = (MutableState) extra;
                // The menu flag is cleared before onDismissRequest is called, so the menu is
                // marked closed even if that callback throws.
                SelectionLayerKt.setBooleanState(showMenu, false);
                onDismissRequest.invoke();
                return Unit.INSTANCE;
            default:
                ContentBlockSecretRoomSlider slider = (ContentBlockSecretRoomSlider) payload;
                SecretRoomViewHolder holder = (SecretRoomViewHolder) extra;
                // Koin parameters are positional, so consumers see the slider at index 0 and the
                // holder's home tab at index 1.
                return new ParametersHolder(CollectionsKt.mutableListOf(slider, holder.getHomeTab()), null, 2, null);
        }
    }
}
