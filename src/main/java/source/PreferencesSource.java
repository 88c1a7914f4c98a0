/*
 * Two flags: whether admins may edit, and whether the admin's email shows.
 */
package source;

public interface PreferencesSource {
    boolean isAllowAdminEdit();

    boolean isShowAdminEmail();
}
