package unnamed;

import java.io.Serializable;

/**
 * A user review shown on the intro's trust screen: its title, text, the user's name and country.
 */
public class Review implements Serializable {

    protected String title;
    protected String review;
    protected String userName;
    protected String userCountry;

    public String getTitle() {
        return title;
    }

    public String getReview() {
        return review;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserCountry() {
        return userCountry;
    }
}
