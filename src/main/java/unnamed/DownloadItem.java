package unnamed;

// A wallpaper on the store screen
public class DownloadItem {
    public String label;

    public String downloadUrl;

    public boolean downloaded;
}
