package androidx.compose.material3;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter that lets one AppBarScopeImpl serve as column scope, bar scope and item provider, so
 * items added through any role end up in the same list.
 */
public final class AppBarScopeAdapter implements AppBarColumnScope, AppBarScope, AppBarItemProvider {

    @NotNull
    public final AppBarScopeImpl a;

    public AppBarScopeAdapter(@NotNull AppBarScopeImpl appBarScopeImpl) {
        this.a = appBarScopeImpl;
    }

    @Override
    public final void clickableItem(@NotNull Function0<Unit> onClick, @NotNull Function2<? super Composer, ? super Integer, Unit> icon, @NotNull String label, boolean enabled) {
        // Items are appended to the shared implementation, so getItems and getItemsCount reflect
        // every call made through this adapter.
        this.a.clickableItem(onClick, icon, label, enabled);
    }

    @Override
    public final void customItem(@NotNull Function2<? super Composer, ? super Integer, Unit> itemContent, @NotNull Function3<? super AppBarMenuState, ? super Composer, ? super Integer, Unit> menuContent) {
        this.a.customItem(itemContent, menuContent);
    }

    @Override
    @NotNull
    public final List<AppBarItem> getItems() {
        return this.a.getItems();
    }

    @Override
    public final int getItemsCount() {
        return this.a.getItemsCount();
    }

    @Override
    public final void toggleableItem(boolean checked, @NotNull Function1<? super Boolean, Unit> onCheckedChange, @NotNull Function2<? super Composer, ? super Integer, Unit> icon, @NotNull String label, boolean enabled) {
        this.a.toggleableItem(checked, onCheckedChange, icon, label, enabled);
    }
}
