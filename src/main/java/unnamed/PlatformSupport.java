package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * What the Android platform gives the API client: callbacks run on the main thread.
 */
public class PlatformSupport {
    public static final PlatformSupport current = new PlatformSupport();

    public Executor defaultCallbackExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    // Retrofit's own adapter for Call, whose callbacks run on the given executor. Retrofit adds
    // it last among its defaults.
    public CallAdapter.Factory defaultCallAdapterFactory(Executor callbackExecutor) {
        List<CallAdapter.Factory> factories = new Retrofit.Builder().baseUrl("http://localhost/")
                .callbackExecutor(callbackExecutor).build().callAdapterFactories();
        return factories.get(factories.size() - 1);
    }
}
