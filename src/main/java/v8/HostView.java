package v8;

/** A host that acts on an app-wide request from one of its screens. */
public interface HostView {
    void onGlobalAction();
}
