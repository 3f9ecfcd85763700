/*
 * Displays a vertical list of bonus cards in a RecyclerView. onCreateView inflates the layout,
 * builds a fresh list of four CardItem entries from string resources, drawables and card-number
 * strings, and hands that list to BonusCardRecyclerAdapter, so the adapter and the cards field
 * share one list instance. Each entry carries an enabled flag, a name, an icon resource and an
 * optional number; two entries start enabled and one passes a null number.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.ui.adapters.BonusCardRecyclerAdapter;

public class BonusCardsFragment extends BaseFragment {

    public RecyclerView cardsList;
    public ArrayList<CardItem> cards;

    /**
     * Attaches an empty argument bundle, so getArguments returns a non-null bundle on this
     * fragment.
     */
    public static BonusCardsFragment newInstance() {
        Bundle args = new Bundle();
        BonusCardsFragment fragment = new BonusCardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_bonuses, container, false);

        // The list is rebuilt on every view creation, so entries changed through the CardItem
        // setters are lost when the view is recreated.
        cards = new ArrayList<>();

        cardsList = (RecyclerView) view.findViewById(R.ViewIds.cards_list);

        // A LinearLayoutManager defaults to vertical orientation, stacking the cards in a single
        // column.
        cardsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cards.clear();
        cards.add(new CardItem(true, getResources().getString(ru.calvovel.android.audio.R.string.svyaznoy_label), R.drawable.bonus_icon_svyaznoy, "8999 0809 7751 1219"));
        cards.add(new CardItem(false,getResources().getString(ru.calvovel.android.audio.R.string.mnogo_ru_label), R.drawable.bonus_icon_mnogo, null));
        cards.add(new CardItem(true, getResources().getString(ru.calvovel.android.audio.R.string.malina_label), R.drawable.bonus_icon_malina, ""));
        cards.add(new CardItem(false, getResources().getString(ru.calvovel.android.audio.R.string.kukuruza_label), R.drawable.bonus_icon_kukuruza, "8999 0809 7751 1219"));

        final BonusCardRecyclerAdapter adapter = new BonusCardRecyclerAdapter(cards);
        cardsList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Inner, non-static class, so each instance keeps a reference to the enclosing fragment; icon
     * and number are fixed at construction, while the name and enabled flag can be changed through
     * the setters.
     */
    public class CardItem {

        public boolean enabled;
        public final int iconId;
        public String cardName;
        public final String cardNumber;

        public CardItem(boolean enabled, String cardName, int logoResIconId, String cardNumber) {
            this.enabled = enabled;
            this.cardName = cardName;
            this.iconId = logoResIconId;
            this.cardNumber = cardNumber;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getIconCardId() {
            return iconId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardName( String name ){
            cardName = name;
        }

        public void setEnabled( boolean b ){
            enabled = b;
        }
    }
}
