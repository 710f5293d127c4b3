/*
 * Shows the pages of a multi-page design in a two-column grid, where the user can add a blank
 * page, duplicate or delete the selected one, and send the editor to a tapped page. onCreate
 * copies the pages from the editor's design, or else from ReEditCardDao, and appends one trailing
 * JsonListObj with json id 1 as the add cell. For that reason every bounds check treats size minus
 * one as the end of the real pages. The selection lives in selectedPosition and selectedPage and
 * is mirrored into static ApiEndpoints indices, and PageThumbnailCache's bitmap list is kept
 * index-aligned on duplicate and delete. A static dialogShown flag makes show() ignore calls while
 * a dialog is already up.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.rollerbannermaker.R;

import java.util.ArrayList;

public class PageAddDialogFragment extends DialogFragment implements View.OnClickListener, ItemClickListener {
    public TextView addPageLabel;
    public TextView deleteLabel;
    public TextView duplicateLabel;
    /**
     * Never assigned in this class. onCreate dismisses the dialog when it is null, so the caller
     * must set it before the fragment is created.
     */
    public EditorFragment editorFragment;
    public AlertDialog deleteDialog = null;
    /**
     * Read from the is_free_template argument and copied onto every new blank page as its isFree
     * value. It stays -1 only when there are no arguments.
     */
    public int freeTemplateFlag = -1;
    public ReEditCardDao templateDb;
    public ImageView closeButton;
    public RecyclerView pagesRecyclerView;
    /**
     * A value of -1, the default when the argument is missing, skips the database lookup.
     */
    public int reEditId;
    public CardDesign projectData;
    public AddImageAdapter pageAdapter;
    public LinearLayoutCompat addPageButton;
    public LinearLayoutCompat deletePageButton;
    public LinearLayoutCompat duplicatePageButton;
    public LinearLayout addProTagView;
    public LinearLayout duplicateProTagView;
    /**
     * Set by the add and duplicate buttons; while it is true, further taps on those buttons do
     * nothing.
     */
    public boolean clickLocked;
    /**
     * Passed to the adapter, and every insert or removal here is followed by a matching notify
     * call. The last element is always the add cell once onCreate has run with project data.
     */
    public final ArrayList<JsonListObj> pages = new ArrayList<>();
    public androidx.recyclerview.widget.ItemTouchHelper dragTouchHelper;
    public boolean canvasResizable;
    /**
     * -1 means no page is selected. Real pages occupy 0 to size minus two.
     */
    public int selectedPosition = -1;
    public JsonListObj selectedPage = null;
    public Handler handler;
    public PageRunnable pageRunnable;
    /**
     * Static, so it is shared by every instance. Set in show() and cleared in dismissDialog()
     * or when onCreate dismisses the dialog.
     */
    public static boolean dialogShown;
    public static String logTag = "B2";

    public PageAddDialogFragment() {
        new ArrayList<>();
        new UndoState();
    }

    /**
     * Window styling errors are caught and printed, so a styling failure never stops the dialog
     * from showing.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            if (this.getDialog() != null && this.getDialog().getWindow() != null) {
                this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(this.getActivity(), R.color.white)));
                this.getDialog().getWindow().clearFlags(1024);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnAddPage:
                Log.e(logTag, "onClick: btn add new page");
                if (!this.clickLocked) {
                    this.clickLocked = true;
                    if (this.handler != null && this.pageRunnable != null) {
                        // The lock is set before the page limit is checked, so even a tap that
                        // only ends in the snackbar locks the button.
                        this.handler.postDelayed(this.pageRunnable, 500L);
                    }

                    // size minus one leaves out the add cell. For example, with maxItemsPerPage at
                    // 10, ten real pages give size 11, 10 < 10 fails, and the snackbar shows.
                    if (this.pages != null && this.pages.size() - 1 < ApiEndpoints.maxItemsPerPage) {
                        this.addNewPage();
                    } else {
                        this.showSnackbar(this.getString(R.string.max_add_page_error));
                    }
                }
                break;
            case R.id.btnClose:
                try {
                    if (this.pages != null) {
                        this.pages.clear();
                    }

                    // Closing clears the local selection and resets both static indices, so the
                    // next opening starts with no selection.
                    this.selectedPosition = -1;
                    this.selectedPage = null;
                    ApiEndpoints.noSelectionIndex = -1;
                    ApiEndpoints.invalidIndex = -2;
                    this.dismissDialog();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnDuplicatePage:
                Log.i(logTag, "onClick: btn DuplicatePage page");
                if (!this.clickLocked) {
                    this.clickLocked = true;
                    if (this.handler != null && this.pageRunnable != null) {
                        this.handler.postDelayed(this.pageRunnable, 550L);
                    }

                    if (this.pages != null && this.pages.size() - 1 < ApiEndpoints.maxItemsPerPage) {
                        this.addDuplicatePage();
                    } else {
                        this.showSnackbar(this.getString(R.string.max_duplicate_page_error));
                    }
                }
                break;
            case R.id.btnPageDelete:
                Log.e(logTag, "onClick: btn delete page");
                // Does nothing without a selection. A size of 2 means one real page plus the add
                // cell, so the last page cannot be deleted.
                if (this.selectedPosition != -1) {
                    if (this.pages != null && this.pages.size() == 2) {
                        this.showSnackbar(this.getString(R.string.all_page_delete_error));
                    } else {
                        // The confirmation shows unless the preference has been stored as false; a
                        // missing key defaults to true.
                        boolean showDialog = ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("is_remove_page_dialog_show", true);
                        if (showDialog) {
                            // Builds a new confirmation only when none is currently showing, so
                            // repeated taps cannot stack dialogs.
                            if (this.deleteDialog == null || !this.deleteDialog.isShowing()) {
                                View singlePageDeleteLayout = LayoutInflater.from(this.getActivity()).inflate(R.layout.confirm_page_delete_dialog, null);
                                TextView yesButton = singlePageDeleteLayout.findViewById(R.id.txtViewRE_Yes);
                                TextView noButton = singlePageDeleteLayout.findViewById(R.id.txtViewRE_No);
                                ImageView btnCloseDialog = singlePageDeleteLayout.findViewById(R.id.btnCloseDialog);
                                CheckBox checkboxRE = singlePageDeleteLayout.findViewById(R.id.checkboxRE);
                                AlertDialog.Builder alert = new AlertDialog.Builder(this.getActivity(), android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                                alert.setView(singlePageDeleteLayout);
                                this.deleteDialog = alert.create();
                                if (this.deleteDialog.getWindow() != null) {
                                    this.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                }

                                if (this.deleteDialog != null) {
                                    this.deleteDialog.setCanceledOnTouchOutside(false);
                                }

                                // The three buttons share one listener class, told apart by the
                                // int passed with this fragment.
                                checkboxRE.setOnClickListener(new CheckBoxClickListener(checkboxRE, 0));
                                noButton.setOnClickListener(new DeleteDialogClickListener(this, 0));
                                btnCloseDialog.setOnClickListener(new DeleteDialogClickListener(this, 1));
                                yesButton.setOnClickListener(new DeleteDialogClickListener(this, 2));
                                this.deleteDialog.show();
                            }
                        } else {
                            this.deleteSelectedPage();
                        }
                    }
                }
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The selection is restored from ApiEndpoints.noSelectionIndex, which addNewPage sets and
        // close and delete reset to -1. A page index set by an earlier opening is therefore
        // carried into this one.
        this.templateDb = new ReEditCardDao(this.getContext());
        ApiEndpoints.invalidIndex = ApiEndpoints.noSelectionIndex;
        this.selectedPosition = ApiEndpoints.noSelectionIndex;
        Bundle arguments;
        if ((arguments = this.getArguments()) != null) {
            reEditId = arguments.getInt("re_edit_id", -1);
            // getInt with no default gives 0 when the key is absent.
            this.freeTemplateFlag = arguments.getInt("is_free_template");
            this.canvasResizable = arguments.getBoolean("is_available_canvas_resize_data");
            CardDesign reEditDatatemp = null;
            if (this.templateDb != null && reEditId != -1) {
                reEditDatatemp = this.templateDb.getMultiPageData(reEditId);
            }

            // The editor's open design wins over the database copy, even though the database read
            // above still runs whenever an id was given.
            this.projectData = this.editorFragment != null && this.editorFragment.cardDesign != null ? this.editorFragment.cardDesign : reEditDatatemp;
        }

        if (this.projectData != null) {
            ArrayList<JsonListObj> resizeRatioList = this.projectData.getJsonListObjArrayList();
            if (resizeRatioList != null) {
                this.pages.addAll(this.projectData.getJsonListObjArrayList());
            }

            // Removes only the first stale add cell, if one is present, before appending a fresh
            // one, so the list ends with exactly one add cell.
            if (this.pages != null && this.pages.size() > 0) {
                int j;
                for(j = 0; j < this.pages.size(); ++j) {
                    if (this.pages.get(j) != null && (this.pages.get(j)).getJsonId() != null && (this.pages.get(j)).getJsonId() == 1) {
                        this.pages.remove(j);
                        break;
                    }
                }
            }

            // Trailing item with json id 1 serves as the "add page" cell
            this.pages.add(new JsonListObj(1));
        }

        // Without an editor the dialog closes at once, and dialogShown is cleared so a later
        // show() is not blocked.
        if (this.editorFragment == null) {
            dialogShown = false;
            this.dismiss();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_new_page, container, false);
        this.closeButton = view.findViewById(R.id.btnClose);
        this.pagesRecyclerView = view.findViewById(R.id.recyclerPages);
        this.addPageButton = view.findViewById(R.id.btnAddPage);
        this.deletePageButton = view.findViewById(R.id.btnPageDelete);
        this.duplicatePageButton = view.findViewById(R.id.btnDuplicatePage);
        this.addProTagView = view.findViewById(R.id.addProTag);
        this.duplicateProTagView = view.findViewById(R.id.duplicateProTag);
        this.addPageLabel = view.findViewById(R.id.txtAddPage);
        this.deleteLabel = view.findViewById(R.id.txtDelete);
        this.duplicateLabel = view.findViewById(R.id.txtDuplicate);
        // The Handler and pageRunnable made here are the ones the buttons post with a delay and
        // onDestroy cancels.
        this.handler = new Handler();
        this.pageRunnable = new PageRunnable(this, 1);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (PageAddDialogFragment.logTag != null) {
            logTag = null;
        }

        // Removing the callbacks keeps a pending delayed post from running after the fragment is
        // destroyed.
        if (this.handler != null && this.pageRunnable != null) {
            this.handler.removeCallbacks(this.pageRunnable);
            this.handler = null;
            this.pageRunnable = null;
        }

    }


    @Override
    public final void onItemChecked(int position, Boolean isChecked, Object obj) {
        if (this.closeButton != null) {
            this.closeButton.performClick();
        }

    }

    @Override
    public final void onItemClick(int position, Bundle obj) {
    }

    /**
     * A valid tap selects the page and moves the editor to it. Otherwise selectedPosition becomes
     * 0 but selectedPage keeps its old value.
     */
    @Override
    public final void onItemClick(int position, Object obj) {
        Log.e(logTag, "onItemClick: " + position);
        if (position >= 0 && obj != null && obj instanceof JsonListObj) {
            this.selectedPosition = position;
            this.selectedPage = (JsonListObj) obj;
            this.scrollEditorToPosition(position);
        } else {
            this.selectedPosition = 0;
        }

    }


    /**
     * Taps on the add cell use the same page limit as the add button but neither check nor set
     * clickLocked.
     */
    @Override
    public final void onItemClick(int position, String text) {
        Log.e(logTag, "onItemClick: Add new page");
        if (this.pages != null && this.pages.size() - 1 < ApiEndpoints.maxItemsPerPage) {
            this.addNewPage();
        } else {
            this.showSnackbar(this.getString(R.string.max_add_page_error));
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the tags and cells only for ad-free buyers, such as after a purchase made
        // while the dialog was paused.
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            this.updateProTagVisibility();
            if (this.pageAdapter != null) {
                this.pageAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.addPageLabel != null) {
            this.addPageLabel.setSelected(true);
        }

        if (this.deleteLabel != null) {
            this.deleteLabel.setSelected(true);
        }

        if (this.duplicateLabel != null) {
            this.duplicateLabel.setSelected(true);
        }

        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(this);
        }

        if (this.addPageButton != null) {
            this.addPageButton.setOnClickListener(this);
        }

        if (this.deletePageButton != null) {
            this.deletePageButton.setOnClickListener(this);
        }

        if (this.duplicatePageButton != null) {
            this.duplicatePageButton.setOnClickListener(this);
        }

        PageTouchInterceptor listener = new PageTouchInterceptor();
        if (this.pagesRecyclerView != null) {
            this.pagesRecyclerView.addOnItemTouchListener(listener);
        }

        // The adapter, layout and drag helper are set up only while the activity is alive. If it
        // is not, the grid stays empty and the later pageAdapter checks skip their work.
        if (this.pagesRecyclerView != null && this.pages != null && AppUtils.isActivityAlive(this.getActivity())) {
            GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 2, RecyclerView.VERTICAL, false);
            this.pagesRecyclerView.setLayoutManager(layoutManager);
            this.pageAdapter = new AddImageAdapter(this.getActivity(), new ImageLoader(this.getActivity()), this.pages, this.canvasResizable, false);
            this.pageAdapter.itemClickListener = this;
            this.pageAdapter.longClickListener = new AddImageLongClickListener(this, 2);
            this.pagesRecyclerView.setAdapter(this.pageAdapter);
            // Animations are turned off; every insert and remove is applied directly through
            // notify calls.
            this.pagesRecyclerView.setItemAnimator(null);
            ItemTouchCallback itemTouchCallback = new ItemTouchCallback(this.pageAdapter, 1);
            this.dragTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(itemTouchCallback);
            this.dragTouchHelper.attachToRecyclerView(this.pagesRecyclerView);
        }

        this.updateProTagVisibility();
        // Restores the selection only when the stored index is a real page and not the add cell,
        // then scrolls the grid to it.
        if (this.selectedPosition != -1 && this.pages != null && this.pages.size() > 0 && this.selectedPosition < this.pages.size() - 1) {
            this.selectedPage = this.pages.get(this.selectedPosition);
            if (this.pagesRecyclerView != null) {
                this.pagesRecyclerView.scrollToPosition(this.selectedPosition);
            }
        }

        if (this.getDialog() != null) {
            this.getDialog().setOnKeyListener(new KeyListener2(this, 0));
        }
    }

    public final void addNewPage() {
        // With no selection, the last real page is chosen. For example, three pages plus the add
        // cell give size 4, so the choice is position 2, which is also saved to the static index.
        if (this.selectedPosition == -1 && this.pages != null && this.pages.size() > 0) {
            this.selectedPosition = this.pages.size() - 2;
            ApiEndpoints.noSelectionIndex = this.pages.size() - 2;
            if (this.selectedPosition < this.pages.size() - 1) {
                this.selectedPage = this.pages.get(this.selectedPosition);
            }
        }

        // The blank page is inserted right after the selected page, so the add cell stays last. It
        // takes the selected page's width, height and resize ratio, and every content list starts
        // empty.
        if (this.selectedPosition >= 0 && this.selectedPage != null && this.pages != null && !this.pages.isEmpty() && this.selectedPosition < this.pages.size() - 1 && this.pageAdapter != null) {
            JsonListObj addedPage = new JsonListObj();
            addedPage.setWidth(this.selectedPage.getWidth());
            addedPage.setHeight(this.selectedPage.getHeight());
            addedPage.setPreviewOriginall(false);
            addedPage.setShowLastEditDialog(true);
            addedPage.setIsOffline(1);
            addedPage.setIsFree(1);
            Log.i(logTag, "addNewPageOnPosition:isMultiPagePro " + this.freeTemplateFlag);
            // This overwrites the isFree value of 1 set just above, so the template flag decides
            // the final value.
            addedPage.setIsFree(this.freeTemplateFlag);
            BackgroundData addedPageBackground = new BackgroundData();
            addedPageBackground.setBackgroundColor("#afa8b8");
            addedPageBackground.setBackgroundFilterName("");
            addedPageBackground.setBackgroundBlendName("");
            addedPage.setBackgroundJson(addedPageBackground);
            addedPage.setFrameJson(new FrameSettings());
            addedPage.setTextJson(new ArrayList<>());
            addedPage.setImageStickerJson(new ArrayList<>());

            addedPage.setStickerJson(new ArrayList<>());
            addedPage.setPictogramStickerJson(new ArrayList<>());
            addedPage.setResizeRatioItem(this.selectedPage.getResizeRatioItem());
            // The insert happens only when the grid is idle and not laying out; otherwise the tap
            // is dropped without any message.
            if (this.pagesRecyclerView != null && !this.pagesRecyclerView.isComputingLayout() && this.pagesRecyclerView.getScrollState() == 0) {
                this.pages.add(this.selectedPosition + 1, addedPage);
                this.pageAdapter.notifyItemInserted(this.selectedPosition + 1);
                (new Handler()).post(new PageAddRunnable(this, addedPage, 0));
            }
        }

    }

    public final void addDuplicatePage() {
        Log.e(logTag, "addDuplicatePage: list size: " + this.pages.size());
        new JsonListObj();
        // Checks for a selected real page and an idle grid that is not laying out. Any failure in
        // cloning or copying is caught and printed.
        if (this.selectedPosition >= 0 && this.selectedPage != null && this.pages.size() > 0 && this.selectedPosition < this.pages.size() - 1 && this.pageAdapter != null && this.pagesRecyclerView != null && !this.pagesRecyclerView.isComputingLayout() && this.pagesRecyclerView.getScrollState() == 0) {
            try {
                JsonListObj cloneSelectedPage = this.selectedPage.clone();
                int sourcePosition = this.selectedPosition;
                int insertPosition = sourcePosition + 1;
                // Keep the thumbnail cache aligned with the page list
                ArrayList thumbnails = PageThumbnailCache.instance.bitmaps;
                // The copied thumbnail goes in at the same index as the cloned page, so cache
                // index i keeps matching page i. A null thumbnail still takes a slot, and no slot
                // is added when the source index is beyond the cache.
                if (thumbnails != null && thumbnails.size() > 0 && sourcePosition < thumbnails.size()) {
                    Bitmap thumbnail = (Bitmap) thumbnails.get(sourcePosition);
                    if (thumbnail != null) {
                        Bitmap thumbnailCopy = thumbnail.copy(thumbnail.getConfig(), thumbnail.isMutable());
                        if (thumbnailCopy != null) {
                            thumbnails.add(insertPosition, thumbnailCopy);
                        }
                    } else {
                        thumbnails.add(insertPosition, null);
                    }
                }
                this.pages.add(this.selectedPosition + 1, cloneSelectedPage);
                this.pageAdapter.notifyItemInserted(this.selectedPosition + 1);
                (new Handler()).post(new PageAddRunnable(this, cloneSelectedPage, 1));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /** Hands the pages, the add cell left out, to the design open in the editor. */
    public final void syncEditorPages() {
        if (this.editorFragment != null && this.pages.size() > 0) {
            // subList is a view backed by pages, not a copy, and it ends before the add cell.
            this.editorFragment.setPages(this.pages.subList(0, this.pages.size() - 1));
        }
    }

    public final void scrollEditorToPosition(int position) {
        // The position is checked against the editor pager's own page list, and the move is posted
        // so it runs after the pager's current work.
        if (this.editorFragment != null && position >= 0 && this.editorFragment.pageViewPager != null && position >= 0 && this.editorFragment.pagerAdapter != null && position < this.editorFragment.pagerAdapter.pages.size()) {
            this.editorFragment.pageViewPager.post(new EditorScrollRunnable(this.editorFragment, position, 6));
        }

    }

    public final void deleteSelectedPage() {
        if (this.selectedPosition >= 0 && this.pages != null && this.pages.size() > 0 && this.selectedPosition < this.pages.size() - 1 && this.pageAdapter != null && this.pagesRecyclerView != null && !this.pagesRecyclerView.isComputingLayout() && this.pagesRecyclerView.getScrollState() == 0) {
            // Clears the static index so the next opening does not restore a page that no longer
            // exists.
            ApiEndpoints.noSelectionIndex = -1;
            this.pages.remove(this.selectedPosition);
            int removedPosition = this.selectedPosition;
            // Removes the thumbnail at the same index as the page so the cache stays aligned.
            ArrayList thumbnails = PageThumbnailCache.instance.bitmaps;
            if (thumbnails != null && thumbnails.size() > 0 && removedPosition < thumbnails.size()) {
                thumbnails.remove(removedPosition);
            }
            // selectedPosition is left unchanged, so the page that slides into the slot becomes
            // selected. For example, deleting index 2 from [A, B, C, add] leaves [A, B, add], and
            // since 2 is not below 2, selectedPage becomes null.
            this.selectedPage = this.selectedPosition < this.pages.size() - 1 ? this.pages.get(this.selectedPosition) : null;
            this.pageAdapter.notifyItemRemoved(this.selectedPosition);
            this.pageAdapter.notifyDataSetChanged();
            (new Handler()).post(new PageRunnable(this, 0));
            this.updateProTagVisibility();
        }

    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            if (!dialogShown) {
                super.show(manager, tag);
                dialogShown = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void dismissDialog() {
        try {
            // The flag is cleared before dismissing, so show() works again even if the dismissal
            // throws.
            dialogShown = false;
            if (this.getDialog() != null && this.getDialog().isShowing()) {
                this.getDialog().dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /** However the dialog closes (back key, dismissDialog, teardown), show() works again. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialogShown = false;
    }

    public final void showSnackbar(String msg) {
        try {
            if (this.closeButton != null && AppUtils.isActivityAlive(this.getActivity())) {
                // The snackbar is anchored to the close button, so nothing shows before
                // onCreateView has found it.
                Snackbar.make(this.closeButton, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void updateProTagVisibility() {
        // The add and duplicate pro tags show only for users who have not bought ad-free and only
        // when the adapter holds more items than ApiEndpoints.cacheLevel. In every other case they
        // are hidden.
        if (!AppSettings.getListInstance().isPurchasedAdFree() && this.pageAdapter != null && this.pageAdapter.items.size() > ApiEndpoints.cacheLevel) {
            if (this.addProTagView != null && this.duplicateProTagView != null) {
                this.addProTagView.setVisibility(View.VISIBLE);
                this.duplicateProTagView.setVisibility(View.VISIBLE);
            }
        } else if (this.addProTagView != null && this.duplicateProTagView != null) {
            this.addProTagView.setVisibility(View.GONE);
            this.duplicateProTagView.setVisibility(View.GONE);
        }

    }


}
