/*
 * A scoring option's label, value and default flag, plus its modifier choices and apply-to
 * choices.
 */
package model;

import java.util.List;

public interface ScoringOption {
    List<OptionItem<String>> getApplyToOptions();

    String getLabel();

    List<OptionItem<Integer>> getModifierOptions();

    boolean isDefault();

    String getValue();
}
