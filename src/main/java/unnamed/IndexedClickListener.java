/*
 * Routes clicks from many list rows, sheets and purchase screens through one View.OnClickListener
 * whose integer kind picks the branch to run. Each instance keeps three untyped references: an
 * owner, a holder and a payload. Every branch casts them to the types it expects, so a listener
 * built with a kind that does not match its objects fails with a ClassCastException only when
 * clicked. Most list branches read the row's current binding position, drop the click when it is
 * RecyclerView.NO_POSITION, and pass the position and item to a listener held by the owner.
 * Selection branches also restyle the old and new rows and store the new selection on the owner,
 * while purchase branches retry a billing flow or open a purchase screen.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.gson.Gson;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;
import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. The values 0 to 19 each have a case, and any other value,
     * negative ones included, falls to the default branch, which treats the owner as a ListHolder.
     */
    public final int kind;
    public final Object owner;
    /**
     * Meaning depends on kind. In most branches holder is the row's view holder and payload is the
     * row's data. Kinds 4, 5, 7, 16 and 17 swap them, with the data here and the view holder in
     * payload. Kind 3 stores an EditText here, and kinds 11 to 13 store a BillingError.
     */
    public final Object holder;
    /**
     * For kind 3 this is the activity used as the context for the shake animation. For kinds 11 to
     * 13 it is the PurchaseSource handed back to the billing retry.
     */
    public final Object payload;

    /**
     * General constructor. The index is stored as kind and must match the types of owner, holder
     * and item that its branch casts to, because nothing is checked until the click.
     */
    public IndexedClickListener(Object owner, int index, Object holder, Object item) {
        this.kind = index;
        this.owner = owner;
        this.holder = holder;
        this.payload = item;
    }

    /**
     * Tag-row constructor with kind fixed at 8. The tag string becomes the payload, and the kind 8
     * branch requires it to be non-empty.
     */
    public IndexedClickListener(TagAdapter owner, TagListItem item, TagViewHolder holder, String tag) {
        this.kind = 8;
        this.owner = owner;
        this.holder = holder;
        this.payload = tag;
    }

    /**
     * Nothing runs after the switch, so a break and a return inside a case end the click the same
     * way.
     */
    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object holder = this.holder;
        Object owner = this.owner;

        switch (this.kind) {
            case 0:
                // Passes the holder's binding position and the aspect image item on without a
                // NO_POSITION check. When no listener is set, the click is ignored.
                ItemClickListener categoryClickListener = ((CategoryImageAdapter) owner).itemClickListener;
                if (categoryClickListener != null) {
                    categoryClickListener.onItemClick(((AspectImageViewHolder) holder).getBindingAdapterPosition(), (AspectImageItem) payload);
                    break;
                } else {
                    return;

                }

            case 1: {
                SelectionAdapter adapter = (SelectionAdapter) owner;

                // The gate here is itemListener. When it is unset, neither the restyling nor
                // selectionListener runs, even for a repeat click.
                if (adapter.itemListener != null) {
                    SelectionViewHolder clickedHolder = (SelectionViewHolder) holder;
                    // A row that is being removed or is not yet bound reports NO_POSITION. The
                    // click is then ignored and the stored selection stays as it was.
                    if (clickedHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Reset previous selected pattern item
                        SelectionViewHolder previousHolder = (SelectionViewHolder)
                                adapter.recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition);

                        // findViewHolderForAdapterPosition returns null when the old row is not
                        // laid out. Only a visible old row gets its white background and hidden
                        // check here, and notifyDataSetChanged below rebinds the rest.
                        if (previousHolder != null) {
                            if (previousHolder.frame != null) {
                                previousHolder.frame.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
                            }
                            if (previousHolder.check != null) {
                                previousHolder.check.setVisibility(View.GONE);
                            }
                        }

                        // Select the clicked pattern item
                        clickedHolder.frame.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        clickedHolder.border.setBackgroundResource(R.drawable.select_sticker_blend_color_black);
                        clickedHolder.check.setVisibility(View.VISIBLE);

                        // Check if the selected item was clicked again
                        String currentSelectedValue = adapter.selectedValue;
                        String newSelectedValue = (String) payload;

                        // The old value is compared before it is replaced at the end of this
                        // branch. For example, with "a" selected, clicking "a" again calls
                        // onSelectionConfirmed("a"). Clicking "b" calls onItemClick(position, "b")
                        // and then makes "b" the selection. A null current value always counts as
                        // a new selection.
                        if (currentSelectedValue != null && currentSelectedValue.equals(newSelectedValue)) {
                            // If the same item is clicked again, trigger selectionListener
                            if (adapter.selectionListener != null) {
                                ((SelectionRepeatListener) adapter.selectionListener).onSelectionConfirmed(newSelectedValue);
                            }
                        } else {
                            // If a different item is clicked, trigger itemListener
                            if (adapter.itemListener != null) {
                                ((SelectionItemListener) adapter.itemListener).onItemClick(clickedHolder.getBindingAdapterPosition(), newSelectedValue);
                            }
                        }

                        // Update the selected value
                        adapter.selectedValue = newSelectedValue;
                        // Storing the position lets the next click find and reset this row.
                        // notifyDataSetChanged then rebinds every row from the new state.
                        adapter.selectedPosition = clickedHolder.getBindingAdapterPosition();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    return;

                }
                break;
            }

            case 2:
                GoogleDriveAdapter driveAdapter = (GoogleDriveAdapter) owner;

                if (driveAdapter.driveHelper != null) {
                    TemplateViewHolder2 clickedHolder = (TemplateViewHolder2) holder;
                    // Only rows with a valid position reach the drive helper, which receives the
                    // row's position, true and the card.
                    if (clickedHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        boolean isSelected = true;
                        CardDesign card = (CardDesign) payload;
                        boolean is_saved_on_sdcard = card.getSyncTemplateStatus().intValue() == 1;
                        if (is_saved_on_sdcard) {
                            driveAdapter.driveHelper.onItemChecked(clickedHolder.getBindingAdapterPosition(), Boolean.valueOf(isSelected), card);
                            break;
                        } else {
                            driveAdapter.driveHelper.onItemChecked(clickedHolder.getBindingAdapterPosition(), Boolean.valueOf(isSelected), card);
                            break;
                        }

                    } else {
                        return;

                    }
                } else {
                    return;

                }

            case 3:
                Log.i("FQ", "openFeedBackSheet: clicked on submit");
                BgRemoverManager bgRemoverManager = (BgRemoverManager) owner;

                // Requires a callback, a usable context and an EditText with text. Non-empty
                // feedback goes to the callback along with the result code read from the
                // BgRemoverManager singleton rather than from this owner. The feedback sheet is
                // then closed if one exists.
                if (bgRemoverManager.callback != null && AppUtils.isContextValid(bgRemoverManager.context) && holder != null && ((EditText) holder).getText() != null) {
                    // Empty text keeps the sheet open and shakes the field instead, loading the
                    // animation with the activity passed as payload.
                    if (!((EditText) holder).getText().toString().isEmpty()) {
                        bgRemoverManager.callback.onStatus(BgRemoverManager.getInstance().resultCode, ((EditText) holder).getText().toString());
                        if (bgRemoverManager.feedbackSheet != null) {
                            bgRemoverManager.feedbackSheet.dismiss();
                        }
                        break;
                    } else {
                        ((EditText) holder).startAnimation(AnimationUtils.loadAnimation((ObBgRemoverMainActivity) payload, BgRemoverAnim.ob_bg_remover_shake));
                        return;

                    }
                } else {
                    return;

                }

            case 4: {
                FontInfo fontInfo = (FontInfo) holder;
                FontViewHolder fontHolder = (FontViewHolder) payload;
                Typeface font;
                // If reading the font's typeface throws, the click ends before anything else runs.
                try {
                    font = fontInfo.getTypeface();
                } catch (Throwable error) {
                    error.printStackTrace();
                    return;

                }
                try {
                    Typeface typefaceLoaded;
                    FontSelectionHandler handler = (FontSelectionHandler) owner;

                    // A non-null typeface is read from the font again. Otherwise it is loaded from
                    // the font URL with the handler's context. Any exception from here on is
                    // printed and swallowed by the catch below.
                    if (font != null) {
                        typefaceLoaded = fontInfo.getTypeface();
                    } else {
                        typefaceLoaded = FontSelectionHandler.loadTypeface(handler.context, fontInfo.getFontUrl());
                    }

                    // The callback fires only with a loaded typeface, a listener and a valid row.
                    // The URL it receives is looked up in handler.fonts at this row's position, so
                    // that list must line up with the adapter's rows.
                    if (typefaceLoaded != null && handler.listener != null && fontHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        fontInfo.getFontFile();
                        fontInfo.getFontFile();
                        FunCallbackRouter fontListener = handler.listener;
                        int absolutePosition = fontHolder.getBindingAdapterPosition();
                        fontListener.onFontApplied(absolutePosition, ((FontInfo) handler.fonts.get(fontHolder.getBindingAdapterPosition())).getFontUrl(), typefaceLoaded);
                        fontHolder.label.setTextColor(ResourceUtils.getColor(handler.context, R.color.colorAccent));
                        // Records the catalog row, taken from the handler's own holder, and the
                        // font row in static fields that outlive this list, along with the chosen
                        // font URL. The whole list is then rebound to show the accent-colored
                        // label.
                        EditorConfig.selectedFontCatalogPosition = handler.holder.getBindingAdapterPosition();
                        EditorConfig.selectedFontPosition = fontHolder.getBindingAdapterPosition();
                        TemplateSettings.selectedFontUrl = ((FontInfo) handler.fonts.get(fontHolder.getBindingAdapterPosition())).getFontUrl();
                        RecyclerView recyclerView = handler.recyclerView;

                        if (recyclerView != null && recyclerView.getAdapter() != null) {
                            handler.recyclerView.getAdapter().notifyDataSetChanged();
                            break;
                        } else {
                            return;

                        }
                    } else {
                        return;

                    }

                } catch (Throwable error) {
                    error.printStackTrace();
                    return;

                }
            }

            case 5:
                FontCatalog fontDetails = (FontCatalog) holder;

                GridAdapter adapter = (GridAdapter) owner;
                // A catalog goes to the item listener with its row position if its free flag is 1,
                // or for any catalog while the first-launch flag is set. Otherwise a purchase flow
                // starts, keyed by the catalog id as a string and the catalog name, but only while
                // the activity is alive.
                if (FontConfigManager.getInstance().isFirstLaunch || fontDetails.getIsFree().intValue() == 1) {
                    if (adapter.listener != null) {
                        FontClickViewHolder holder1 = (FontClickViewHolder) payload;
                        if (holder1.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            FontClickHolder callback = (FontClickHolder) adapter.listener;
                            int adapterPosition = holder1.getBindingAdapterPosition();
                            callback.onItemClick(adapterPosition, fontDetails);
                            break;
                        } else {
                            return;

                        }
                    } else {
                        return;

                    }
                } else if (adapter.purchaseLauncher != null && ActivityUtils.isAlive((Activity) adapter.activity)) {
                    ((PurchaseLauncher) adapter.purchaseLauncher).launchPurchaseFlow((BaseActivity) adapter.activity, fontDetails.getCatalogId().toString(), fontDetails.getName());
                    break;
                } else {
                    return;

                }
            case 6:
                FontGroupViewHolder groupHolder = (FontGroupViewHolder) holder;

                int position = groupHolder.getBindingAdapterPosition();
                FontGroupAdapter groupAdapter = (FontGroupAdapter) owner;

                // A catalog holding exactly one font is applied at once through the listener.
                // Every other valid row toggles open or closed, including a missing listener or a
                // null or multi-font list.
                if (groupAdapter.listener != null && position != RecyclerView.NO_POSITION && ((FontCatalog) payload).getFontList() != null && ((FontCatalog) payload).getFontList().size() == 1) {
                    FontGroupListener fontGroupListener = groupAdapter.listener;

                    int bindingAdapterPosition = groupHolder.getBindingAdapterPosition();
                    // The font is read from groupAdapter.items at position, not from payload, so
                    // the payload must be the catalog at that position.
                    fontGroupListener.onFontSelected(groupAdapter.items.get(position).getFontList().get(0));
                    break;
                } else {
                    if (position != RecyclerView.NO_POSITION) {
                        ArrayList<FontCatalog> items = groupAdapter.items;
                        if (items != null) {
                            FontCatalog fontFamily = items.get(position);
                            // The expand flag lives on the catalog item, so it survives rebinding.
                            // The arrow turns from 0 to 90 degrees over 200 ms when opening and
                            // back when closing.
                            fontFamily.setExpand(!fontFamily.isExpand());

                            if (fontFamily.isExpand()) {
                                groupHolder.children.setVisibility(View.VISIBLE);
                                ObjectAnimator.ofFloat(groupHolder.arrow, View.ROTATION, 0f, 90f).setDuration(200).start();

                                // When opening any row except the first, the list scrolls to the
                                // row above it.
                                if (position > 0) {
                                    if (groupAdapter.recyclerView != null) {
                                        groupAdapter.recyclerView.smoothScrollToPosition(position - 1);
                                    }
                                }

                                if (position == groupAdapter.items.size() - 1) {
                                    if (groupAdapter.recyclerView != null) {
                                        groupAdapter.recyclerView.smoothScrollToPosition(groupAdapter.recyclerView.getBottom());
                                    }
                                }

                            } else {
                                groupHolder.children.setVisibility(View.GONE);
                                ObjectAnimator.ofFloat(groupHolder.arrow, View.ROTATION, 90f, 0f).setDuration(200).start();
                            }

                            // Only this row is rebound, so other rows keep their own expand state.
                            groupAdapter.notifyItemChanged(position);
                            break;
                        } else {
                            return;

                        }
                    } else {
                        return;

                    }
                }

            case 7:
                FontCatalog fontDetails2 = (FontCatalog) holder;

                FontFamilyAdapter adapter22 = (FontFamilyAdapter) owner;
                // Uses the same free or first-launch rule as kind 5. Free clicks go to
                // footerHolder with the row position, and paid ones go to fontConfig's purchase
                // flow.
                if (FontConfigManager.getInstance().isFirstLaunch || fontDetails2.getIsFree().intValue() == 1) {
                    if (adapter22.footerHolder != null) {
                        FontFamilyViewHolder holder2 = (FontFamilyViewHolder) payload;
                        if (holder2.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            int adapterPosition3 = holder2.getBindingAdapterPosition();
                            adapter22.footerHolder.onItemClick(adapterPosition3, fontDetails2);
                            break;
                        } else {
                            return;

                        }
                    } else {
                        return;

                    }
                } else if (adapter22.fontConfig != null && ActivityUtils.isAlive(adapter22.activity)) {
                    adapter22.fontConfig.launchPurchaseFlow((BaseActivity) adapter22.activity, fontDetails2.getCatalogId().toString(), fontDetails2.getName());
                    break;
                } else {
                    return;

                }
            case 8:
                Log.i("uV", "onClick: adapter tagItemLay");
                TagAdapter tagAdapter = (TagAdapter) owner;

                if (tagAdapter.listener != null) {
                    TagViewHolder tagHolder = (TagViewHolder) holder;
                    String tag = (String) payload;
                    // Clicks on an empty tag or on a row without a position are dropped. Otherwise
                    // the listener gets the position and the tag text.
                    if (tagHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && !tag.isEmpty()) {
                        tagAdapter.listener.onTagItemClick(tagHolder.getBindingAdapterPosition(), tag);
                        break;
                    } else {
                        return;

                    }
                } else {
                    return;

                }

            case 9:
                PopularTagAdapter popularTagAdapter = (PopularTagAdapter) owner;

                // Applies the same checks as kind 8 to the popular tag list.
                if (popularTagAdapter.listener != null) {
                    PopularTagViewHolder tagHolder = (PopularTagViewHolder) holder;
                    String tag = (String) payload;
                    if (tagHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && !tag.isEmpty()) {
                        popularTagAdapter.listener.onTagItemClick(tagHolder.getBindingAdapterPosition(), tag);
                        break;
                    } else {
                        return;

                    }
                } else {
                    return;

                }

            case 10: {
                ItemAdapter adapter5 = (ItemAdapter) owner;

                // items must be the ObIconsPickerIconsActivity, because both branches below cast it
                // to one.
                if (adapter5.items != null) {
                    IconViewHolder holder13 = (IconViewHolder) holder;
                    if (holder13.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // When the icon picker settings report unlocked, the icon is built and
                        // selected. Otherwise a purchase screen is opened.
                        if (IconPickerSettings.getSettings().isUnlocked) {
                            ObIconsPickerIconsActivity icon_AddSticker_activity = (ObIconsPickerIconsActivity) adapter5.items;
                            holder13.getAdapterPosition();

                            // With a null icon the unlocked path does nothing and the activity
                            // stays open. finish() runs only after an icon has been handled.
                            if (payload != null) {
                                AppUtils.log("ObIconsPickerIconsActivity", "onItemClick: 0====px-------||------1===dp");
                                // In PX mode the drawable is built as a fixed 100 px square with
                                // bounds 0, 0, 100, 100. Every other mode takes its size from
                                // sizeValue. Both use the configured color.
                                switch (IconPickerSettings.getSettings().sizeMode) {
                                    case PX: {
                                        IconDrawableBuilder builder = new IconDrawableBuilder(icon_AddSticker_activity);
                                        builder.icon = ((IconItem) payload).getIconValue();
                                        builder.setColor(IconPickerSettings.getSettings().colorValue);
                                        builder.sizePx = 100;
                                        builder.bounds.set(0, 0, 100, 100);
                                        builder.build();
                                        break;
                                    }
                                    default: {
                                        IconDrawableBuilder builder2 = new IconDrawableBuilder(icon_AddSticker_activity);
                                        builder2.icon = ((IconItem) payload).getIconValue();
                                        builder2.setColor(IconPickerSettings.getSettings().colorValue);
                                        builder2.setSize(IconPickerSettings.getSettings().sizeValue);
                                        builder2.build();
                                        break;
                                    }
                                }
                                if (icon_AddSticker_activity.iconsFragment != null) {
                                    // The bundle records the click source when one is set, plus
                                    // the lower-cased original name, the id and a pro flag of "1".
                                    Bundle b = new Bundle();

                                    if (IconPickerSettings.getSettings().clickFrom != null && !IconPickerSettings.getSettings().clickFrom.isEmpty()) {
                                        b.putString("click_from", IconPickerSettings.getSettings().clickFrom);
                                    }

                                    b.putString("name", "" + ((IconItem) payload).getOriginalIconName().toLowerCase());
                                    b.putString("id", "" + ((IconItem) payload).getIconId());
                                    b.putString("is_pro", "1");
                                    icon_AddSticker_activity.iconsFragment.selectIcon((IconItem) payload);
                                    AppUtils.log("ObIconsPickerIconsActivity", "setUpIconArrayList: ");
                                    // The icon list is rebuilt from the bundled JSON asset on
                                    // every such click. When the activity is not valid, the parsed
                                    // list stays empty and iconList ends up cleared.
                                    ArrayList<IconJsonItem> arrayList = new ArrayList<>();
                                    if (GsonProvider.isActivityValid(icon_AddSticker_activity)) {
                                        String jsonData = GsonProvider.readAssetFile(icon_AddSticker_activity, "obiconspicker_svg_icons.json");
                                        if (icon_AddSticker_activity.gson == null) {
                                            icon_AddSticker_activity.gson = new Gson();
                                        }
                                        arrayList = (ArrayList<IconJsonItem>) icon_AddSticker_activity.gson.fromJson(jsonData, IconJsonList.class).getObIconsArrayList();
                                    }
                                    ArrayList<String> removeList = new ArrayList<>(Arrays.asList("food-fork-drink", "smoking-off", "smoking", "smoke-detector", "beer", "bottle-wine", "glass-wine", "glass-flute", "glass-mug", "glass-tulip", "glass-cocktail"));
                                    if (icon_AddSticker_activity.iconList == null) {
                                        icon_AddSticker_activity.iconList = new ArrayList<>();
                                    }
                                    icon_AddSticker_activity.iconList.clear();
                                    int k = 0;

                                    // Null entries and icons whose names appear in removeList are
                                    // skipped, and k gives the kept icons consecutive ids. For
                                    // example, entries named x, smoking, y become x with id 0 and
                                    // y with id 1.
                                    for (IconJsonItem icon : arrayList) {
                                        if (icon != null && !removeList.contains(icon.getName())) {
                                            IconJsonItem allIcon = new IconJsonItem();
                                            allIcon.setId(k);
                                            allIcon.setName(icon.getName());
                                            allIcon.setSvg(icon.getSvg());
                                            allIcon.setSize(icon.getSize());
                                            icon_AddSticker_activity.iconList.add(allIcon);
                                            k++;
                                        }
                                    }
                                    ArrayList allIcons = icon_AddSticker_activity.iconList;
                                    // The tapped icon's id is used as an index into this
                                    // renumbered list, so get throws unless the id is below the
                                    // list size.
                                    if (allIcons != null && !allIcons.isEmpty() && allIcons.get(((IconItem) payload).getIconId()) != null) {
                                        IconJsonItem selectedIcon = (IconJsonItem) allIcons.get(((IconItem) payload).getIconId());
                                    }
                                }
                                icon_AddSticker_activity.finish();
                            }
                            break;
                        } else {
                            // The locked path opens the purchase screen only while the activity is
                            // valid and alive and its icons fragment is attached. The bundle
                            // carries the source screen, the icon id as text, and the icon name
                            // when it is non-empty.
                            ObIconsPickerIconsActivity icon_AddSticker_activity2 = (ObIconsPickerIconsActivity) adapter5.items;
                            int iconId = ((IconItem) payload).getIconId();
                            String iconName = ((IconItem) payload).getOriginalIconName();

                            Log.i("ObIconsPickerIconsActivity", "openPurchaseScreen: ");
                            if (GsonProvider.isActivityValid(icon_AddSticker_activity2)) {
                                Fragment onEditorListener = icon_AddSticker_activity2.iconsFragment;
                                if (onEditorListener != null && ActivityStateUtils.isActivityAlive(icon_AddSticker_activity2) && onEditorListener.isAdded()) {
                                    Bundle data = BundleUtils.bundleOf("come_from", "pictogram");
                                    data.putString("extra_parameter_1", "" + iconId);
                                    if (iconName != null && !iconName.isEmpty()) {
                                        data.putString("extra_parameter_2", iconName);
                                    }
                                    data.putString("screen_name", "editor_pictogram_screen");
                                    PurchaseUtility.getInstance().openPurchaseScreen(icon_AddSticker_activity2, data, new ObFontPermissionErrorListener(29));
                                    break;
                                } else {
                                    return;

                                }
                            } else {
                                return;

                            }
                        }
                    } else {
                        return;

                    }
                } else {
                    return;

                }
            }

            case 11: {
                // Pending billing state is cleared and any snackbar is dismissed before the retry.
                BillingManager.getInstance().clearPending();
                PurchaseFragment purchase1 = (PurchaseFragment) owner;

                if (PurchaseFragment.getSnackbar(purchase1) != null) {
                    PurchaseFragment.getSnackbar(purchase1).dismiss();
                }

                int ordinal = ((BillingError) holder).ordinal();
                PurchaseSource source = (PurchaseSource) payload;

                // Branches on the BillingError ordinal, so reordering that enum's constants
                // changes what runs. Ordinal 0 restarts a subscription purchase and ordinal 1 an
                // in-app purchase, both for the payload source. Ordinals 3 and 4 hand back to the
                // fragment's own subscription or in-app flow, and any other ordinal does nothing.
                switch (ordinal) {
                    case 1:
                        BillingManager.getInstance().startInAppPurchase(true, source);
                        break;
                    case 0:
                        BillingManager.getInstance().startSubsPurchase(true, source);
                        break;
                    case 3:
                        purchase1.purchaseSubscription();
                        break;
                    case 4:
                        purchase1.purchaseInApp();
                        break;
                    default:
                        break;
                }
                return;
            }

            case 12: {
                BillingManager.getInstance().clearPending();
                TrialOfferFragment trialOfferFragment = (TrialOfferFragment) owner;

                if (trialOfferFragment.snackbar != null) {
                    trialOfferFragment.snackbar.dismiss();
                }

                int ordinal = ((BillingError) holder).ordinal();
                PurchaseSource source2 = (PurchaseSource) payload;

                // Ordinals 0 and 1 retry as in kind 11. Ordinal 4 rechecks the subscription,
                // passing true only when the selected plan type is 6. Ordinal 3 has no action
                // here.
                switch (ordinal) {
                    case 0:
                        BillingManager.getInstance().startSubsPurchase(true, source2);
                        break;
                    case 1:
                        BillingManager.getInstance().startInAppPurchase(true, source2);
                        break;
                    case 4:
                        if (trialOfferFragment.selectedPlanType == 6) {
                            trialOfferFragment.handleSubscriptionCheck(true);
                        } else {
                            trialOfferFragment.handleSubscriptionCheck(false);
                        }
                        break;
                    default:
                        break;
                }
                return;
            }

            case 13: {
                BillingManager.getInstance().clearPending();
                PurchaseFreeTrialFragment purchaseFreeFragment = (PurchaseFreeTrialFragment) owner;
                if (purchaseFreeFragment.snackbar != null) {
                    purchaseFreeFragment.snackbar.dismiss();
                }

                int ordinal = ((BillingError) holder).ordinal();
                PurchaseSource source3 = (PurchaseSource) payload;
                // Uses the same mapping as kind 12, with a selectedPlan of 6 passing true.
                switch (ordinal) {
                    case 0:
                        BillingManager.getInstance().startSubsPurchase(true, source3);
                        break;
                    case 1:
                        BillingManager.getInstance().startInAppPurchase(true, source3);
                        break;
                    case 4:
                        if (purchaseFreeFragment.selectedPlan == 6) {
                            purchaseFreeFragment.checkSubscriptionAndProceed(true);
                        } else {
                            purchaseFreeFragment.checkSubscriptionAndProceed(false);
                        }
                        break;
                    default:
                        break;
                }
                return;
            }

            case 14:
                ItemClickListener listener = ((CategoryImageAdapter) owner).itemClickListener;

                // The binding position is passed without a check, so the listener may receive
                // RecyclerView.NO_POSITION (-1) for a row that is being removed.
                if (listener != null) {
                    listener.onItemClick(((ImageItemViewHolder) holder).getBindingAdapterPosition(), (JsonListObj) payload);
                }
                break;


            case 15:
                ItemClickListener templateListener = ((TemplateAdapter2) owner).itemListener;


                // Forwards the position and item the same way as kind 14, to the template
                // adapter's itemListener.
                if (templateListener != null) {
                    templateListener.onItemClick(((TemplateItemViewHolder) holder).getBindingAdapterPosition(), (JsonListObj) payload);
                }
                break;


            case 16:
                ImageItem imageItem = (ImageItem) holder;

                imageItem.getImgId();

                ImageAdapter2 imageAdapter = (ImageAdapter2) owner;


                // The listener receives the whole image item. The adapter's clickListener must
                // implement the interface this kind casts it to.
                if (imageAdapter.clickListener != null) {
                    StickerViewHolder stickerHolder = (StickerViewHolder) payload;
                    if (stickerHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {


                        ((ImageItemClickListener) imageAdapter.clickListener).onItemClick(stickerHolder.getBindingAdapterPosition(), imageItem);
                    }
                }


                break;

            case 17:
                ImageItem thumbItem = (ImageItem) holder;

                thumbItem.getImgId();

                ImageAdapter2 thumbAdapter = (ImageAdapter2) owner;
                // Same as kind 16, except that clickListener is cast to a string-item listener and
                // receives only the item's sample image.
                if (thumbAdapter.clickListener != null) {
                    StickerThumbHolder thumbHolder = (StickerThumbHolder) payload;

                    if (thumbHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {


                        ((StringItemClickListener) thumbAdapter.clickListener).onItemClick(thumbHolder.getBindingAdapterPosition(), thumbItem.getSampleImage());
                    }
                }


                break;

            case 18:
                SelectionAdapter patternAdapter = (SelectionAdapter) owner;

                // Same selection steps as kind 1 for pattern rows, except that a repeat click
                // calls updateUi.
                if (patternAdapter.itemListener != null) {
                    PatternViewHolder clickedHolder = (PatternViewHolder) holder;

                    if (clickedHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Reset previous selected pattern item
                        PatternViewHolder previousHolder = (PatternViewHolder)
                                patternAdapter.recyclerView.findViewHolderForAdapterPosition(patternAdapter.selectedPosition);
                        if (previousHolder != null) {
                            if (previousHolder.frame != null) {
                                previousHolder.frame.setBackgroundColor(patternAdapter.context.getResources().getColor(R.color.white));
                            }
                            if (previousHolder.check != null) {
                                previousHolder.check.setVisibility(View.GONE);
                            }
                        }

                        // Select the clicked pattern item
                        clickedHolder.frame.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        clickedHolder.border.setBackgroundResource(R.drawable.select_sticker_blend_color_black);
                        clickedHolder.check.setVisibility(View.VISIBLE);

                        // Check if the selected item was clicked again
                        String currentSelectedValue = patternAdapter.selectedValue;
                        String newSelectedValue = (String) payload;

                        if (currentSelectedValue != null && currentSelectedValue.equals(newSelectedValue)) {
                            // If the same item is clicked again, trigger selectionListener
                            if (patternAdapter.selectionListener != null) {
                                ((PatternRepeatListener) patternAdapter.selectionListener).updateUi(newSelectedValue);
                            }
                        } else {
                            // If a different item is clicked, trigger itemListener
                            if (patternAdapter.itemListener != null) {
                                ((PatternItemListener) patternAdapter.itemListener).onItemClick(clickedHolder.getBindingAdapterPosition(), newSelectedValue);
                            }
                        }

                        // Update the selected value
                        patternAdapter.selectedValue = newSelectedValue;
                        patternAdapter.selectedPosition = clickedHolder.getBindingAdapterPosition();
                        patternAdapter.notifyDataSetChanged();
                    }
                } else {
                    return;

                }
                break;

            case 19:

                SearchHolder searchHolder = (SearchHolder) owner;

                // Effect selection follows the same reset, compare and record steps as kind 1,
                // gated on actionRouter. A repeat click calls selectEffect.
                if (searchHolder.actionRouter != null) {

                    EffectViewHolder clickedHolder = (EffectViewHolder) holder;

                    if (clickedHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        final EffectViewHolder previousHolder = (EffectViewHolder) searchHolder.recyclerView.findViewHolderForAdapterPosition(searchHolder.selectedPosition);
                        if (previousHolder != null) {
                            View previousFrame = previousHolder.frame;
                            if (previousFrame != null) {
                                previousFrame.setBackgroundColor(searchHolder.context.getResources().getColor(R.color.white));
                            }
                            View previousCheck = previousHolder.check;
                            if (previousCheck != null) {
                                previousCheck.setVisibility(View.GONE);
                            }
                        }

                        // The clicked row is restyled only when its frame, label and check all
                        // exist. The selection bookkeeping below runs either way.
                        if (clickedHolder.frame != null && clickedHolder.label != null && clickedHolder.check != null) {
                            // Select the clicked pattern item
                            if ("Neon".equals(payload)) {
                                if (EditorConfig.activeNeonStyle != null || !EditorConfig.activeNeonStyleName.isEmpty()) {
                                    clickedHolder.frame.setBackgroundResource(R.drawable.text_effect_border_selected_none);
                                } else {
                                    clickedHolder.frame.setBackgroundResource(R.drawable.text_effect_border_selected);
                                }
                            } else {
                                clickedHolder.frame.setBackgroundResource(R.drawable.text_effect_border_selected);
                            }
                            clickedHolder.label.setBackgroundResource(R.drawable.text_effect_text_bg);
                            clickedHolder.label.setTextColor(ResourceUtils.getColor(searchHolder.context, R.color.white));
                            clickedHolder.check.setVisibility(View.VISIBLE);
                            View border = clickedHolder.border;
                            if (border != null) {
                                border.setBackgroundResource(R.drawable.text_effect_main_border);
                            }
                        }

                        // Check if the selected item was clicked again
                        String currentSelectedValue = searchHolder.selectedValue;
                        String newSelectedValue = (String) payload;

                        if (currentSelectedValue != null && currentSelectedValue.equals(newSelectedValue)) {
                            // If the same item is clicked again, trigger selectionListener
                            if (searchHolder.effectSelector != null) {
                                searchHolder.effectSelector.selectEffect(newSelectedValue);
                            }
                        } else {
                            // If a different item is clicked, trigger itemListener
                            if (searchHolder.actionRouter != null) {
                                searchHolder.actionRouter.onItemClick(clickedHolder.getBindingAdapterPosition(), newSelectedValue);
                            }
                        }

                        // Update the selected value
                        searchHolder.selectedValue = newSelectedValue;
                        // As in kind 1, the stored position lets the next click find this row and
                        // reset it.
                        searchHolder.selectedPosition = clickedHolder.getBindingAdapterPosition();
                        searchHolder.notifyDataSetChanged();
                    }
                } else {
                    return;

                }

                break;
            default:
                // Any kind outside 0 to 19 passes the position and item to the ListHolder's
                // callbackRouter, with the same unchecked position as kind 14.
                CallbackRouter router = ((ListHolder) owner).callbackRouter;

                if (router != null) {
                    router.onItemClick(((ThumbnailViewHolder) holder).getBindingAdapterPosition(), (JsonListObj) payload);
                }
                break;
        }
    }
}
