package g8;

/** A tip on a partner's question (a custom tip): the question's id and the option picked. */
public class IntegrationTip {
    public final int id;
    public final int optionId;

    public IntegrationTip(int id, int optionId) {
        this.id = id;
        this.optionId = optionId;
    }
}
