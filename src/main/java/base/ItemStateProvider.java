package base;

/** A list that can swap a swiped row for an inline delete confirmation. */
public interface ItemStateProvider {
    /**
     * @param position the adapter position of the swiped row
     * @param height   the row's height, so the confirmation takes the same space
     */
    void showConfirmDelete(int position, int height);
}
