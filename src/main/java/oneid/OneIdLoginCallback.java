package oneid;

/** Told each new state of the OneID sign-in. */
public interface OneIdLoginCallback {
    void onLoginStateChanged(OneIdLoginState state);
}
