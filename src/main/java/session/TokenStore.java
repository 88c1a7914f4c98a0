/*
 * Reads and writes the access token and its type as two string entries in the injected
 * preferences; when no access token is stored there is no token, so getToken returns null.
 */
package session;

import android.content.SharedPreferences;

import com.dorvolin.footytips.data.auth.model.TokenModel;

import javax.inject.Inject;
import javax.inject.Singleton;

import model.Token;

/**
 * The API token of the signed-in user, kept in the session preferences beside the user's keys.
 */
@Singleton
public class TokenStore {
    private static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    private static final String KEY_TOKEN_TYPE = "KEY_TOKEN_TYPE";

    private final SharedPreferences prefs;

    @Inject
    public TokenStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Token getToken() {
        String accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        // The type falls back to "Bearer" when only the access token was stored.
        return accessToken == null ? null : new TokenModel(accessToken, prefs.getString(KEY_TOKEN_TYPE, "Bearer"));
    }

    public void setToken(Token token) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null token removes both keys, so a later getToken returns null.
        if (token == null) {
            editor.remove(KEY_ACCESS_TOKEN).remove(KEY_TOKEN_TYPE);
        } else {
            editor.putString(KEY_ACCESS_TOKEN, token.getAccessToken()).putString(KEY_TOKEN_TYPE, token.getBearer());
        }
        // apply changes the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
