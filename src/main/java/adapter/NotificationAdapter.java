/*
 * Shows a list of NotificationItem rows inflated from item_list, each with its title and message,
 * and dims read rows to half opacity. The list is kept by reference, not copied, so changes the
 * caller makes show only after it notifies the adapter. Row taps go to the listener given through
 * setItemClickListener.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.study.tipsfame.R;

import java.util.ArrayList;

import listener.OnItemClickListener;
import notification.NotificationItem;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<NotificationItem> list;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public NotificationAdapter(Activity activity, ArrayList<NotificationItem> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationItem item = list.get(position);
        holder.title.setText(item.getTitle());
        holder.message.setText(item.getMessage());
        // Read items are dimmed
        holder.itemView.setAlpha(item.isRead() ? 0.5f : 1f);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title, message;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // The position is read at tap time, not bind time, so it follows later inserts
                    // and removals; it can be RecyclerView.NO_POSITION while an update is pending.
                    itemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }
}
