package config;

public final class ClientConstants {
    /** The client id the API is told in login, account and tip requests. */
    public static final Integer CLIENT_ID = 1;

    private ClientConstants() {
    }
}
