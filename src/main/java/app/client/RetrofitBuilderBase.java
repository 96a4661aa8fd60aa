package app.client;

import com.google.gson.Gson;

import app.api.GsonConverterFactory;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit client of the book services. The services use absolute URLs, so baseUrl
 * never reaches the wire.
 */
public class RetrofitBuilderBase {
    public Retrofit getRetrofit(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // System property books.api.url (for example http://127.0.0.1:8765) sends every request,
        // chapter links included, to that scheme, host and port. Unset, the hosts stay.
        String api = System.getProperty("books.api.url", "");
        if (!api.isEmpty()) {
            HttpUrl to = HttpUrl.get(api);
            client.addInterceptor(chain -> {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
