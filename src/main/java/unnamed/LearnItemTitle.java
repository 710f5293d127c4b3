package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A blog title: the server may send it as plain text or as a small JSON object
 * {"text_value": ..., "text_color": ...}; getTextValue is the text either way.
 */
public class LearnItemTitle {

    @SerializedName("text_value")
    @Expose
    private String textValue;
    @SerializedName("text_color")
    @Expose
    private String textColor;

    public LearnItemTitle() {
    }

    public LearnItemTitle(String textValue) {
        this.textValue = textValue;
    }

    public String getTextValue() {
        return textValue;
    }

    public String getTextColor() {
        return textColor;
    }
}
