package androidx.compose.foundation.draganddrop;

import androidx.compose.foundation.ExperimentalFoundationApi;
import androidx.compose.ui.node.DelegatingNode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Node that holds a suspend block run with a DragAndDropSourceScope receiver; only the int
 * constructor builds a usable instance.
 */
@ExperimentalFoundationApi
public final class DragAndDropSourceBlockNode extends DelegatingNode {
    @NotNull
    public Function2<? super DragAndDropSourceScope, ? super Continuation<? super Unit>, ? extends Object> q;

    // Construction without arguments is not supported and always fails.
    public DragAndDropSourceBlockNode() {
        super();
        throw null;
    }

    /**
     * The int argument is ignored and q is left unassigned, so q must be set before it is read
     * despite its NotNull marking.
     */
    public DragAndDropSourceBlockNode(int i) {}
}
