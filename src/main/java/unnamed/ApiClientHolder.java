package unnamed;

// The store's API client, built once by DownloadActivity
public class ApiClientHolder {
    public static ApiClient client;
}
