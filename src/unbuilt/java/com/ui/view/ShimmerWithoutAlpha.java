package com.ui.view;

/** Work in progress. */
public class ShimmerWithoutAlpha extends com.facebook.shimmer.ShimmerFrameLayout {
}
