package unnamed;

// A wallpaper in the store's list
public class StoreWallpaper {
    public String label;

    // Where its picture file is downloaded from
    public String url;
}
