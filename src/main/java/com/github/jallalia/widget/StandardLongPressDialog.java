/*
 * A title-less dialog that lists menu entries at a window position the caller chooses.
 * setFunctions hands the MenuItem list to the inner adapter, setSOnClickListener hands it the
 * callback, and tapping a row passes that row's MenuItem to the callback. The window wraps its
 * content, uses top-left gravity, and a touch outside it cancels the dialog.
 */
package com.github.jallalia.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.MenuItem;
import res.DialogIdRes;
import res.DialogLayoutRes;
import res.DialogStyleRes;

public class StandardLongPressDialog extends Dialog {

    /**
     * mContext is the constructor's context, kept for the adapter's inflater; mLongPressMenuItems
     * and mSOnClickListener mirror what the adapter holds.
     */
    private Context mContext;
    private RecyclerView mLongPressRecyclerView;
    private MenuAdapter mSAdapter;
    private OnItemClickListener mSOnClickListener;
    private List<MenuItem> mLongPressMenuItems;

    public StandardLongPressDialog(Context context) {
        super(context, DialogStyleRes.longPressDialog);
        mContext = context;
        init();
    }

    public interface OnItemClickListener {
        void onItemClick(MenuItem item);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup popupMenuContainer = (ViewGroup) inflater.inflate(DialogLayoutRes.longPressDialog, null);
        mLongPressRecyclerView = popupMenuContainer.findViewById(DialogIdRes.longPressRecyclerView);

        mSAdapter = new MenuAdapter(mContext);
        mLongPressRecyclerView.setAdapter(mSAdapter);

        // requestWindowFeature has to come before setContentView, so the title is removed here
        // before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(popupMenuContainer);

        //$$初始化窗口参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // START|TOP gravity makes params.x and params.y offsets from the top-left corner, which
        // setDialogPosition relies on.
        params.gravity = Gravity.START | Gravity.TOP;
        getWindow().setAttributes(params);
        // Below KitKat the window is set fullscreen; from KitKat on, the status and navigation
        // bars are made translucent instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * setAttributes applies the new offsets to the window; with the top-left gravity from init, x
     * 200 and y 100 place the dialog's corner 200 px right and 100 px down.
     */
    public void setDialogPosition(int x,int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
    }

    /**
     * The list is held by reference and the whole adapter is refreshed, so call this again after
     * editing the list.
     */
    public void setFunctions(List<MenuItem> menuItems){
        mLongPressMenuItems = menuItems;
        mSAdapter.setItems(menuItems);
        mSAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter reads its listener at click time, so a listener set after rows are bound still
     * takes effect.
     */
    public void setSOnClickListener(OnItemClickListener onClickListener) {
        mSOnClickListener = onClickListener;
        mSAdapter.setOnItemClickListener(onClickListener);
    }

    /**
     * Raw Adapter type: onBindViewHolder casts each holder to MenuViewHolder, which holds because
     * onCreateViewHolder creates only that type.
     */
    private static class MenuAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<MenuItem> items;
        private OnItemClickListener listener;

        public MenuAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no row is bound before setItems.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuViewHolder viewHolder = (MenuViewHolder) holder;
            final MenuItem item = items.get(position);
            viewHolder.titleView.setText(item.title);
            viewHolder.iconView.setImageResource(item.iconRes);
            // A new listener is set on each bind and captures this position's item, so a recycled
            // row reports the item it now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View menuItem = LayoutInflater.from(context).inflate(DialogLayoutRes.longPressMenuItem, null);
            return new MenuViewHolder(menuItem);
        }

        public void setItems(List<MenuItem> items) {
            this.items = items;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    private static class MenuViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(DialogIdRes.menuIcon);
            titleView = itemView.findViewById(DialogIdRes.menuTitle);
        }

    }

}
