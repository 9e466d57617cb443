package unnamed;

// A wallpaper in the store's list, downloaded from url
public class StoreWallpaper {
    public String label;
    public String url;
}
