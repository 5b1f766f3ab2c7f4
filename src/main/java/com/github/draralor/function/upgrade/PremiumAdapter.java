/*
 * Binds a list of titled rows to a RecyclerView, and each row opens its router key when clicked if
 * it is enabled. The list is held by reference, and an unset list yields an empty adapter.
 */
package com.github.draralor.function.upgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.TitleItemBinding;
import app.navigation.Router;

public class PremiumAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PremiumEntity> entities;

    PremiumAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PremiumViewHolder viewHolder = (PremiumViewHolder) holder;
        final PremiumEntity entity = entities.get(position);

        viewHolder.binding.titleText.setText(entity.title);
        // The listener is rebound on every bind, so a recycled view navigates with the entity at
        // its current position. Disabled rows ignore clicks, which keeps the keyless header rows
        // built by BaseUpgradeActivity from navigating.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.enabled) {
                    Router.navigate(context, entity.key);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root layout parameters are not resolved against
        // the list.
        TitleItemBinding binding = TitleItemBinding.inflate(inflater);
        return new PremiumViewHolder(binding);
    }

    /**
     * Stores the list without notifying observers, so it shows only if set before the adapter is
     * attached or the list is refreshed.
     */
    public void setEntities(List<PremiumEntity> entities) {
        this.entities = entities;
    }

    static class PremiumEntity {
        public String title;
        public String key;
        public boolean enabled;

        public PremiumEntity(String title, String key, boolean enabled) {
            this.title = title;
            this.key = key;
            this.enabled = enabled;
        }
    }


    private static class PremiumViewHolder extends RecyclerView.ViewHolder {
        TitleItemBinding binding;

        public PremiumViewHolder(TitleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
