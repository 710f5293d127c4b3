package com.ui.fragment.background.bkg_options.pattern_catalog;

import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;

/**
 * The pattern (texture) catalogue: the sticker catalogue screen used to pick a pattern picture;
 * the picked picture comes back to the caller under "pattern_img_path" (request code 2712).
 */
public class BackgroundPatternActivityPortrait extends StickerActivityPortrait {
}
