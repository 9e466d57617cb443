package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsatra.loverainlivewallpapers.R;

import java.util.List;

/**
 * The stored pictures, the picked one marked as selected.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.PictureHolder> {
    // notifyChanged redraws the list
    public final DataSetObservable observable = new DataSetObservable();

    public WallpaperSelectListener listener;

    private final List<String> wallpapers;

    public WallpaperAdapter(List<String> wallpapers) {
        this.wallpapers = wallpapers;
        observable.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        final String path = wallpapers.get(position);
        // Decoded at an eighth of its size for the list
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path, options));
        holder.image.setSelected(path.equals(WallpaperConfig.getInstance().pickedWallpaper));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PictureHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
