/*
 * A PreferenceGroup under another name that adds no members.
 */
package model;

public interface SettingsGroup extends PreferenceGroup {
}
