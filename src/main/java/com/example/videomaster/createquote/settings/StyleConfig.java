/*
 * Holds the quote editor's style settings as public static fields, so every screen reads and
 * writes one shared copy for the life of the process. A value set by one screen stays until
 * another overwrites it. The static initializer fills the colour palette and gradient lists once,
 * when the class is first loaded.
 */
package com.example.videomaster.createquote.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import com.example.videomaster.quotes.utils.GradientBackgroundDrawable;

import java.util.ArrayList;

public class StyleConfig {

    public static int backgroundWidth = 10;
    public static int backgroundHeight = 10;

    public static boolean isReady = false;

    public static int quoteFrameWidth;
    public static int pictureWidth;
    public static int touchState;

    public static ArrayList<Integer> colorList = new ArrayList<>();

    public static int quoteFrameHeight = -1;

    public static Typeface typeface;

    public static float shadowRadius = 0;
    public static float quoteTextSize = 84;
    public static float shadowDx = 0;
    public static float quoteFrameX = 0;
    public static float quoteFrameY = 0;

    public static int textGravity = Gravity.CENTER;

    public static int fontIndex = 13;

    public static int lineSpacing = 2;

    public static int shadowColor = 0xFF000000;
    public static int backgroundColor = 0xFF000000;
    public static int rotateProgress = 24;

    public static int rotateStep = 0;
    public static int shadowDxProgress = 41;
    public static int shadowDyProgress = 41;
    public static int shadowRadiusProgress = 0;
    public static int strokeSize = 0;
    public static GradientDrawable backgroundDrawable;

    public static GradientBackgroundDrawable gradientBackground;

    public static int strokeColor = 0xFF000000;
    /**
     * These three arrays are separate objects, so changing an element of one does not change the
     * others. Color.parseColor runs once at class load.
     */
    public static int[] startColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#eeeeee")};
    public static int[] backgroundGradientColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#eeeeee")};
    public static int[] endColors = new int[]{Color.parseColor("#000000"), Color.parseColor("#eeeeee")};

    public static GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    public static int gradientShape = GradientDrawable.RECTANGLE;

    /**
     * These are boxed Booleans. If one is ever set to null, unboxing it in an if or a && throws
     * NullPointerException.
     */
    public static Boolean showLogo = false;
    public static Boolean hasUnsavedChanges = false;
    public static Boolean hasColorBackground = false;

    public static Boolean underline = false;
    public static Boolean strikeThrough = false;
    public static Boolean hasGradientBackground = false;

    public static int gradientPositionIndex;
    public static int tintAlpha = 0;
    public static int textColor = Color.WHITE;

    /**
     * add stores the row arrays themselves, not copies. Writing into an element of this list
     * changes that gradient for every reader.
     */
    public static ArrayList<int[]> gradientColorList = new ArrayList<>();
    public static float degreesPerRotateStep = 7.5f;
    public static float letterSpacing = 0;
    public static float shadowDy = 0;
    public static String displayedText = "";

    /*
     * The colour pickers' palette (index 1, white, is the swatch that gets a dark tick) and the
     * two-colour gradients the editor and the quote cards pick from (the editor draws one of the
     * first 49 at random).
     */
    static {
        // Holds 35 colours. Their order sets each swatch's index, so inserting an entry shifts the
        // index of every swatch after it.
        int[] palette = {
                0xFF000000, 0xFFFFFFFF, 0xFFE62222, 0xFFE64622, 0xFFE66922,
                0xFFE68D22, 0xFFE6B022, 0xFFE6D422, 0xFFD4E622, 0xFFB0E622,
                0xFF8DE622, 0xFF69E622, 0xFF46E622, 0xFF22E622, 0xFF22E646,
                0xFF22E669, 0xFF22E68D, 0xFF22E6B0, 0xFF22E6D4, 0xFF22D4E6,
                0xFF22B0E6, 0xFF228DE6, 0xFF2269E6, 0xFF2246E6, 0xFF2222E6,
                0xFF4622E6, 0xFF6922E6, 0xFF8D22E6, 0xFFB022E6, 0xFFD422E6,
                0xFFE622D4, 0xFFE622B0, 0xFFE6228D, 0xFFE62269, 0xFFE62246
        };
        // Each int is boxed into colorList in array order, so list index equals palette index.
        for (int color : palette) {
            colorList.add(color);
        }
        // Holds 49 rows, each a two-element colour array. Row order sets gradientColorList
        // indices, such as those stored in gradientPositionIndex.
        int[][] gradients = {
                {0xFFF23D3D, 0xFF8C690E}, {0xFFF2533D, 0xFF8C780E}, {0xFFF2693D, 0xFF8C880E},
                {0xFFF27F3D, 0xFF818C0E}, {0xFFF2963D, 0xFF728C0E}, {0xFFF2AC3D, 0xFF628C0E},
                {0xFFF2C23D, 0xFF538C0E}, {0xFFF2D83D, 0xFF438C0E}, {0xFFF2EF3D, 0xFF348C0E},
                {0xFFE0F23D, 0xFF248C0E}, {0xFFC9F23D, 0xFF158C0E}, {0xFFB3F23D, 0xFF0E8C16},
                {0xFF9DF23D, 0xFF0E8C26}, {0xFF87F23D, 0xFF0E8C35}, {0xFF70F23D, 0xFF0E8C45},
                {0xFF5AF23D, 0xFF0E8C54}, {0xFF44F23D, 0xFF0E8C64}, {0xFF3DF24B, 0xFF0E8C73},
                {0xFF3DF262, 0xFF0E8C83}, {0xFF3DF278, 0xFF0E868C}, {0xFF3DF28E, 0xFF0E778C},
                {0xFF3DF2A4, 0xFF0E678C}, {0xFF3DF2BB, 0xFF0E588C}, {0xFF3DF2D1, 0xFF0E498C},
                {0xFF3DF2E7, 0xFF0E398C}, {0xFF3DE7F2, 0xFF0E2A8C}, {0xFF3DD1F2, 0xFF0E1A8C},
                {0xFF3DBBF2, 0xFF110E8C}, {0xFF3DA4F2, 0xFF210E8C}, {0xFF3D8EF2, 0xFF300E8C},
                {0xFF3D78F2, 0xFF400E8C}, {0xFF3D62F2, 0xFF4F0E8C}, {0xFF3D4BF2, 0xFF5F0E8C},
                {0xFF443DF2, 0xFF6E0E8C}, {0xFF5A3DF2, 0xFF7E0E8C}, {0xFF703DF2, 0xFF8C0E8C},
                {0xFF873DF2, 0xFF8C0E7C}, {0xFF9D3DF2, 0xFF8C0E6D}, {0xFFB33DF2, 0xFF8C0E5D},
                {0xFFC93DF2, 0xFF8C0E4E}, {0xFFE03DF2, 0xFF8C0E3E}, {0xFFF23DEF, 0xFF8C0E2F},
                {0xFFF23DD8, 0xFF8C0E1F}, {0xFFF23DC2, 0xFF8C0E10}, {0xFFF23DAC, 0xFF8C1C0E},
                {0xFFF23D96, 0xFF8C2B0E}, {0xFFF23D7F, 0xFF8C3B0E}, {0xFFF23D69, 0xFF8C4A0E},
                {0xFFF23D53, 0xFF8C590E}
        };
        // This runs only once per class load. If a caller clears either list, nothing refills it
        // until the process restarts.
        for (int[] gradient : gradients) {
            gradientColorList.add(gradient);
        }
    }
}
