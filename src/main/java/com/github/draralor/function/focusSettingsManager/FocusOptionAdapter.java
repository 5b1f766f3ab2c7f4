/*
 * Renders drawable names as cards in one row, resolving each name to a resource id with
 * BackgroundConfigManager.getDrawableId on every bind. The selection is kept locally in current: a
 * click sets it, rebinds all cards so the tick moves to the clicked name, then passes the name to
 * the listener to store. The listener is called without a check, so setListener has to run before
 * any card is clicked.
 */
package com.github.draralor.function.focusSettingsManager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.launcher.BackgroundConfigManager;
import app.ui.binding.InfoCardBinding;

/**
 * One row of focus options, given by drawable name. A frame is shown as the tile's background (it
 * draws while the tile has focus), a flag as its image; the current option carries the tick.
 */
class FocusOptionAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; decides which image view of the card shows the option.
     */
    private boolean isFrame;
    private List<String> names;
    /**
     * Starts from the value given by the owner and afterwards changes only on clicks here; it is
     * not read back from the manager.
     */
    private String current;
    private OnOptionClickListener listener;

    FocusOptionAdapter(Activity activity, boolean isFrame, List<String> names, String current) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.isFrame = isFrame;
        this.names = names;
        this.current = current;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(InfoCardBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OptionViewHolder optionHolder = (OptionViewHolder) holder;
        final String name = names.get(position);
        int resId = BackgroundConfigManager.getDrawableId(activity, name);
        // Frame cards set firstImage's background and flag cards set secondImage's image; the
        // other view is left as inflated.
        if (isFrame) {
            optionHolder.binding.firstImage.setBackgroundResource(resId);
        } else {
            optionHolder.binding.secondImage.setImageResource(resId);
        }
        // Compared by name, so any entry equal to current shows the tick.
        optionHolder.binding.icon.setVisibility(name.equals(current) ? View.VISIBLE : View.GONE);
        optionHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current is updated and every card rebound before the listener stores the choice.
                current = name;
                notifyDataSetChanged();
                listener.onOptionClick(name);
            }
        });
    }

    public void setListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    public interface OnOptionClickListener {
        void onOptionClick(String name);
    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {

        InfoCardBinding binding;

        OptionViewHolder(InfoCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
