package generated.lambdas.ui.fragments.listeners;

import android.view.View;

import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.ui.fragments.MyBooksFilterFragment;

/**
 * "Show N books" of the My Books filter screen: applies the chosen filter to the lists and
 * goes back to the shelf that opened the filter screen.
 */
public final class ShowFilteredBooksClickListener implements View.OnClickListener {

    private final MyBooksFilterFragment fragment;

    public ShowFilteredBooksClickListener(MyBooksFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FilterManager.getInstance().applyFilter();
        fragment.navigationBack();
    }
}
