/*
 * Serializable bean holding a quote category name and its list of quotes, with plain getters and
 * setters and a debug string form.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class QuoteCategory implements Serializable {

    private String quot_category;
    /**
     * Starts as null rather than an empty list, so callers must check it before iterating.
     */
    private ArrayList<String> quote_list = null;

    public String getQuot_category() {
        return quot_category;
    }

    public ArrayList<String> getQuote_list() {
        return quote_list;
    }

    public void setQuot_category(String quot_category) {
        this.quot_category = quot_category;
    }

    public void setQuote_list(ArrayList<String> quote_list) {
        this.quote_list = quote_list;
    }

    @Override
    public String toString() {
        return "Quote{" +
                "quot_category='" + quot_category + '\'' +
                ", quote_list=" + quote_list +
                '}';
    }
}
