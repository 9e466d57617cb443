package unnamed;

import retrofit2.Retrofit;

// The store's API client, built once by DownloadActivity
public class ApiClientHolder {
    public static Retrofit client;
}
