/*
 * Binds a list of sound URI strings to cards in one RecyclerView row and routes focus and clicks
 * to the shared BackgroundSoundManager. The tick is recomputed on every bind by comparing each
 * entry with the manager's current sound, so it reflects the manager's state and not any local
 * selection. A click stores the sound in the manager and then calls the listener, which the owning
 * screen uses to rebind both rows. onClick calls the listener without a check, so setListener has
 * to run before cards can be clicked.
 */
package com.github.draralor.function.audioManager;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.launcher.BackgroundSoundManager;
import app.resources.DrawableIds;
import app.ui.binding.CardBinding2;

/**
 * One row of sounds, given by URI and labelled with the file name. Focus previews a sound until
 * focus leaves it; a click makes it the current sound, which carries the tick.
 */
class SoundAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private BackgroundSoundManager soundManager;
    private List<String> sounds;
    private OnSoundSelectedListener listener;

    SoundAdapter(Activity activity, BackgroundSoundManager soundManager, List<String> sounds) {
        this.inflater = LayoutInflater.from(activity);
        this.soundManager = soundManager;
        this.sounds = sounds;
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardBinding2 binding = CardBinding2.inflate(inflater, parent, false);
        // The check-mark image is set once per holder; binding only toggles its visibility.
        binding.image.setImageResource(DrawableIds.checkMark);
        return new SoundViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SoundViewHolder soundHolder = (SoundViewHolder) holder;
        final String sound = sounds.get(position);
        // Only the last path segment is shown; for example, a URI ending in /sounds/click.ogg is
        // labelled click.ogg.
        soundHolder.binding.label.setText(Uri.parse(sound).getLastPathSegment());
        soundHolder.binding.image.setVisibility(
                sound.equals(soundManager.getCurrentSound()) ? View.VISIBLE : View.GONE);
        // Both listeners are replaced on every bind, so a recycled holder previews and selects the
        // sound of its new position, captured in the final local.
        soundHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    soundManager.playSound(sound);
                } else {
                    // Losing focus stops playback, so a preview lasts only while the card is
                    // focused.
                    soundManager.stopSound();
                }
            }
        });
        soundHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSound runs before the listener, so the rebind it triggers puts the tick on
                // this entry.
                soundManager.setSound(sound);
                listener.onSoundSelected();
            }
        });
    }

    public void setListener(OnSoundSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSoundSelectedListener {
        void onSoundSelected();
    }

    private static class SoundViewHolder extends RecyclerView.ViewHolder {

        CardBinding2 binding;

        SoundViewHolder(CardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
