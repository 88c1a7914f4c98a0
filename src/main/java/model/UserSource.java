package model;

import paging.Identifiable;

/** A user as the screens show one; its id is its row id in lists. */
public interface UserSource extends Identifiable {
    String getDisplayName();

    @Override
    int getId();

    Image getImage();

    boolean isCurrentUser();
}
