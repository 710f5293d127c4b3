/*
 * Routes ViewPager page events to one screen, chosen by kind, with target cast to that screen's
 * type. On selection, several kinds flip the screen's tabToggleState between 0 and its
 * tabToggleValue. Some also hide the keyboard while the screen is attached and store the chosen
 * catalogue id in a static EditorConfig field. The guide kinds swap button visibility and text
 * instead. No kind reacts to scroll-state changes, and scroll offsets go only to a
 * PageScrollTarget when kind is above 8.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.user_guide.UserGuideActivity;

import java.util.ArrayList;

public final class PageChangeHandler implements ViewPager.OnPageChangeListener {
    /**
     * Picks the branch in every callback. Kind and target must match, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    /**
     * The screen the events act on. It is stored untyped and cast separately in each branch.
     */
    public final Object target;

    /**
     * Stores target and kind without checks; a mismatch shows only when a callback casts target.
     */
    public PageChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The switch has only a default, so every kind ignores scroll-state changes.
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Kinds 0 to 8 ignore scroll progress.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return;
            default:
                ((PageScrollTarget) this.target).onScrolled(positionOffset, position);
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BackgroundFragment backgroundFragment = (BackgroundFragment) obj;
                // Each selection flips the state: with tabToggleValue 3, successive page changes
                // give 0, 3, 0, 3.
                if (backgroundFragment.tabToggleState == 0) {
                    backgroundFragment.tabToggleState = backgroundFragment.tabToggleValue;
                } else {
                    backgroundFragment.tabToggleState = 0;
                }
                // The keyboard is hidden only while the activity is alive and the fragment is
                // attached, so a callback after detach skips it.
                if (AppUtils.isContextAlive(backgroundFragment.activity) && backgroundFragment.isAdded()) {
                    Preconditions.hideKeyboard(backgroundFragment.activity);
                }
                // With createOwnDesign set, every page stores id 1. Without it, only page 1 stores
                // id 1.
                if (!backgroundFragment.createOwnDesign) {
                    // Page 0 stores id 0; pages above 1 map into catalogList.
                    if (position == 0) {
                        EditorConfig.selectedBackgroundCatalogId = 0;
                        return;
                    }
                    if (position != 1) {
                        // If the screen is no longer alive or attached, the stored id keeps its
                        // old value.
                        if (AppUtils.isContextAlive(backgroundFragment.activity) && backgroundFragment.isAdded()) {
                            ArrayList<CatalogItem> arrayList = backgroundFragment.catalogList;
                            // Page n maps to catalogList index n minus
                            // EditorConfig.backgroundCatalogOffset, so with offset 2 page 4 reads
                            // index 2. The guard needs a non-null list and a position above 1, at
                            // most offset plus list size. The item
                            // ResultHelper.getFromEndArrayList returns for the offset must be
                            // non-null with a non-null catalog id. Any failed check leaves the id
                            // unchanged.
                            if (arrayList != null && position > 1 && position <= EditorConfig.backgroundCatalogOffset + arrayList.size() && ResultHelper.getFromEndArrayList(EditorConfig.backgroundCatalogOffset, arrayList) != null && ((CatalogItem) ResultHelper.getFromEndArrayList(EditorConfig.backgroundCatalogOffset, arrayList)).getCatalogId() != null) {
                                EditorConfig.selectedBackgroundCatalogId = ((CatalogItem) arrayList.get(position - EditorConfig.backgroundCatalogOffset)).getCatalogId();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    EditorConfig.selectedBackgroundCatalogId = 1;
                    return;
                }
                EditorConfig.selectedBackgroundCatalogId = 1;
                return;
            case 1:
                SearchParentFragment searchParentFragment = (SearchParentFragment) obj;
                // Same flip as the background screen.
                if (searchParentFragment.tabToggleState == 0) {
                    searchParentFragment.tabToggleState = searchParentFragment.tabToggleValue;
                } else {
                    searchParentFragment.tabToggleState = 0;
                }
                if (AppUtils.isContextAlive(searchParentFragment.activity) && searchParentFragment.isAdded()) {
                    Preconditions.hideKeyboard(searchParentFragment.activity);
                }
                // Page 0 stores id 0, but only while the fragment is alive and attached.
                if (position == 0) {
                    if (AppUtils.isContextAlive(searchParentFragment.activity) && searchParentFragment.isAdded()) {
                        EditorConfig.selectedSearchCatalogId = 0;
                        return;
                    }
                    return;
                } else if (AppUtils.isContextAlive(searchParentFragment.activity) && searchParentFragment.isAdded()) {
                    ArrayList<CatalogItem> arrayList2 = searchParentFragment.catalogList;
                    // Page n shows catalogue n - 1, so page 3 reads index 2 and a position equal
                    // to the list size reads the last item. A null list, null item or null catalog
                    // id leaves selectedSearchCatalogId unchanged.
                    if (arrayList2 != null && position > 0 && position <= arrayList2.size() && arrayList2.get(position - 1) != null && ((CatalogItem) arrayList2.get(position - 1)).getCatalogId() != null) {
                        EditorConfig.selectedSearchCatalogId = ((CatalogItem) arrayList2.get(position - 1)).getCatalogId();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                onStickerPageSelected(position, obj);
                return;
            case 3:
                onColorPickerPageSelected(position, obj);
                return;
            case 4:
                onCatalogTabPageSelected(position, obj);
                return;
            case 5:
                onTextEditPageSelected(position, obj);
                return;
            case 6:
                onColorSettingsPageSelected(position, obj);
                return;
            case 7:
                onUserGuidePageSelected(position, obj);
                return;
            case 8:
                onBgRemoverGuidePageSelected(position, obj);
                return;
            // Kinds above 8 do nothing on selection; their only work is in onPageScrolled.
            default:
                return;
        }
    }

    /**
     * Uses the same toggle and keyboard handling as kinds 0 and 1. It also hides the search button
     * on page 0 and shows it on every other page.
     */
    private void onStickerPageSelected(int position, Object obj) {
        StickerMainFragment stickerMainFragment = (StickerMainFragment) obj;
        // 8 is GONE and 0 is VISIBLE. A null button is skipped.
        if (position == 0) {
            ImageView imageView = stickerMainFragment.searchButton;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
        } else {
            ImageView imageView2 = stickerMainFragment.searchButton;
            if (imageView2 != null) {
                imageView2.setVisibility(0);
            }
        }
        if (stickerMainFragment.tabToggleState == 0) {
            stickerMainFragment.tabToggleState = stickerMainFragment.tabToggleValue;
        } else {
            stickerMainFragment.tabToggleState = 0;
        }
        if (AppUtils.isContextAlive(stickerMainFragment.activity) && stickerMainFragment.isAdded()) {
            Preconditions.hideKeyboard(stickerMainFragment.activity);
        }
        // graphicsType picks which static field is written. Values 2 and 3 have their own fields;
        // every other value uses selectedGraphicCatalogId. Page 0 writes 0 there.
        if (position == 0) {
            if (AppUtils.isContextAlive(stickerMainFragment.activity) && stickerMainFragment.isAdded()) {
                int i = stickerMainFragment.graphicsType;
                if (i == 2) {
                    EditorConfig.selectedGraphicCatalogIdType2 = 0;
                } else if (i != 3) {
                    EditorConfig.selectedGraphicCatalogId = 0;
                } else {
                    EditorConfig.selectedGraphicCatalogIdType3 = 0;
                }
            }
        } else if (AppUtils.isContextAlive(stickerMainFragment.activity) && stickerMainFragment.isAdded()) {
            ArrayList<CatalogItem> arrayList = stickerMainFragment.catalogList;
            // Page 0 is the search page, so page n shows catalogue n - 1.
            if (arrayList != null && position > 0 && position <= arrayList.size() + 1 && arrayList.get(position - 1) != null && ((CatalogItem) arrayList.get(position - 1)).getCatalogId() != null) {
                // The id is read at position minus EditorConfig.graphicCatalogOffset and written
                // to the field graphicsType selects, as on page 0.
                int i2 = stickerMainFragment.graphicsType;
                if (i2 == 2) {
                    EditorConfig.selectedGraphicCatalogIdType2 = ((CatalogItem) arrayList.get(position - EditorConfig.graphicCatalogOffset)).getCatalogId();
                } else if (i2 != 3) {
                    EditorConfig.selectedGraphicCatalogId = ((CatalogItem) arrayList.get(position - EditorConfig.graphicCatalogOffset)).getCatalogId();
                } else {
                    EditorConfig.selectedGraphicCatalogIdType3 = ((CatalogItem) arrayList.get(position - EditorConfig.graphicCatalogOffset)).getCatalogId();
                }
            }
        }
    }

    /**
     * This does nothing while viewPager is null. With the AI remover page (the flag ColorPickerDialog
     * adds it by), reaching page 1 selects the first tab, and the Link page is 16; without it the
     * Link page is 15. Reaching the Link page opens the link sheet and selects the first tab.
     */
    private void onColorPickerPageSelected(int position, Object obj) {
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) obj;
        if (colorPickerDialog.viewPager != null) {
            // The flag is read on every selection, so the page that opens the link sheet follows
            // the flag's current value.
            if (FeatureFlags.getInstance().isAiRemoverEnabled()) {
                if (position == 16) {
                    ColorPickerDialog.showBottomSheet(colorPickerDialog, null, new android.os.Bundle());
                    colorPickerDialog.selectFirstTab();
                }
                if (position == 1) {
                    colorPickerDialog.selectFirstTab();
                }
            } else if (position == 15) {
                ColorPickerDialog.showBottomSheet(colorPickerDialog, null, new android.os.Bundle());
                colorPickerDialog.selectFirstTab();
            }
        }
    }

    private void onCatalogTabPageSelected(int position, Object obj) {
        CatalogTabHost catalogTabHost = (CatalogTabHost) obj;
        // Position indexes catalogList directly, with no offset and no checks. It must be a valid
        // index holding a non-null item. The id is stored before the toggle flips.
        EditorConfig.selectedTabCatalogId = ((CatalogItem) catalogTabHost.catalogList.get(position)).getCatalogId();
        if (catalogTabHost.tabToggleState == 0) {
            catalogTabHost.tabToggleState = catalogTabHost.tabToggleValue;
        } else {
            catalogTabHost.tabToggleState = 0;
        }
    }

    /**
     * Reaching the Link page opens the link sheet and selects tab 0. This needs viewPager,
     * tabLayout and tab 0 to be present.
     */
    private void onTextEditPageSelected(int position, Object obj) {
        SettingsHolder textEditFragment = (SettingsHolder) obj;
        if (textEditFragment.viewPager != null && position == SettingsHolder.LINK_INDEX) {
            textEditFragment.showLinkSheet();
            TabLayout tabLayout = textEditFragment.tabLayout;
            // Tab 0 is checked for null, then fetched again to select it.
            if (tabLayout != null && tabLayout.getTabAt(0) != null) {
                textEditFragment.tabLayout.getTabAt(0).select();
            }
        }
    }

    /**
     * This screen only flips its toggle; the page position is not used.
     */
    private void onColorSettingsPageSelected(int position, Object obj) {
        ColorSettingsFragment colorSettingsFragment = (ColorSettingsFragment) obj;
        if (colorSettingsFragment.tabToggleState == 0) {
            colorSettingsFragment.tabToggleState = colorSettingsFragment.tabToggleValue;
        } else {
            colorSettingsFragment.tabToggleState = 0;
        }
    }

    private void onUserGuidePageSelected(int position, Object obj) {
        TextView nextButton;
        // The switch has only a default, so the body runs for any kind that reaches here.
        switch (this.kind) {
            default:
                UserGuideActivity userGuideActivity = (UserGuideActivity) obj;
                View view = userGuideActivity.skipButton;
                // Both buttons must exist; otherwise the selection changes nothing.
                if (view != null && (nextButton = userGuideActivity.nextButton) != null) {
                    // On page 2 the skip button turns INVISIBLE (4), which keeps its layout space,
                    // and the next button shows the done string. Any other page restores the next
                    // label and a VISIBLE skip button.
                    if (position == 2) {
                        view.setVisibility(4);
                        userGuideActivity.nextButton.setText(userGuideActivity.getString(R.string.done));
                        return;
                    }
                    nextButton.setText(userGuideActivity.getString(R.string.next));
                    userGuideActivity.skipButton.setVisibility(0);
                    return;
                }
                return;
        }
    }

    /**
     * Updates the buttons first, then the title and description lines for the chosen page.
     */
    private void onBgRemoverGuidePageSelected(int position, Object obj) {
        int pageCount = com.ui.bg_remover_user_guide.UserGuideActivity.pageCount;
        com.ui.bg_remover_user_guide.UserGuideActivity guideActivity = (com.ui.bg_remover_user_guide.UserGuideActivity) obj;
        // Page 6 hides the next icon and shows the done button, and leaves the skip button as it
        // was. Every other page shows the skip button and next icon and hides done. Each view is
        // touched only if it is non-null.
        if (position == 6) {
            ImageView nextIcon = guideActivity.nextIcon;
            if (nextIcon != null) {
                nextIcon.setVisibility(8);
            }
            View doneButton = guideActivity.doneButton;
            if (doneButton != null) {
                doneButton.setVisibility(0);
            }
        } else {
            View skipButton = guideActivity.skipButton;
            if (skipButton != null) {
                skipButton.setVisibility(0);
            }
            View doneButton = guideActivity.doneButton;
            if (doneButton != null) {
                doneButton.setVisibility(8);
            }
            ImageView nextIcon = guideActivity.nextIcon;
            if (nextIcon != null) {
                nextIcon.setVisibility(0);
            }
        }
        switch (position) {
            case 0: {
                View detailsLayout = guideActivity.detailsLayout;
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(8);
                }
                TextView titleText = guideActivity.titleText;
                // Short pages need only the title and the first description view to set their
                // text.
                if (titleText != null && guideActivity.descriptionText1 != null) {
                    titleText.setText(guideActivity.getString(R.string.user_guid_magic_title));
                    guideActivity.descriptionText1.setText(guideActivity.getString(R.string.user_guid_magic_title1));
                }
                break;
            }
            case 1: {
                View detailsLayout = guideActivity.detailsLayout;
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(0);
                }
                TextView titleText = guideActivity.titleText;
                // Text is set only when all six views exist. If one is missing, the previous
                // page's text stays.
                if (titleText != null && guideActivity.descriptionText1 != null && guideActivity.descriptionText2 != null && guideActivity.descriptionText3 != null
                        && guideActivity.descriptionText4 != null && guideActivity.descriptionText5 != null) {
                    titleText.setText(guideActivity.getString(R.string.user_guid_eraser_title));
                    guideActivity.descriptionText1.setText(guideActivity.getString(R.string.user_guid_eraser_title1));
                    guideActivity.descriptionText2.setText(guideActivity.getString(R.string.user_guid_eraser_title2));
                    guideActivity.descriptionText3.setText(guideActivity.getString(R.string.user_guid_eraser_title3));
                    guideActivity.descriptionText4.setText(guideActivity.getString(R.string.user_guid_eraser_title4));
                    guideActivity.descriptionText5.setText(guideActivity.getString(R.string.user_guid_eraser_title5));
                }
                break;
            }
            case 2: {
                View detailsLayout = guideActivity.detailsLayout;
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(0);
                }
                TextView titleText = guideActivity.titleText;
                if (titleText != null && guideActivity.descriptionText1 != null && guideActivity.descriptionText2 != null && guideActivity.descriptionText3 != null
                        && guideActivity.descriptionText4 != null && guideActivity.descriptionText5 != null) {
                    titleText.setText(guideActivity.getString(R.string.user_guid_auto_title));
                    guideActivity.descriptionText1.setText(guideActivity.getString(R.string.user_guid_auto_title1));
                    guideActivity.descriptionText2.setText(guideActivity.getString(R.string.user_guid_auto_title2));
                    guideActivity.descriptionText3.setText(guideActivity.getString(R.string.user_guid_auto_title3));
                    guideActivity.descriptionText4.setText(guideActivity.getString(R.string.user_guid_auto_title4));
                    guideActivity.descriptionText5.setText(guideActivity.getString(R.string.user_guid_auto_title5));
                }
                break;
            }
            case 3: {
                View detailsLayout = guideActivity.detailsLayout;
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(0);
                }
                TextView titleText = guideActivity.titleText;
                if (titleText != null && guideActivity.descriptionText1 != null && guideActivity.descriptionText2 != null && guideActivity.descriptionText3 != null
                        && guideActivity.descriptionText4 != null && guideActivity.descriptionText5 != null) {
                    titleText.setText(guideActivity.getString(R.string.user_guid_lasso_title));
                    guideActivity.descriptionText1.setText(guideActivity.getString(R.string.user_guid_lasso_title1));
                    guideActivity.descriptionText2.setText("");
                    guideActivity.descriptionText3.setText("");
                    guideActivity.descriptionText4.setText(guideActivity.getString(R.string.user_guid_lasso_title4));
                    guideActivity.descriptionText5.setText(guideActivity.getString(R.string.user_guid_lasso_title5));
                }
                break;
            }
            case 4: {
                View detailsLayout = guideActivity.detailsLayout;
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(0);
                }
                TextView titleText = guideActivity.titleText;
                if (titleText != null && guideActivity.descriptionText1 != null && guideActivity.descriptionText2 != null && guideActivity.descriptionText3 != null
                        && guideActivity.descriptionText4 != null && guideActivity.descriptionText5 != null) {
                    titleText.setText(guideActivity.getString(R.string.user_guid_restore_title));
                    guideActivity.descriptionText1.setText(guideActivity.getString(R.string.user_guid_restore_title1));
                    guideActivity.descriptionText2.setText(guideActivity.getString(R.string.user_guid_restore_title2));
                    guideActivity.descriptionText3.setText(guideActivity.getString(R.string.user_guid_restore_title3));
                    guideActivity.descriptionText4.setText(guideActivity.getString(R.string.user_guid_restore_title4));
                    guideActivity.descriptionText5.setText(guideActivity.getString(R.string.user_guid_restore_title5));
                }
                break;
            }
            case 5: {
                View detailsLayout = guideActivity.detailsLayout;
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(8);
                }
                TextView titleText = guideActivity.titleText;
                if (titleText != null && guideActivity.descriptionText1 != null) {
                    titleText.setText(guideActivity.getString(R.string.user_guid_zoom_title));
                    guideActivity.descriptionText1.setText(guideActivity.getString(R.string.user_guid_zoom_title1));
                }
                break;
            }
            case 6: {
                View detailsLayout = guideActivity.detailsLayout;
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(8);
                }
                TextView titleText = guideActivity.titleText;
                if (titleText != null && guideActivity.descriptionText1 != null) {
                    titleText.setText(guideActivity.getString(R.string.user_guid_reset_title));
                    guideActivity.descriptionText1.setText(guideActivity.getString(R.string.user_guid_reset_title1));
                }
                break;
            }
            default:
                break;
        }
    }
}
