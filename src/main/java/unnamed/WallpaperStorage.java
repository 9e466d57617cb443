package unnamed;

import com.evsatra.loverainlivewallpapers.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

// The wallpaper pictures, kept in the app's own files.
public class WallpaperStorage {
    // Folder of the pictures, set by getInstance
    public static String storageDir;
    private static WallpaperStorage instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized WallpaperStorage getInstance() {
        if (instance == null) {
            instance = new WallpaperStorage();
        }
        File dir = new File(MyApplication.instance.getFilesDir(), "wallpapers");
        dir.mkdirs();
        storageDir = dir.getPath();
        return instance;
    }

    // True only when the file at url was fetched and written to path
    public boolean download(String url, String path) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
             BufferedSink sink = Okio.buffer(Okio.sink(new File(path)))) {
            if (response.isSuccessful()) {
                sink.writeAll(response.body().source());
                return true;
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        new File(path).delete();
        return false;
    }

    // Paths of the stored pictures, sorted
    public List<String> listWallpapers() {
        List<String> wallpapers = new ArrayList<>();
        for (File file : new File(storageDir).listFiles()) {
            wallpapers.add(file.getPath());
        }
        Collections.sort(wallpapers);
        return wallpapers;
    }
}
