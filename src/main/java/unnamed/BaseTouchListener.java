package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the lists' scroll listeners that page in more items while the user scrolls.
 */
public abstract class BaseTouchListener extends RecyclerView.OnScrollListener {
}
