package unnamed;

import java.util.List;

/** Hears the answer of a product details query: its outcome and the details found. */
public interface g40 {

    void a(U9 result, List list);
}
