package unnamed;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WallpaperApiService {
    // The store's wallpapers for a language ("en" or "vn")
    @GET("wallpapers")
    Call<List<StoreWallpaper>> getWallpapers(@Query("lang") String lang);
}
