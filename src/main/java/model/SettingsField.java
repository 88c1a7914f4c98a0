/*
 * A setting's name, selected value and type; SettingsUpdateItem implements this interface.
 */
package model;

public interface SettingsField {
    String getName();

    String getSelected();

    String getType();
}
