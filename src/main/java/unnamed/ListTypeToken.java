package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson type of a list of strings. */
public class ListTypeToken extends TypeToken<ArrayList<String>> {
}
