package z7;

/**
 * A request to take a tip back. label names the locked round it belongs to, when there is one.
 */
public class RemoveTipRequest {
    public String label;
}
