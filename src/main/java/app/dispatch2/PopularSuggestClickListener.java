/*
 * Runs one of two unrelated click actions, chosen by kind, on objects that are stored as Object
 * and cast at click time. Kind 0 passes a popular suggestion item to its view holder's listener.
 * Any other kind takes the staging server text from a settings binding and applies it through the
 * fragment's view model. If the stored objects do not match the kind, the click throws
 * ClassCastException.
 */
package app.dispatch2;

import android.view.View;

import ru.calvovel.android.customdebug.databinding.FragmentNetworkSettingsBinding;
import ru.calvovel.android.customdebug.ui.network.NetworkSettingsFragment;
import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestPopularAdapter;

public final class PopularSuggestClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public PopularSuggestClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SearchSuggestPopularAdapter.ViewHolder) target).listener.onItemClicked((SearchSuggestPopularItem) item);
                break;

            // The address text is read when the click happens, so edits made after the listener
            // was built are the ones applied.
            default:
                ((NetworkSettingsFragment) target).getViewModel().applyStagingServer(
                        ((FragmentNetworkSettingsBinding) item).stagingCatalitServerAddressEditText.getText().toString()
                );
                break;
        }
    }
}
