package com.talrono.obfontpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** The card that frames a font sample in the font picker's grid. */
public class ObFontMyCardView extends CardView {

    public ObFontMyCardView(Context context) {
        super(context);
    }

    public ObFontMyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
