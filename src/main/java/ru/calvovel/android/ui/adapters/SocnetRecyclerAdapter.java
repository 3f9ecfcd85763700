/*
 * A RecyclerView adapter listing social networks the account can link. Each row shows a label, an
 * icon and one of two controls, attach or detach, chosen by the item's availability. Tapping the
 * row runs the attach or detach scenario for the SocNet named by the item's short name. The item
 * list is held by reference and setItems refills it in place.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.authorization.domain.social.AttachSocnetScenario;
import ru.calvovel.android.authorization.domain.social.DetachSocnetScenario;
import ru.calvovel.android.ui.fragments.ProfileInfoForLoginFragment;

public class SocnetRecyclerAdapter extends RecyclerView.Adapter<SocnetRecyclerAdapter.ViewHolder> {

    /**
     * The caller's list is kept, so setItems also changes that list.
     */
    public final List<ProfileInfoForLoginFragment.SocnetItem> items;
    /**
     * Scenarios are resolved through Koin only on the first tap that needs them.
     */
    public final Lazy<AttachSocnetScenario> attachScenarioLazy = KoinJavaComponent.inject(AttachSocnetScenario.class);
    public final Lazy<DetachSocnetScenario> detachScenarioLazy = KoinJavaComponent.inject(DetachSocnetScenario.class);

    public SocnetRecyclerAdapter(List<ProfileInfoForLoginFragment.SocnetItem> items) {
        new ArrayList<>();
        this.items = items;
    }

    public ProfileInfoForLoginFragment.SocnetItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ProfileInfoForLoginFragment.SocnetItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProfileInfoForLoginFragment.SocnetItem item = items.get(position);
        String socnetName = item.getSocnetLabel();

        // A null or empty label clears the previous text on a recycled holder.
        if (socnetName != null && !socnetName.isEmpty())
            holder.nameView.setText(socnetName);
        else
            holder.nameView.setText("");

        // Rows that can still be attached are fully opaque, and attached ones are dimmed to 0.54.
        holder.nameView.setAlpha(item.isAvailableForAttach() ? 1f : 0.54f);

        int iconId = item.getIconId();
        holder.iconView.setImageResource(iconId);
        // Exactly one of the two controls is visible, depending on availability.
        holder.detachButton.setVisibility(item.isAvailableForAttach() ? View.GONE : View.VISIBLE);
        holder.attachButton.setVisibility(item.isAvailableForAttach() ? View.VISIBLE : View.GONE);
        // The listener is set again on each bind, so it captures the item now shown at this
        // position.
        holder.rootView.setOnClickListener(view -> {
            if (item.isAvailableForAttach()) {
                // SocNet.valueOf throws IllegalArgumentException if the short name is not the
                // exact name of a SocNet constant.
                attachScenarioLazy.getValue().invokeJava(SocNet.valueOf(item.getShortName()));
            } else
                detachScenarioLazy.getValue().invokeJava(SocNet.valueOf(item.getShortName()));
        });
    }

    @Override
    public SocnetRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater comes from the parent's context on each call rather than being held by the
        // adapter.
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.profile_socnet_item, viewGroup, false);
        return new SocnetRecyclerAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView iconView;
        public final TextView nameView;
        public final ImageView detachButton;
        public final TextView attachButton;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.socnet_icon);
            nameView = itemView.findViewById(R.id.socnet_or_user_name);
            detachButton = itemView.findViewById(R.id.detach_socnet);
            attachButton = itemView.findViewById(R.id.attach_socnet);
        }
    }
}
