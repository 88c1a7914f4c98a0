package s5;

import model.User;

/** The signed-in user as the toolbar's avatar shows it: a user, with its image. */
public interface ProfileModel extends User {
}
