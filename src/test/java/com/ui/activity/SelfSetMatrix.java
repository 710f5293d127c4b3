package com.ui.activity;

import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

/**
 * Robolectric's default (legacy) Matrix resets a matrix that is set from itself, which Android
 * leaves as it is; the crop screen does that on every move of the picture.
 */
@Implements(Matrix.class)
public class SelfSetMatrix extends ShadowLegacyMatrix {
    @RealObject
    private Matrix real;

    @Implementation
    @Override
    protected void set(Matrix src) {
        if (src != real) {
            super.set(src);
        }
    }
}
