/*
 * Calls FootytipsApi's getUser through StandInApi twice. With no token saved, the failure must
 * arrive as a RestApiErrorException carrying HTTP 401 and the server's message. After a token is
 * written to the shared preferences, the same api object must return the user.
 */
package com.dorvolin.footytips.data.net;

import static org.junit.Assert.assertEquals;

import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.domain.exception.RestApiErrorException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.TokenStore;
import testing.StandInApi;

@RunWith(RobolectricTestRunner.class)
public class FootytipsApiTest {

    @Test
    public void callsCarryTheStoredTokenAndErrorsComeAsRestApiErrors() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            Throwable error = standIn.api.getUser().test().await().errors().get(0);
            assertEquals(RestApiErrorException.class, error.getClass());
            assertEquals(401, ((RestApiErrorException) error).getHttpStatus());
            assertEquals("Not signed in", error.getMessage());

            // The token goes into the same preferences the api was built over, and no new api is
            // made, so the passing second call shows the token is read when each request is sent.
            new TokenStore(standIn.prefs).setToken(new TokenModel("ada-token", "Bearer"));
            assertEquals("Ada", standIn.api.getUser().blockingGet().getUser().getFirstName());
        } finally {
            standIn.stop();
        }
    }
}
