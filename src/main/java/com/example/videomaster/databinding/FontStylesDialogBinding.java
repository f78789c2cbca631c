/*
 * Abstract data binding base for the font styles dialog. It stores final references to thirteen
 * ImageView buttons: three alignments, increase/decrease pairs for text size, frame width, letter
 * spacing and line spacing, plus strikethrough and underline. It also stores the close area, the
 * content container and the letter spacing row and header. A subclass finds each view and passes
 * it to the constructor, and this class attaches no listeners of its own.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the font styles dialog: the alignment, size, frame width, spacing and decoration
 * buttons, the outside area that closes it and the content it holds.
 */
public abstract class FontStylesDialogBinding extends ViewDataBinding {
    public final ImageView btnAlignCenter;
    public final ImageView btnTextSizeDecrease;
    public final ImageView btnTextSizeIncrease;
    public final ImageView btnFrameWidthDecrease;
    public final ImageView btnFrameWidthIncrease;
    public final ImageView btnAlignLeft;
    public final ImageView btnLetterSpacingDecrease;
    public final ImageView btnLetterSpacingIncrease;
    public final ImageView btnLineSpacingDecrease;
    public final ImageView btnLineSpacingIncrease;
    public final ImageView btnAlignRight;
    public final ImageView btnStrikethrough;
    public final ImageView btnUnderline;
    /**
     * btnClose is typed FrameLayout, unlike the other buttons, so code that handles the buttons as
     * a group of ImageViews must treat it on its own.
     */
    public final FrameLayout btnClose;
    public final LinearLayout letterSpacingRow;
    public final LinearLayout layoutContent;
    /**
     * letterSpacingHeader is a plain View, so only View-level calls such as setVisibility are
     * available on it without a cast.
     */
    public final View letterSpacingHeader;

    /**
     * Parameters follow the field order. No annotation marks them non-null and nothing here checks
     * them, so a null argument only fails later, when that field is used.
     */
    protected FontStylesDialogBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView btnAlignCenter
            , ImageView btnTextSizeDecrease
            , ImageView btnTextSizeIncrease
            , ImageView btnFrameWidthDecrease
            , ImageView btnFrameWidthIncrease
            , ImageView btnAlignLeft
            , ImageView btnLetterSpacingDecrease
            , ImageView btnLetterSpacingIncrease
            , ImageView btnLineSpacingDecrease
            , ImageView btnLineSpacingIncrease
            , ImageView btnAlignRight
            , ImageView btnStrikethrough
            , ImageView btnUnderline
            , FrameLayout btnClose
            , LinearLayout letterSpacingRow
            , LinearLayout layoutContent
            , View letterSpacingHeader
            ) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its table of
        // observable-field listeners from it.
        super(bindingComponent, root, localFieldCount);
        this.btnAlignCenter = btnAlignCenter;
        this.btnTextSizeDecrease = btnTextSizeDecrease;
        this.btnTextSizeIncrease = btnTextSizeIncrease;
        this.btnFrameWidthDecrease = btnFrameWidthDecrease;
        this.btnFrameWidthIncrease = btnFrameWidthIncrease;
        this.btnAlignLeft = btnAlignLeft;
        this.btnLetterSpacingDecrease = btnLetterSpacingDecrease;
        this.btnLetterSpacingIncrease = btnLetterSpacingIncrease;
        this.btnLineSpacingDecrease = btnLineSpacingDecrease;
        this.btnLineSpacingIncrease = btnLineSpacingIncrease;
        this.btnAlignRight = btnAlignRight;
        this.btnStrikethrough = btnStrikethrough;
        this.btnUnderline = btnUnderline;
        this.btnClose = btnClose;
        this.letterSpacingRow = letterSpacingRow;
        this.layoutContent = layoutContent;
        this.letterSpacingHeader = letterSpacingHeader;
    }
}
