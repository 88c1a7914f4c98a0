/*
 * Checks ConfigUseCase end to end: it requests the config through the API client bound to a
 * StubServer and delivers an AppConfig to a FragmentViewListener, which the test compares with the
 * server's state.
 */
package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callback.FragmentViewListener;
import config.AppConfig;
import logging.Logger;
import testing.StandInApi;
import x4.ConfigModel;

@RunWith(RobolectricTestRunner.class)
public class ConfigUseCaseTest {

    @Test
    public void theServersConfigReachesTheListener() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            AtomicReference<AppConfig> delivered = new AtomicReference<>();
            new ConfigUseCase(new ConfigModel(standIn.api), new Logger()).request(new FragmentViewListener(delivered::set));
            // The answer is handed over from another thread, so the main looper runs until the
            // listener has stored a value.
            StandInApi.runMainUntil(() -> delivered.get() != null);

            AppConfig config = delivered.get();
            assertEquals(standIn.server.state().getAsJsonObject("config").get("minVersion").getAsInt(), config.getMinVersion());
            // Addresses in the config are resolved against the server's url, so support becomes
            // url + "support".
            assertEquals(standIn.url + "support", config.getSupportUrl());
            assertEquals(standIn.url + "images/afl/bracket.png", config.logoUrl("afl", "bracket"));
            assertEquals("Name your competition and pick its leagues.", config.helpFor("createCompetition"));
            assertTrue(config.isEnabled());
        } finally {
            // Stopped in finally, so a failed assertion still stops the server.
            standIn.stop();
        }
    }
}
