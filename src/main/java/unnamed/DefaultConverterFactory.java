/*
 * Passes response-body conversion to the first converter factory of a separately built Retrofit,
 * which Retrofit's builder fills with its own built-in converters.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Retrofit's built-in converters, for raw and empty bodies
public class DefaultConverterFactory extends Converter.Factory {
    private final Converter.Factory builtIn = new Retrofit.Builder().baseUrl("http://localhost/").build().converterFactories().get(0);

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A null result means the type is not handled, letting Retrofit try later factories.
        return builtIn.responseBodyConverter(type, annotations, retrofit);
    }
}
