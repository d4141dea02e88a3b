/*
 * Text view that replaces its typeface at construction with a bundled Phenomena font from assets,
 * bold when the XML-resolved typeface has bold style and regular otherwise. The two setTypeface
 * overrides only forward to the superclass.
 */
package com.exam.study.tipsfame.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PhenomenaTextView extends AppCompatTextView {
    private Context context;
    private AttributeSet attributes;

    public PhenomenaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributes = attrs;
        applyPhenomenaTypeface();
    }

    private void applyPhenomenaTypeface() {
        Typeface regularAsset = Typeface.createFromAsset(getContext().getAssets(), "fonts/Phenomena-Regular.otf");
        Typeface boldAsset = Typeface.createFromAsset(getContext().getAssets(), "fonts/Phenomena-Bold.otf");
        Typeface tf = getTypeface();
        // Runs after super has applied XML attributes, so getTypeface reflects textStyle;
        // BOLD_ITALIC has a different style value and gets the regular font.
        if (tf != null && tf.getStyle() == Typeface.BOLD) {
            setTypeface(boldAsset);
        } else {
            setTypeface(regularAsset);
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
    }
}
