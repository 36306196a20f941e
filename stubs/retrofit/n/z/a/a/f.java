// Stand-in for the obfuscated name under which the app calls Retrofit's GsonConverterFactory
// (retrofit2.converter.gson, square/retrofit): f() = GsonConverterFactory.create(). It delegates to
// the real factory.
package n.z.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class f extends Converter.Factory {
    private final GsonConverterFactory delegate;

    public f() {
        this(GsonConverterFactory.create());
    }

    public f(GsonConverterFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
