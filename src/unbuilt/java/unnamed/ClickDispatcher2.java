/*
 * Routes each click to one of twelve behaviours picked by the int kind fixed at construction,
 * casting the stored target and data to the types that branch expects. Most branches run a
 * single-choice list: they read the clicked row's layout position, clear the border on the
 * previously selected row if it is still bound, send the picked integer to an editor, presenter or
 * callback, record the new position and view on the adapter and then rebind the list. The other
 * branches return a picked quote to the calling activity, pass a search tag on, open the system
 * accessibility settings after dismissing a dialog, or hand a prepared menu object to a toolbar
 * callback. Nothing checks that kind, target and data agree, so the caller must pair each kind
 * with objects of the matching runtime types or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * onClick receives only the clicked View, so each instance carries everything its branch needs in
 * three final fields set once by a constructor.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 to 10 have their own cases, and every other value,
     * including the 11 set by the toolbar constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * The object the branch acts on, such as an adapter, a quote or search holder, a settings
     * holder or a toolbar helper; its runtime type must match what kind's branch casts it to.
     */
    public final Object target;

    /**
     * Per-branch payload read in onClick as footer: a row holder for the list kinds, a String for
     * kinds 2 and 5, a dialog for kind 8, and the prebuilt menu for the default branch.
     */
    public final Object data;

    /**
     * General form used for kinds 0 to 10; for example kind 2 needs a QuoteHolder target and a
     * String data, and kind 8 needs a SettingsHolder and an AlertDialog2 or null.
     */
    public ClickDispatcher2(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Toolbar form: fixes kind to 11, which matches no case label, so clicks reach the default
     * branch, and builds the menu object that branch passes to the callback.
     */
    public ClickDispatcher2(ToolbarHelper toolbarHelper) {
        this.kind = 11;
        this.target = toolbarHelper;

        Context context = toolbarHelper.toolbar.getContext();
        // The title is read once here, so a later reassignment of toolbarHelper.title does not
        // reach this menu.
        CharSequence title = toolbarHelper.title;

        MenuBuilder2 menu = new MenuBuilder2();

        // Defaults
        menu.maxWidth = 4096;
        menu.maxHeight = 4096;
        menu.icon = null;
        menu.iconTint = null;
        menu.checkable = false;
        menu.visible = false;
        menu.flags = 16;

        menu.context = context;
        menu.title = title;

        // data is final, so this single assignment is the menu the default branch reads; the same
        // instance is passed on every click.
        data = menu;
    }

    @Override
    public final void onClick(View view) {
        // The payload's meaning depends on kind, so each case casts footer to its own type.
        Object footer = data;

        switch (kind) {
            // Shadow colour list: the picked Integer goes to applyShadowColor on the host
            // EditorActivity, and the editor is closed afterwards, so the colour is applied while
            // the panel is still attached.
            case 0: 
                SelectionAdapter selectionAdapter = (SelectionAdapter) target;

                // This is the row's position in the layout; a view that is not a laid-out child
                // gives -1, so the lookup in items below needs the clicked view to be a current
                // row.
                int pos = selectionAdapter.recyclerView.getChildLayoutPosition(view);
                // findViewHolderForAdapterPosition returns null when that row is not bound, for
                // example after it scrolled off screen, which is why the reset below is guarded.
                ItemHolder previousSelectedHolder = (ItemHolder) selectionAdapter.recyclerView.findViewHolderForAdapterPosition(selectionAdapter.selectedPosition);
                ItemHolder holder = (ItemHolder) footer;

                // Reset previous selection
                if (previousSelectedHolder != null) {
                    previousSelectedHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder.indicator.setVisibility(View.GONE);
                }

                View selectedView = (View) selectionAdapter.selectedView;
                PresenterHolder pHolder = (PresenterHolder) selectionAdapter.holder;

                // Set current selection
                if (selectedView != null) {
                    // The list element is unboxed here, so a null entry would throw
                    // NullPointerException before any state changes.
                    int color = (Integer) selectionAdapter.items.get(pos);
                    PresenterImpl selectedPresenter = (PresenterImpl) pHolder.target;
                    EditorPanel selectedEditor = selectedPresenter.editor;
                    if (selectedEditor != null) {
                        // getHostActivity is cast to EditorActivity only after isAttached confirms
                        // the panel is attached; a detached panel is just closed.
                        if (selectedEditor.isAttached()) {
                            ((EditorActivity) selectedEditor.getHostActivity()).applyShadowColor(color, false);
                        }
                        selectedPresenter.editor.closeEditor();
                    }
                    // selectedPosition is stored before notifyDataSetChanged so the rebind, and
                    // the next click's reset lookup, see the new row.
                    selectionAdapter.selectedPosition = pos;
                    holder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder.indicator.setVisibility(View.GONE);
                    selectionAdapter.selectedView = view;
                    // notifyDataSetChanged rebinds every visible row, so the adapter's bind code
                    // can redraw rows whose holders were not touched above.
                    selectionAdapter.notifyDataSetChanged();
                    break;
                }

                // First-pick path: the same colour lookup and editor handling as above, reached
                // when no view was selected before.
                int f_color_a = (Integer) selectionAdapter.items.get(pos);
                PresenterImpl firstPresenter = (PresenterImpl) pHolder.target;
                EditorPanel firstEditor = firstPresenter.editor;
                if (firstEditor != null) {
                    if (firstEditor.isAttached()) {
                        ((EditorActivity) firstEditor.getHostActivity()).applyShadowColor(f_color_a, false);
                    }
                    firstPresenter.editor.closeEditor();
                }
                selectionAdapter.selectedPosition = pos;
                holder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                holder.indicator.setVisibility(View.GONE);
                selectionAdapter.selectedView = view;
                selectionAdapter.notifyDataSetChanged();
                break;

            // Custom stroke colour list with ItemHolder2 rows. The presenter is reached through an
            // ItemClickListener, and the editor is closed before applyCustomStrokeColor, so
            // isAttached is checked after closing.
            case 1:
                SelectionAdapter selectionAdapter2 = (SelectionAdapter) target;

                int pos2 = selectionAdapter2.recyclerView.getChildLayoutPosition(view);
                ItemHolder2 previousSelectedHolder2 = (ItemHolder2) selectionAdapter2.recyclerView.findViewHolderForAdapterPosition(selectionAdapter2.selectedPosition);
                ItemHolder2 holder2 = (ItemHolder2) footer;

                // Reset previous selection
                if (previousSelectedHolder2 != null) {
                    previousSelectedHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder2.indicator.setVisibility(View.GONE);
                }

                View selectedView2 = (View) selectionAdapter2.selectedView;
                // Set current selection
                if (selectedView2 != null) {
                    // Here the holder stored on the adapter is read as an ItemClickListener whose
                    // target must be a PresenterImpl2.
                    int color2 = (Integer) selectionAdapter2.items.get(pos2);
                    ItemClickListener listener1 = (ItemClickListener) selectionAdapter2.holder;
                    PresenterImpl2 selectedPresenter2 = (PresenterImpl2) listener1.target;
                    if (selectedPresenter2.editor != null) {
                        selectedPresenter2.editor.closeEditor();
                        EditorPanel selectedEditor2 = selectedPresenter2.editor;
                        if (selectedEditor2.isAttached()) {
                            ((EditorActivity) selectedEditor2.getHostActivity()).applyCustomStrokeColor(color2);
                        }
                    }
                    selectionAdapter2.selectedPosition = pos2;
                    holder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    // For this kind the row indicator is shown on later picks and hidden on the
                    // first pick.
                    holder2.indicator.setVisibility(View.VISIBLE);
                    selectionAdapter2.selectedView = view;
                    selectionAdapter2.notifyDataSetChanged();
                    break;
                }

                // First pick with no earlier view: same close-then-apply order, with the white
                // border and a hidden indicator.
                int f_color_a2 = (Integer) selectionAdapter2.items.get(pos2);
                ItemClickListener listener3 = (ItemClickListener) selectionAdapter2.holder;
                PresenterImpl2 firstPresenter2 = (PresenterImpl2) listener3.target;
                if (firstPresenter2.editor != null) {
                    firstPresenter2.editor.closeEditor();
                    EditorPanel firstEditor2 = firstPresenter2.editor;
                    if (firstEditor2.isAttached()) {
                        ((EditorActivity) firstEditor2.getHostActivity()).applyCustomStrokeColor(f_color_a2);
                    }
                }
                selectionAdapter2.selectedPosition = pos2;
                holder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                holder2.indicator.setVisibility(View.GONE);
                selectionAdapter2.selectedView = view;
                selectionAdapter2.notifyDataSetChanged();
                break;

            // Returns the tapped quote to whatever activity started QuoteActivity; the caller must
            // read the "selected_quote" extra, and -1 is Activity.RESULT_OK.
            case 2:
                QuoteHolder quoteHolder = (QuoteHolder) target;

                String item = (String) footer;
                // If ContextUtils.isValid rejects the activity, the click does nothing and no
                // result is set.
                if (ContextUtils.isValid(QuoteActivity.getActivity((QuoteActivity) quoteHolder.activity))) {
                    Intent result_q = new Intent();
                    result_q.putExtra("selected_quote", item);
                    QuoteActivity.getActivity((QuoteActivity) quoteHolder.activity).setResult(-1, result_q);
                    // setResult is called before finish so the result goes back with the finishing
                    // activity.
                    QuoteActivity.getActivity((QuoteActivity) quoteHolder.activity).finish();
                }
                break;

            // Sticker list: the picked Integer goes to applySticker with null, an empty string and
            // 1, and only then is the editor closed; this path has no isAttached check.
            case 3:
                SelectionAdapter selectionAdapter3 = (SelectionAdapter) target;

                int pos3 = selectionAdapter3.recyclerView.getChildLayoutPosition(view);
                ItemHolder3 previousSelectedHolder3 = (ItemHolder3) selectionAdapter3.recyclerView.findViewHolderForAdapterPosition(selectionAdapter3.selectedPosition);
                ItemHolder3 holder3 = (ItemHolder3) footer;

                // Reset previous selection
                if (previousSelectedHolder3 != null) {
                    previousSelectedHolder3.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder3.indicator.setVisibility(View.GONE);
                }

                View selectedView3 = (View) selectionAdapter3.selectedView;
                // Set current selection
                if (selectedView3 != null) {
                    // In this case the adapter's holder must be a PresenterHolder3 whose target is
                    // a PresenterImpl3.
                    PresenterHolder3 pHolder3 = (PresenterHolder3) selectionAdapter3.holder;
                    int bg_path = (Integer) selectionAdapter3.items.get(pos3);
                    PresenterImpl3 selectedPresenter3 = (PresenterImpl3) pHolder3.target;
                    EditorPanel selectedEditor3 = selectedPresenter3.editor;
                    if (selectedEditor3 != null) {
                        selectedEditor3.applySticker(bg_path, null, "", 1);
                        selectedPresenter3.editor.closeEditor();
                    }
                    selectionAdapter3.selectedPosition = pos3;
                    holder3.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder3.indicator.setVisibility(View.VISIBLE);
                    selectionAdapter3.selectedView = view;
                    selectionAdapter3.notifyDataSetChanged();
                    break;
                }

                // First-pick path: the same applySticker call and close, with the white border and
                // a hidden indicator.
                PresenterHolder3 presenterHolder3 = (PresenterHolder3) selectionAdapter3.holder;
                int bg_path2 = (Integer) selectionAdapter3.items.get(pos3);
                PresenterImpl3 firstPresenter3 = (PresenterImpl3) presenterHolder3.target;
                EditorPanel firstEditor3 = firstPresenter3.editor;
                if (firstEditor3 != null) {
                    firstEditor3.applySticker(bg_path2, null, "", 1);
                    firstPresenter3.editor.closeEditor();
                }
                selectionAdapter3.selectedPosition = pos3;
                holder3.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                holder3.indicator.setVisibility(View.GONE);
                selectionAdapter3.selectedView = view;
                selectionAdapter3.notifyDataSetChanged();
                break;

            // Second sticker list: the adapter's holder is an ActivityHolder whose target is a
            // PresenterImpl4, and the editor is closed before forwardStickerItem receives the
            // picked Integer.
            case 4:
                SelectionAdapter selectionAdapter4 = (SelectionAdapter) target;

                int pos4 = selectionAdapter4.recyclerView.getChildLayoutPosition(view);
                ItemHolder4 previousSelectedHolder4 = (ItemHolder4) selectionAdapter4.recyclerView.findViewHolderForAdapterPosition(selectionAdapter4.selectedPosition);
                ItemHolder4 holder4 = (ItemHolder4) footer;

                // Reset previous selection
                if (previousSelectedHolder4 != null) {
                    previousSelectedHolder4.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder4.indicator.setVisibility(View.GONE);
                }

                View selectedView4 = (View) selectionAdapter4.selectedView;
                // Set current selection
                if (selectedView4 != null) {
                    ActivityHolder cHolder = (ActivityHolder) selectionAdapter4.holder;
                    int bg_path_sticker = (Integer) selectionAdapter4.items.get(pos4);
                    PresenterImpl4 presenter24 = (PresenterImpl4) cHolder.target;
                    if (presenter24.editor != null) {
                        presenter24.editor.closeEditor();
                        // The item is passed on after closeEditor, so the order is the reverse of
                        // kind 3.
                        presenter24.editor.forwardStickerItem(bg_path_sticker, null, "", 1);
                    }
                    selectionAdapter4.selectedPosition = pos4;
                    holder4.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder4.indicator.setVisibility(View.VISIBLE);
                    selectionAdapter4.selectedView = view;
                    selectionAdapter4.notifyDataSetChanged();
                    break;
                }

                // First pick with no earlier view: the same close-then-forward order, with the
                // white border and a hidden indicator.
                ActivityHolder activityHolder = (ActivityHolder) selectionAdapter4.holder;
                int bg_path_sticker2 = (Integer) selectionAdapter4.items.get(pos4);
                PresenterImpl4 firstPresenter4 = (PresenterImpl4) activityHolder.target;
                if (firstPresenter4.editor != null) {
                    firstPresenter4.editor.closeEditor();
                    firstPresenter4.editor.forwardStickerItem(bg_path_sticker2, null, "", 1);
                }
                selectionAdapter4.selectedPosition = pos4;
                holder4.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                holder4.indicator.setVisibility(View.GONE);
                selectionAdapter4.selectedView = view;
                selectionAdapter4.notifyDataSetChanged();
                break;

            // Passes a search tag to the callback only while it still equals the holder's current
            // query; for example, with query "blur" a tag of "blur" calls selectEffect("blur"),
            // while "glow" is ignored.
            case 5:
                SearchHolder searchHolder = (SearchHolder) target;
                String str_tag = (String) footer;
                // A null query, a changed query or a missing callback ends the click quietly, so
                // results from an older query cannot trigger an effect.
                if (searchHolder.query == null || !searchHolder.query.equals(str_tag) || searchHolder.callback == null)
                    break;

                searchHolder.callback.selectEffect(str_tag);
                break;

            // Generic integer list: the picked value goes straight to the holder's ItemCallback,
            // and no editor is involved.
            case 6:
                SelectionAdapter selectionAdapter6 = (SelectionAdapter) target;

                int pos6 = selectionAdapter6.recyclerView.getChildLayoutPosition(view);
                ItemHolder5 previousSelectedHolder6 = (ItemHolder5) selectionAdapter6.recyclerView.findViewHolderForAdapterPosition(selectionAdapter6.selectedPosition);
                ItemHolder5 holder6 = (ItemHolder5) footer;

                // Reset previous selection
                if (previousSelectedHolder6 != null) {
                    previousSelectedHolder6.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder6.indicator.setVisibility(View.GONE);
                }

                View selectedView6 = (View) selectionAdapter6.selectedView;
                // Set current selection
                if (selectedView6 != null) {
                    ((ItemCallback) selectionAdapter6.holder).onItemSelected((Integer) selectionAdapter6.items.get(pos6));
                    selectionAdapter6.selectedPosition = pos6;
                    holder6.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder6.indicator.setVisibility(View.VISIBLE);
                    selectionAdapter6.selectedView = view;
                    selectionAdapter6.notifyDataSetChanged();
                    break;
                }

                ((ItemCallback) selectionAdapter6.holder).onItemSelected((Integer) selectionAdapter6.items.get(pos6));
                selectionAdapter6.selectedPosition = pos6;
                holder6.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                holder6.indicator.setVisibility(View.GONE);
                selectionAdapter6.selectedView = view;
                selectionAdapter6.notifyDataSetChanged();
                break;

            // Grid variant: the adapter stores its recyclerView loosely, so it is cast back before
            // use, and the listener receives two values for each pick.
            case 7:
                GridAdapter gridAdapter = (GridAdapter) target;

                int pos7 = ((RecyclerView) gridAdapter.recyclerView).getChildLayoutPosition(view);
                GridItemHolder previousSelectedHolder7 = (GridItemHolder) ((RecyclerView) gridAdapter.recyclerView).findViewHolderForAdapterPosition(gridAdapter.selectedPosition);
                GridItemHolder holder7 = (GridItemHolder) footer;

                // Reset previous selection
                if (previousSelectedHolder7 != null) {
                    previousSelectedHolder7.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder7.indicator.setVisibility(View.GONE);
                }

                View selectedView7 = (View) gridAdapter.selectedView;
                // Set current selection
                if (selectedView7 != null) {
                    ((ItemCallback) gridAdapter.listener).onItemSelected((Integer) gridAdapter.items.get(pos7), (Integer) ((ArrayList) gridAdapter.values).get(pos7));
                    gridAdapter.selectedPosition = pos7;
                    holder7.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder7.indicator.setVisibility(View.VISIBLE);
                    gridAdapter.selectedView = view;
                    gridAdapter.notifyDataSetChanged();
                    break;
                }

                ((ItemCallback) gridAdapter.listener).onItemSelected((Integer) gridAdapter.items.get(pos7), (Integer) ((ArrayList) gridAdapter.values).get(pos7));
                gridAdapter.selectedPosition = pos7;
                holder7.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                holder7.indicator.setVisibility(View.GONE);
                gridAdapter.selectedView = view;
                gridAdapter.notifyDataSetChanged();
                break;

            // Closes the prompt dialog, if any, before opening the system accessibility settings
            // screen.
            case 8:
                Dialog2 dialog1 = (AlertDialog2) footer;
                // data may be null here, and then only the settings screen is opened.
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                SettingsHolder settingsHolder = (SettingsHolder) target;
                if (ContextUtils.isValid(settingsHolder.context)) {
                    // The platform Settings.ACCESSIBILITY_SETTINGS action; it is started only when
                    // ContextUtils.isValid accepts the stored context.
                    Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    settingsHolder.context.startActivity(intent);
                }
                break;

            // Second shadow colour list: the presenter is a ShadowPresenter reached through an
            // ActivityHolder, and the editor is closed before applyShadowColor2 runs on an
            // attached host.
            case 9:
                SelectionAdapter selectionAdapter20 = (SelectionAdapter) target;

                int pos20 = selectionAdapter20.recyclerView.getChildLayoutPosition(view);
                ItemHolder6 previousSelectedHolder20 = (ItemHolder6) selectionAdapter20.recyclerView.findViewHolderForAdapterPosition(selectionAdapter20.selectedPosition);
                ItemHolder6 holder20 = (ItemHolder6) footer;

                // Reset previous selection
                if (previousSelectedHolder20 != null) {
                    previousSelectedHolder20.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder20.indicator.setVisibility(View.GONE);
                }

                View selectedView20 = (View) selectionAdapter20.selectedView;
                // Set current selection
                if (selectedView20 != null) {
                    // Unlike kind 0, this path passes no extra flag, and it closes the editor
                    // before the isAttached check.
                    int color5 = (Integer) selectionAdapter20.items.get(pos20);
                    ShadowPresenter selectedPresenter9 = (ShadowPresenter) ((ActivityHolder) selectionAdapter20.holder).target;
                    if (selectedPresenter9.editor != null) {
                        selectedPresenter9.editor.closeEditor();
                        EditorPanel selectedEditor9 = selectedPresenter9.editor;
                        if (selectedEditor9.isAttached()) {
                            ((EditorActivity) selectedEditor9.getHostActivity()).applyShadowColor2(color5);
                        }
                    }
                    selectionAdapter20.selectedPosition = pos20;
                    holder20.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder20.indicator.setVisibility(View.VISIBLE);
                    selectionAdapter20.selectedView = view;
                    selectionAdapter20.notifyDataSetChanged();
                    break;
                }

                // First pick: the same close-then-apply order, with the white border and a hidden
                // indicator.
                int f_color_b5 = (Integer) selectionAdapter20.items.get(pos20);
                ShadowPresenter firstPresenter9 = (ShadowPresenter) ((ActivityHolder) selectionAdapter20.holder).target;
                if (firstPresenter9.editor != null) {
                    firstPresenter9.editor.closeEditor();
                    EditorPanel firstEditor9 = firstPresenter9.editor;
                    if (firstEditor9.isAttached()) {
                        ((EditorActivity) firstEditor9.getHostActivity()).applyShadowColor2(f_color_b5);
                    }
                }
                selectionAdapter20.selectedPosition = pos20;
                holder20.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                holder20.indicator.setVisibility(View.GONE);
                selectionAdapter20.selectedView = view;
                selectionAdapter20.notifyDataSetChanged();
                break;

            // Second stroke colour list: it shares PresenterHolder3 with kind 3, but here the
            // holder's target must be a PresenterImpl6, so the same holder type carries different
            // targets by kind.
            case 10:
                SelectionAdapter selectionAdapter21 = (SelectionAdapter) target;

                int pos21 = selectionAdapter21.recyclerView.getChildLayoutPosition(view);
                ItemHolder7 previousSelectedHolder21 = (ItemHolder7) selectionAdapter21.recyclerView.findViewHolderForAdapterPosition(selectionAdapter21.selectedPosition);
                ItemHolder7 holder21 = (ItemHolder7) footer;

                // Reset previous selection
                if (previousSelectedHolder21 != null) {
                    previousSelectedHolder21.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder21.indicator.setVisibility(View.GONE);
                }

                View selectedView21 = (View) selectionAdapter21.selectedView;
                // Set current selection
                if (selectedView21 != null) {
                    PresenterHolder3 pHolder21 = (PresenterHolder3) selectionAdapter21.holder;
                    int color6 = (Integer) selectionAdapter21.items.get(pos21);
                    PresenterImpl6 selectedPresenter10 = (PresenterImpl6) pHolder21.target;
                    if (selectedPresenter10.editor != null) {
                        selectedPresenter10.editor.closeEditor();
                        EditorPanel selectedEditor10 = selectedPresenter10.editor;
                        // The colour reaches applyStrokeColor2 only if the panel is still attached
                        // after closeEditor.
                        if (selectedEditor10.isAttached()) {
                            ((EditorActivity) selectedEditor10.getHostActivity()).applyStrokeColor2(color6);
                        }
                    }
                    selectionAdapter21.selectedPosition = pos21;
                    holder21.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder21.indicator.setVisibility(View.VISIBLE);
                    selectionAdapter21.selectedView = view;
                    selectionAdapter21.notifyDataSetChanged();
                    break;
                }

                // First pick: the same lookup and stroke colour call, with the white border and a
                // hidden indicator.
                PresenterHolder3 pHolder21 = (PresenterHolder3) selectionAdapter21.holder;
                int color6 = (Integer) selectionAdapter21.items.get(pos21);
                PresenterImpl6 firstPresenter10 = (PresenterImpl6) pHolder21.target;
                if (firstPresenter10.editor != null) {
                    firstPresenter10.editor.closeEditor();
                    EditorPanel firstEditor10 = firstPresenter10.editor;
                    if (firstEditor10.isAttached()) {
                        ((EditorActivity) firstEditor10.getHostActivity()).applyStrokeColor2(color6);
                    }
                }
                selectionAdapter21.selectedPosition = pos21;
                holder21.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                holder21.indicator.setVisibility(View.GONE);
                selectionAdapter21.selectedView = view;
                selectionAdapter21.notifyDataSetChanged();
                break;

            // Reached by the toolbar constructor's kind 11 and by any other kind with no case, so
            // such an instance must have a ToolbarHelper target.
            default:
                ToolbarHelper toolbarHelper = (ToolbarHelper) target;
                // Nothing happens unless a callback is set and the helper is enabled; the menu
                // built in the constructor is passed with 0 as the first argument.
                if (toolbarHelper.callback != null && toolbarHelper.enabled) {
                    toolbarHelper.callback.onMenuItemSelected(0, (MenuBuilder2) footer);
                }
                break;
        }
    }
}
