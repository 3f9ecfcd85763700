/*
 * Lists the books of the user's subscription by filling in the hooks of BaseBookListFragment: the
 * adapter, the repository from the LTBookListManager singleton, the layout, names and the empty
 * state. isLitresSubscription decides both which empty layout is inflated and how
 * setupEmptyStateView wires it. In the other branch, the partner logo, texts and action button are
 * styled through SubscriptionHelper with a fixed partner key. When the activity is created, books
 * are requested only if the view model holds none yet.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.android.ui.fragments.callbacks.ActionButtonClickListener;
import app.android.ui.fragments.callbacks.EmptyStateActionClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTSubscrBooksRecyclerAdapter;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;
import ru.calvovel.android.ui.fragments.booklists.LTBookRecyclerAdapter;
import ru.calvovel.android.utils.SubscriptionHelper;

public class SubscrsBooksListFragment extends BaseBookListFragment {
    /**
     * Name returned by getListName.
     */
    public static final String LIST_NAME = "Subscrs books";

    @NotNull
    @Override
    public LTBookRecyclerAdapter createBookListAdapter(@NotNull List<? extends BookMainInfo> books, @Nullable String screenName) {
        // Books are shown with the subscription-specific adapter, which receives the screen name.
        return new LTSubscrBooksRecyclerAdapter(books, screenName);
    }

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        return LTBookListManager.getInstance().getSubscrsBookList();
    }

    @Override
    public View inflateEmptyView(LayoutInflater inflater, ViewGroup container) {
        // With a non-null root, inflate attaches the layout to the container and returns the
        // container, so the empty view is looked up inside it by id.
        if (SubscriptionHelper.isLitresSubscription()) {
            View layout = inflater.inflate(R.layout.view_litres_subscr_books_list_empty, container);
            return layout.findViewById(R.id.empty_view);
        } else {
            View layout = inflater.inflate(R.layout.view_subscr_books_list_empty, container);
            return layout.findViewById(R.id.empty_view);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null value and an empty list both trigger a refresh. A list that already has books is
        // left as it is.
        if (getBooklistViewModel().getBooks().getValue() == null || getBooklistViewModel().getBooks().getValue().isEmpty()) {
            getBooklistViewModel().refreshBooks();
        }
    }

    @Override
    public String getListName() {
        return LIST_NAME;
    }

    @Override
    public String getScreenName() {
        return "SUBSCRS BOOKS";
    }

    @Override
    public void setupEmptyStateView(final View emptyView) {
        // The host is cast to MainActivity; click listeners and drawable lookups receive it.
        MainActivity activity = (MainActivity) getActivity();
        if (SubscriptionHelper.isLitresSubscription()) {
            // In this branch only the action button is wired, with no logo or colour styling.
            emptyView.findViewById(R.id.btn_action).setOnClickListener(new EmptyStateActionClickListener(activity));
        } else {
            // Every SubscriptionHelper lookup below uses this one fixed partner key.
            String safePartner = "any";
            int partnerLogoResID = SubscriptionHelper.getEmptyStateLogo(safePartner);
            // A result of -1 means no logo. The layout then shows the title and the generic
            // description instead.
            if (partnerLogoResID != -1) {
                ImageView view = emptyView.findViewById(R.id.iv_subscription_partner_logo);
                view.setImageDrawable(ContextCompat.getDrawable(activity, partnerLogoResID));
                emptyView.findViewById(R.id.iv_subscription_partner_logo).setVisibility(View.VISIBLE);
                // The helper derives new layout params from the logo's current ones, which are
                // cast to MarginLayoutParams.
                emptyView.findViewById(R.id.iv_subscription_partner_logo).setLayoutParams(
                        SubscriptionHelper.getEmptyStateLogoParams(emptyView.getContext(), safePartner,
                                (ViewGroup.MarginLayoutParams) emptyView.findViewById(R.id.iv_subscription_partner_logo).getLayoutParams())
                );
                // With a logo shown, the title is hidden and the description switches to the text
                // meant for use with a logo.
                emptyView.findViewById(R.id.tv_empty_state_subscr_title).setVisibility(View.GONE);
                ((TextView) emptyView.findViewById(R.id.tv_empty_state_subscr_description)).setText(R.string.subscription_empty_state_with_logo_title);
            } else {
                emptyView.findViewById(R.id.tv_empty_state_subscr_title).setVisibility(View.VISIBLE);
                emptyView.findViewById(R.id.iv_subscription_partner_logo).setVisibility(View.GONE);
                ((TextView) emptyView.findViewById(R.id.tv_empty_state_subscr_description)).setText(R.string.subscr_book_text);
            }

            Button actionBtn = emptyView.findViewById(R.id.action_button);
            // The action button is optional in the inflated layout, so styling is skipped when the
            // button is absent.
            if (actionBtn != null) {
                int buttonsDrawable = SubscriptionHelper.getButtonBackground(safePartner);
                // A drawable of -1 falls back to a plain background colour taken from the helper.
                if (buttonsDrawable != -1) {
                    actionBtn.setBackground(ContextCompat.getDrawable(activity, buttonsDrawable));
                } else {
                    actionBtn.setBackgroundColor(SubscriptionHelper.getSubscriptionColor(emptyView.getContext(), safePartner));
                }
                int buttonsTextColorID = SubscriptionHelper.getButtonTextColor(safePartner);
                // The helper returns a colour resource id, which is resolved against the empty
                // view's context.
                actionBtn.setTextColor(ContextCompat.getColor(emptyView.getContext(), buttonsTextColorID));
                actionBtn.setOnClickListener(new ActionButtonClickListener(activity));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_list_postponed;
    }

    @Nullable
    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        // No extra scroll listener is attached to this list.
        return null;
    }
}
