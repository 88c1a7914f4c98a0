package recycler;

/** An adapter that can hand out the item at a position (null where there is none). */
public interface ItemLookup {
    Object getItem(int position);
}
