package com.bm.network;

import com.bm.util.AppUtils;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;
import java.util.Map;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit instances of the data sources: Gson bodies, RxJava calls, and for the other
 * hosts a client whose MultipartInterceptor names the file parts. The "rpc" calls of the default instance go to
 * the app's RPC server; the operation travels in the _method header and the arguments as JSON
 * query values.
 */
public final class RetrofitManager {

    private static final String RPC_BASE_URL = "http://openrpc.app-server.example";

    private static final Map<String, Retrofit> retrofits = new HashMap<String, Retrofit>();

    private RetrofitManager() {
    }

    public static Retrofit defaultHttpRetrofit() {
        return httpRetrofit(RPC_BASE_URL);
    }

    public static synchronized Retrofit httpRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient();
            // The JSON query values go out with their braces percent-encoded, the form URIs (and
            // servers that parse them so) take.
            client.interceptors().add(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().httpUrl().uri().toURL()).build()));
            // The rpc calls carry no body for it to read; the uploads go to their own hosts.
            if (!RPC_BASE_URL.equals(baseUrl)) {
                client.interceptors().add(new MultipartInterceptor());
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
