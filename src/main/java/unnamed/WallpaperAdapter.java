/*
 * Shows each stored picture path as a small ImageView thumbnail and marks as selected the one
 * equal to WallpaperConfig's picked path. A tap hands the path to listener. Callers signal changes
 * through observable, whose registered observer rebinds all rows.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsatra.loverainlivewallpapers.R;

import java.util.List;

// The stored pictures, the picked one shown selected.
public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // notifyChanged redraws the list
    public final DataSetObservable observable = new DataSetObservable();
    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    public WallpaperSelectListener listener;
    private final List<String> wallpapers;

    public WallpaperAdapter(List<String> wallpapers) {
        this.wallpapers = wallpapers;
        // Links observable to the RecyclerView: any notifyChanged on it ends in
        // notifyDataSetChanged here.
        observable.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = wallpapers.get(position);
        ImageView image = (ImageView) holder.itemView;
        // Decoded at an eighth of its size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With a sample size of 8, each side shrinks eightfold, so a 1600x1200 picture decodes as
        // 200x150.
        options.inSampleSize = 8;
        image.setImageBitmap(BitmapFactory.decodeFile(path, options));
        // The comparison is redone on every bind, so after a pick a rebind moves the selection to
        // the new row.
        image.setSelected(path.equals(WallpaperConfig.getInstance().pickedWallpaper));
        image.setOnClickListener(v -> listener.onSelect(path));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }
}
