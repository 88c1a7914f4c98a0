/*
 * A name and a title with a list of scoring options.
 */
package entity;

import java.util.List;
import model.ScoringOption;

public interface ScoringOptionsSource {
    String getName();

    List<ScoringOption> getOptionsEntity();

    String getTitle();
}
