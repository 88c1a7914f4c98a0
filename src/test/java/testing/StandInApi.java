package testing;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.data.net.NetModule;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import session.TokenStore;
import stub.server.StubServer;

/**
 * The app's API client, built as NetModule builds it, against a stand-in server started for the
 * test. Call stop() when done.
 */
public final class StandInApi {
    public final StubServer server = new StubServer();
    public final String url;
    public final SharedPreferences prefs;
    public final FootytipsApi api;

    public StandInApi() throws IOException {
        url = server.start(0);
        System.setProperty(NetModule.API_URL_PROPERTY, url);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("footytips", Context.MODE_PRIVATE);
        api = NetModule.provideApi(NetModule.provideRetrofit(
                NetModule.provideOkHttpClient(new TokenStore(prefs)), NetModule.provideGson()));
    }

    public void stop() {
        server.stop();
    }

    /**
     * Runs the main looper until done holds: answers come on io threads and are handed over there.
     */
    public static void runMainUntil(BooleanSupplier done) throws InterruptedException {
        AppRun.waitUntil("an answer", done);
    }
}
