package unnamed;

/**
 * A banner of the background remover's info screen: heading, description and one or two
 * pictures (two show a before and after).
 */
public class BannerItem {
    public String heading;
    public String desc;
    public String imagePathOne;
    public String imagePathTwo;

    public BannerItem() {
    }

    public BannerItem(String heading, String desc, String imagePathOne, String imagePathTwo) {
        this.heading = heading;
        this.desc = desc;
        this.imagePathOne = imagePathOne;
        this.imagePathTwo = imagePathTwo;
    }

    public String getHeading() {
        return heading;
    }

    public String getDesc() {
        return desc;
    }

    public String getImagePathOne() {
        return imagePathOne;
    }

    public String getImagePathTwo() {
        return imagePathTwo;
    }
}
