// Stand-in for the obfuscated name under which the app calls Retrofit (retrofit2.Retrofit,
// square/retrofit): c(service) = create(service). It wraps the real Retrofit.
package n;

import retrofit2.Retrofit;

public final class u {
    private final Retrofit retrofit;

    public u(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T c(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
