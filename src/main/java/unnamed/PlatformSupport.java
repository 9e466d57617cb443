package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

// The Android platform for the API client: callbacks run on the main thread
public class PlatformSupport {
    public static final PlatformSupport current = new PlatformSupport();

    public Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }

    // Retrofit's adapter for Call, added last among its defaults: callbacks run on the executor
    public CallAdapter.Factory defaultCallAdapterFactory(Executor callbackExecutor) {
        List<CallAdapter.Factory> factories = new Retrofit.Builder().baseUrl("http://localhost/")
                .callbackExecutor(callbackExecutor).build().callAdapterFactories();
        return factories.get(factories.size() - 1);
    }
}
