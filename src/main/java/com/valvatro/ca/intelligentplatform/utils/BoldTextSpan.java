/*
 * A character span that draws text as fill plus stroke to make it look thicker. It can also
 * override the text size and color. The setters return the span so calls can be chained.
 */
package com.valvatro.ca.intelligentplatform.utils;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 加粗（描边宽度）、字号、颜色
 */
public class BoldTextSpan extends CharacterStyle {

    private int boldSize;
    private int textSize;
    /**
     * Uses Integer so that null can mean "keep the paint's color" while any int, including 0,
     * stays a valid color.
     */
    private Integer textColor;

    public BoldTextSpan setBoldSize(int boldSize) {
        this.boldSize = boldSize;
        return this;
    }

    public BoldTextSpan setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public BoldTextSpan setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // With FILL_AND_STROKE, the stroke is drawn around each glyph, so a larger boldSize gives
        // thicker letters. boldSize defaults to 0.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(boldSize);
        // A textSize of 0 or less, which is the default, keeps the size the text already has.
        if (textSize > 0) {
            tp.setTextSize(textSize);
        }
        if (textColor != null) {
            tp.setColor(textColor);
        }
    }
}
