package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// Logs each request's method and URL, then passes it on
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d("RequestInterceptor", chain.request().method() + " " + chain.request().url());
        return chain.proceed(chain.request());
    }
}
