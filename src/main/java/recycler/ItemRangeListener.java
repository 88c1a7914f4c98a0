package recycler;

/** Told when the adapter's items from offset on have moved, itemCount of them. */
public interface ItemRangeListener {
    void onItemsShifted(int offset, int itemCount);
}
