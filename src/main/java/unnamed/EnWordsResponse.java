package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The English word list of the asset en_words.json ({"en_words": [...]}), used for the search
 * box's suggestions.
 */
public class EnWordsResponse implements Serializable {

    @SerializedName("en_words")
    @Expose
    private ArrayList<String> enWords;

    public ArrayList<String> getEnWords() {
        return enWords;
    }
}
