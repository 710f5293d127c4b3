/*
 * Handles the editor action of a text field for one of several screens, chosen by kind; target is
 * cast to that screen's class. Kinds 0 to 7 react to action id 3, which is
 * EditorInfo.IME_ACTION_SEARCH. Kind 8 and the default react to 6, which is IME_ACTION_DONE.
 * Returning true consumes the action, and returning false lets the system apply its default
 * handling.
 */
package unnamed;

import android.net.Uri;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.ui.fragment.link.mapLocation.MapLocationFragment;


public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    /**
     * Selects the case in onEditorAction. The target must be an instance of the class that case
     * casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public EditorActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch(this.kind) {
            case 0:
                // The emptiness test runs on the untrimmed text, so text of only spaces gets past
                // it. The trimmed query is then empty, and the action is consumed with no search.
                if (actionId == 3 && !textView.getText().toString().isEmpty()) {
                    String query = textView.getText().toString().trim();
                    if (!query.isEmpty()) {
                        MapLocationFragment mapFragment = (MapLocationFragment)this.target;
                        if (AppUtils.isContextAlive(mapFragment.baseActivity)) {
                            // The query is URL-encoded before it is appended, so "coffee shop"
                            // becomes coffee%20shop at the end of the prefix.
                            String mapsUrlPrefix = "https://maps.google.com/maps?q=";
                            MapLocationFragment.setFinalLocationUrl(mapFragment, mapsUrlPrefix.concat(Uri.encode(query)));
                            MapLocationFragment.setSearchKeyword(mapFragment, query);
                            // The URL, the keyword and the search flag are all set on the fragment
                            // before loadMap and refreshResults run.
                            MapLocationFragment.setComeFromSearch(mapFragment);
                            mapFragment.loadMap();
                            mapFragment.refreshResults();
                        }
                    }

                    return true;
                }

                return false;
            case 1:
                HomeSearchFragment homeSearchFragment = (HomeSearchFragment)this.target;
                // If the host activity is gone or the fragment is detached, every action is
                // refused, even a search.
                if (!AppUtils.isContextAlive(homeSearchFragment.activity) || !homeSearchFragment.isAdded()) {
                    return false;
                } else if (actionId == 3 && !textView.getText().toString().isEmpty()) {
                    String homeQuery = textView.getText().toString().trim();
                    // The host is checked again just before the query is applied, the suggestions
                    // are dismissed and the keyboard is hidden.
                    if (!homeQuery.isEmpty() && AppUtils.isContextAlive(homeSearchFragment.activity)) {
                        homeSearchFragment.applySearchQuery(homeQuery);
                        homeSearchFragment.dismissSuggestions();
                        Preconditions.hideKeyboard(homeSearchFragment.activity);
                    }

                    return true;
                } else {
                    return false;
                }
            case 2:
                SearchTagFragment searchTagFragment = (SearchTagFragment)this.target;
                // Same guard as kind 1, but the host activity comes from the fragment's static
                // accessor, which is called again at each use.
                if (!AppUtils.isContextAlive(SearchTagFragment.getHostActivity(searchTagFragment)) || !searchTagFragment.isAdded()) {
                    return false;
                } else if (actionId == 3 && !textView.getText().toString().isEmpty()) {
                    String tagQuery = textView.getText().toString().trim();
                    if (!tagQuery.isEmpty() && AppUtils.isContextAlive(SearchTagFragment.getHostActivity(searchTagFragment))) {
                        searchTagFragment.performSearch(tagQuery);
                        searchTagFragment.dismissSearchDropDown();
                        Preconditions.hideKeyboard(SearchTagFragment.getHostActivity(searchTagFragment));
                    }

                    return true;
                } else {
                    return false;
                }
            case 3:
                // Unlike kind 0, this case stores no URL. The trimmed text goes straight to
                // searchPlaces, and the results are then refreshed.
                if (actionId == 3 && !textView.getText().toString().isEmpty()) {
                    String placeQuery = textView.getText().toString().trim();
                    if (!placeQuery.isEmpty()) {
                        LocationPickerFragment locationPickerFragment = (LocationPickerFragment)this.target;
                        if (AppUtils.isContextAlive(locationPickerFragment.baseActivity)) {
                            locationPickerFragment.searchPlaces(placeQuery);
                            locationPickerFragment.refreshResults();
                        }
                    }

                    return true;
                }

                return false;
            case 4:
                if (actionId == 3 && !textView.getText().toString().isEmpty()) {
                    ObFontTutorialFragment fontFragment = (ObFontTutorialFragment)this.target;
                    // A search clicks the fragment's search button if it exists and sets the
                    // shared static flag to true. Any other action resets the flag to false.
                    if (fontFragment.btnSearchFont != null) {
                        fontFragment.btnSearchFont.performClick();
                    }

                    ObFontTutorialFragment.ON_IME_ACTION_SEARCH_DONE = true;
                    return true;
                }

                ObFontTutorialFragment.ON_IME_ACTION_SEARCH_DONE = false;
                return false;
            case 5:
                ObIconsPickerIconsActivity iconsActivity = (ObIconsPickerIconsActivity)this.target;
                // Whether the activity is alive is checked before the action id and text are read.
                // A search here only closes the autocomplete drop-down and hides the keyboard.
                if (!GsonProvider.isActivityAlive(iconsActivity) || actionId != 3 || textView.getText().toString().isEmpty()) {
                    return false;
                }

                String iconQuery = textView.getText().toString().trim();
                if (iconQuery != null && !iconQuery.isEmpty() && GsonProvider.isActivityAlive(iconsActivity)) {
                    AutoCompleteTextView searchAutoComplete = iconsActivity.searchAutoComplete;
                    if (searchAutoComplete != null) {
                        searchAutoComplete.dismissDropDown();
                    }
                    GsonProvider.hideKeyboard(iconsActivity);
                }

                return true;
            case 6:
                if (actionId == 3 && !textView.getText().toString().isEmpty()) {
                    // Kinds 6 and 7 pass the text untrimmed, so spaces at either end stay in the
                    // query.
                    String imageQuery = textView.getText().toString();
                    ImageListFragment imageListFragment = (ImageListFragment)this.target;
                    imageListFragment.searchQuery = imageQuery;
                    // Clears the list state before the stored query is applied.
                    imageListFragment.resetState();
                    imageListFragment.applyQuery(imageListFragment.searchQuery);
                    return true;
                }

                return false;
            case 7:
                if (actionId == 3 && !textView.getText().toString().isEmpty()) {
                    String stickerQuery = textView.getText().toString();
                    StickerSearchFragment stickerSearchFragment = (StickerSearchFragment)this.target;
                    stickerSearchFragment.searchTag = stickerQuery;
                    // The keyboard is hidden before the stored tag is searched.
                    stickerSearchFragment.hideKeyboard();
                    stickerSearchFragment.startSearch(stickerSearchFragment.searchTag);
                    return true;
                }

                return false;
            case 8:
                // A done action applies the link whatever the field holds, even when it is empty.
                if (actionId == 6) {
                    ((TextLinkOptionFragment)this.target).applyLink();
                    return true;
                }

                return false;
            // Catches every kind not listed above, including negative kinds, and expects the
            // target to be a TextLinkOptionFragment2.
            default:
                if (actionId == 6) {
                    ((TextLinkOptionFragment2)this.target).applyLink();
                    return true;
                }

                return false;
        }
    }
}
