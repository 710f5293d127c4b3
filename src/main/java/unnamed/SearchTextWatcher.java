/*
 * Reacts to edits in the search boxes of several fragments through one TextWatcher class, with
 * mode choosing both the fragment type to cast to and the reaction. Nearly all the work happens in
 * onTextChanged, which casts fragment again on every call and updates that fragment's fields and
 * views directly. afterTextChanged acts only for mode 4, and beforeTextChanged does nothing. A
 * mode paired with the wrong fragment type throws ClassCastException on the first edit, and
 * several branches read fragment views that must already exist.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.ui.fragment.link.mapLocation.MapLocationFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * The {@code mode} field is used by {@link #onTextChanged(CharSequence, int, int, int)}
     * and {@link #afterTextChanged(Editable)}:
     *
     * <p>{@link #onTextChanged(CharSequence, int, int, int)}:
     *
     * <ol>
     *   <li>{@code mode == 0}:
     *       updates {@code MapLocationFragment} search bar and clear/voice button visibility
     *   <li>{@code mode == 1}:
     *       filters {@code LearnToolsAdapter} by query and notifies listener of results
     *   <li>{@code mode == 2}:
     *       filters tags in {@code ViewHolderHost.tagAdapter}
     *   <li>{@code mode == 3}:
     *       manages search state, UI updates, and delayed search using handler
     *   <li>{@code mode == 4}:
     *       clears `currSearchTag` in {@code ObFontTutorialFragment}
     *   <li>{@code mode == 5}:
     *       updates search query, manages search UI, and state
     *   <li>{@code mode == 8}:
     *       highlights the {@code SearchTagFragment} search bar and shows its clear button while
     *       there is text
     *   <li>{@code mode == 7} or {@code 9}:
     *       empties the {@code SearchTagFragment} search and goes back to its popular tags when
     *       the text is emptied
     *   <li>Default ({@code StickerSearchFragment}'s 6):
     *       updates search query and view visibility/state
     * </ol>
     *
     * <p>{@link #afterTextChanged(Editable)}:
     *
     * <ul>
     *   <li>{@code mode == 4}: shows/hides clear button based on text length
     *   <li>Default: no action
     * </ul>
     */
    public final int mode;

    /**
     * Held for the watcher's lifetime and cast to the mode's type on each callback.
     */
    public final Fragment fragment;

    /**
     * The mode must match the fragment type: 0 MapLocationFragment, 1 LearnDesignFragment, 2
     * ViewHolderHost, 3 ObFontDownloadFragment, 4 ObFontTutorialFragment, 5 ImageListFragment, 7, 8
     * and 9 SearchTagFragment. Any other value (6) means StickerSearchFragment.
     */
    public SearchTextWatcher(Fragment fragment, int mode) {
        // Nothing is checked here; a mismatch between mode and fragment shows up only when the
        // text first changes.
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable arg) {
        switch (this.mode) {
            case 4:
                // Runs after the edit is applied: typing "a" gives length 1 and shows the clear
                // button, and deleting back to nothing hides it.
                if (arg.toString().length() > 0) {
                    ObFontTutorialFragment.showClearButton((ObFontTutorialFragment) this.fragment);
                } else {
                    ObFontTutorialFragment.hideClearButton((ObFontTutorialFragment) this.fragment);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count , int after ) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start , int before , int count) {
        // Every numbered case returns, so exactly one branch runs per edit.
        Fragment fragment = this . fragment;
        switch ( this . mode) {
            case 0:
                MapLocationFragment mapLocationFragment = (MapLocationFragment) fragment;
                // Mode 0 acts only when both buttons exist. Non-empty text activates the bar,
                // shows clear (VISIBLE, 0) and hides voice (GONE, 8); empty text resets the bar
                // and swaps the two back.
                if ( MapLocationFragment . getBtnClear  (mapLocationFragment) != null && MapLocationFragment . getBtnVoice  (mapLocationFragment) != null ) {
                    if (charSequence.length() > 0) {
                        MapLocationFragment.activateSearchBar(mapLocationFragment);
                        MapLocationFragment . getBtnClear  (mapLocationFragment) . setVisibility (0) ;
                        MapLocationFragment . getBtnVoice  (mapLocationFragment) . setVisibility (8) ;
                        return ;
                    }
                    MapLocationFragment . resetSearchBar  (mapLocationFragment) ;
                    MapLocationFragment . getBtnClear  (mapLocationFragment) . setVisibility (8) ;
                    MapLocationFragment . getBtnVoice  (mapLocationFragment) . setVisibility (0) ;
                }
                return ;
            case 1:
                LearnDesignFragment learnDesignFragment = ( LearnDesignFragment) fragment;
                LearnToolsAdapter adapter = learnDesignFragment.adapter;
                // Nothing happens while the adapter is unset or the text is null.
                if ( adapter != null && charSequence != null ) {
                    // The query is stored on the adapter uppercased but matched in lowercase.
                    // Example: typing "Logo" stores "LOGO", and an item whose parsed title text is
                    // "My Logo Tips" contains "logo" and is kept.
                    String keyword = charSequence.toString().toUpperCase();
                    adapter.searchQuery = keyword;
                    String lower = keyword.toLowerCase();
                    StringBuilder sb = new StringBuilder("keyword: ");
                    sb.append(lower);
                    Log.i("LearnToolsAdapter", sb.toString());
                    ArrayList filteredItems = adapter.jsonList;
                    // The displayed jsonList is emptied and refilled in place from originalList,
                    // which this code only reads, so an empty query copies every original item
                    // back.
                    filteredItems.clear();
                    if (keyword.length() == 0) {
                        filteredItems.addAll(adapter.originalList);
                    } else {
                        Iterator it = adapter.originalList.iterator();
                        while (it.hasNext()) {
                            BlogItem learnItem = (BlogItem) it.next();
                            // Items with a null entry, null title, or null or empty parsed text
                            // never match a non-empty query.
                            if (learnItem != null && learnItem.getTitle() != null) {
                                LearnItemTitle parseTitle = LearnToolsAdapter.parseTitle(learnItem.getTitle());
                                if (parseTitle.getTextValue() != null) {
                                    String textValue = parseTitle.getTextValue();
                                    if (!textValue.isEmpty() && textValue.toLowerCase().contains(lower)) {
                                        filteredItems.add(learnItem);
                                    }
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // After the refresh, the listener gets onItemChecked(0, FALSE) when at least
                    // one item matched and onItemChecked(0, TRUE) when none did; with no listener
                    // nothing is reported.
                    if (filteredItems.size() > 0) {
                        LearnDesignFragment listener = adapter.itemCheckListener;
                        if (listener != null) {
                            listener.onItemChecked(0, Boolean.FALSE);
                            return;
                        }
                        return;
                    }
                    LearnDesignFragment listener = adapter.itemCheckListener;
                    if (listener != null) {
                        listener.onItemChecked(0, Boolean.TRUE);
                    }
                }
                return;
            case 2:
                // A null tagAdapter or null text leaves the tags unfiltered.
                TagFilterAdapter tagAdapter = ((ViewHolderHost) fragment).tagAdapter;
                if (tagAdapter != null && charSequence != null) {
                    // The filtering itself is left to the adapter, which receives the text
                    // uppercased.
                    tagAdapter.filterTags(charSequence.toString().toUpperCase());
                }
                return;
            case 3:
                // Mode 3: non-empty text shows the clear icon and marks the search state active.
                // Empty text marks it inactive, hides the icon and, if both views exist, hides the
                // no-results view and shows the results view. Either way the uppercased text is
                // stored and applyFilter runs at once. Then searchRunnable is removed and posted
                // again 2000 ms later, so it runs once, 2 s after the last change: typing "a" and
                // then "b" 500 ms apart runs it 2000 ms after "b".
                if (charSequence.length() > 0) {
                    Log.i(ObFontDownloadFragment.TAG, "onTextChanged: if");
                    ImageView clearIcon = ((ObFontDownloadFragment) fragment).clearIcon;
                    if (clearIcon != null) {
                        clearIcon.setVisibility(0);
                    }
                    SearchStateHolder searchState = ((ObFontDownloadFragment) fragment).searchState;
                    if (searchState != null) {
                        searchState.active = true;
                    }
                } else {
                    Log.i(ObFontDownloadFragment.TAG, "onTextChanged: else");
                    SearchStateHolder searchState = ((ObFontDownloadFragment) fragment).searchState;
                    if (searchState != null) {
                        searchState.active = false;
                    }
                    ImageView clearIcon = ((ObFontDownloadFragment) fragment).clearIcon;
                    if (clearIcon != null) {
                        clearIcon.setVisibility(8);
                    }
                    View noResultsView = ((ObFontDownloadFragment) fragment).noResultsView;
                    if (noResultsView != null && ((ObFontDownloadFragment) fragment).resultsView != null) {
                        noResultsView.setVisibility(8);
                        ((ObFontDownloadFragment) fragment).resultsView.setVisibility(0);
                    }
                }
                ((ObFontDownloadFragment) fragment).searchText = charSequence.toString().toUpperCase();
                ((ObFontDownloadFragment) fragment).applyFilter();
                ((ObFontDownloadFragment) fragment).getHandler().removeCallbacks(((ObFontDownloadFragment) fragment).searchRunnable);
                ((ObFontDownloadFragment) fragment).getHandler().postDelayed(((ObFontDownloadFragment) fragment).searchRunnable, 2000L);
                return;
            case 4:
                // Mode 4 only resets currSearchTag when the box is emptied; the clear button is
                // handled in afterTextChanged.
                if (charSequence.length() == 0) {
                    ((ObFontTutorialFragment) fragment).currSearchTag = "";
                    return;
                }
                return;
            case 5:
                int length = charSequence.length();
                ImageListFragment imageListFragment = (ImageListFragment) fragment;
                // searchQuery keeps the raw text, not uppercased as in modes 1 to 3.
                imageListFragment.searchQuery = String.valueOf(charSequence);
                int queryLength = imageListFragment.searchQuery.length();
                // When the box is emptied, the input stops being focusable and loses focus, and
                // any exception from that is swallowed. Then the search state is cleared and
                // emptyView is shown in place of resultsView; both views must exist here.
                if (charSequence.length() == 0) {
                    try {
                        View searchInput = imageListFragment.searchInput;
                        if (searchInput != null) {
                            searchInput.setFocusableInTouchMode(false);
                            imageListFragment.searchInput.setFocusable(false);
                            imageListFragment.searchInput.clearFocus();
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                    imageListFragment.clearSearchState();
                    imageListFragment.emptyView.setVisibility(View.VISIBLE);
                    imageListFragment.resultsView.setVisibility(View.GONE);
                }
                // The border, clear, mic and voice views change only when all four exist. Text
                // selects the border and shows only the clear button; empty text restores the
                // plain border, shows mic and voice, and calls updateSearchButtons.
                if (charSequence.length() > 0) {
                    View searchContainer = imageListFragment.searchContainer;
                    if (searchContainer != null && imageListFragment.voiceButton != null && imageListFragment.clearButton != null && imageListFragment.micLayout != null) {
                        searchContainer.setBackground(ResourceUtils.getDrawable(imageListFragment.activity, R.drawable.app_square_border_selected));
                        imageListFragment.clearButton.setVisibility(View.VISIBLE);
                        imageListFragment.micLayout.setVisibility(View.GONE);
                        imageListFragment.voiceButton.setVisibility(View.GONE);
                    }
                } else {
                    View searchContainer = imageListFragment.searchContainer;
                    if (searchContainer != null && imageListFragment.voiceButton != null && imageListFragment.clearButton != null && imageListFragment.micLayout != null) {
                        searchContainer.setBackground(ResourceUtils.getDrawable(imageListFragment.activity, R.drawable.search_square_border));
                        imageListFragment.clearButton.setVisibility(View.GONE);
                        imageListFragment.micLayout.setVisibility(View.VISIBLE);
                        imageListFragment.voiceButton.setVisibility(View.VISIBLE);
                        imageListFragment.updateSearchButtons();
                    }
                }
                return;
            case 8:
                // Mode 8 only switches the search bar styling between selected and reset,
                // depending on whether text is present.
                if (charSequence.length() > 0) {
                    SearchTagFragment.setSearchBorderSelected((SearchTagFragment) fragment);
                } else {
                    SearchTagFragment.resetSearchBackground((SearchTagFragment) fragment);
                }
                return;
            case 7:
            case 9:
                SearchTagFragment searchTagFragment = (SearchTagFragment) fragment;
                // Modes 7 and 9 act only when the box is emptied and both layouts exist: both
                // stored search tags are reset and the tag layout replaces the results layout.
                // Non-empty text does nothing here.
                if (charSequence.length() == 0 && SearchTagFragment.getLaySearchResult(searchTagFragment) != null && SearchTagFragment.getLaySearchTag(searchTagFragment) != null) {
                    SearchTagFragment.setOriginalSearchTag(searchTagFragment, "");
                    SearchTagFragment.clearConvertedSearchTag(searchTagFragment);
                    SearchTagFragment.getLaySearchResult(searchTagFragment).setVisibility(View.GONE);
                    SearchTagFragment.getLaySearchTag(searchTagFragment).setVisibility(View.VISIBLE);
                }
                return;

            // Any other mode (StickerSearchFragment's 6) lands here and casts to StickerSearchFragment.
            default:
                int textLength = charSequence.length();
                StickerSearchFragment stickerSearchFragment = (StickerSearchFragment) fragment;
                stickerSearchFragment.searchTag = String.valueOf(charSequence);
                int tagLength = stickerSearchFragment.searchTag.length();
                // Same flow as mode 5 on the sticker screen, except that an emptied box shows
                // defaultSearchScroll in place of searchResultLayout without clearing state or
                // touching focus; both views must exist.
                if (charSequence.length() == 0) {
                    stickerSearchFragment.defaultSearchScroll.setVisibility(View.VISIBLE);
                    stickerSearchFragment.searchResultLayout.setVisibility(View.GONE);
                }
                // With text, the border is selected and only the clear button shows, as in mode 5,
                // provided all four views exist.
                if (charSequence.length() > 0) {
                    View searchLayout = stickerSearchFragment.searchLayout;
                    if (searchLayout != null && stickerSearchFragment.voiceButton != null && stickerSearchFragment.clearButton != null && stickerSearchFragment.micLayout != null) {
                        searchLayout.setBackground(ResourceUtils.getDrawable(stickerSearchFragment.hostActivity, R.drawable.app_square_border_selected));
                        stickerSearchFragment.clearButton.setVisibility(View.VISIBLE);
                        stickerSearchFragment.micLayout.setVisibility(View.GONE);
                        stickerSearchFragment.voiceButton.setVisibility(View.GONE);
                    }
                } else {
                    View searchLayout = stickerSearchFragment.searchLayout;
                    // The empty-text branch ends with hideStatusViews, where mode 5 calls
                    // updateSearchButtons.
                    if (searchLayout != null && stickerSearchFragment.voiceButton != null && stickerSearchFragment.clearButton != null && stickerSearchFragment.micLayout != null) {
                        searchLayout.setBackground(ResourceUtils.getDrawable(stickerSearchFragment.hostActivity, R.drawable.search_square_border));
                        stickerSearchFragment.clearButton.setVisibility(View.GONE);
                        stickerSearchFragment.micLayout.setVisibility(View.VISIBLE);
                        stickerSearchFragment.voiceButton.setVisibility(View.VISIBLE);
                        stickerSearchFragment.hideStatusViews();
                    }
                }
        }
    }

    private final void ignoreEditableA(Editable editable) {
    }

    private final void ignoreEditableB(Editable editable) {
    }

    private final void ignoreEditableC(Editable editable) {
    }

    private final void ignoreEditableD(Editable editable) {
    }

    private final void ignoreEditableE(Editable editable) {
    }

    private final void ignoreEditableF(Editable editable) {
    }

    private final void ignoreChangeG(CharSequence charSequence ,int i ,int i2 ,int i3) {
    }

    private final void ignoreChangeH(CharSequence charSequence ,int i ,int i2 ,int i3) {
    }

    private final void ignoreChangeI(CharSequence charSequence ,int i ,int i2 ,int i3) {
    }

    private final void ignoreChangeJ(CharSequence charSequence ,int i ,int i2 ,int i3) {
    }

    private final void ignoreChangeK(CharSequence charSequence ,int i ,int i2 ,int i3) {
    }

    private final void ignoreChangeL(CharSequence charSequence ,int i ,int i2 ,int i3) {
    }

    private final void ignoreChangeM(CharSequence charSequence ,int i ,int i2 ,int i3) {
    }
}
