/*
 * Feeds a RecyclerView from a list of AppInfo. onCreateViewHolder inflates a card and wraps it in
 * an AppViewHolder. onBindViewHolder fills its name, icon and package views from the item at that
 * position. Each holder registers itself as its card's click handler and forwards clicks to
 * clickListener, which can be set or replaced at any time because it is read at click time.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvania.kani.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list, not a copy; changes to it need a notify call on this adapter before
     * the views show them.
     */
    public final ArrayList<AppInfo> items;
    public AppClickListener clickListener;

    public AppListAdapter(ArrayList<AppInfo> argMyData) {
        items = argMyData;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on every holder coming from onCreateViewHolder, which only creates
        // AppViewHolder.
        AppListAdapter.AppViewHolder holder = (AppListAdapter.AppViewHolder)viewHolder;
        if(holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        TextView labelView = holder.appNameView;
        Intrinsics.checkNotNullExpressionValue(labelView, "holder.textInListView");
        AppInfo app = items.get(i);
        Intrinsics.checkNotNullExpressionValue(app, "mData[id]");
        labelView.setText(app.label);

        // A null icon clears the image, so a recycled row never keeps the previous app's icon.
        holder.iconView.setImageDrawable(app.icon);

        TextView packageView = holder.packageView;
        Intrinsics.checkNotNullExpressionValue(packageView, "holder.packageInListView");
        packageView.setText(app.packageName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }


        // attachToRoot is false because RecyclerView adds the view itself. Parent is still passed
        // so the card's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_list_item_card, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…item_card, parent, false)");
        return new AppViewHolder(view);
    }



    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView appNameView;
        public final ImageView iconView;
        public final TextView packageView;

        /**
         * Passes the current adapter position and its item to the listener. Nothing happens when
         * no listener is set or the position is unknown, as between a data change and the next
         * layout.
         */
        @Override
        public void onClick(View v) {
            AppListAdapter.AppClickListener listener = AppListAdapter.this.clickListener;
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                AppInfo app = items.get(position);
                Intrinsics.checkNotNullExpressionValue(app, "mData[adapterPosition]");
                listener.onItemClick(v, position, app);
            }
        }

        /**
         * Looks up the three views once per holder, so binding only sets their contents.
         */
        public AppViewHolder(View itemView) {
            super(itemView);

            appNameView = itemView.findViewById(R.id.list_app_name);
            iconView = itemView.findViewById(R.id.app_icon);
            packageView = itemView.findViewById(R.id.app_package);

            itemView.setOnClickListener(this);
        }
    }

    public interface AppClickListener {
        void onItemClick(View v, int position, AppInfo app);
    }
}
