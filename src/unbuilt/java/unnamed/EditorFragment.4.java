package unnamed;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.rollerbannermaker.R;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Editor screen that holds the bullet, alignment and background toolbar views and routes touches,
 * clicks and editor callbacks to the sticker editor fragment.
 */
public class EditorFragment extends BaseFragment2
        implements View.OnClickListener,
        EditorCallback,
        AuthCallbacks,
        GoogleDriveCallback,
        View.OnTouchListener,
        EditorCallback2 {

    public int reEditId = -1;
    public boolean isFreshCard = false;
    public float alphaValue = 0.0F;
    public String fontName2 = "";
    public ImageView bgImageBottom, bgImageTop, btnBullet23, alignIcon, alignLeftIcon,
            alignRightIcon, toolIcon01, bottomImageView;
    public LinearLayoutCompat btnAddPage, bottomBarLayout;
    public TextView secondaryLabel, primaryLabel;
    public ScalableImageView scalableImage;
    public ImageView closeButton;
    public ImageView btnBullet2, btnBullet5, btnBullet6,
            btnBullet7, btnBullet8, btnBullet9,
            btnBullet10, btnBullet12, btnBullet15, btnBullet16,
            btnBullet17, btnBullet18, btnBullet19, btnBullet20, btnBullet21, btnBullet22;


    public ImageView backgroundView,backgroundImage;

    public boolean isEnabled = false;

    public DialogController dialogController;

    /**
     * Every bullet button is first reset to a gray tint on white, then the one whose string
     * matches bulletPoint is highlighted with the accent colour and border.
     */
    public final void selectBullet(String bulletPoint) {

        // The reset runs only when every view is bound. If any is null, no button is reset, and a
        // highlight from an earlier call can remain.
        if (alignIcon != null
                && alignLeftIcon != null
                && alignRightIcon != null
                && toolIcon01 != null
                && bottomImageView != null
                && bgImageTop != null
                && bgImageBottom != null
                && btnBullet5 != null
                && btnBullet6 != null
                && btnBullet7 != null
                && btnBullet2 != null
                && btnBullet5 != null
                && btnBullet6 != null
                && btnBullet7 != null
                && btnBullet8 != null
                && btnBullet9 != null
                && btnBullet10 != null
                && btnBullet12 != null
                && btnBullet15 != null
                && btnBullet16 != null
                && btnBullet17 != null
                && btnBullet18 != null
                && btnBullet19 != null
                && btnBullet20 != null
                && btnBullet21 != null
                && btnBullet22 != null
                && btnBullet23 != null
        ) {
            // toolIcon01 is tinted directly with setColorFilter, using the same colour and mode
            // that TintHelper applies to the other buttons.
            toolIcon01.setColorFilter(
                    getResources().getColor(R.color.color_gray_bullet), PorterDuff.Mode.SRC_ATOP
            );
            toolIcon01.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, bgImageTop, PorterDuff.Mode.SRC_ATOP);
            bgImageTop.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet2, PorterDuff.Mode.SRC_ATOP);
            btnBullet2.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, bottomImageView, PorterDuff.Mode.SRC_ATOP
            );
            bottomImageView.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, bgImageBottom, PorterDuff.Mode.SRC_ATOP
            );
            bgImageBottom.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet5, PorterDuff.Mode.SRC_ATOP);
            btnBullet5.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet6, PorterDuff.Mode.SRC_ATOP);
            btnBullet6.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet7, PorterDuff.Mode.SRC_ATOP);
            btnBullet7.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet8, PorterDuff.Mode.SRC_ATOP);
            btnBullet8.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet9, PorterDuff.Mode.SRC_ATOP);
            btnBullet9.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet10, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet10.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, alignIcon, PorterDuff.Mode.SRC_ATOP);
            alignIcon.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet12, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet12.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, alignLeftIcon, PorterDuff.Mode.SRC_ATOP
            );
            alignLeftIcon.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, alignRightIcon, PorterDuff.Mode.SRC_ATOP
            );
            alignRightIcon.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet15, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet15.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet16, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet16.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet17, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet17.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet18, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet18.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet19, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet19.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet20, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet20.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet21, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet21.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet22, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet22.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet23, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet23.setBackgroundColor(Color.WHITE);
        }

        // The switch needs a non-null bulletPoint and all the views it may touch. Otherwise the
        // else branch below applies.
        if (bulletPoint != null && bgImageTop != null && btnBullet2 != null && bottomImageView != null && bgImageBottom != null && btnBullet5 != null && btnBullet6 != null && btnBullet7 != null && btnBullet9 != null && btnBullet10 != null && alignIcon != null && btnBullet12 != null && alignLeftIcon != null && alignRightIcon != null && btnBullet15 != null && btnBullet16 != null && btnBullet17 != null && btnBullet18 != null && btnBullet19 != null && toolIcon01 != null && btnBullet23 != null && btnBullet8 != null && btnBullet20 != null && btnBullet21 != null && btnBullet22 != null) {
            // Matching is exact and case-sensitive, so "a." and "A." select different buttons and
            // "1." differs from "1)".
            switch (bulletPoint) {
                case "\u2022":

                    alignIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    alignIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;
                case "\u25E6":

                    btnBullet12.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet12.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u2756":


                    alignLeftIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    alignLeftIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u25AA":

                    alignRightIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    alignRightIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "-":

                    btnBullet19.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet19.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "*":
                    btnBullet15.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet15.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u274F":


                    btnBullet16.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet16.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;
                case "\u27A0":


                    btnBullet17.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet17.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;
                case "\u00BB":



                    btnBullet18.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet18.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u279D":



                    btnBullet23.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet23.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;
                case "\u27A3":



                    btnBullet20.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet20.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u2713":



                    btnBullet21.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet21.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;

                case "\u2726":



                    btnBullet22.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet22.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "a.":

                    btnBullet5.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet5.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "a)":

                    btnBullet6.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet6.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "I.":

                    btnBullet7.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet7.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "I)":

                    btnBullet8.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet8.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "i.":

                    btnBullet9.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet9.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "i)":

                    btnBullet10.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet10.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "A.":

                    bottomImageView.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bottomImageView.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "A)":

                    bgImageBottom.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bgImageBottom.setBackgroundResource(R.drawable.select_bkg_pattern_border);


                break;
                case "1.":

                    bgImageTop.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bgImageTop.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "1)":
                    btnBullet2.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet2.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                // Any unlisted string, including an empty one, highlights toolIcon01.
                default:
                    toolIcon01.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    toolIcon01.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                break;
            }
        } else {
            // A null bulletPoint, or any unbound view, also falls back to highlighting toolIcon01
            // when that view exists.
            if (toolIcon01 != null) {
                toolIcon01.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                toolIcon01.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
            }
        }
    }


    /**
     * Precedence matters here. A selected image is handled first and ends the call. After that,
     * lock checks run before any sticker tool is shown.
     */
    public final void clearStickerSelection() {
        // Get sticker fragment
        StickerEditorFragment s = null;
        // Without an editor fragment there is no sticker state to act on, so nothing happens.
        if (hasEditorFragment()) {
            s = (StickerEditorFragment) getEditorFragment();
        } else {
            return; // no editor fragment
        }

        // Clear image-view selection
        if (s.selectedImage != null) {
            // With an image selected, the sticker selection is never examined.
            s.deselectImage(s.selectedImage);

            if (s.borderView != null) {
                s.borderView.showBorder = false;

                // Each border item is moved to (-100, -100), left of and above the view's origin,
                // and the view is redrawn; hiding the border depends on both this offset and
                // showBorder being false.
                for (BorderItem border : (ArrayList<BorderItem>) s.borderView.borderItems) {
                    border.setX(-100);
                    border.setY(-100);
                }
                s.borderView.invalidate();
            }

            return; // done
        }

        // A null selectedSticker is treated the same as a locked position: the unlock tip is shown
        // and nothing else changes.
        if (s.positionLocked || s.selectedSticker == null) {
            // The tip appears only once per locked streak. unlockTipShown stays true until a
            // successful action clears it.
            if (!s.unlockTipShown) {
                s.showToolTip(s.getString(R.string.tool_tip_to_unlock_position));
                s.unlockTipShown = true;
            }
            return;
        }

        if (s.selectedSticker.isStickerLock()) {
            if (!s.unlockTipShown) {
                s.showToolTip(s.getString(R.string.tool_tip_to_unlock_position));
                s.unlockTipShown = true;
            }
            return;
        }

        // A successful action clears the flag, so the next blocked attempt shows the tip again.
        s.unlockTipShown = false;

        // Text, mask and drawable stickers are handled through stickerView2 and OtherSticker
        // through stickerView. When stickerView2 is present, an OtherSticker falls through every
        // branch and nothing happens.
        if (s.stickerView2 != null) {
            if (s.selectedSticker instanceof TextSticker) {
                s.stickerView2.setHandlesVisible(false);
                s.stickerView2.finishStickerEdit();
                // Each sticker type opens its own tool panel id, and the ids must stay paired with
                // these types.
                s.showStickerTools(11, s.stickerView2.getCurrentSticker());
                return;
            } else if (s.selectedSticker instanceof MaskSticker) {
                s.stickerView2.setHandlesVisible(false);
                s.stickerView2.finishStickerEdit();
                s.showStickerTools(7, s.stickerView2.getCurrentSticker());
                return;
            } else if (s.selectedSticker instanceof DrawableSticker) {
                s.stickerView2.setHandlesVisible(false);
                s.stickerView2.finishStickerEdit();
                s.showStickerTools(18, s.stickerView2.getCurrentSticker());
                return;
            }
        } else if (s.selectedSticker instanceof OtherSticker
                && s.stickerView != null) {
            s.stickerView.setHandlesVisible(false);
            s.stickerView.finishStickerEdit();
            s.showStickerTools(3, s.stickerView.getCurrentSticker());
        }
    }


    /**
     * Turns the stroke on or off for the text sticker currently shown in stickerView2. Any other
     * sticker type is ignored.
     */
    public final void toggleTextStroke(boolean enabled) {
        StickerEditorFragment sticker = null;
        if (hasEditorFragment()) {
            sticker = (StickerEditorFragment) getEditorFragment();
        } else {
            return;
        }

        StickerView stickerView = sticker.stickerView2;
        if (stickerView != null) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {

                if (enabled) {
                    // This reset runs only when enabling and the effect type is non-empty. A null
                    // or empty textEffectType skips it, and the stroke toggle below still runs.
                    if (EditorConfig.textEffectType != null
                            && !EditorConfig.textEffectType.isEmpty()) {
                        // The effect falls back to the default, and shadow and stroke are cleared
                        // before the colour is reapplied.
                        EditorConfig.textEffectType = EditorConfig.defaultTextEffect;
                        ((TextSticker) currentSticker).setShadowEnable(false);
                        ((TextSticker) currentSticker).setStrokeEnable(false);
                        ((TextSticker) currentSticker).setStrokeColor(Color.BLACK);
                        ((TextSticker) currentSticker).setTextEffectType(EditorConfig.textEffectType);

                        // Apply texture, gradient or plain color
                        if (EditorConfig.texture != null && !EditorConfig.texture.isEmpty()) {
                            ((TextSticker) currentSticker).setTexture(EditorConfig.texture, EditorConfig.textureOpacity);
                        } else if (EditorConfig.gradientConfig != null) {
                            GradientConfig gc = EditorConfig.gradientConfig;
                            ((TextSticker) currentSticker).setGradient(
                                    AppUtils.parseColorArray(gc.getColorList()),
                                    gc.getGradientType(),
                                    gc.isLinerHorizontal(),
                                    gc.getAngle(),
                                    gc.getGradientRadius(),
                                    gc.getIsFree()
                            );
                        } else {
                            ((TextSticker) currentSticker).setTextColor(EditorConfig.textColor);
                        }

                        sticker.stickerView2.invalidate();
                    }
                }

                // This only acts when the requested state differs from the sticker's current one.
                // Repeating the same value leaves EditorConfig alone and does not refresh the
                // tools.
                if (((TextSticker) currentSticker).isStrokeEnable().booleanValue() != enabled) {
                    EditorConfig.strokeEnabled = enabled;

                    // Enabling copies the selected sticker's own stroke settings into
                    // EditorConfig, overwriting any opacity stored earlier by setStrokeOpacity.
                    if (enabled) {
                        // Remember the stroke parameters of the selected sticker
                        EditorConfig.strokeColor = ( (TextSticker) sticker.selectedSticker ).getStrokeColor();
                        // A fractional size loses its fraction here, so 3.7 is stored as 3.
                        EditorConfig.strokeWidth = ( (TextSticker) sticker.selectedSticker ).getStrokeOriginalSize().intValue();
                        EditorConfig.strokeOpacity = ( (TextSticker) sticker.selectedSticker ).getStrokeOpcity();
                    }
                    ((TextSticker) currentSticker).setStrokeEnable(enabled);

                    sticker.stickerView2.invalidate();
                    sticker.showStickerTools(11, currentSticker);
                }
            }
        }
    }


    /**
     * A null or recycled bitmap is ignored, and the previous image stays on screen. Drawing a
     * recycled bitmap would throw.
     */
    public final void setPreviewBitmap(Bitmap bitmap) {
        Objects.toString(bitmap);
        if (backgroundImage != null && bitmap != null && !bitmap.isRecycled()) {
            backgroundImage.setImageBitmap(bitmap);

        }
    }

    /**
     * A selected image moves itself. Otherwise the selected sticker moves through the view that
     * hosts its type.
     */
    public final void moveLeft() {

        StickerEditorFragment s1 = null;
        if (hasEditorFragment()) {
            s1 = (StickerEditorFragment) getEditorFragment();
        } else {
            return; // no editor fragment
        }
        if (s1.selectedImage != null) {
            // A locked image keeps its position, but its border is still refreshed and shown.
            if (!s1.selectedImage.isLocked) {
                // Each call shifts the image 4 px left, so an x of 120 becomes 116.
                float step = 4f;
                s1.selectedImage.setX(s1.selectedImage.getX() - step);
                s1.selectedImage.invalidate();
            }
            s1.updateImageBorder();
            s1.borderView.showBorder = true;
        } else {
            // A locked position blocks every sticker move, whatever the sticker's own lock state.
            if (s1.positionLocked) {
                if (!s1.unlockTipShown) {
                    s1.showToolTip(s1.getString(R.string.tool_tip_to_unlock_position));
                    s1.unlockTipShown = true;
                }
                return;
            }
            if (s1.selectedSticker != null && s1.selectedSticker.isStickerLock()) {
                if (!s1.unlockTipShown) {
                    s1.showToolTip(s1.getString(R.string.tool_tip_to_unlock_position));
                    s1.unlockTipShown = true;
                }
                return;
            } else {
                // The tip flag is cleared as soon as the move is allowed, even when no sticker is
                // selected.
                s1.unlockTipShown = false;

                // Text, mask and drawable stickers move in stickerView2 and OtherSticker in
                // stickerView. A null host view makes the move a no-op.
                if (s1.selectedSticker != null && s1.selectedSticker instanceof TextSticker) {
                    if (s1.stickerView2 != null) {
                        s1.stickerView2.moveCurrentStickerLeft();
                    }
                } else if (s1.selectedSticker != null && s1.selectedSticker instanceof MaskSticker) {
                    if (s1.stickerView2 != null) {
                        s1.stickerView2.moveCurrentStickerLeft();
                    }
                } else if (s1.selectedSticker != null && s1.selectedSticker instanceof OtherSticker) {
                    if (s1.stickerView != null) {
                        s1.stickerView.moveCurrentStickerLeft();
                    }
                } else if (s1.selectedSticker != null && s1.selectedSticker instanceof DrawableSticker) {
                    if (s1.stickerView2 != null) {
                        s1.stickerView2.moveCurrentStickerLeft();
                    }
                }
                return;
            }
        }
    }


    /**
     * This applies only when the current sticker in stickerView2 is a TextSticker. In any other
     * case EditorConfig.strokeOpacity is left unchanged.
     */
    public final void setStrokeOpacity(int opacity) {

        if (hasEditorFragment()) {
            StickerEditorFragment sticker  = (StickerEditorFragment) getEditorFragment();
            if (sticker.stickerView2 != null) {
                Sticker currentSticker = sticker.stickerView2.getCurrentSticker();

                if (currentSticker != null
                        && currentSticker instanceof TextSticker) {

                    // The value is stored globally before it is applied, so it survives a change
                    // of selection.
                    EditorConfig.strokeOpacity = opacity;

                    TextSticker textSticker = (TextSticker) currentSticker;

                    textSticker.setStrokeOpacity(opacity);
                    // The text is resized after the opacity change and before the view is redrawn.
                    textSticker.resizeText();

                    sticker.stickerView2.invalidate();
                }
            }
        }
    }
}
