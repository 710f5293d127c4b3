/*
 * Supplies autocomplete suggestion rows for an AutoCompleteTextView in one of two layouts chosen
 * by mode: mode 0 uses the app's search suggestion card and mode 1 the icon picker's card. getView
 * colors the typed filterText inside each suggestion and puts click listeners on the row's word,
 * icon and arrow views. getCount, getItem and getView all read items, while allItems keeps a copy
 * of the starting list. The static select methods replace the typed word in the text field with a
 * chosen suggestion and, only for row 0, pass the result on to listener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.rollerbannermaker.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SuggestionAdapter extends ArrayAdapter implements Filterable
{
    /**
     * Sets only mode 1. items, inflater, filterText and autoCompleteView stay unset and must be
     * assigned before rows are counted or drawn.
     */
    public SuggestionAdapter(Context context, int i, int j, List list)
    {
        super(context, i, j, list);
        mode = 1;
    }

    public SuggestionAdapter(Context context, AutoCompleteTextView autocompletetextview, List list)
    {
        super(context, R.layout.card_search_suggestion, R.id.suggestion_word, list);
        mode = 0;
        filterText = "";
        selectedPosition = -1;
        // The caller's list must be an ArrayList, and items is that same object; allItems is a
        // separate shallow copy of its starting contents. selectedPosition starts at -1, which
        // fails the position-0 check in the select methods.
        items = (ArrayList)list;
        allItems = new ArrayList(items);
        inflater = LayoutInflater.from(context);
        autoCompleteView = autocompletetextview;
    }

    // Replaces the last occurrence of the typed word with the suggestion and notifies the search fragment
    public static void selectSuggestion(SuggestionAdapter adapter, String word, String suggestion, int position)
    {
        if (suggestion != null && !suggestion.isEmpty() && word != null && !word.isEmpty())
        {
            AutoCompleteTextView textView = adapter.autoCompleteView;
            if (textView != null)
            {
                // Stored before the text changes, so the position check below reads this call's
                // row.
                adapter.selectedPosition = position;
                String text = textView.getText().toString();
                if (text != null && !text.isEmpty())
                {
                    // Worked case: text "red blu", word "blu", suggestion "blue" gives lastIndexOf
                    // 4, so chars 4 to 7 become "blue", making "red blue" with the cursor at 4 + 4
                    // = 8. If word is absent, lastIndexOf is -1 and replace throws, so the catch
                    // uses the bare suggestion. The cursor then lands at the suggestion's length,
                    // because the index is clamped to 0.
                    int lastIndexOf = text.lastIndexOf(word);
                    String result;
                    try
                    {
                        result = new StringBuilder(text).replace(lastIndexOf, word.length() + lastIndexOf, suggestion).toString();
                    }
                    catch (Exception e)
                    {
                        e.toString();
                        result = suggestion;
                    }
                    if (result != null && !result.isEmpty())
                    {
                        textView.setText(result);
                        textView.setSelection(suggestion.length() + Math.max(lastIndexOf, 0));
                        textView.dismissDropDown();
                        // In this path listener must be a SearchSuggestionListener or null. Only position 0
                        // forwards the text to onSuggestionClick; other positions only fill the
                        // field.
                        Fragment fragment = (Fragment)adapter.listener;
                        if (fragment != null && adapter.selectedPosition == 0)
                        {
                            ((SearchSuggestionListener)fragment).onSuggestionClick(result);
                        }
                    }
                }
            }
        }
    }

    // Replaces the last occurrence of the typed word with the suggestion and starts the icon search
    public static void selectIconSuggestion(SuggestionAdapter adapter, String word, String suggestion, int position)
    {
        // Uses the same replacement, cursor rule and bare-suggestion fallback as selectSuggestion.
        if (suggestion != null && !suggestion.isEmpty() && word != null && !word.isEmpty())
        {
            AutoCompleteTextView textView = adapter.autoCompleteView;
            if (textView != null)
            {
                adapter.selectedPosition = position;
                String text = textView.getText().toString();
                if (text != null && !text.isEmpty())
                {
                    int lastIndexOf = text.lastIndexOf(word);
                    String result;
                    try
                    {
                        result = new StringBuilder(text).replace(lastIndexOf, word.length() + lastIndexOf, suggestion).toString();
                    }
                    catch (Exception e)
                    {
                        result = suggestion;
                    }
                    if (result != null && !result.isEmpty())
                    {
                        textView.setText(result);
                        textView.setSelection(suggestion.length() + Math.max(lastIndexOf, 0));
                        textView.dismissDropDown();
                        // Here listener must be an ObIconsPickerIconsActivity or null. At position
                        // 0 the result goes to its n method, the dropdown of its field c is
                        // dismissed, and the keyboard is hidden.
                        ObIconsPickerIconsActivity activity = (ObIconsPickerIconsActivity)adapter.listener;
                        if (activity != null && adapter.selectedPosition == 0 && !result.isEmpty())
                        {
                            activity.n(result);
                            AutoCompleteTextView searchView = activity.c;
                            if (searchView != null)
                            {
                                searchView.dismissDropDown();
                            }
                            Preconditions.hideKeyboard(activity);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both modes count items, the current list, not allItems.
     */
    @Override
    public final int getCount()
    {
        switch (mode)
        {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * The filter is created on first request and then reused, and mode is final. Its constructor
     * receives this adapter and the mode number.
     */
    @Override
    public final Filter getFilter()
    {
        switch (mode)
        {
            case 0:
                if (cachedFilter == null)
                {
                    cachedFilter = new SuggestionFilter(this, 0);
                }
                return cachedFilter;
            default:
                if (cachedFilter == null)
                {
                    cachedFilter = new SuggestionFilter(this, 1);
                }
                return cachedFilter;
        }
    }

    /**
     * Rows are cast to String, so items must hold only strings.
     */
    @Override
    public final Object getItem(int i)
    {
        switch (mode)
        {
            case 0:
                return (String)items.get(i);
            default:
                return (String)items.get(i);
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup group)
    {
        // Both branches inflate a row only when no recycled view is passed in, then set the text
        // and click listeners on whichever view is used.
        switch (mode)
        {
            case 0:
            {
                String s = (String)items.get(i);
                CharSequence sequence = s;
                Log.d("item", "" + s);
                if (view == null)
                {
                    view = inflater.inflate(R.layout.card_search_suggestion, null);
                }
                TextView wordView = (TextView)view.findViewById(R.id.suggestion_word);
                ImageView arrowView = (ImageView)view.findViewById(R.id.left_arrow);
                ImageView iconView = (ImageView)view.findViewById(com.karumi.dexter.R.id.icon);
                if (wordView != null)
                {
                    // The word view's text is set only while filterText is non-empty.
                    if (!filterText.isEmpty())
                    {
                        String query = filterText;
                        if (!query.isEmpty())
                        {
                            // Match ignoring accents and case
                            String normalized = Normalizer.normalize(sequence, Normalizer.Form.NFD)
                                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            Locale locale = Locale.ENGLISH;
                            // Worked case: s "Café Noir" with query "cafe" normalizes and
                            // lowercases to "cafe noir", so the match is at 0 and chars 0 to 4 of
                            // the original, "Café", are colored. The indices come from the
                            // normalized string but are applied to s, so they are clamped to s's
                            // length.
                            int indexOf = normalized.toLowerCase(locale).indexOf(query.toLowerCase(locale));
                            if (indexOf >= 0)
                            {
                                try
                                {
                                    SpannableString string = new SpannableString(sequence);
                                    int start = Math.min(indexOf, s.length());
                                    int end = Math.min(indexOf + query.length(), s.length());
                                    // A highlight is applied only when the clamped range is
                                    // non-empty and lies within the text.
                                    if (string.length() >= end && string.length() > start && start < end)
                                    {
                                        // -16777216 is Color.BLACK and 33 is
                                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                                        // either edge of the span is not colored.
                                        string.setSpan(new ForegroundColorSpan(-16777216), start, end, 33);
                                    }
                                    sequence = string;
                                }
                                catch (Throwable throwable)
                                {
                                    throwable.printStackTrace();
                                }
                            }
                        }
                        wordView.setText(sequence);
                    }
                    // Listener index 0 is for the word, 1 the icon and 2 the arrow; each listener
                    // receives this adapter and the word view.
                    wordView.setOnClickListener(new SuggestionClickListener(this, wordView, 0));
                }
                if (iconView != null)
                {
                    iconView.setOnClickListener(new SuggestionClickListener(this, wordView, 1));
                }
                if (arrowView != null)
                {
                    arrowView.setOnClickListener(new SuggestionClickListener(this, wordView, 2));
                }
                return view;
            }
            // Mode 1 uses the icon picker's layout and ids and IconSuggestionClickListener, with
            // the same matching and coloring as mode 0.
            default:
            {
                String s = (String)items.get(i);
                CharSequence sequence = s;
                Log.d("item", "" + s);
                if (view == null)
                {
                    int layoutId = IconPickerLayout.ob_iconspicker_card_search_suggestion;
                    view = inflater.inflate(layoutId, null);
                }
                TextView wordView = (TextView)view.findViewById(IconPickerId.text_SuggestionWord);
                ImageView arrowView = (ImageView)view.findViewById(IconPickerId.image_LeftArrow);
                ImageView iconView = (ImageView)view.findViewById(IconPickerId.image_SearchIcon);
                LinearLayout wordLayout = (LinearLayout)view.findViewById(IconPickerId.linear_SuggestionWord);
                if (wordView != null)
                {
                    if (!filterText.isEmpty())
                    {
                        String query = filterText;
                        if (!query.isEmpty())
                        {
                            // Match ignoring accents and case
                            String normalized = Normalizer.normalize(sequence, Normalizer.Form.NFD)
                                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            Locale locale = Locale.ENGLISH;
                            int indexOf = normalized.toLowerCase(locale).indexOf(query.toLowerCase(locale));
                            if (indexOf >= 0)
                            {
                                SpannableString string = new SpannableString(sequence);
                                int start = Math.min(indexOf, s.length());
                                int end = Math.min(query.length() + indexOf, s.length());
                                if (string.length() >= end && string.length() > start && start < end)
                                {
                                    string.setSpan(new ForegroundColorSpan(-16777216), start, end, 33);
                                }
                                sequence = string;
                            }
                        }
                        wordView.setText(sequence);
                    }
                    // In this mode the index-0 click goes on the LinearLayout around the word, not
                    // on the word view itself.
                    wordLayout.setOnClickListener(new IconSuggestionClickListener(this, wordView, 0));
                }
                if (iconView != null)
                {
                    iconView.setOnClickListener(new IconSuggestionClickListener(this, wordView, 1));
                }
                if (arrowView != null)
                {
                    arrowView.setOnClickListener(new IconSuggestionClickListener(this, wordView, 2));
                }
                return view;
            }
        }
    }

    /**
     * Built on first use by getFilter and kept for the adapter's lifetime.
     */
    public Filter cachedFilter;
    /**
     * Typed as Object because selectSuggestion casts it to a Fragment that implements
     * SearchSuggestionListener, while selectIconSuggestion casts it to ObIconsPickerIconsActivity.
     */
    public Object listener;
    public final int mode;
    /**
     * The query that getView colors; an empty value skips coloring and text setting.
     */
    public String filterText;
    /**
     * Written by both select methods before their position-0 check.
     */
    public int selectedPosition;
    public ArrayList items;
    public ArrayList allItems;
    public LayoutInflater inflater;
    public AutoCompleteTextView autoCompleteView;

}
