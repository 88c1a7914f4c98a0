package model;

public interface UserSource {
    String getDisplayName();

    int getId();

    Image getImage();

    boolean isCurrentUser();
}
