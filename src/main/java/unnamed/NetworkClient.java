package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

// An OkHttp client with the builder's interceptors
public class NetworkClient {
    public final OkHttpClient client;

    public NetworkClient(Builder builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.interceptors().addAll(builder.interceptors);
        client = okBuilder.build();
    }

    public static class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
    }
}
