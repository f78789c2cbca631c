/*
 * Abstract binding base for the quote editor screen that holds final references to its views and
 * to two bindings of included layouts. A concrete subclass resolves everything from the inflated
 * layout and passes it to the one constructor, which stores each argument unchanged. The class
 * itself reads, changes or listens to nothing. It only fixes which reference lives in which field
 * for the binding's lifetime.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.utils.DividerView;
import com.example.videomaster.createquote.utils.OpacityTextView;

/**
 * Base for the quote editor screen, holding forty-one members. Subclasses must pass them in
 * exactly this parameter order. Many neighbours share a type, so a swap compiles but assigns the
 * wrong view.
 */
public abstract class CreateQuoteBinding extends ViewDataBinding {
    public final RelativeLayout headerLayout;
    /**
     * The five icon fields are all ImageView, so they are told apart only by their position in the
     * constructor call. iconFirst is the first ImageView after headerLayout.
     */
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final RelativeLayout contentLayout;
    /**
     * Holds the binding object of an included layout, not a view. The views inside it are reached
     * through that binding's own fields.
     */
    public final CardItemBinding2 includedPanel;
    /**
     * dividerTop and dividerBottom share the DividerView type and follow the same order in the
     * fields and the parameters.
     */
    public final DividerView dividerTop;
    public final DividerView dividerBottom;
    public final RelativeLayout footerLayout;
    /**
     * rowOne through rowEight come before sectionLayout in the parameter list, and rowNine through
     * rowEighteen come after it. All eighteen are LinearLayout, so an off-by-one shift in a
     * subclass call still compiles.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final LinearLayout rowSeven;
    public final LinearLayout rowEight;
    public final RelativeLayout sectionLayout;
    public final LinearLayout rowNine;
    public final LinearLayout rowTen;
    public final LinearLayout rowEleven;
    public final LinearLayout rowTwelve;
    public final LinearLayout rowThirteen;
    public final LinearLayout rowFourteen;
    public final LinearLayout rowFifteen;
    public final LinearLayout rowSixteen;
    public final LinearLayout rowSeventeen;
    public final LinearLayout rowEighteen;
    /**
     * Typed as plain View, so it accepts any view and callers must cast to use subtype methods.
     */
    public final View separatorView;
    public final RelativeLayout bottomLayout;
    /**
     * The only RecyclerView member, so it is the one list this base exposes.
     */
    public final RecyclerView palettesRecycler;
    /**
     * Another included-layout binding rather than a view.
     */
    public final EditorToolbarBinding expandableView;
    public final FrameLayout adContainer;
    /**
     * Both opacity text fields share the OpacityTextView type, with the value field first and the
     * label second.
     */
    public final OpacityTextView opacityValueText;
    public final OpacityTextView opacityLabelText;
    public final TextView titleText;
    public final LinearLayout frameQuoteLayout;
    public final ImageView adjustmentsButton;
    public final ProgressBar loaderMain;

    /**
     * _localFieldCount is passed through unchanged to ViewDataBinding. The view arguments are
     * stored without null checks or validation.
     */
    protected CreateQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout headerLayout
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageView iconThird
        , ImageView iconFourth
        , ImageView iconFifth
        , RelativeLayout contentLayout
        , CardItemBinding2 includedPanel
        , DividerView dividerTop
        , DividerView dividerBottom
        , RelativeLayout footerLayout
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , LinearLayout rowThree
        , LinearLayout rowFour
        , LinearLayout rowFive
        , LinearLayout rowSix
        , LinearLayout rowSeven
        , LinearLayout rowEight
        , RelativeLayout sectionLayout
        , LinearLayout rowNine
        , LinearLayout rowTen
        , LinearLayout rowEleven
        , LinearLayout rowTwelve
        , LinearLayout rowThirteen
        , LinearLayout rowFourteen
        , LinearLayout rowFifteen
        , LinearLayout rowSixteen
        , LinearLayout rowSeventeen
        , LinearLayout rowEighteen
        , View separatorView
        , RelativeLayout bottomLayout
        , RecyclerView palettesRecycler
        , EditorToolbarBinding expandableView
        , FrameLayout adContainer
        , OpacityTextView opacityValueText
        , OpacityTextView opacityLabelText
        , TextView titleText
        , LinearLayout frameQuoteLayout
        , ImageView adjustmentsButton
        , ProgressBar loaderMain
    ) {
        // The superclass call must come first, so every field assignment below runs after
        // ViewDataBinding has been set up with the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.contentLayout = contentLayout;
        this.includedPanel = includedPanel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.footerLayout = footerLayout;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.sectionLayout = sectionLayout;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.rowTwelve = rowTwelve;
        this.rowThirteen = rowThirteen;
        this.rowFourteen = rowFourteen;
        this.rowFifteen = rowFifteen;
        this.rowSixteen = rowSixteen;
        this.rowSeventeen = rowSeventeen;
        this.rowEighteen = rowEighteen;
        this.separatorView = separatorView;
        this.bottomLayout = bottomLayout;
        this.palettesRecycler = palettesRecycler;
        this.expandableView = expandableView;
        this.adContainer = adContainer;
        this.opacityValueText = opacityValueText;
        this.opacityLabelText = opacityLabelText;
        this.titleText = titleText;
        this.frameQuoteLayout = frameQuoteLayout;
        this.adjustmentsButton = adjustmentsButton;
        this.loaderMain = loaderMain;
    }
}
