/*
 * Exercises SessionDataRepository against Robolectric's application and a preferences file named
 * session. A saved user must come out of observeUser and be rebuilt by a second repository over
 * the same storage. Logout must remove the session keys and reset both the user and the state
 * streams.
 */
package com.dorvolin.footytips.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;


import com.dorvolin.footytips.data.model.UserModel;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import entity.UserEntity;
import session.TokenStore;
import storage.LocalStorage;

@RunWith(RobolectricTestRunner.class)
public class SessionDataRepositoryTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new repository over the same prefs and LocalStorage, so anything a fresh
     * instance returns must have come from storage, not from another instance's memory.
     */
    private SessionDataRepository newRepository() {
        return new SessionDataRepository(new Gson(), new LocalStorage(context), prefs, new TokenStore(prefs));
    }

    @Test
    public void savedUserIsEmittedAndReadBackByANewRepository() {
        SessionDataRepository repository = newRepository();
        UserModel user = new UserModel(42);
        user.setFirstName("Ada");
        user.setLastName("Lovelace");
        // Targeting data is a map, so the round trip covers a nested value as well as the plain
        // name fields.
        user.setTargetingData(Collections.singletonMap("team", "swans"));

        repository.updateUser(user).blockingAwait();
        assertEquals(42, repository.observeUser().blockingFirst().getUserId());

        // The second repository only reads what the first one wrote, so every field checked below
        // must have survived being stored.
        UserEntity restored = newRepository().getCurrentUser().blockingGet();
        assertEquals(42, restored.getUserId());
        assertEquals("Ada", restored.getFirstName());
        assertEquals("Lovelace", restored.getLastName());
        assertEquals("swans", restored.getTargetingData().get("team"));
    }

    @Test
    public void logoutClearsTheSessionKeysAndEmitsTheEmptyUserAndFalse() {
        SessionDataRepository repository = newRepository();
        repository.updateUser(new UserModel(7)).blockingAwait();
        repository.setLastTipped("afl", "tipping").blockingAwait();
        repository.updateState(true).blockingAwait();
        assertTrue(repository.observeState().blockingFirst());

        repository.logout().blockingAwait();

        // blockingFirst still gets a value after logout: a user with id 0, and false on the state
        // stream, rather than an empty stream.
        assertEquals(0, repository.observeUser().blockingFirst().getUserId());
        assertFalse(repository.observeState().blockingFirst());
        assertFalse(prefs.contains("KEY_USER_ID"));
        assertFalse(prefs.contains("last_tipped_league"));
        // Once the stored league key is removed, getLastTippedLeague yields an empty string
        // instead of an error.
        assertEquals("", repository.getLastTippedLeague().blockingGet());
    }
}
