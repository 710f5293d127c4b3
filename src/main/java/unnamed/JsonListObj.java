package unnamed;

/**
 * One page of a design as the content server and the design store send it: the page JSON with
 * its size, background, frame and sticker lists. All fields and their JSON names are BannerJson's;
 * this is the name the screens, Gson and CardDesign's page list use.
 */
public class JsonListObj extends BannerJson {

    public JsonListObj() {
        super();
    }

    public JsonListObj(Integer jsonId) {
        super(jsonId);
    }

    public JsonListObj(Integer jsonId, String name) {
        super(jsonId, name);
    }

    public JsonListObj(String sampleImg, Integer isFeatured, Integer isOffline, Integer jsonId, Integer isFree) {
        super(sampleImg, isFeatured, isOffline, jsonId, isFree);
    }

    /** A deep copy of the page (BannerJson.clone), kept as a JsonListObj. */
    @Override
    public JsonListObj clone() throws CloneNotSupportedException {
        return (JsonListObj) super.clone();
    }
}
