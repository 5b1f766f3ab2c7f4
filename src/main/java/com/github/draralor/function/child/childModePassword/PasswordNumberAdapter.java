/*
 * Binds a list of key labels to one-view rows and reports each click to a single listener with the
 * label and the holder's current adapter position. The list is held by reference through setItems,
 * and with no list the count is zero. Clicks are dropped while no listener is set.
 */
package com.github.draralor.function.child.childModePassword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.TitleBinding;

public class PasswordNumberAdapter extends RecyclerView.Adapter {

	private Context context;
	private LayoutInflater inflater;
	private List<String> items;

	private OnNumberClickListener listener;
	public interface OnNumberClickListener {
		void onNumberClick(String item, int position);
	}

	public PasswordNumberAdapter(Context c) {
		context = c;
		inflater = LayoutInflater.from(c);
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			final int position) {
		final NumberViewHolder numberViewHolder = (NumberViewHolder) holder;

		final String item = items.get(position);
		numberViewHolder.binding.titleText.setText(item);
		// Each bind replaces the click listener and captures this position's label; the reported
		// position is read from the holder when the click happens.
		numberViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onNumberClick(item, numberViewHolder.getAdapterPosition());
				}
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		TitleBinding binding = TitleBinding.inflate(inflater);
		NumberViewHolder holder = new NumberViewHolder(binding);
		return holder;
	}

	/**
	 * Keeps the caller's list itself, so later changes show only after notifyDataSetChanged.
	 */
	public void setItems(List<String> items) {
		this.items = items;
	}

	public void setOnNumberClickListener(OnNumberClickListener listener) {
		this.listener = listener;
	}

	private static class NumberViewHolder extends RecyclerView.ViewHolder {
		TitleBinding binding;
		public NumberViewHolder(TitleBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
