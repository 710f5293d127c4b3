/*
 * Forwards gesture and state events from the sticker canvas to one StickerEditorFragment, with two
 * behaviours chosen by the type passed in. With type 0, most sticker events branch on the
 * sticker's class (TextSticker, MaskSticker or DrawableSticker). Each kind gets its own editor
 * action code and bundle key, and its own settings screen, which is looked up by class-name tag in
 * the activity's FragmentManager. With any other type, most handlers send a single action code,
 * and selection swaps which sticker view is locked. The handlers share state through the
 * fragment's fields (colorFlag, pickPending, backgroundDirty, hasChanges, currentSticker, mode)
 * and through static EditorConfig fields. Panel notifications are gated by colorFlag, which is set
 * just before a delayed runnable is posted 100 ms later.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;

/**
 * Both the type and the fragment are final and set once in the constructor, so an instance keeps
 * the same behaviour and target for its whole life; using both behaviours takes two instances.
 */
public final class StickerListenerAdapter implements StickerActionListener {
    // Selects which set of editor callbacks this listener handles.
    public final int type;
    /**
     * Editor that receives every forwarded event; the handlers call its methods and also read and
     * write its fields such as colorFlag, mode, pickPending and currentSticker directly.
     */
    public final StickerEditorFragment fragment;

    /**
     * No null check is made on the fragment, so a null value only shows up when a handler that
     * dereferences it runs.
     */
    public StickerListenerAdapter(StickerEditorFragment stickerEditorFragment, int type) {
        this.type = type;
        this.fragment = stickerEditorFragment;
    }

