package listeners;

import android.view.View;

import ru.calvovel.android.commons.baseui.fragments.BaseFragment;

/**
 * Click listener of a fragment's toolbar; kind 1 = the navigation (back) icon, which goes back
 * as the fragment's own back button does (ui.fragments.AuthorFragment: v -> navigationBack()).
 */
public final class BannersLoadedStateEmptyUpdater implements View.OnClickListener {

    private final BaseFragment fragment;
    private final int kind;

    public BannersLoadedStateEmptyUpdater(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            fragment.navigationBack();
        }
    }
}
