/*
 * Caches one Retrofit instance per base URL in a static map. Each instance uses RxJava2 call
 * adapters and Gson conversion over a default OkHttp client.
 */
package garvidor.companyapp.training.Network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the server address the settings hold; one client per address.
 */
public class ApiClient {

    private static final Map<String, Retrofit> clients = new HashMap<>();

    /**
     * synchronized, so two threads asking for the same new URL do not both build and store a
     * client. Retrofit rejects a base URL whose path does not end in "/".
     */
    public static synchronized Retrofit getClient(String url) {
        Retrofit retrofit = clients.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient.Builder().build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            clients.put(url, retrofit);
        }
        return retrofit;
    }
}
