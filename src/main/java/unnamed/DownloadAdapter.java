/*
 * Binds each DownloadItem to a CheckedTextView row that shows its label and its downloaded state.
 * A tap records the row's position on the DownloadActivity, then asks the activity to download.
 * The list is held by reference, so changes to the items appear after refresh.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evsatra.loverainlivewallpapers.R;
import com.evsatra.loverainlivewallpapers.view.activity.DownloadActivity;

import java.util.List;

// The store's wallpapers: each label checked once downloaded. A tap downloads it.
public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DownloadActivity activity;
    private final List<DownloadItem> items;

    public DownloadAdapter(DownloadActivity activity, List<DownloadItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Rebinds every row, so downloaded flags changed in the shared list are shown.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView label = (CheckedTextView) holder.itemView;
        label.setText(items.get(position).label);
        label.setChecked(items.get(position).downloaded);
        label.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, and must be set before
            // triggerDownload uses it.
            DownloadActivity.setSelectedIndex(activity, holder.getAdapterPosition());
            DownloadActivity.triggerDownload(activity);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
