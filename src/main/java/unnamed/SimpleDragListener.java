package unnamed;

/** Told that the user swiped a row out of the list. */
public interface SimpleDragListener {
    void onItemRemoved(int position);
}
