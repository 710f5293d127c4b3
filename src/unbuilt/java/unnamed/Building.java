/*
 * Gson model of a building with two nested parts under the JSON keys "main" and "roof", both
 * marked @Expose, and Serializable for Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Building implements Serializable {

@Expose
    @SerializedName("main")
    private unnamed.MainSpec main;
    @SerializedName("roof")
    @Expose
    private unnamed.RoofSpec roof;

    /**
     * @return The main
     */
    public unnamed.MainSpec getMain() {
        return main;
    }

    /**
     * @param main The main
     */
    public void setMain(unnamed.MainSpec main) {
        this.main = main;
    }

    public RoofSpec getRoof() {
        return roof;
    }

    public void setRoof(RoofSpec roof) {
        this.roof = roof;
    }




}
