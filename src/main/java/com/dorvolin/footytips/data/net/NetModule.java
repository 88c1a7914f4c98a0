/*
 * Hilt module that builds the singletons the REST layer rests on: one Gson, the app's shared
 * preferences, an OkHttp client that adds the session token, the Retrofit instance and the
 * FootytipsApi made from it. The same Gson feeds both Retrofit's body converter and
 * RestErrorCallAdapterFactory, so success and error bodies read dates the same way. The
 * interceptor asks TokenStore on every request, so a token saved after startup is used without
 * rebuilding the client.
 */
package com.dorvolin.footytips.data.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvolin.footytips.data.repository.SessionDataRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import model.Token;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import session.SessionRepository;
import session.TokenStore;

/**
 * The REST client and the stores it rests on. The server's URL is the system property
 * footytips.api.url; without it, DEFAULT_API_URL.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class NetModule {
    public static final String API_URL_PROPERTY = "footytips.api.url";
    public static final String DEFAULT_API_URL = "http://127.0.0.1:8080/";
    /**
     * ISO 8601 with the zone offset, as in 2025-04-10T19:30:00+10:00.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    /**
     * Any injection of SessionRepository receives SessionDataRepository, which Dagger must
     * therefore be able to construct.
     */
    @Binds
    abstract SessionRepository bindSessionRepository(SessionDataRepository repository);

    @Provides
    @Singleton
    public static Gson provideGson() {
        // Request and response bodies carry their dates in DATE_FORMAT.
        return new GsonBuilder().setDateFormat(DATE_FORMAT).create();
    }

    @Provides
    @Singleton
    public static SharedPreferences provideSharedPreferences(@ApplicationContext Context context) {
        // MODE_PRIVATE keeps the "footytips" preferences file readable by this app alone.
        return context.getSharedPreferences("footytips", Context.MODE_PRIVATE);
    }

    /**
     * Every call carries the signed-in user's token, when there is one.
     */
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClient(TokenStore tokenStore) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Token token = tokenStore.getToken();
                    // With no token in the store the request goes out unchanged; otherwise the
                    // header is the token's bearer word, a space, then the access token.
                    if (token != null) {
                        request = request.newBuilder()
                                .header("Authorization", token.getBearer() + " " + token.getAccessToken())
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    @Singleton
    public static Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        String url = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new RestErrorCallAdapterFactory(gson))
                .build();
    }

    @Provides
    @Singleton
    public static FootytipsApi provideApi(Retrofit retrofit) {
        return retrofit.create(FootytipsApi.class);
    }
}
