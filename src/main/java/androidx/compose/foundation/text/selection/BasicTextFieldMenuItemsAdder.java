package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adds the basic text field menu items between two separators, each enabled from the manager's
 * matching canShow check.
 */
public final class BasicTextFieldMenuItemsAdder implements Function1 {
    public final Context c;
    public final CoroutineScope b;
    public final TextFieldSelectionManager a;

    public BasicTextFieldMenuItemsAdder(TextFieldSelectionManager textFieldSelectionManager, CoroutineScope coroutineScope, Context context) {
        this.a = textFieldSelectionManager;
        this.b = coroutineScope;
        this.c = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        final TextContextMenuBuilderScope basicTextContextMenu = (TextContextMenuBuilderScope) obj;
        // Leading and trailing separators set this group apart from items added around it.
        basicTextContextMenu.separator();
        TextContextMenuItems textContextMenuItems = TextContextMenuItems.Cut;
        final TextFieldSelectionManager textFieldSelectionManager = this.a;
        // Each enabled flag is read when the menu is built, not when the item is clicked.
        boolean canShowCutMenuItem = textFieldSelectionManager.canShowCutMenuItem$foundation();
        TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$1 cutBlock = new TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$1(textFieldSelectionManager, null);
        CoroutineScope coroutineScope = this.b;
        // Cut, Copy and Paste blocks are suspending, so each is wrapped to launch in the captured
        // coroutine scope rather than run inline.
        j1_2 cutAction = new j1_2(coroutineScope, cutBlock);
        ContextMenu_androidKt.textItem(basicTextContextMenu, this.c.getResources(), textContextMenuItems, canShowCutMenuItem, new i1(0, cutAction, null));
        TextContextMenuItems textContextMenuItems2 = TextContextMenuItems.Copy;
        boolean canShowCopyMenuItem = textFieldSelectionManager.canShowCopyMenuItem$foundation();
        TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$2 copyBlock = new TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$2(textFieldSelectionManager, null);
        j1_2 copyAction = new j1_2(coroutineScope, copyBlock);
        ContextMenu_androidKt.textItem(basicTextContextMenu, this.c.getResources(), textContextMenuItems2, canShowCopyMenuItem, new i1(0, copyAction, null));
        TextContextMenuItems textContextMenuItems3 = TextContextMenuItems.Paste;
        boolean canShowPasteMenuItem = textFieldSelectionManager.canShowPasteMenuItem$foundation();
        TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$3 pasteBlock = new TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$3(textFieldSelectionManager, null);
        j1_2 pasteAction = new j1_2(coroutineScope, pasteBlock);
        ContextMenu_androidKt.textItem(basicTextContextMenu, this.c.getResources(), textContextMenuItems3, canShowPasteMenuItem, new i1(0, pasteAction, null));
        TextContextMenuItems textContextMenuItems4 = TextContextMenuItems.SelectAll;
        boolean canShowSelectAllMenuItem = textFieldSelectionManager.canShowSelectAllMenuItem$foundation();
        // Select All is the only item given a second callback in the i1 wrapper; the others pass
        // null there.
        androidx.compose.foundation.lazy.layout.CapturedIndexFunction0 selectAllCallback = new androidx.compose.foundation.lazy.layout.CapturedIndexFunction0(textFieldSelectionManager, 2);
        androidx.compose.animation.core.e0_2 selectAllAction = new androidx.compose.animation.core.e0_2(textFieldSelectionManager, 2);
        ContextMenu_androidKt.textItem(basicTextContextMenu, this.c.getResources(), textContextMenuItems4, canShowSelectAllMenuItem, new i1(0, selectAllAction, selectAllCallback));
        // The Autofill item is offered only on API level 26 and above; on older levels it is left
        // out entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            TextContextMenuItems textContextMenuItems5 = TextContextMenuItems.Autofill;
            boolean canShowAutofillMenuItem = textFieldSelectionManager.canShowAutofillMenuItem$foundation();
            androidx.compose.animation.core.TargetTagFunction0 autofillAction = new androidx.compose.animation.core.TargetTagFunction0(textFieldSelectionManager, 1);
            ContextMenu_androidKt.textItem(basicTextContextMenu, this.c.getResources(), textContextMenuItems5, canShowAutofillMenuItem, new i1(0, autofillAction, null));
        }
        basicTextContextMenu.separator();
        return Unit.INSTANCE;
    }
}