    /**
     * For type 0, resetStickerBorders runs before the null check, so it also runs when the
     * selection is cleared. For a non-null sticker, the method records the index and refreshes
     * undo/redo state. It then opens the matching settings panel if the sticker is visible and
     * unlocked, or resets the editor otherwise. Finally it unlocks the page view and focuses the
     * sticker. Any other type stores the sticker and switches touch to the frame view.
     */
    @Override
    public final void onStickerSelected(Sticker sticker) {
        StickerEditorFragment stickerEditorFragment = this.fragment;
        // Only type 0 has its own case; every other value, negative or positive, takes the default
        // branch.
        switch (this.type) {
            case 0:
                stickerEditorFragment.resetStickerBorders();
                if (sticker != null) {
                    stickerEditorFragment.setupStickerIcons();
                    // EditorConfig.selectedIndex is static, so one index is shared across the
                    // process; it is written before updateUndoRedoState runs, so that call sees
                    // the new value if it reads it.
                    EditorConfig.selectedIndex = sticker.getIndex();
                    stickerEditorFragment.updateUndoRedoState();
                    // Dispatch tests TextSticker, then MaskSticker, then DrawableSticker; a
                    // sticker of any other class skips the chain but still reaches the lock, focus
                    // and list steps below.
                    if (sticker instanceof TextSticker) {
                        stickerEditorFragment.currentSticker = sticker;
                        sticker.getId();
                        // The text panel opens only when the sticker is visible, unlocked and
                        // stickerView2 exists; otherwise copy is still enabled and the editor is
                        // reset, so a hidden or locked text sticker can be selected but not
                        // edited.
                        if (sticker.isStickerVisible() && stickerEditorFragment.stickerView2 != null && !sticker.isStickerLock()) {
                            TextSticker textSticker = (TextSticker) sticker;
                            StickerView stickerView2 = stickerEditorFragment.stickerView2;
                            // The sticker's current properties come from stickerView2 and go into
                            // one Bundle under text_sticker; that same bundle feeds both the panel
                            // notification and the refresh of an already open settings screen.
                            TextStickerData textStickerData = stickerView2.getTextStickerData(textSticker);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("text_sticker", textStickerData);
                            // editorListener must be an EditorFragment, because this class casts
                            // it to that type at each use; a null listener just skips the call.
                            EditorListener bulletListener = stickerEditorFragment.editorListener;
                            if (bulletListener != null) {
                                // The bullet value read from the sticker's data is handed to the
                                // editor through selectBullet before the panel is notified.
                                String bullet = textStickerData.getBullet();
                                ((EditorFragment) bulletListener).selectBullet(bullet);
                            }
                            // Copy is enabled with the same arguments in the editable and the
                            // reset branches, so selecting any text sticker enables copy.
                            EditorListener copyListener = stickerEditorFragment.editorListener;
                            if (copyListener != null) {
                                ((EditorFragment) copyListener).setCopyEnabled(true, false);
                            }
                            // colorFlag debounces panel notifications. The first selection sends
                            // panel code 3 with the bundle and sets the flag, and while the flag
                            // stays true later selections skip the notification. The
                            // StickerDelayedAction posted here receives this adapter and its own
                            // code.
                            if (!stickerEditorFragment.colorFlag) {
                                stickerEditorFragment.notifyEditorPanel(3, bundle);
                                stickerEditorFragment.colorFlag = true;
                                // new Handler() binds to the calling thread's Looper, so the
                                // delayed action runs on the same thread that delivered this
                                // event, about 100 ms later.
                                Handler handler = new Handler();
                                StickerDelayedAction stickerDelayedAction = new StickerDelayedAction(this, 3);
                                handler.postDelayed(stickerDelayedAction, 100);
                            }
                            // The activity is checked for being alive and the fragment for being
                            // attached before getActivity() is dereferenced, since getActivity()
                            // returns null once the fragment is detached.
                            boolean contextAlive = AppUtils.isContextAlive(stickerEditorFragment.getActivity());
                            if (contextAlive && stickerEditorFragment.isAdded()) {
                                FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    // Open screens are found by a tag equal to their class's full
                                    // name, so they must have been added with that exact tag; if
                                    // none is found, the refresh is skipped and only the panel
                                    // notification carries the data.
                                    String name = SettingsHolder.class.getName();
                                    SettingsHolder textEditFragment = (SettingsHolder) supportFragmentManager.findFragmentByTag(name);
                                    if (textEditFragment != null) {
                                        textEditFragment.refreshFragments(bundle);
                                    }
                                }
                            }
                        } else {
                            EditorListener copyListener = stickerEditorFragment.editorListener;
                            if (copyListener != null) {
                                ((EditorFragment) copyListener).setCopyEnabled(true, false);
                            }
                            // resetEditor runs after currentSticker was already set above, so a
                            // hidden or locked text sticker, or one selected while stickerView2 is
                            // null, still becomes the current sticker.
                            stickerEditorFragment.resetEditor();
                        }
                    } else if (sticker instanceof MaskSticker) {
                        // Mask and drawable selections set mode to 1, text selections leave mode
                        // unchanged, and the other-type branch sets it to 0.
                        stickerEditorFragment.currentSticker = sticker;
                        stickerEditorFragment.mode = 1;
                        sticker.isStickerVisible();
                        if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                            Bundle bundle = new Bundle();
                            // This check reads the fragment's activity field rather than
                            // getActivity(). If the check fails or stickerView2 is null, the
                            // bundle stays empty, and the empty bundle is still sent to the panel
                            // and to the color dialog below.
                            boolean contextAlive = AppUtils.isContextAlive(stickerEditorFragment.activity);
                            if (contextAlive && stickerEditorFragment.isAdded()) {
                                StickerView stickerView2 = stickerEditorFragment.stickerView2;
                                if (stickerView2 != null) {
                                    // The mask's state is read back from stickerView2 and stored
                                    // under logo_sticker.
                                    LogoSticker logoSticker = stickerView2.getLogoSticker(sticker);
                                    bundle.putSerializable("logo_sticker", logoSticker);
                                }
                            }
                            EditorListener copyListener = stickerEditorFragment.editorListener;
                            if (copyListener != null) {
                                ((EditorFragment) copyListener).setCopyEnabled(true, false);
                            }
                            // Same colorFlag gate as the text branch, with panel code 6 and
                            // delayed action code 4.
                            if (!stickerEditorFragment.colorFlag) {
                                stickerEditorFragment.notifyEditorPanel(6, bundle);
                                stickerEditorFragment.colorFlag = true;
                                Handler handler = new Handler();
                                StickerDelayedAction stickerDelayedAction = new StickerDelayedAction(this, 4);
                                handler.postDelayed(stickerDelayedAction, 100);
                            }
                            boolean hostAlive = AppUtils.isContextAlive(stickerEditorFragment.getActivity());
                            if (hostAlive && stickerEditorFragment.isAdded()) {
                                FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    // Mask data goes to an open ColorPickerDialog found by its
                                    // class-name tag, not to the text settings screen.
                                    String name = ColorPickerDialog.class.getName();
                                    ColorPickerDialog colorPickerDialog = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(name);
                                    if (colorPickerDialog != null) {
                                        colorPickerDialog.refreshFragments(bundle);
                                    }
                                }
                            }
                        } else {
                            EditorListener copyListener = stickerEditorFragment.editorListener;
                            if (copyListener != null) {
                                ((EditorFragment) copyListener).setCopyEnabled(true, false);
                            }
                            stickerEditorFragment.resetEditor();
                        }
                        // refreshPanel runs for every mask selection, editable or not; the text
                        // and drawable branches do not call it.
                        stickerEditorFragment.refreshPanel();
                    } else if (sticker instanceof DrawableSticker) {
                        // Drawable stickers follow the mask flow, using the pictogram_sticker key,
                        // panel code 10 and delayed code 5.
                        stickerEditorFragment.currentSticker = sticker;
                        stickerEditorFragment.mode = 1;
                        sticker.getBound().width();
                        sticker.getBound().height();
                        sticker.isStickerVisible();
                        if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                            Bundle bundle = new Bundle();
                            boolean contextAlive = AppUtils.isContextAlive(stickerEditorFragment.activity);
                            if (contextAlive && stickerEditorFragment.isAdded()) {
                                StickerView stickerView2 = stickerEditorFragment.stickerView2;
                                if (stickerView2 != null) {
                                    PictogramSticker pictogramSticker = stickerView2.getPictogramSticker(sticker);
                                    bundle.putSerializable("pictogram_sticker", pictogramSticker);
                                }
                            }
                            EditorListener copyListener = stickerEditorFragment.editorListener;
                            if (copyListener != null) {
                                ((EditorFragment) copyListener).setCopyEnabled(true, false);
                            }
                            if (!stickerEditorFragment.colorFlag) {
                                stickerEditorFragment.notifyEditorPanel(10, bundle);
                                stickerEditorFragment.colorFlag = true;
                                Handler handler = new Handler();
                                StickerDelayedAction stickerDelayedAction = new StickerDelayedAction(this, 5);
                                handler.postDelayed(stickerDelayedAction, 100);
                            }
                            boolean hostAlive = AppUtils.isContextAlive(stickerEditorFragment.getActivity());
                            if (hostAlive && stickerEditorFragment.isAdded()) {
                                FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    String name = PictogramMainFragment.class.getName();
                                    PictogramMainFragment pictogramMainFragment = (PictogramMainFragment) supportFragmentManager.findFragmentByTag(name);
                                    if (pictogramMainFragment != null) {
                                        // An open PictogramMainFragment gets restoreState with the
                                        // bundle instead of a refresh call; it may receive an
                                        // empty bundle when the activity field is not alive or
                                        // stickerView2 is null.
                                        pictogramMainFragment.restoreState(bundle);
                                    }
                                }
                            }
                        } else {
                            EditorListener copyListener = stickerEditorFragment.editorListener;
                            if (copyListener != null) {
                                ((EditorFragment) copyListener).setCopyEnabled(true, false);
                            }
                            stickerEditorFragment.resetEditor();
                        }
                    }
                    // Selection in variant 0 unlocks stickerView2 (the page's stickers) and locks the
                    // frame sticker view. The default branch below sets the opposite lock state.
                    StickerView stickerView2 = stickerEditorFragment.stickerView2;
                    if (stickerView2 != null) {
                        stickerView2.setLocked(false);
                    }
                    StickerView frameStickerView = stickerEditorFragment.frameStickerView;
                    if (frameStickerView != null) {
                        frameStickerView.setLocked(true);
                    }
                    // setFocusedSticker is a static helper that takes the fragment explicitly; the
                    // sticker list is refreshed after the focus and lock changes, so it is rebuilt
                    // with the new state.
                    StickerEditorFragment.setFocusedSticker(stickerEditorFragment, sticker);
                    stickerEditorFragment.refreshStickerList();
                }
                // For a null sticker under type 0, nothing beyond the border reset has happened
                // when this return is reached.
                return;
            default:
                // The default branch stores the sticker without a null check and sets mode 0
                // before the views' lock state is swapped.
                stickerEditorFragment.currentSticker = sticker;
                stickerEditorFragment.mode = 0;
                StickerView stickerView2 = stickerEditorFragment.stickerView2;
                if (stickerView2 != null) {
                    stickerView2.setLocked(true);
                }
                StickerView frameStickerView = stickerEditorFragment.frameStickerView;
                if (frameStickerView != null) {
                    frameStickerView.setLocked(false);
                }
                // Panel code 2 is sent with no bundle, gated by colorFlag as in the other
                // branches; its delayed follow-up is an ActionRunnable with code 23 rather than a
                // StickerDelayedAction.
                if (!stickerEditorFragment.colorFlag) {
                    stickerEditorFragment.notifyEditorPanel(2, null);
                    stickerEditorFragment.colorFlag = true;
                    Handler handler = new Handler();
                    ActionRunnable actionRunnable = new ActionRunnable(this, 23);
                    handler.postDelayed(actionRunnable, 100);
                }
                return;
        }
    }

    /**
     * Touch-down on a sticker. For type 0, clears pickPending and sends a per-kind action (text 9,
     * mask 5, drawable 16). Mask and drawable stickers also store their current bound size as
     * their first-draw size. Other types send code 1, passing the sticker even when it is null.
     */
    @Override
    public final void onStickerDown(Sticker sticker) {
        StickerEditorFragment stickerEditorFragment = this.fragment;
        switch (this.type) {
            case 0:
                // pickPending is cleared before the null check, so a touch-down anywhere cancels a
                // pending pick; onStickerApplied builds a link only while this flag is true.
                stickerEditorFragment.pickPending = false;
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        stickerEditorFragment.applyEditAction(9, sticker);
                    } else if (sticker instanceof MaskSticker) {
                        stickerEditorFragment.applyEditAction(5, sticker);
                        // Storing the bound size at touch-down keeps a baseline taken before the
                        // gesture changes the sticker; onStickerApplied stores it again for mask
                        // stickers once the gesture ends.
                        sticker.setStickerFirstTimeDrawWidth(sticker.getBound().width());
                        sticker.setStickerFirstTimeDrawHeight(sticker.getBound().height());
                    } else if (sticker instanceof DrawableSticker) {
                        stickerEditorFragment.applyEditAction(16, sticker);
                        sticker.setStickerFirstTimeDrawWidth(sticker.getBound().width());
                        sticker.setStickerFirstTimeDrawHeight(sticker.getBound().height());
                    }
                    // The list refresh runs for any non-null sticker, including classes outside
                    // the three tested ones.
                    stickerEditorFragment.refreshStickerList();
                }
                break;
            default:
                // Any other type sends action code 1 without inspecting the sticker.
                stickerEditorFragment.applyEditAction(1, sticker);
                break;
        }
    }

    /**
     * Start of a drag. Both types first copy the canvas size into backgroundData, but only when
     * backgroundData exists and both dimensions are nonzero, so a drag before layout, with a zero
     * size, leaves it alone. Type 0 then records a per-kind history change (text 11, mask 7,
     * drawable 18), and other types record code 3. Every call here passes null as the third
     * argument.
     */
    @Override
    public final void onStickerMoveStart(Sticker sticker) {
        StickerEditorFragment stickerEditorFragment = this.fragment;
        switch (this.type) {
            case 0:
                float width = stickerEditorFragment.canvasWidth;
                float height = stickerEditorFragment.canvasHeight;
                JsonListObj backgroundData = stickerEditorFragment.backgroundData;
                if (backgroundData != null && width != 0.0f && height != 0.0f) {
                    backgroundData.setWidth(width);
                    // The height is read again from the field rather than from the local; both
                    // hold the same value, since nothing in between changes it.
                    stickerEditorFragment.backgroundData.setHeight(stickerEditorFragment.canvasHeight);
                }
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        stickerEditorFragment.applyHistoryChange(11, sticker, null);
                    } else if (sticker instanceof MaskSticker) {
                        stickerEditorFragment.applyHistoryChange(7, sticker, null);
                    } else if (sticker instanceof DrawableSticker) {
                        stickerEditorFragment.applyHistoryChange(18, sticker, null);
                    }
                    stickerEditorFragment.refreshStickerList();
                }
                break;
            default:
                // The default branch repeats the canvas-size update of type 0 before its single
                // history call.
                float defaultWidth = stickerEditorFragment.canvasWidth;
                float defaultHeight = stickerEditorFragment.canvasHeight;
                JsonListObj defaultBackgroundData = stickerEditorFragment.backgroundData;
                if (defaultBackgroundData != null && defaultWidth != 0.0f && defaultHeight != 0.0f) {
                    defaultBackgroundData.setWidth(defaultWidth);
                    stickerEditorFragment.backgroundData.setHeight(stickerEditorFragment.canvasHeight);
                }
                // Other types record history code 3 for any sticker, including null.
                stickerEditorFragment.applyHistoryChange(3, sticker, null);
                break;
        }
    }

    /**
     * Tap on a sticker. For type 0, updates the selection index and undo state, sends the per-kind
     * tap action (text 11, mask 7, drawable 18) and refreshes whichever settings screen for that
     * kind is open. Unlike selection, it checks neither visibility nor lock, does not touch
     * colorFlag and sends no panel notification. Other types send code 3.
     */
    @Override
    public final void onStickerTap(Sticker sticker) {
        Bundle bundle;
        boolean contextAlive;
        FragmentManager supportFragmentManager;
        String name;
        StickerEditorFragment stickerEditorFragment = this.fragment;
        switch (this.type) {
            case 0:
                if (sticker != null) {
                    EditorConfig.selectedIndex = sticker.getIndex();
                    stickerEditorFragment.updateUndoRedoState();
                    if (sticker instanceof TextSticker) {
                        stickerEditorFragment.applyEditAction(11, sticker);
                        // If stickerView2 is null, text and mask taps still send their action but
                        // build no bundle and refresh no screen.
                        StickerView stickerView = stickerEditorFragment.stickerView2;
                        if (stickerView != null) {
                            TextSticker textSticker = (TextSticker) sticker;
                            TextStickerData textStickerData = stickerView.getTextStickerData(textSticker);
                            bundle = new Bundle();
                            bundle.putSerializable("text_sticker", textStickerData);
                            contextAlive = AppUtils.isContextAlive(stickerEditorFragment.getActivity());
                            if (contextAlive && stickerEditorFragment.isAdded()) {
                                supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    name = SettingsHolder.class.getName();
                                    SettingsHolder textEditFragment = (SettingsHolder) supportFragmentManager.findFragmentByTag(name);
                                    if (textEditFragment != null) {
                                        textEditFragment.refreshFragments(bundle);
                                    }
                                }
                            }
                        }
                    } else if (sticker instanceof MaskSticker) {
                        stickerEditorFragment.applyEditAction(7, sticker);
                        StickerView stickerView = stickerEditorFragment.stickerView2;
                        if (stickerView != null) {
                            LogoSticker logoSticker = stickerView.getLogoSticker(sticker);
                            bundle = new Bundle();
                            bundle.putSerializable("logo_sticker", logoSticker);
                            contextAlive = AppUtils.isContextAlive(stickerEditorFragment.getActivity());
                            if (contextAlive && stickerEditorFragment.isAdded()) {
                                supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    name = ColorPickerDialog.class.getName();
                                    ColorPickerDialog colorPickerDialog = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(name);
                                    if (colorPickerDialog != null) {
                                        colorPickerDialog.refreshFragments(bundle);
                                    }
                                }
                            }
                        }
                    } else if (sticker instanceof DrawableSticker) {
                        stickerEditorFragment.applyEditAction(18, sticker);
                        // The drawable tap creates its bundle before any check, so restoreState
                        // may receive an empty bundle when the activity field is not alive or
                        // stickerView2 is null; isAdded is checked only for the lookup below.
                        bundle = new Bundle();
                        boolean activityAlive = AppUtils.isContextAlive(stickerEditorFragment.activity);
                        if (activityAlive) {
                            StickerView stickerView = stickerEditorFragment.stickerView2;
                            if (stickerView != null) {
                                PictogramSticker pictogramSticker = stickerView.getPictogramSticker(sticker);
                                bundle.putSerializable("pictogram_sticker", pictogramSticker);
                            }
                        }
                        boolean hostAlive = AppUtils.isContextAlive(stickerEditorFragment.getActivity());
                        if (hostAlive && stickerEditorFragment.isAdded()) {
                            supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                name = PictogramMainFragment.class.getName();
                                PictogramMainFragment pictogramMainFragment = (PictogramMainFragment) supportFragmentManager.findFragmentByTag(name);
                                if (pictogramMainFragment != null) {
                                    pictogramMainFragment.restoreState(bundle);
                                }
                            }
                        }
                    }
                    // The list is refreshed for any non-null tapped sticker, whatever its class.
                    stickerEditorFragment.refreshStickerList();
                }
                break;
            default:
                stickerEditorFragment.applyEditAction(3, sticker);
                break;
        }
    }

    private final void hideLayer(int i) {
    }

    private final void setLayer(int i) {
    }

    @Override
    public final void onStickerLayerChanged(int i) {
        int variant = this.type;
    }

    /**
     * End of a gesture on a sticker, for type 0 and a non-null sticker. First, if a link pick is
     * pending, the link of the view's current text or mask sticker is rebuilt from its final
     * geometry. Then backgroundDirty sends the per-kind applied action, and hasChanges refocuses
     * the sticker once and clears that flag. Finally, backgroundDirty reruns the selection flow
     * with the settings panels. Other types send code 0 only while backgroundDirty is set.
     */
    @Override
    public final void onStickerApplied(Sticker sticker) {
        StickerEditorFragment stickerEditorFragment = this.fragment;
        switch (this.type) {
            case 0:
                if (sticker != null) {
                    // The class tests are computed once and reused, since the later steps branch
                    // on them several times.
                    boolean isTextSticker = sticker instanceof TextSticker;
                    if (isTextSticker) {
                        TextSticker textSticker = (TextSticker) sticker;
                        // The link is rebuilt only if the sticker already carries a link with a
                        // non-empty value, stickerView2 exists and pickPending is true.
                        if (textSticker.isStickerLinkAdded()) {
                            int linkId = textSticker.getStickerLink().getLinkId();
                            String linkValue = textSticker.getStickerLink().getLinkValue();
                            String linkIconUrl = textSticker.getStickerLink().getLinkIcon();
                            String linkPillText = textSticker.getStickerLink().getLinkPrefix();
                            String linkPlaceholder = textSticker.getStickerLink().getLinkPlaceholder();
                            boolean pickPending = stickerEditorFragment.pickPending;
                            if (stickerEditorFragment.stickerView2 != null && linkValue != null && !linkValue.isEmpty() && pickPending) {
                                // Geometry comes from stickerView2.getCurrentSticker(), which need
                                // not be the sticker passed in; it must itself be a TextSticker,
                                // or the rebuild is skipped.
                                Sticker currentSticker = stickerEditorFragment.stickerView2.getCurrentSticker();
                                if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                                    TextSticker appliedTextSticker = (TextSticker) currentSticker;
                                    float textStickerWidth = appliedTextSticker.getWidth();
                                    // Size is the raw size times currentScale divided by
                                    // tempScale: width 200 with current scale 1.5 and temp scale
                                    // 1.0 gives 300. A temp scale of 0 makes the float division
                                    // give Infinity or NaN instead of throwing.
                                    float textStickerWidthFinal = currentSticker.getCurrentScale() * textStickerWidth / currentSticker.getTempScale();
                                    float textStickerHeight = appliedTextSticker.getHeight();
                                    float textStickerHeightFinal = currentSticker.getCurrentScale() * textStickerHeight / currentSticker.getTempScale();
                                    double textStickerAngle = appliedTextSticker.getCurrentAngle();
                                    float[] mappedBoundPoints = currentSticker.getMappedBoundPoints();
                                    // getMappedBoundPoints is read as four x,y corner pairs in
                                    // even and odd slots; minX is the leftmost x and maxY the
                                    // largest y, the lowest point on screen. For corners (10,20),
                                    // (110,20), (10,80) and (110,80), minX is 10 and maxY is 80.
                                    float minX = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]), Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
                                    float maxY = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]), Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));
                                    Log.e("hm0", "OnApplyLinkToSticker: current scale: " + currentSticker.getCurrentScale());
                                    Log.e("hm0", "OnApplyLinkToSticker: initial scale: " + currentSticker.getTempScale());
                                    Log.e("hm0", "OnApplyLinkToSticker: angle: " + textStickerAngle);
                                    // A NaN angle is stored as 0.0, so the link never carries NaN;
                                    // the argument order puts height before width.
                                    StickerLinkJson stickerLinkJson = new StickerLinkJson(linkId, linkValue, linkIconUrl, linkPillText, linkPlaceholder, Float.valueOf(minX), Float.valueOf(maxY), Float.valueOf(textStickerHeightFinal), Float.valueOf(textStickerWidthFinal), Double.valueOf(Double.isNaN(textStickerAngle) ? 0.0 : textStickerAngle));
                                    Log.e("hm0", "OnApplyLinkToSticker: linkJson: " + stickerLinkJson.toString());
                                    // The rebuilt link replaces the old one and the added flag is
                                    // set again; postInvalidate asks stickerView2 to redraw and
                                    // may be called from any thread.
                                    appliedTextSticker.setStickerLink(stickerLinkJson);
                                    appliedTextSticker.setISStickerLinkAdded(true);
                                    stickerEditorFragment.stickerView2.postInvalidate();
                                }
                            }
                        }
                    }
                    boolean isMaskSticker = sticker instanceof MaskSticker;
                    if (isMaskSticker) {
                        Sticker maskSticker = (MaskSticker) sticker;
                        if (maskSticker.isStickerLinkAdded()) {
                            int linkId = maskSticker.getStickerLink().getLinkId();
                            String linkValue = maskSticker.getStickerLink().getLinkValue();
                            String linkIconUrl = maskSticker.getStickerLink().getLinkIcon();
                            String linkPillText = maskSticker.getStickerLink().getLinkPrefix();
                            String linkPlaceholder = maskSticker.getStickerLink().getLinkPlaceholder();
                            boolean pickPending = stickerEditorFragment.pickPending;
                            if (stickerEditorFragment.stickerView2 != null && linkValue != null && !linkValue.isEmpty() && pickPending) {
                                Sticker currentSticker = stickerEditorFragment.stickerView2.getCurrentSticker();
                                // The mask path mirrors the text path, requiring the view's
                                // current sticker to be a MaskSticker. Its NaN test is written the
                                // other way round but gives the same result: a NaN angle becomes
                                // 0.0.
                                if (currentSticker != null && (currentSticker instanceof MaskSticker)) {
                                    MaskSticker appliedMaskSticker = (MaskSticker) currentSticker;
                                    float maskStickerWidth = appliedMaskSticker.getWidth();
                                    float maskStickerWidthFinal = currentSticker.getCurrentScale() * maskStickerWidth / currentSticker.getTempScale();
                                    float maskStickerHeight = appliedMaskSticker.getHeight();
                                    float maskStickerHeightFinal = currentSticker.getCurrentScale() * maskStickerHeight / currentSticker.getTempScale();
                                    double maskStickerAngle = appliedMaskSticker.getCurrentAngle();
                                    float[] mappedBoundPoints = currentSticker.getMappedBoundPoints();
                                    float minX = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]), Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
                                    float maxY = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]), Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));
                                    Log.e("hm0", "OnApplyLinkToSticker: current scale: " + currentSticker.getCurrentScale());
                                    Log.e("hm0", "OnApplyLinkToSticker: initial scale: " + currentSticker.getTempScale());
                                    Log.e("hm0", "OnApplyLinkToSticker: angle: " + maskStickerAngle);
                                    StickerLinkJson stickerLinkJson = new StickerLinkJson(linkId, linkValue, linkIconUrl, linkPillText, linkPlaceholder, Float.valueOf(minX), Float.valueOf(maxY), Float.valueOf(maskStickerHeightFinal), Float.valueOf(maskStickerWidthFinal), Double.valueOf(!Double.isNaN(maskStickerAngle) ? maskStickerAngle : 0.0));
                                    Log.e("hm0", "OnApplyLinkToSticker: linkJson: " + stickerLinkJson.toString());
                                    appliedMaskSticker.setStickerLink(stickerLinkJson);
                                    appliedMaskSticker.setISStickerLinkAdded(true);
                                    stickerEditorFragment.stickerView2.postInvalidate();
                                }
                            }
                        }
                    }
                    // backgroundDirty gates the applied action: text sends 8, mask 4 and drawable
                    // 15. Only the drawable branch also writes the bound size into the static
                    // EditorConfig.stickerWidth and stickerHeight.
                    if (stickerEditorFragment.backgroundDirty) {
                        if (isTextSticker) {
                            stickerEditorFragment.applyEditAction(8, sticker);
                        } else if (isMaskSticker) {
                            sticker.getBound().width();
                            int stickerFlag = EditorConfig.stickerFlag;
                            sticker.getBound().height();
                            stickerEditorFragment.applyEditAction(4, sticker);
                        } else if (sticker instanceof DrawableSticker) {
                            EditorConfig.stickerWidth = sticker.getBound().width();
                            EditorConfig.stickerHeight = sticker.getBound().height();
                            sticker.getBound().width();
                            sticker.getBound().height();
                            stickerEditorFragment.applyEditAction(15, sticker);
                        }
                    }
                    // hasChanges covers the first apply after an edit: icons are set up, text and
                    // mask stickers become current and get the same codes 8 and 4, and the flag is
                    // cleared so later applies skip this block. With both flags set,
                    // applyEditAction runs once in each block.
                    if (stickerEditorFragment.hasChanges) {
                        stickerEditorFragment.setupStickerIcons();
                        if (isTextSticker) {
                            stickerEditorFragment.currentSticker = sticker;
                            stickerEditorFragment.applyEditAction(8, sticker);
                        } else if (isMaskSticker) {
                            stickerEditorFragment.currentSticker = sticker;
                            sticker.getBound().width();
                            int stickerFlag = EditorConfig.stickerFlag;
                            sticker.getBound().height();
                            stickerEditorFragment.applyEditAction(4, sticker);
                        }
                        // Focus is set here whenever hasChanges was set, even for drawable or
                        // other stickers that got no action in this block.
                        StickerEditorFragment.setFocusedSticker(stickerEditorFragment, sticker);
                        stickerEditorFragment.hasChanges = false;
                    }
                    // After every apply, the mask's first-draw size is updated from its bound,
                    // replacing the baseline onStickerDown stored at the start of the gesture.
                    if (isMaskSticker) {
                        sticker.setStickerFirstTimeDrawWidth(sticker.getBound().width());
                        sticker.setStickerFirstTimeDrawHeight(sticker.getBound().height());
                    }
                    stickerEditorFragment.refreshStickerList();
                    // Repeats the selection flow of onStickerSelected for the applied sticker,
                    // with three differences: pager swiping is turned off, the delayed action
                    // codes change, and copy is set once at the end rather than in each branch.
                    if (stickerEditorFragment.backgroundDirty) {
                        stickerEditorFragment.setupStickerIcons();
                        // As on selection, the static selectedIndex is written before
                        // updateUndoRedoState runs.
                        EditorConfig.selectedIndex = sticker.getIndex();
                        stickerEditorFragment.updateUndoRedoState();
                        EditorListener editorListener = stickerEditorFragment.editorListener;
                        if (editorListener != null) {
                            ((EditorFragment) editorListener).setPagerSwipeEnabled(false);
                        }
                        if (isTextSticker) {
                            stickerEditorFragment.currentSticker = sticker;
                            sticker.getId();
                            if (sticker.isStickerVisible() && stickerEditorFragment.stickerView2 != null && !sticker.isStickerLock()) {
                                TextStickerData textStickerData = stickerEditorFragment.stickerView2.getTextStickerData((TextSticker) sticker);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("text_sticker", textStickerData);
                                EditorListener bulletListener = stickerEditorFragment.editorListener;
                                if (bulletListener != null) {
                                    String bullet = textStickerData.getBullet();
                                    ((EditorFragment) bulletListener).selectBullet(bullet);
                                }
                                if (!stickerEditorFragment.colorFlag) {
                                    stickerEditorFragment.notifyEditorPanel(3, bundle);
                                    stickerEditorFragment.colorFlag = true;
                                    // Delayed actions here use codes 0, 1 and 2, where the
                                    // selection handler uses 3, 4 and 5 for the same kinds.
                                    new Handler().postDelayed(new StickerDelayedAction(this, 0), 100L);
                                }
                                if (AppUtils.isContextAlive(stickerEditorFragment.getActivity()) && stickerEditorFragment.isAdded()) {
                                    FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                    if (supportFragmentManager != null) {
                                        SettingsHolder textEditFragment = (SettingsHolder) supportFragmentManager.findFragmentByTag(SettingsHolder.class.getName());
                                        if (textEditFragment != null) {
                                            textEditFragment.refreshFragments(bundle);
                                        }
                                    }
                                }
                            } else {
                                // Unlike the selection handler, the reset branch here does not set
                                // copy itself; the copy step after the chain covers it.
                                stickerEditorFragment.resetEditor();
                            }
                        } else if (isMaskSticker) {
                            stickerEditorFragment.currentSticker = sticker;
                            stickerEditorFragment.mode = 1;
                            sticker.isStickerVisible();
                            if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                                Bundle bundle = new Bundle();
                                if (AppUtils.isContextAlive(stickerEditorFragment.activity) && stickerEditorFragment.isAdded()) {
                                    StickerView stickerView2 = stickerEditorFragment.stickerView2;
                                    if (stickerView2 != null) {
                                        bundle.putSerializable("logo_sticker", stickerView2.getLogoSticker(sticker));
                                    }
                                }
                                if (!stickerEditorFragment.colorFlag) {
                                    // A mask sticker marked as a drawing skips panel code 6 but
                                    // still sets colorFlag and posts the delayed action, so the
                                    // gate closes either way.
                                    if (!sticker.isDrawingSticker()) {
                                        stickerEditorFragment.notifyEditorPanel(6, bundle);
                                    }
                                    stickerEditorFragment.colorFlag = true;
                                    new Handler().postDelayed(new StickerDelayedAction(this, 1), 100L);
                                }
                                if (AppUtils.isContextAlive(stickerEditorFragment.getActivity()) && stickerEditorFragment.isAdded()) {
                                    FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                    if (supportFragmentManager != null) {
                                        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(ColorPickerDialog.class.getName());
                                        if (colorPickerDialog != null) {
                                            colorPickerDialog.refreshFragments(bundle);
                                        }
                                    }
                                }
                            } else {
                                stickerEditorFragment.resetEditor();
                            }
                            // As on selection, refreshPanel runs for every mask sticker in this
                            // block, editable or not.
                            stickerEditorFragment.refreshPanel();
                        } else if (sticker instanceof DrawableSticker) {
                            stickerEditorFragment.currentSticker = sticker;
                            stickerEditorFragment.mode = 1;
                            sticker.isStickerVisible();
                            if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                                Bundle bundle = new Bundle();
                                if (AppUtils.isContextAlive(stickerEditorFragment.activity) && stickerEditorFragment.isAdded()) {
                                    StickerView stickerView2 = stickerEditorFragment.stickerView2;
                                    if (stickerView2 != null) {
                                        PictogramSticker pictogramSticker = stickerView2.getPictogramSticker(sticker);
                                        bundle.putSerializable("pictogram_sticker", pictogramSticker);
                                        pictogramSticker.toString();
                                    }
                                }
                                if (!stickerEditorFragment.colorFlag) {
                                    stickerEditorFragment.notifyEditorPanel(10, bundle);
                                    stickerEditorFragment.colorFlag = true;
                                    new Handler().postDelayed(new StickerDelayedAction(this, 2), 100L);
                                }
                                if (AppUtils.isContextAlive(stickerEditorFragment.getActivity()) && stickerEditorFragment.isAdded()) {
                                    FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                    if (supportFragmentManager != null) {
                                        PictogramMainFragment pictogramMainFragment = (PictogramMainFragment) supportFragmentManager.findFragmentByTag(PictogramMainFragment.class.getName());
                                        if (pictogramMainFragment != null) {
                                            pictogramMainFragment.restoreState(bundle);
                                        }
                                    }
                                }
                            } else {
                                stickerEditorFragment.resetEditor();
                            }
                        }
                        // Copy is disabled only for a mask sticker marked as a drawing and enabled
                        // for every other case, including text and drawable stickers that were
                        // reset above.
                        if (isMaskSticker && sticker.isDrawingSticker()) {
                            EditorListener copyListener = stickerEditorFragment.editorListener;
                            if (copyListener != null) {
                                ((EditorFragment) copyListener).setCopyEnabled(false, false);
                            }
                        } else {
                            EditorListener copyListener = stickerEditorFragment.editorListener;
                            if (copyListener != null) {
                                ((EditorFragment) copyListener).setCopyEnabled(true, false);
                            }
                        }
                        // As on selection, the page view is unlocked and the frame view locked
                        // before focus is set and the list refreshed a second time.
                        StickerView stickerView2 = stickerEditorFragment.stickerView2;
                        if (stickerView2 != null) {
                            stickerView2.setLocked(false);
                        }
                        StickerView frameStickerView = stickerEditorFragment.frameStickerView;
                        if (frameStickerView != null) {
                            frameStickerView.setLocked(true);
                        }
                        StickerEditorFragment.setFocusedSticker(stickerEditorFragment, sticker);
                        stickerEditorFragment.refreshStickerList();
                    }
                }
                return;
            default:
                if (stickerEditorFragment.backgroundDirty) {
                    // Other types send code 0 only while backgroundDirty is set; they ignore
                    // hasChanges and links.
                    stickerEditorFragment.applyEditAction(0, sticker);
                }
                return;
        }
    }

    /**
     * Both branches do the same thing: the value is written straight into ZoomLayout's public
     * zoomEnabled field, and nothing happens if zoomLayout is not yet set.
     */
    @Override
    public final void onZoomEnabledChanged(boolean enabled) {
        switch (this.type) {
            case 0:
                ZoomLayout zoomLayout = this.fragment.zoomLayout;
                if (zoomLayout != null) {
                    zoomLayout.zoomEnabled = enabled;
                }
                return;
            default:
                ZoomLayout defaultZoomLayout = this.fragment.zoomLayout;
                if (defaultZoomLayout != null) {
                    defaultZoomLayout.zoomEnabled = enabled;
                }
                return;
        }
    }

    private final void showImageAt(int i, CustomImageView customImageView) {
    }

    /**
     * Only type 0 acts. A long press sends the same per-kind codes as a tap (11, 7 and 18), but
     * leaves selectedIndex, undo state and settings screens untouched; other types ignore the
     * event.
     */
    @Override
    public final void onStickerLongPressed(Sticker sticker) {
        switch (this.type) {
            case 0:
                if (sticker != null) {
                    boolean isTextSticker = sticker instanceof TextSticker;
                    StickerEditorFragment stickerEditorFragment = this.fragment;
                    if (isTextSticker) {
                        stickerEditorFragment.applyEditAction(11, sticker);
                    } else if (sticker instanceof MaskSticker) {
                        stickerEditorFragment.applyEditAction(7, sticker);
                    } else if (sticker instanceof DrawableSticker) {
                        stickerEditorFragment.applyEditAction(18, sticker);
                    }
                    stickerEditorFragment.refreshStickerList();
                }
                return;
            default:
                return;
        }
    }

    private final void updateImageAt(int i, CustomImageView customImageView) {
    }

    private final void showImage(CustomImageView customImageView) {
    }

    @Override
    public final void onImageSelected(int specialIndex, CustomImageView customImageView) {
        int variant = this.type;
    }

    @Override
    public final void onImageTouched(CustomImageView customImageView) {
        int variant = this.type;
    }

    private final void hideImage(CustomImageView customImageView) {
    }

    /**
     * Only type 0 acts, and only on text stickers: a visible one opens the edit dialog with its
     * original text and true, and a hidden one resets the editor. Other kinds only refresh the
     * list, and other types ignore the event.
     */
    @Override
    public final void onStickerDoubleTap(Sticker sticker) {
        switch (this.type) {
            case 0:
                if (sticker != null) {
                    boolean isTextSticker = sticker instanceof TextSticker;
                    StickerEditorFragment stickerEditorFragment = this.fragment;
                    if (isTextSticker) {
                        if (sticker.isStickerVisible()) {
                            stickerEditorFragment.showEditDialog(((TextSticker) sticker).getOriginalText(), true);
                        } else {
                            stickerEditorFragment.resetEditor();
                        }
                    } else {
                        boolean isMaskSticker = sticker instanceof MaskSticker;
                    }
                    stickerEditorFragment.refreshStickerList();
                }
                return;
            default:
                return;
        }
    }

    private final void recycleImage(CustomImageView customImageView) {
    }

    /**
     * Removal of a sticker. For type 0, clears pickPending, records history code 3, then sends the
     * per-kind removal action (text 10, mask 6, drawable 17). It then resets the editor, disables
     * copy, sets the static pendingIndex to -1 and refreshes the list. Other types send code 2,
     * passing the sticker even when it is null.
     */
    @Override
    public final void onStickerRemoved(Sticker sticker) {
        StickerEditorFragment stickerEditorFragment = this.fragment;
        switch (this.type) {
            case 0:
                if (sticker != null) {
                    stickerEditorFragment.pickPending = false;
                    // History code 3 is recorded for every kind, before the kind-specific action
                    // runs.
                    stickerEditorFragment.updateHistory(3, sticker);
                    if (sticker instanceof TextSticker) {
                        stickerEditorFragment.applyEditAction(10, sticker);
                        // Only text removals also call refreshPanel.
                        stickerEditorFragment.refreshPanel();
                    } else if (sticker instanceof MaskSticker) {
                        stickerEditorFragment.applyEditAction(6, sticker);
                    } else if (sticker instanceof DrawableSticker) {
                        stickerEditorFragment.applyEditAction(17, sticker);
                    }
                    // The reset, copy and pendingIndex steps run for any non-null sticker,
                    // including classes outside the three tested ones.
                    stickerEditorFragment.resetEditor();
                    EditorListener editorListener = stickerEditorFragment.editorListener;
                    if (editorListener != null) {
                        ((EditorFragment) editorListener).setCopyEnabled(false, false);
                    }
                    // pendingIndex is static, so setting it to -1 here is seen by any code that
                    // reads EditorConfig.
                    EditorConfig.pendingIndex = -1;
                    stickerEditorFragment.refreshStickerList();
                }
                break;
            default:
                stickerEditorFragment.applyEditAction(2, sticker);
                break;
        }
    }

    @Override
    public final void onImageDeselected(CustomImageView customImageView) {
        int variant = this.type;
    }

    /**
     * Both types behave the same. getZoomLevel and getMinZoom are compared with ==, so pager
     * swiping follows enabled only at exactly the minimum zoom. At any other zoom level, swiping
     * is turned off whatever enabled holds.
     */
    @Override
    public final void onUndoStateChanged(boolean enabled) {
        switch (this.type) {
            case 0:
                StickerEditorFragment stickerEditorFragment = this.fragment;
                if (stickerEditorFragment.getZoomLevel() == stickerEditorFragment.getMinZoom()) {
                    EditorListener editorListener = stickerEditorFragment.editorListener;
                    if (editorListener != null) {
                        ((EditorFragment) editorListener).setPagerSwipeEnabled(enabled);
                    }
                } else {
                    EditorListener editorListener = stickerEditorFragment.editorListener;
                    if (editorListener != null) {
                        ((EditorFragment) editorListener).setPagerSwipeEnabled(false);
                    }
                }
                return;
            default:
                StickerEditorFragment defaultFragment = this.fragment;
                if (defaultFragment.getZoomLevel() == defaultFragment.getMinZoom()) {
                    EditorListener editorListener = defaultFragment.editorListener;
                    if (editorListener != null) {
                        ((EditorFragment) editorListener).setPagerSwipeEnabled(enabled);
                    }
                } else {
                    EditorListener editorListener = defaultFragment.editorListener;
                    if (editorListener != null) {
                        ((EditorFragment) editorListener).setPagerSwipeEnabled(false);
                    }
                }
                return;
        }
    }

    @Override
    public final void onImageReleased(CustomImageView customImageView) {
        int variant = this.type;
    }

    private final void bindImage(CustomImageView customImageView) {
    }

    private final void hideImageAt(CustomImageView customImageView) {
    }

    private final void releaseImage(CustomImageView customImageView) {
    }

    /**
     * For type 0, sends the per-kind codes 11, 7 and 18 and refreshes the open settings screen for
     * that kind, like a tap, but without updating selectedIndex or undo state. Other types send
     * code 3.
     */
    @Override
    public final void onStickerFocused(Sticker sticker) {
        StickerEditorFragment stickerEditorFragment = this.fragment;
        switch (this.type) {
            case 0:
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        stickerEditorFragment.applyEditAction(11, sticker);
                        StickerView stickerView = stickerEditorFragment.stickerView2;
                        if (stickerView != null) {
                            TextStickerData textStickerData = stickerView.getTextStickerData((TextSticker) sticker);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("text_sticker", textStickerData);
                            if (AppUtils.isContextAlive(stickerEditorFragment.getActivity()) && stickerEditorFragment.isAdded()) {
                                FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    SettingsHolder textEditFragment = (SettingsHolder) supportFragmentManager.findFragmentByTag(SettingsHolder.class.getName());
                                    if (textEditFragment != null) {
                                        textEditFragment.refreshFragments(bundle);
                                    }
                                }
                            }
                        }
                    } else if (sticker instanceof MaskSticker && stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.applyEditAction(7, sticker);
                        StickerView stickerView = stickerEditorFragment.stickerView2;
                        if (stickerView != null) {
                            LogoSticker logoSticker = stickerView.getLogoSticker(sticker);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("logo_sticker", logoSticker);
                            if (AppUtils.isContextAlive(stickerEditorFragment.getActivity()) && stickerEditorFragment.isAdded()) {
                                FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    ColorPickerDialog colorPickerDialog = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(ColorPickerDialog.class.getName());
                                    if (colorPickerDialog != null) {
                                        colorPickerDialog.refreshFragments(bundle);
                                    }
                                }
                            }
                        }
                    } else if (sticker instanceof DrawableSticker) {
                        stickerEditorFragment.applyEditAction(18, sticker);
                        StickerView stickerView = stickerEditorFragment.stickerView2;
                        if (stickerView != null) {
                            PictogramSticker pictogramSticker = stickerView.getPictogramSticker(sticker);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("pictogram_sticker", pictogramSticker);
                            // On focus, the drawable's bound size goes into the static
                            // EditorConfig fields, but only when stickerView2 exists.
                            EditorConfig.stickerWidth = sticker.getBound().width();
                            EditorConfig.stickerHeight = sticker.getBound().height();
                            if (AppUtils.isContextAlive(stickerEditorFragment.getActivity()) && stickerEditorFragment.isAdded()) {
                                FragmentManager supportFragmentManager = stickerEditorFragment.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    PictogramMainFragment pictogramMainFragment = (PictogramMainFragment) supportFragmentManager.findFragmentByTag(PictogramMainFragment.class.getName());
                                    if (pictogramMainFragment != null) {
                                        pictogramMainFragment.restoreState(bundle);
                                    }
                                }
                            }
                        }
                    }
                    // The list is refreshed for any non-null focused sticker, whatever its class.
                    stickerEditorFragment.refreshStickerList();
                }
                break;
            default:
                stickerEditorFragment.applyEditAction(3, sticker);
                break;
        }
    }
}
