package unnamed;

/**
 * A review read from the reviews JSON (country, gender, name, title, desc) for the intro's trust
 * screen.
 */
public class UserReview extends Review {

    public final int kind;
    private String gender;

    public UserReview(int kind) {
        this.kind = kind;
    }

    public void setCountry(String country) {
        this.userCountry = country;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setName(String name) {
        this.userName = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.review = desc;
    }
}
