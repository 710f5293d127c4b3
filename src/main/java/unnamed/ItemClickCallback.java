/*
 * Routes taps from the tag search screen by kind. The String overload runs a search for a tag, and
 * the Object overload turns popular tags into text and passes them to it. For templates the Object
 * overload records the selection and logs the tap, then chooses between the editor and the
 * purchase screen. The Bundle and checked callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;

/**
 * Taps in the tag search screen. Kind 0, a popular tag: searches it. Kind 1, a template: logs the
 * tap and opens it in the editor, or for a PRO template without purchase (and without the trial)
 * the purchase screen.
 */
public final class ItemClickCallback implements ItemClickListener {

    public final SearchTagFragment fragment;
    public final int kind;

    public ItemClickCallback(SearchTagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, String tag) {
        // A null or empty tag is ignored, so the search, the dropdown and the keyboard stay as
        // they were.
        if (kind == 0 && tag != null && !tag.isEmpty()) {
            fragment.performSearch(tag);
            fragment.dismissSearchDropDown();
            KeyboardUtil.hideKeyboard(SearchTagFragment.getHostActivity(fragment));
        }
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (kind == 0) {
            // The tag text goes through the String overload, so both tag paths share the same
            // empty check.
            onItemClick(position, PopularTagAdapter.tagText(item));
            return;
        }
        if (!(item instanceof JsonListObj)) {
            return;
        }
        JsonListObj template = (JsonListObj) item;
        // The selection is recorded and the tap logged before the PRO check, so both happen
        // whichever screen opens.
        SearchTagFragment.setSelectedJsonListObj(fragment, template);
        SearchTagFragment.sendTemplateClickEvent(fragment, template);
        // Only an isFree of exactly 0 counts as PRO, and a null isFree opens the editor. For
        // example, isFree 0 with no ad-free purchase and the trial off opens the purchase screen,
        // while isFree 1 opens the editor.
        boolean pro = template.getIsFree() != null && template.getIsFree() == 0;
        if (pro && !AppSettings.getListInstance().isPurchasedAdFree() && !FeatureFlags.getInstance().isTrialEnabled()) {
            // If the fragment is detached or its activity is gone, a PRO tap ends here and nothing
            // opens.
            if (AppUtils.isContextAlive(fragment.getActivity()) && fragment.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putString("come_from", "pro_card");
                if (template.getJsonId() != null) {
                    bundle.putString("extra_parameter_1", String.valueOf(template.getJsonId()));
                }
                bundle.putString("screen_name", "templates_search_screen");
                PurchaseUtility.getInstance().openPurchaseScreen(fragment.getActivity(), bundle, null);
            }
        } else {
            fragment.gotoEditScreen();
        }
    }

    @Override
    public void onItemClick(int position, Bundle args) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked, Object item) {
    }
}
