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

/**
 * One watcher class serves several search screens. The mode picks which fragment type the stored
 * fragment is cast to, so a mode paired with the wrong fragment type throws ClassCastException on
 * the first keystroke.
 */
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
     *   <li>{@code mode == 6}:
     *       highlights the {@code SearchTagFragment} search bar and shows its clear button while
     *       there is text
     *   <li>{@code mode == 7}:
     *       empties the {@code SearchTagFragment} search and goes back to its popular tags when
     *       the text is emptied
     *   <li>Default:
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

    public final Fragment fragment;

    /**
     * The mode must match the fragment type: 0 MapLocationFragment, 1 LearnDesignFragment, 2
     * ViewHolderHost, 3 ObFontDownloadFragment, 4 ObFontTutorialFragment, 5 ImageListFragment, 6 and
     * 7 SearchTagFragment. Any other value means StickerSearchFragment.
     */
    public SearchTextWatcher(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    /**
     * Only mode 4 reacts here. It shows the clear button for non-empty text and hides it
     * otherwise.
     */
    @Override
    public final void afterTextChanged(Editable arg) {
        switch (this.mode) {
            case 4:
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

    /**
     * Has no effect for any mode.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2 , int i3 ) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i , int i1 , int i2) {
        Fragment fragment = this . fragment;
        switch ( this . mode) {
            case 0:
                MapLocationFragment MapLocationFragment = (MapLocationFragment) fragment;
                // Nothing happens unless both buttons exist, and that includes the search bar
                // activation or reset. The visibility values are 0 for VISIBLE and 8 for GONE.
                if ( MapLocationFragment . getBtnClear  (MapLocationFragment) != null && MapLocationFragment . getBtnVoice  (MapLocationFragment) != null ) {
                    if (charSequence.length() > 0) {
                        MapLocationFragment.activateSearchBar(MapLocationFragment);
                        MapLocationFragment . getBtnClear  (MapLocationFragment) . setVisibility (0) ;
                        MapLocationFragment . getBtnVoice  (MapLocationFragment) . setVisibility (8) ;
                        return ;
                    }
                    MapLocationFragment . resetSearchBar  (MapLocationFragment) ;
                    MapLocationFragment . getBtnClear  (MapLocationFragment) . setVisibility (8) ;
                    MapLocationFragment . getBtnVoice  (MapLocationFragment) . setVisibility (0) ;
                }
                return ;
            case 1:
                LearnDesignFragment LearnDesignFragment = ( LearnDesignFragment) fragment;
                LearnToolsAdapter LearnToolsAdapter = LearnDesignFragment.adapter;
                if ( LearnToolsAdapter != null && charSequence != null ) {
                    // The query is stored uppercased, and matching uses the lowercase of that
                    // string, so the match ignores case. For example, "Shape" is stored as "SHAPE"
                    // and matched as "shape".
                    String keyword = charSequence.toString().toUpperCase();
                    LearnToolsAdapter.searchQuery = keyword;
                    String lower = keyword.toLowerCase();
                    StringBuilder sb = new StringBuilder("keyword: ");
                    sb.append(lower);
                    Log.i("LearnToolsAdapter", sb.toString());
                    ArrayList arrayList = LearnToolsAdapter.jsonList;
                    // The filtered list is rebuilt from allItems on every change. Empty text
                    // restores every item, including ones the filter would skip.
                    arrayList.clear();
                    if (keyword.length() == 0) {
                        arrayList.addAll(LearnToolsAdapter.originalList);
                    } else {
                        Iterator it = LearnToolsAdapter.originalList.iterator();
                        while (it.hasNext()) {
                            BlogItem learnItem = (BlogItem) it.next();
                            // Items with a null title, a null parsed text or an empty parsed text
                            // never match a non-empty keyword.
                            if (learnItem != null && learnItem.getTitle() != null) {
                                LearnItemTitle parseTitle = LearnToolsAdapter.parseTitle(learnItem.getTitle());
                                if (parseTitle.getTextValue() != null) {
                                    String textValue = parseTitle.getTextValue();
                                    if (!textValue.isEmpty() && textValue.toLowerCase().contains(lower)) {
                                        arrayList.add(learnItem);
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is notified only after the list is fully rebuilt.
                    LearnToolsAdapter.notifyDataSetChanged();
                    // The listener receives FALSE when at least one item matched and TRUE when
                    // none did. Position 0 is passed in both cases.
                    if (arrayList.size() > 0) {
                        LearnDesignFragment LearnDesignFragment2 = LearnToolsAdapter.itemCheckListener;
                        if (LearnDesignFragment2 != null) {
                            LearnDesignFragment2.onItemChecked(0, Boolean.FALSE);
                            return;
                        }
                        return;
                    }
                    LearnDesignFragment LearnDesignFragment3 = LearnToolsAdapter.itemCheckListener;
                    if (LearnDesignFragment3 != null) {
                        LearnDesignFragment3.onItemChecked(0, Boolean.TRUE);
                    }
                }
                return;
            case 2:
                TagFilterAdapter TagFilterAdapter = ((ViewHolderHost) fragment).tagAdapter;
                // A null adapter or null text skips filtering. The tags are filtered with the
                // uppercased text.
                if (TagFilterAdapter != null && charSequence != null) {
                    TagFilterAdapter.filterTags(charSequence.toString().toUpperCase());
                }
                return;
            // The filter is applied immediately, and then a 2000 ms delayed searchRunnable is
            // restarted. Removing the pending one first means it runs once, 2 s after the last
            // change.
            case 3:
                if (charSequence.length() > 0) {
                    Log.i(ObFontDownloadFragment.TAG, "onTextChanged: if");
                    ImageView imageView = ((ObFontDownloadFragment) fragment).clearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                    SearchStateHolder searchStateHolder = ((ObFontDownloadFragment) fragment).searchState;
                    if (searchStateHolder != null) {
                        searchStateHolder.active = true;
                    }
                } else {
                    // Clearing the text also hides the no-results view and shows the results view,
                    // but only when both exist.
                    Log.i(ObFontDownloadFragment.TAG, "onTextChanged: else");
                    SearchStateHolder searchStateHolder2 = ((ObFontDownloadFragment) fragment).searchState;
                    if (searchStateHolder2 != null) {
                        searchStateHolder2.active = false;
                    }
                    ImageView imageView2 = ((ObFontDownloadFragment) fragment).clearIcon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(8);
                    }
                    View view = ((ObFontDownloadFragment) fragment).noResultsView;
                    if (view != null && ((ObFontDownloadFragment) fragment).resultsView != null) {
                        view.setVisibility(8);
                        ((ObFontDownloadFragment) fragment).resultsView.setVisibility(0);
                    }
                }
                ((ObFontDownloadFragment) fragment).searchText = charSequence.toString().toUpperCase();
                ((ObFontDownloadFragment) fragment).applyFilter();
                ((ObFontDownloadFragment) fragment).getHandler().removeCallbacks(((ObFontDownloadFragment) fragment).searchRunnable);
                ((ObFontDownloadFragment) fragment).getHandler().postDelayed(((ObFontDownloadFragment) fragment).searchRunnable, 2000L);
                return;
            case 4:
                // Only clearing the text resets currSearchTag. Clear button visibility is handled
                // in afterTextChanged.
                if (charSequence.length() == 0) {
                    ((ObFontTutorialFragment) fragment).currSearchTag = "";
                    return;
                }
                return;
            case 5:
                int length = charSequence.length();
                ImageListFragment imageListFragment = (ImageListFragment) fragment;
                imageListFragment.searchQuery = String.valueOf(charSequence);
                int length2 = imageListFragment.searchQuery.length();
                // Empty text removes focus and focusability from the input, and any exception from
                // that is swallowed. The search state is then cleared, the empty view shown and
                // the results hidden.
                if (charSequence.length() == 0) {
                    try {
                        View view2 = imageListFragment.searchInput;
                        if (view2 != null) {
                            view2.setFocusableInTouchMode(false);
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
                if (charSequence.length() > 0) {
                    View view3 = imageListFragment.searchContainer;
                    // The search box styling changes only when all four views exist. Non-empty
                    // text shows the clear button and hides both voice controls.
                    if (view3 != null && imageListFragment.voiceButton != null && imageListFragment.clearButton != null && imageListFragment.micLayout != null) {
                        view3.setBackground(ResourceUtils.getDrawable(imageListFragment.activity, R.drawable.app_square_border_selected));
                        imageListFragment.clearButton.setVisibility(View.VISIBLE);
                        imageListFragment.micLayout.setVisibility(View.GONE);
                        imageListFragment.voiceButton.setVisibility(View.GONE);
                    }
                } else {
                    View view4 = imageListFragment.searchContainer;
                    if (view4 != null && imageListFragment.voiceButton != null && imageListFragment.clearButton != null && imageListFragment.micLayout != null) {
                        view4.setBackground(ResourceUtils.getDrawable(imageListFragment.activity, R.drawable.search_square_border));
                        imageListFragment.clearButton.setVisibility(View.GONE);
                        imageListFragment.micLayout.setVisibility(View.VISIBLE);
                        imageListFragment.voiceButton.setVisibility(View.VISIBLE);
                        // updateSearchButtons runs only on the empty-text path, after the voice
                        // controls are shown again.
                        imageListFragment.updateSearchButtons();
                    }
                }
                String str = imageListFragment.searchQuery;
                return;
            case 8:
                if (charSequence.length() > 0) {
                    SearchTagFragment.setSearchBorderSelected((SearchTagFragment) fragment);
                } else {
                    SearchTagFragment.resetSearchBackground((SearchTagFragment) fragment);
                }
                return;
            case 7:
            case 9:
                SearchTagFragment searchTagFragment = (SearchTagFragment) fragment;
                if (charSequence.length() == 0 && SearchTagFragment.getLaySearchResult(searchTagFragment) != null && SearchTagFragment.getLaySearchTag(searchTagFragment) != null) {
                    SearchTagFragment.setOriginalSearchTag(searchTagFragment, "");
                    SearchTagFragment.clearConvertedSearchTag(searchTagFragment);
                    SearchTagFragment.getLaySearchResult(searchTagFragment).setVisibility(View.GONE);
                    SearchTagFragment.getLaySearchTag(searchTagFragment).setVisibility(View.VISIBLE);
                }
                return;

            // Any other mode (StickerSearchFragment's 6) lands here and casts to StickerSearchFragment.
            default:
                int length3 = charSequence.length();
                StickerSearchFragment stickerSearchFragment = (StickerSearchFragment) fragment;
                stickerSearchFragment.searchTag = String.valueOf(charSequence);
                int length4 = stickerSearchFragment.searchTag.length();
                // Empty text switches back to the default scroll view before the box styling is
                // updated below.
                if (charSequence.length() == 0) {
                    stickerSearchFragment.defaultSearchScroll.setVisibility(View.VISIBLE);
                    stickerSearchFragment.searchResultLayout.setVisibility(View.GONE);
                }
                if (charSequence.length() > 0) {
                    View view5 = stickerSearchFragment.searchLayout;
                    if (view5 != null && stickerSearchFragment.voiceButton != null && stickerSearchFragment.clearButton != null && stickerSearchFragment.micLayout != null) {
                        view5.setBackground(ResourceUtils.getDrawable(stickerSearchFragment.hostActivity, R.drawable.app_square_border_selected));
                        stickerSearchFragment.clearButton.setVisibility(View.VISIBLE);
                        stickerSearchFragment.micLayout.setVisibility(View.GONE);
                        stickerSearchFragment.voiceButton.setVisibility(View.GONE);
                    }
                } else {
                    View view6 = stickerSearchFragment.searchLayout;
                    if (view6 != null && stickerSearchFragment.voiceButton != null && stickerSearchFragment.clearButton != null && stickerSearchFragment.micLayout != null) {
                        view6.setBackground(ResourceUtils.getDrawable(stickerSearchFragment.hostActivity, R.drawable.search_square_border));
                        stickerSearchFragment.clearButton.setVisibility(View.GONE);
                        stickerSearchFragment.micLayout.setVisibility(View.VISIBLE);
                        stickerSearchFragment.voiceButton.setVisibility(View.VISIBLE);
                        // Status views are hidden only when the text becomes empty and all four
                        // views exist.
                        stickerSearchFragment.hideStatusViews();
                    }
                }
                String str2 = stickerSearchFragment.searchTag;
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
