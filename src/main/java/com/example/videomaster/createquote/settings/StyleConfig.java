package com.example.videomaster.createquote.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import com.example.videomaster.quotes.utils.GradientBackgroundDrawable;

import java.util.ArrayList;

/**
 * Holds the current style as static fields shared by the whole process. A value set by one screen
 * is seen by every other screen until it is set again.
 */
public class StyleConfig {

    public static int cornerRadiusTop = 10;
    public static int cornerRadiusBottom = 10;

    public static boolean isReady = false;

    public static int bgColor;
    public static int textColor;

    public static ArrayList<Integer> colorList = new ArrayList<>();

    public static int defaultIndex = -1;

    public static Typeface typeface;

    public static float rotation = 0;
    public static float opacity = 84;
    public static float translationX = 0;
    public static float scaleX = 0;
    public static float scaleY = 0;

    public static int textPaddingDp = 17;

    public static int lineSpacing = 13;

    public static int strokeWidth = 2;

    /**
     * Colors are ARGB ints, and 0xFF000000 is opaque black.
     */
    public static int shadowColor = 0xFF000000;
    public static int fontColor = 0xFF000000;
    public static int textAlpha = 24;

    public static int startOffset = 0;
    public static int buttonHeight = 41;
    public static int buttonWidth = 41;
    public static int marginStart = 0;
    public static int marginEnd = 0;
    public static GradientDrawable backgroundDrawable;

    public static GradientBackgroundDrawable quoteUtils;

    public static int strokeColor = 0xFF000000;
    /**
     * Each of these arrays holds two colors, black first.
     */
    public static int[] startColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#eeeeee")};
    public static int[] centerColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#eeeeee")};
    public static int[] endColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#eeeeee")};

    public static GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    public static int gradientAngle = 0;

    /**
     * These are Boolean objects, so if one were set to null, reading it as a boolean would throw.
     * All of them start as false.
     */
    public static Boolean showLogo = false;
    public static Boolean showShadow = false;
    public static Boolean showBorder = false;

    public static Boolean showTitle = false;
    public static Boolean showIcon = false;
    public static Boolean showDivider = false;

    public static int gradientPositionIndex;
    public static int selectedIndex = 0;
    public static int unselectedIndex = -1;

    public static ArrayList<int[]> gradientColorList = new ArrayList<>();
    public static float elevation = 7.5f;
    public static float pivotX = 0;
    public static float pivotY = 0;
    public static String label = "";

}
