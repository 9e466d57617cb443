package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evsatra.loverainlivewallpapers.R;
import com.evsatra.loverainlivewallpapers.view.activity.DownloadActivity;

import java.util.List;

/**
 * The store's wallpapers, each with its label, checked once downloaded. A tap downloads it.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ItemHolder> {
    private final DownloadActivity activity;

    private final List<DownloadItem> items;

    public DownloadAdapter(DownloadActivity activity, List<DownloadItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder((CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        DownloadItem item = items.get(position);
        holder.label.setText(item.label);
        holder.label.setChecked(item.downloaded);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadActivity.setSelectedIndex(activity, holder.getAdapterPosition());
                DownloadActivity.triggerDownload(activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final CheckedTextView label;

        ItemHolder(CheckedTextView label) {
            super(label);
            this.label = label;
        }
    }
}
