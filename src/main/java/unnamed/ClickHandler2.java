/*
 * Routes clicks from many views to one listener type: each handler pairs a target object with an
 * integer id, and onClick switches on the id, casts the target to the type that branch expects and
 * performs one action on it. The actions include forwarding to another listener or callback,
 * sending Handler messages, finishing an activity, dismissing a sheet, showing a progress view
 * before a reload, and posting deferred work to a view's queue. The id and target are fixed at
 * construction and are the only state, so a handler does the same kind of work on every click.
 */
package unnamed;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseGboardFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSamsungFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSwiftFragment;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.rollerbannermaker.R;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.FullScreenBgRemovalActivity;
import com.ui.view.fab.FloatingActionButton;
import com.ui.view.fab.FloatingActionMenu;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the branch of onClick and so fixes the type target must have; ids 0 to 28 have their
     * own branches and any other value falls to the default branch, so a target of the wrong type
     * fails with ClassCastException on the first click.
     */
    public final int id;
    public final Object target;

    /**
     * General form; the caller must pair each id with a target of the type its branch casts to.
     */
    public ClickHandler2(Object object, int id) {
        this.id = id;
        target = object;
    }

    /**
     * The title holder argument is not kept; this always yields the id 9 handler on the adapter.
     */
    public ClickHandler2(FontListAdapter fontListAdapter, TitleViewHolder titleViewHolder) {
        id = 9;
        target = fontListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Same reference as target; branches 2, 13 and 22 read this local, the others read target
        // directly.
        Object object = target;
        switch (id){
            case 0:
                ((ActionCallback)target).invoke();
                return;
            case 1:
                // The adapter's listener must be a MultiCallbackAdapter whose target is a
                // CropSheetFragment; a null listener makes the click do nothing.
                MultiCallbackAdapter callbackAdapter = (MultiCallbackAdapter) ((ItemAdapter)target).listener;
                if (callbackAdapter != null) {
                    CropSheetFragment cropSheetFragment = (CropSheetFragment) callbackAdapter.target;
                    // The dialog is built only while the host activity is alive and the fragment
                    // is attached, so a click that arrives after the fragment has left its
                    // activity is dropped.
                    if (AppUtils.isContextAlive(cropSheetFragment.getActivity()) && cropSheetFragment.isAdded()) {
                        FragmentManager fragmentManager = cropSheetFragment.getActivity().getSupportFragmentManager();
                        if (fragmentManager != null) {
                            // prepareCrop runs before the dialog is created, and cropSheet is set
                            // on the dialog before show is called.
                            cropSheetFragment.prepareCrop();
                            InputDialogFragment inputDialogFragment = InputDialogFragment.newInstance("", false);
                            // Style 0 is DialogFragment.STYLE_NORMAL, combined here with the
                            // full-screen theme.
                            inputDialogFragment.setStyle(0, R.style.FullScreenDialog);
                            inputDialogFragment.cropSheet = cropSheetFragment;
                            inputDialogFragment.show(fragmentManager, InputDialogFragment.class.getName());
                        }
                    }
                    return;
                }
                return;
            case 2:
                MessageHolder messageHolder = (MessageHolder) object;
                // Picks the stored message of whichever of the three buttons was clicked and
                // copies it with Message.obtain, so the stored message itself is never sent and
                // can be copied again; a view that matches no button, or a button whose message is
                // null, yields null.
                Message obtain = view == messageHolder.positiveButton && messageHolder.positiveMessage != null ? Message.obtain(messageHolder.positiveMessage) : view == messageHolder.negativeButton && messageHolder.negativeMessage != null ? Message.obtain(messageHolder.negativeMessage) : (view != messageHolder.neutralButton || messageHolder.neutralMessage == null) ? null : Message.obtain(messageHolder.neutralMessage);

                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // A message with what 1 carrying result goes to the holder's handler on every
                // click, whether or not a button message was sent first.
                messageHolder.handler.obtainMessage(1, messageHolder.result).sendToTarget();
                return;
            case 3:
                BackgroundAdapter bgAdapter = (BackgroundAdapter)target;
                MultiCallbackAdapter bgListener = (MultiCallbackAdapter)bgAdapter.listener;
                if (bgListener != null){
                    // Reports the adapter's selectedId rather than the position of the clicked
                    // view; a null listener makes the click a no-op.
                    bgListener.onSelected(bgAdapter.selectedId);
                }
                return;
            case 4:
                FilterAdapter colorVpAdapter = (FilterAdapter)target;
                // The clicked view's layout position in the RecyclerView indexes values, whose
                // entries are read as Integer colours; both branches below report that colour and
                // then record the clicked view as selectedView.
                int pos = ((RecyclerView)colorVpAdapter.recyclerView).getChildLayoutPosition(view);
                if (colorVpAdapter.selectedView != null){
                    ((MultiCallbackAdapter)colorVpAdapter.listener).onColorChanged((Integer)colorVpAdapter.values.get(pos));
                    colorVpAdapter.selectedView = view;
                    return;
                }
                ((MultiCallbackAdapter)colorVpAdapter.listener).onColorChanged((Integer)colorVpAdapter.values.get(pos));
                colorVpAdapter.selectedView = view;
                return;
            case 5:
                CategoryListFragment categoryListFragment = (CategoryListFragment)target;
                // The progress bar is shown only when the static accessor returns one, while
                // refreshView runs in every case.
                if (CategoryListFragment.getErrorProgressBar(categoryListFragment) != null) {
                    CategoryListFragment.getErrorProgressBar(categoryListFragment).setVisibility(View.VISIBLE);
                }
                categoryListFragment.refreshView();
                return;
            case 6:
                BaseEmojiQuery emojiAdapter = (BaseEmojiQuery)target;
                if ((TypedHolder2)emojiAdapter.listener != null){
                    String pending = emojiAdapter.pendingQuery;
                    // Acts only while pendingQuery holds text: the listener gets position -1 with
                    // true, the list redraws, and the query is reset to empty so further clicks do
                    // nothing until it is set again.
                    if (pending != null && !pending.isEmpty()){
                        ((TypedHolder2)emojiAdapter.listener).onItemChecked(-1, Boolean.valueOf(true));
                        emojiAdapter.notifyDataSetChanged();
                        emojiAdapter.pendingQuery = "";
                    }
                    return;
                }
                return;
            case 7:
                FloatingActionButton CCActionButton = (FloatingActionButton)target;
                View.OnClickListener btnListener = CCActionButton.onClickListener;
                if (btnListener != null){
                    // The button's own listener receives the button, not the view passed to this
                    // method.
                    btnListener.onClick(CCActionButton);
                }
                return;
            case 8:
                FloatingActionMenu fabMenu = (FloatingActionMenu)target;
                fabMenu.toggleMenu(fabMenu.openFlag);
                return;
            case 9:
                ((FontPickerHolder)((FontListAdapter)target).holder).getClass();
                return;
            case 10:
                FontListFragment fontListFragment = (FontListFragment)target;
                fontListFragment.presenter.refresh();
                return;
            case 11:
                FullScreenActivity fullScreenActivity = (FullScreenActivity)target;
                fullScreenActivity.finish();
                return;
            case 12:
                FullScreenBgRemovalActivity fullScreenBgRemovalActivity = (FullScreenBgRemovalActivity)target;
                fullScreenBgRemovalActivity.finish();
                return;
            case 13:
                BottomSheetDialog hpBottomSheet = (BottomSheetDialog)object;
                // A null sheet makes the click a no-op.
                if (hpBottomSheet != null){
                    hpBottomSheet.dismiss();
                }
                return;
            case 14:
                LearnPageHolder learnPageHolder = (LearnPageHolder)target;
                ItemActionListener learnTipsListener = learnPageHolder.pageAppendListener;
                // Reports the holder's pageIndex; with no listener set the click is only logged.
                if (learnTipsListener != null){
                    learnTipsListener.onSelected(learnPageHolder.pageIndex);
                }else {
                    Log.i("LearnToolsAdapter", "pageAppendListener getting null.");
                }
                return;
            case 15:
                LearnDesignFragment fragment = (LearnDesignFragment)target;
                fragment.errorProgressBar.setVisibility(View.VISIBLE);
                fragment.reload();
                return;
            case 16:
                PageHolder pageHolder = (PageHolder)target;
                CallbackHandler callbackHandler = pageHolder.listener;
                if (callbackHandler != null){
                    callbackHandler.onSelected(pageHolder.pageIndex);
                }else {
                    Log.i("LearnToolsAdapter", "pageAppendListener getting null.");
                }
                return;
            case 17:
                ViewHolderHost viewHolderHost = (ViewHolderHost)target;
                // The empty view is shown and the message text applied, each only when its view
                // exists, before updateState runs.
                View footer = viewHolderHost.emptyView;
                if (footer != null){
                    footer.setVisibility(View.VISIBLE);
                }
                TextView footerTxt = viewHolderHost.messageView;
                if (footerTxt != null){
                    footerTxt.setText(viewHolderHost.message);
                }
                viewHolderHost.updateState();
                return;
            case 18:
                SwitchCompat switchCompat = (SwitchCompat)target;
                if (switchCompat != null){
                    // performClick toggles the switch and runs its listeners, so a click on this
                    // view acts like a tap on the switch.
                    switchCompat.performClick();
                }
                return;
            case 19:
                ObCShapeMainActivity shapeMainActivity = ((ShapeHolder)target).activity;
                if (shapeMainActivity != null){
                    // Switches the shape activity to tab index 3, only while the holder still
                    // references it.
                    shapeMainActivity.selectTab(3);
                }
                return;
            case 20:
                RouterHolder routerHolder = (RouterHolder)target;
                ActionRouter actionRouter = routerHolder.router;
                if (actionRouter != null){
                    int position = routerHolder.position;
                    ((TagHolder)actionRouter.target).recyclerView.post(new DispatchRunnable4(position, 12, actionRouter));
                }
                return;
            case 21:
                ShapeListAdapter shapeListAdapter = (ShapeListAdapter)target;
                ItemActionListener proListener = shapeListAdapter.progressListener;
                if (proListener != null){
                    proListener.onSelected(shapeListAdapter.pageIndex);
                }
                return;
            case 22:
                ((ItemViewHolder)object).itemView.performClick();
                return;
            case 23:
                ObFontFreeFragment obFontFreeFragment = (ObFontFreeFragment)target;
                obFontFreeFragment.progressView.setVisibility(View.VISIBLE);
                obFontFreeFragment.refreshList();
                return;
            case 24:
                ObFontHowToUseGboardFragment obFontHowToUseGboardFragment = (ObFontHowToUseGboardFragment)target;
                // The error flag is cleared and the progress bar shown before loadUrl, so the help
                // page reloads from a clean state; branches 25 and 26 do the same for their own
                // pages.
                obFontHowToUseGboardFragment.isShowErrorWiew = false;
                obFontHowToUseGboardFragment.showProgressBarWithoutHide();
                obFontHowToUseGboardFragment.webView.loadUrl("https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en");
                return;
            case 25:
                ObFontHowToUseSamsungFragment fragment1 = (ObFontHowToUseSamsungFragment)target;
                fragment1.isShowErrorWiew = false;
                fragment1.showProgressBarWithoutHide();
                fragment1.webView.loadUrl("https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/");
                return;
            case 26:
                ObFontHowToUseSwiftFragment fragment2 = (ObFontHowToUseSwiftFragment)target;
                fragment2.isShowErrorWiew = false;
                fragment2.showProgressBarWithoutHide();
                fragment2.webView.loadUrl("https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-");
                return;
            case 27:
                FontCatalogPresenter fontCatalogPresenter = (FontCatalogPresenter)target;
                fontCatalogPresenter.progressView.setVisibility(View.VISIBLE);
                fontCatalogPresenter.load();
                return;
            case 28:
                FontFamilyAdapter familyAdapter = (FontFamilyAdapter)target;
                FontSearchPresenter fontSearchPresenter = (FontSearchPresenter) familyAdapter.clickListener;
                if (fontSearchPresenter != null){
                    // selectedCatalogId serves as the page index that is logged and posted with
                    // code 16 to the tutorial fragment's list, only when that list exists; a null
                    // listener is only logged.
                    int pageIndex = familyAdapter.selectedCatalogId;
                    fontSearchPresenter.getClass();
                    Log.i(ObFontTutorialFragment.access$1000(), "onPageAppendClick : " + pageIndex);
                    ObFontTutorialFragment obFontTutorialFragment = fontSearchPresenter.fragment;
                    if (obFontTutorialFragment.listAllFont != null){
                        obFontTutorialFragment.listAllFont.post(new DispatchRunnable4(pageIndex, 16, fontSearchPresenter));
                    }
                }else {
                    AppLog.v("ObFontSearchFamilyAdapter", "pageAppendListener getting null.");
                }
                return;
            default:
                // Every id not matched above lands here, so target must be a TagAdapterHolder; its
                // page index is posted with code 17 to the tag RecyclerView, and a null presenter
                // is only logged.
                TagAdapterHolder tagAdapterHolder = (TagAdapterHolder)target;
                TagSearchPresenter tagHolder = tagAdapterHolder.tagHolder;
                if (tagHolder != null){
                    int tagPos = tagAdapterHolder.pageIndex;
                    tagHolder.host.tagRecyclerView.post(new DispatchRunnable4(tagPos, 17, tagHolder));
                }else {
                    Log.i("uV", "pageAppendListener getting null.");
                }
                return;
        }
    }
}
