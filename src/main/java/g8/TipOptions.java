package g8;

import java.util.ArrayList;
import java.util.List;

/** The promotions opted in to, all at once. */
public class TipOptions {
    public final List<TipOption> items = new ArrayList<>();
}
