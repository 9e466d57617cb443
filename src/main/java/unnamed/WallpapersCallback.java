/*
 * Turns the server's list into DownloadItems and marks those whose file already sits in
 * WallpaperStorage's folder. It then installs a new DownloadAdapter on the activity's list and
 * hides the loading view. A response without a body is handled as a failure, which hides loading
 * and shows the no-internet toast.
 */
package unnamed;

import android.widget.Toast;

import com.evsatra.loverainlivewallpapers.R;
import com.evsatra.loverainlivewallpapers.view.activity.DownloadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Fills the store screen with the server's list, on the main thread.
public class WallpapersCallback implements Callback<List<StoreWallpaper>> {
    private final DownloadActivity activity;

    public WallpapersCallback(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<StoreWallpaper>> call, Response<List<StoreWallpaper>> response) {
        List<StoreWallpaper> wallpapers = response.body();
        if (wallpapers == null) {
            // An error status such as 404 leaves the body null, so it takes the failure path with
            // the status code in the message.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        DownloadActivity.setWallpapers(activity, wallpapers);
        // Called for its side effect: it sets storageDir and creates the folder before the
        // existence checks below.
        WallpaperStorage.getInstance();
        List<DownloadItem> items = new ArrayList<>();
        for (StoreWallpaper wallpaper : wallpapers) {
            DownloadItem item = new DownloadItem();
            item.label = wallpaper.label;
            item.downloadUrl = wallpaper.url;
            // Stored under its URL's last segment, as DownloadActivity saves it
            String[] temp = wallpaper.url.split("[/]");
            // For a URL ending in /en/rain.png, the split's last element is rain.png, which is
            // checked in storageDir.
            item.downloaded = new File(WallpaperStorage.storageDir, temp[temp.length - 1]).exists();
            items.add(item);
        }
        DownloadActivity.setItems(activity, items);
        DownloadActivity.getRecyclerView(activity).setAdapter(DownloadActivity.setAdapter(activity, new DownloadAdapter(activity, items)));
        DownloadActivity.hideLoading(activity);
    }

    @Override
    public void onFailure(Call<List<StoreWallpaper>> call, Throwable t) {
        DownloadActivity.hideLoading(activity);
        Toast.makeText(activity, R.string.confirm_error_no_internet, Toast.LENGTH_LONG).show();
    }
}
