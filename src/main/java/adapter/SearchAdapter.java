/*
 * Shows SearchResult rows from item_list, putting each title in the title view and the category in
 * the message view. The list is held by reference, so the owner refills it in place and notifies
 * the adapter, as FavoriteListActivity does. Taps report the holder's current adapter position to
 * the listener set through setItemClickListener, or do nothing while none is set.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.study.tipsfame.R;

import java.util.ArrayList;

import listener.OnItemClickListener;
import model.SearchResult;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<SearchResult> list;
    private OnItemClickListener itemClickListener;

    public SearchAdapter(Context context, Activity activity, ArrayList<SearchResult> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Title and category are looked up afresh on each bind, so a reused holder shows the item
        // now at that position.
        holder.title.setText(list.get(position).getTitle());
        holder.category.setText(list.get(position).getCategory());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title, category;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            category = itemView.findViewById(R.id.message);
            // The item's root is lyt_container, so the click passes that view
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }
}
