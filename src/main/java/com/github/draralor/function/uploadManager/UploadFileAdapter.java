/*
 * Binds a list of file paths to grid items. Each item shows a Glide thumbnail loaded from the
 * path, a shortened display name and an icon for media type 1 or 2. setFiles only swaps the list
 * reference, so the owner must call notifyDataSetChanged afterwards. A long press or a menu
 * key-down on an item passes its full path to the OnItemActionListener.
 */
package com.github.draralor.function.uploadManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import app.ui.binding.IconTextBinding;

import app.util.MediaTypeChecker;

import app.resources.DrawableIds;

public class UploadFileAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate item layouts and as the Glide context.
     */
    private Context context;

    private OnItemActionListener listener;

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the full stored path of the item, not the shortened label.
     */
    public interface OnItemActionListener {
        void onFileAction(String filePath);
    }

    private static class FileViewHolder extends RecyclerView.ViewHolder {

        IconTextBinding binding;

        public FileViewHolder(IconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Null until setFiles is called, and getItemCount reports 0 in that case instead of failing.
     */
    private List<String> files;

    public UploadFileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FileViewHolder fileHolder = (FileViewHolder) holder;

        String filePath = files.get(position);
        // The thumbnail is loaded from the file path itself, so image files preview their own
        // content.
        Glide.with(context).load(filePath).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(fileHolder.binding.secondIcon);


        String tempName = new File(filePath).getName();

        // Stored names carry a prefix separated by "____"; show only the part after it
        String[] names = tempName.split("____");
        String name = "";
        // For example, "a1____photo.jpg" splits into two parts and shows "photo.jpg". A name with
        // no separator, or with more than one, is shown whole.
        if (names.length == 2) {
            name = names[1];
        } else {
            name = tempName;
        }
        fileHolder.binding.labelText.setText(name);
        // Only types 1 and 2 set firstIcon here; any other value sets no icon in this method.
        if (MediaTypeChecker.getMediaType(filePath) == 1) {
            Glide.with(context)
                    .load(DrawableIds.firstMediaTypeIcon)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(fileHolder.binding.firstIcon);
        } else if (MediaTypeChecker.getMediaType(filePath) == 2) {
            Glide.with(context)
                    .load(DrawableIds.secondMediaTypeIcon)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(fileHolder.binding.firstIcon);
        }

        // Returning false reports the long click as not handled.
        fileHolder.itemView.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onFileAction(filePath);
                        }

                        return false;
                    }
                });
        fileHolder.itemView.setOnKeyListener(
                new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Checking for ACTION_DOWN makes one menu press fire once instead of on
                        // both key-down and key-up. Returning false leaves the key for other
                        // handlers.
                        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (listener != null) {
                                listener.onFileAction(filePath);
                            }
                        }
                        return false;
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) { //This is where you will inflate the layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflated without a parent, so the item root is not attached to the list until the
        // adapter places it.
        IconTextBinding binding = IconTextBinding.inflate(layoutInflater);

        return new FileViewHolder(binding);
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
