/*
 * A SettingsField that also carries a title and a description.
 */
package model;

public interface SettingsOption extends SettingsField {
    String getDescription();

    String getName();

    String getSelected();

    String getTitle();

    String getType();
}
