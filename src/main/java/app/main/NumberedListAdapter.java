/*
 * Binds each AppItem's number into the header of an inflated recyclerview_item row. Each
 * NumberedViewHolder caches that header and handles its row's clicks. It looks up the item in
 * items at the moment of the click and passes it to listener, which can be swapped at any time
 * because it is read at click time.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvania.kani.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import util.common.CommonUtils;

/**
 * Shows each AppItem as a "#number" header. The list is the caller's own.
 */
public final class NumberedListAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind and click, so changes the caller makes show after a notify call on this
     * adapter.
     */
    public final ArrayList<AppItem> items;

    public NumberedClickListener listener;

    public NumberedListAdapter(ArrayList<AppItem> argMyData) {
        items = argMyData;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NumberedListAdapter.NumberedViewHolder holder = (NumberedListAdapter.NumberedViewHolder)viewHolder;
        if(holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        // The number is appended after the builder's prefix, and the text replaces whatever an
        // earlier binding of this recycled holder showed.
        StringBuilder displayNum = CommonUtils.newBuilder("#");
        displayNum.append(items.get(i).number);
        holder.headerView.setText(displayNum.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        // attachToRoot is false since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…view_item, parent, false)");
        return new NumberedViewHolder(view);
    }

    public interface NumberedClickListener {
        void onHeaderClick(View v, int position, AppItem dataObject);
    }

    public final class NumberedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView headerView;

        /**
         * Passes the current adapter position and its item to the listener. Nothing happens
         * without a listener or while the position is unknown, as between a data change and the
         * next layout.
         */
        @Override
        public void onClick(View v) {
            NumberedClickListener listener = NumberedListAdapter.this.listener;
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                AppItem app = items.get(position);
                Intrinsics.checkNotNullExpressionValue(app, "mData[adapterPosition]");
                listener.onHeaderClick(v, position, app);
            }
        }

        public NumberedViewHolder(View itemView) {
            super(itemView);

            // The cast throws ClassCastException if the layout's header view is not a TextView.
            View v = itemView.findViewById(R.id.header);
            Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById(R.id.header)");
            headerView = (TextView)v;
            itemView.setOnClickListener(this);
        }
    }
}
