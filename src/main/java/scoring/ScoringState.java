package scoring;

import entity.ScoringOptionsSource;

import java.util.ArrayList;
import java.util.List;

import model.OptionItem;
import model.ScoringOption;

/**
 * The custom scoring choice for one scoring group: the group's options, the chosen option value,
 * and its modifier and apply-to values. It starts on the group's default option with that option's
 * defaults.
 */
public class ScoringState {
    /** The group's name; it is the key a scoring screen is opened with. */
    public final String id;
    private final String title;
    public final List<ScoringOption> options;
    public String selected;
    public Integer modifier;
    public String applyTo;

    public ScoringState(ScoringOptionsSource source) {
        this.id = source.getName();
        this.title = source.getTitle();
        this.options = source.getOptionsEntity() == null
                ? new ArrayList<ScoringOption>() : new ArrayList<>(source.getOptionsEntity());
        ScoringOption initial = null;
        for (ScoringOption option : options) {
            if (option.isDefault()) {
                initial = option;
                break;
            }
        }
        if (initial == null && !options.isEmpty()) {
            initial = options.get(0);
        }
        this.selected = initial == null ? null : initial.getValue();
        this.modifier = modifierFor(selected);
        this.applyTo = applyToFor(selected);
    }

    public boolean hasId(String id) {
        return this.id != null && this.id.equals(id);
    }

    public boolean matchesKey(String key) {
        return hasId(key);
    }

    public String getTitle() {
        return title;
    }

    /** The label of the chosen option, or "" when none matches. */
    public String getValue() {
        ScoringOption option = optionFor(selected);
        return option == null || option.getLabel() == null ? "" : option.getLabel();
    }

    /** The default modifier of the option with this value, or null when it has none. */
    public Integer modifierFor(String value) {
        ScoringOption option = optionFor(value);
        return option == null ? null : defaultOf(option.getModifierOptions());
    }

    /** The default apply-to value of the option with this value, or null when it has none. */
    public String applyToFor(String value) {
        ScoringOption option = optionFor(value);
        return option == null ? null : defaultOf(option.getApplyToOptions());
    }

    private ScoringOption optionFor(String value) {
        if (value == null) {
            return null;
        }
        for (ScoringOption option : options) {
            if (value.equals(option.getValue())) {
                return option;
            }
        }
        return null;
    }

    /** The item marked default, else the first, else null. */
    private static <T> T defaultOf(List<OptionItem<T>> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (OptionItem<T> item : items) {
            if (item.isDefault()) {
                return item.getValue();
            }
        }
        return items.get(0).getValue();
    }
}
