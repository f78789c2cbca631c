/*
 * Holds the settings of one quote design as a flat set of fields with defaults: quote and
 * watermark text, colours, rotation and position values, spacing, stroke, background gradient,
 * filter name and template size. Each field has a @SerializedName key, so Gson can write the
 * object to JSON and read it back. Because a public no-argument constructor exists, Gson runs it
 * first, and any key absent from the JSON keeps its initializer value. Each getter and setter
 * touches one field only. None checks a range or keeps two fields in step, so callers must keep
 * the quote group and the wm-prefixed watermark group consistent.
 */
package com.example.videomaster.createquote.model;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import com.google.gson.annotations.SerializedName;

public class ModelEditQuote {

    /**
     * Defaults to -1, while sectionWidth and deviceWidth have no initializer and start at 0, so an
     * object built or parsed without these keys reports height -1 but width 0.
     */
    @SerializedName("sectionHeight")
    private int sectionHeight = -1;

    @SerializedName("sectionWidth")
    private int sectionWidth;

    /**
     * Holds an android.view.Gravity flag combination as a plain int; this field and wmTextAlign
     * both default to Gravity.CENTER, and the setters store any int without checking that it is a
     * valid gravity.
     */
    @SerializedName("sectionChildGravity")
    private int sectionChildGravity = Gravity.CENTER;

    /**
     * Defaults to 13 and, like wmFontId (19), is stored without bounds; a caller that uses it to
     * pick from a list has to check it against that list's size itself.
     */
    @SerializedName("fontFamilyPosition")
    private int fontFamilyPosition = 13;

    @SerializedName("lineSpacing")
    private int lineSpacing = 2;

    /**
     * These 1080 by 1080 defaults, together with xdpi 420.0f and templateDensity 2.65f further
     * down, apply to any JSON lacking those keys; the values are only stored, and nothing in this
     * class converts between pixels, dpi and density.
     */
    @SerializedName("templateDeviceWidth")
    private int templateDeviceWidth = 1080;

    @SerializedName("templateDeviceHeight")
    private int templateDeviceHeight = 1080;

    @SerializedName("tintLast")
    private int tintLast = 0;

    /**
     * wmColor and strokeColor share this default.
     */
    @SerializedName("lastTextColor")
    private int lastTextColor = Color.WHITE;

    /**
     * The same value seeds lastBackColor and wmShadowColor.
     */
    @SerializedName("lastTextShadowColor")
    private int lastTextShadowColor = Color.BLACK;

    /**
     * This field and wmOpacity both start at 0; the int is stored as given, so its scale and range
     * are set by whoever writes it.
     */
    @SerializedName("lastTextOpacity")
    private int lastTextOpacity = 0;

    @SerializedName("lastBackColor")
    private int lastBackColor = Color.BLACK;

    /**
     * The quote fields and their wm-prefixed twins mostly share defaults: rotate progress 24,
     * progress X and Y 41, rotate 0. The exception is the progress radius, which is 0 for
     * lastProgressRadius but 2 for wmLastProgressRadius, so a fresh object does not carry
     * identical quote and watermark settings.
     */
    @SerializedName("lastRotateProgress")
    private int lastRotateProgress = 24;

    @SerializedName("lastRotate")
    private int lastRotate = 0;

    @SerializedName("lastProgressX")
    private int lastProgressX = 41;

    @SerializedName("lastProgressY")
    private int lastProgressY = 41;

    @SerializedName("lastProgressRadius")
    private int lastProgressRadius = 0;

    @SerializedName("wmTextAlign")
    private int wmTextAlign = Gravity.CENTER;

    @SerializedName("wmOpacity")
    private int wmOpacity = 0;

    /**
     * The JSON key is "wmFontID" with a capital ID, while the field and its accessors say
     * wmFontId; Gson matches key names exactly, so JSON carrying "wmFontId" would leave this field
     * at 19.
     */
    @SerializedName("wmFontID")
    private int wmFontId = 19;

    @SerializedName("wmColor")
    private int wmColor = Color.WHITE;

    @SerializedName("wmFontSize")
    private int wmFontSize = 42;

    @SerializedName("wmLastProgressX")
    private int wmLastProgressX = 41;

    @SerializedName("wmLastProgressY")
    private int wmLastProgressY = 41;

    @SerializedName("wmLastProgressRadius")
    private int wmLastProgressRadius = 2;

    @SerializedName("wmShadowColor")
    private int wmShadowColor = Color.BLACK;

    @SerializedName("wmLastRotateProgress")
    private int wmLastRotateProgress = 24;

    /**
     * Starts at 0; setNextIndex stores any int, negative or large, without a bound.
     */
    @SerializedName("nextIndex")
    private int nextIndex = 0;

    @SerializedName("wmLastRotate")
    private int wmLastRotate = 0;

    /**
     * Stroke width starts at 0 while its colour already defaults to white, so a fresh object
     * carries a colour but a zero-size stroke.
     */
    @SerializedName("strokeSize")
    private int strokeSize = 0;

    @SerializedName("strokeColor")
    private int strokeColor = Color.WHITE;

    /**
     * backWidth and backHeight both default to 10 and, like the other ints, accept any value
     * through their setters.
     */
    @SerializedName("backWidth")
    private int backWidth = 10;

    @SerializedName("backHeight")
    private int backHeight = 10;

    /**
     * The float position and radius fields from here on default to 0.0f, unlike the int progress
     * fields above, whose defaults include 41 and 24.
     */
    @SerializedName("lastRadius")
    private float lastRadius = 0.0f;

    @SerializedName("lastX")
    private float lastX = 0.0f;

    @SerializedName("letterSpacing")
    private float letterSpacing = 0.0f;

    @SerializedName("lastY")
    private float lastY = 0.0f;

    /**
     * This is a float, whereas the watermark's wmFontSize is an int defaulting to 42; copying this
     * value into it needs an explicit cast, which drops any fraction, so 32.7f becomes 32.
     */
    @SerializedName("quoteTextSize")
    private float quoteTextSize = 32.0f;

    @SerializedName("wmLastX2")
    private float wmLastX2 = 0.0f;

    @SerializedName("wmLastY2")
    private float wmLastY2 = 0.0f;

    @SerializedName("wmFrameX")
    private float wmFrameX = 0.0f;

    @SerializedName("wmFrameY")
    private float wmFrameY = 0.0f;

    @SerializedName("xdpi")
    private float xdpi = 420.0f;

    @SerializedName("templateDensity")
    private float templateDensity = 2.65f;

    @SerializedName("wmLetterSpacing")
    private float wmLetterSpacing = 0.0f;

    @SerializedName("wmLastShadowRadius")
    private float wmLastShadowRadius = 0.0f;

    @SerializedName("quoteFrameX")
    private float quoteFrameX = 0.0f;

    @SerializedName("quoteFrameY")
    private float quoteFrameY = 0.0f;

    @SerializedName("deviceWidth")
    private int deviceWidth;

    /**
     * These strings start as empty strings rather than null, so a fresh object returns "" from
     * getQuoteText, getWmText and getFilterName; a setter given null stores null, and nothing here
     * guards against it.
     */
    @SerializedName("imagePath")
    private String imagePath = "";

    @SerializedName("wmText")
    private String wmText = "";

    @SerializedName("quoteText")
    private String quoteText = "";

    @SerializedName("filterName")
    private String filterName = "";

    /**
     * Defaults to a relative font path string, spaces included; setWmFonts replaces it with any
     * string, unchecked.
     */
    @SerializedName("wmFonts")
    private String wmFonts = "fonts/Black Jack.ttf";

    /**
     * Each boolean flag below defaults to false. Its accessors follow the JavaBeans pattern: isX()
     * reads the flag, and setX(), without the is prefix, writes it.
     */
    @SerializedName("isWaterMark")
    private boolean isWaterMark = false;

    @SerializedName("isBackColor")
    private boolean isBackColor = false;

    @SerializedName("isUnderLine")
    private boolean isUnderLine = false;

    @SerializedName("isStrike")
    private boolean isStrike = false;

    @SerializedName("isFilterd")
    private boolean isFilterd = false;

    @SerializedName("isWMUnderLine")
    private boolean isWMUnderLine = false;

    @SerializedName("isWMStrike")
    private boolean isWMStrike = false;

    @SerializedName("isBackGradient")
    private boolean isBackGradient = false;

    /**
     * Defaults to a two-entry ARGB array parsed by Color.parseColor: opaque black (0xFF000000),
     * then 0xFFEEEEEE. The initializer builds a fresh array for each object, so two new objects
     * never share one.
     */
    @SerializedName("backGroundGradient")
    private int[] backGroundGradient = {Color.parseColor("#000000"), Color.parseColor("#eeeeee")};

    /**
     * An enum field, which Gson writes and reads by constant name, such as its default LEFT_RIGHT.
     */
    @SerializedName("grOrientation")
    private GradientDrawable.Orientation grOrientation = GradientDrawable.Orientation.LEFT_RIGHT;

    /**
     * Holds a GradientDrawable shape constant as an int, defaulting to RECTANGLE; the setter
     * accepts any int.
     */
    @SerializedName("gradientShape")
    private int gradientShape = GradientDrawable.RECTANGLE;

    /**
     * Creates an object holding only the field initializer values, the same state Gson starts from
     * before applying JSON keys.
     */
    public ModelEditQuote() {

    }

    public int getSectionChildGravity() {
        return sectionChildGravity;
    }

    public float getLastRadius() {
        return lastRadius;
    }

    public void setLastRadius(float lastRadius) {
        this.lastRadius = lastRadius;
    }

    public int getSectionHeight() {
        return sectionHeight;
    }

    public int getLastRotate() {
        return lastRotate;
    }

    public void setLastRotate(int lastRotate) {
        this.lastRotate = lastRotate;
    }

    public int getSectionWidth() {
        return sectionWidth;
    }

    public int getLastRotateProgress() {
        return lastRotateProgress;
    }

    public void setLastRotateProgress(int lastRotateProgress) {
        this.lastRotateProgress = lastRotateProgress;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getLastTextColor() {
        return lastTextColor;
    }

    public void setLastTextColor(int lastTextColor) {
        this.lastTextColor = lastTextColor;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public int getLastTextShadowColor() {
        return lastTextShadowColor;
    }

    public void setLastTextShadowColor(int lastTextShadowColor) {
        this.lastTextShadowColor = lastTextShadowColor;
    }

    public float getTemplateDensity() {
        return templateDensity;
    }

    public float getLastX() {
        return lastX;
    }

    public void setLastX(float lastX) {
        this.lastX = lastX;
    }

    public int getTemplateDeviceHeight() {
        return templateDeviceHeight;
    }

    public float getLastY() {
        return lastY;
    }

    public void setLastY(float lastY) {
        this.lastY = lastY;
    }

    public int getTemplateDeviceWidth() {
        return templateDeviceWidth;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public int getTintLast() {
        return tintLast;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getWmColor() {
        return wmColor;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public int getWmFontId() {
        return wmFontId;
    }

    public float getQuoteFrameX() {
        return quoteFrameX;
    }

    public void setQuoteFrameX(float quoteFrameX) {
        this.quoteFrameX = quoteFrameX;
    }

    public int getWmFontSize() {
        return wmFontSize;
    }

    public float getQuoteFrameY() {
        return quoteFrameY;
    }

    public void setQuoteFrameY(float quoteFrameY) {
        this.quoteFrameY = quoteFrameY;
    }

    public float getWmFrameX() {
        return wmFrameX;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public float getWmFrameY() {
        return wmFrameY;
    }

    public float getQuoteTextSize() {
        return quoteTextSize;
    }

    public void setQuoteTextSize(float quoteTextSize) {
        this.quoteTextSize = quoteTextSize;
    }

    public int getWmLastProgressRadius() {
        return wmLastProgressRadius;
    }

    public void setSectionChildGravity(int sectionChildGravity) {
        this.sectionChildGravity = sectionChildGravity;
    }

    public int getWmLastProgressX() {
        return wmLastProgressX;
    }

    public void setSectionHeight(int sectionHeight) {
        this.sectionHeight = sectionHeight;
    }

    public int getWmLastProgressY() {
        return wmLastProgressY;
    }

    public void setSectionWidth(int sectionWidth) {
        this.sectionWidth = sectionWidth;
    }

    public int getWmLastRotate() {
        return wmLastRotate;
    }

    public void setStrike(boolean strike) {
        isStrike = strike;
    }

    public int getWmLastRotateProgress() {
        return wmLastRotateProgress;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getWmLastShadowRadius() {
        return wmLastShadowRadius;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    public float getWmLastX2() {
        return wmLastX2;
    }

    public void setTemplateDensity(float templateDensity) {
        this.templateDensity = templateDensity;
    }

    public float getWmLastY2() {
        return wmLastY2;
    }

    public void setTemplateDeviceHeight(int templateDeviceHeight) {
        this.templateDeviceHeight = templateDeviceHeight;
    }

    public float getWmLetterSpacing() {
        return wmLetterSpacing;
    }

    public void setTemplateDeviceWidth(int templateDeviceWidth) {
        this.templateDeviceWidth = templateDeviceWidth;
    }

    public int getWmOpacity() {
        return wmOpacity;
    }

    public void setTintLast(int tintLast) {
        this.tintLast = tintLast;
    }

    public int getWmShadowColor() {
        return wmShadowColor;
    }

    public void setUnderLine(boolean underLine) {
        isUnderLine = underLine;
    }

    public String getWmText() {
        return wmText;
    }

    public void setWMStrike(boolean WMStrike) {
        isWMStrike = WMStrike;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that edits an entry changes this
     * object's gradient.
     */
    public int[] getBackGroundGradient() {
        return backGroundGradient;
    }

    public int getWmTextAlign() {
        return wmTextAlign;
    }

    public void setWMUnderLine(boolean WMUnderLine) {
        isWMUnderLine = WMUnderLine;
    }

    public int getBackHeight() {
        return backHeight;
    }

    public float getXdpi() {
        return xdpi;
    }

    public void setWaterMark(boolean waterMark) {
        isWaterMark = waterMark;
    }

    public int getBackWidth() {
        return backWidth;
    }

    public boolean isBackColor() {
        return isBackColor;
    }

    public void setWmColor(int wmColor) {
        this.wmColor = wmColor;
    }

    public int getDeviceWidth() {
        return deviceWidth;
    }

    public boolean isBackGradient() {
        return isBackGradient;
    }

    public void setWmFontId(int wmFontId) {
        this.wmFontId = wmFontId;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isUnderLine() {
        return isUnderLine;
    }

    public void setWmFontSize(int wmFontSize) {
        this.wmFontSize = wmFontSize;
    }

    public int getFontFamilyPosition() {
        return fontFamilyPosition;
    }

    public boolean isStrike() {
        return isStrike;
    }

    public void setWmFonts(String wmFonts) {
        this.wmFonts = wmFonts;
    }

    public GradientDrawable.Orientation getGrOrientation() {
        return grOrientation;
    }

    public boolean isFilterd() {
        return isFilterd;
    }

    public void setWmFrameX(float wmFrameX) {
        this.wmFrameX = wmFrameX;
    }

    public int getGradientShape() {
        return gradientShape;
    }

    public boolean isWMStrike() {
        return isWMStrike;
    }

    public void setWmFrameY(float wmFrameY) {
        this.wmFrameY = wmFrameY;
    }

    public int getLastBackColor() {
        return lastBackColor;
    }

    public boolean isWMUnderLine() {
        return isWMUnderLine;
    }

    public void setWmLastProgressRadius(int wmLastProgressRadius) {
        this.wmLastProgressRadius = wmLastProgressRadius;
    }

    public int getLastProgressRadius() {
        return lastProgressRadius;
    }

    public boolean isWaterMark() {
        return isWaterMark;
    }

    public void setWmLastProgressX(int wmLastProgressX) {
        this.wmLastProgressX = wmLastProgressX;
    }

    public int getLastProgressX() {
        return lastProgressX;
    }

    public void setBackColor(boolean backColor) {
        isBackColor = backColor;
    }

    public void setWmLastProgressY(int wmLastProgressY) {
        this.wmLastProgressY = wmLastProgressY;
    }

    public int getLastProgressY() {
        return lastProgressY;
    }

    public void setBackGradient(boolean backGradient) {
        isBackGradient = backGradient;
    }

    public void setWmLastRotate(int wmLastRotate) {
        this.wmLastRotate = wmLastRotate;
    }

    /**
     * Keeps the given reference as is, with no length or null check; later edits to the caller's
     * array show up here.
     */
    public void setBackGroundGradient(int[] backGroundGradient) {
        this.backGroundGradient = backGroundGradient;
    }

    public void setWmLastRotateProgress(int wmLastRotateProgress) {
        this.wmLastRotateProgress = wmLastRotateProgress;
    }

    public void setBackHeight(int backHeight) {
        this.backHeight = backHeight;
    }

    public void setWmLastShadowRadius(float wmLastShadowRadius) {
        this.wmLastShadowRadius = wmLastShadowRadius;
    }

    public void setBackWidth(int backWidth) {
        this.backWidth = backWidth;
    }

    public void setWmLastX2(float wmLastX2) {
        this.wmLastX2 = wmLastX2;
    }

    public void setDeviceWidth(int deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public void setWmLastY2(float wmLastY2) {
        this.wmLastY2 = wmLastY2;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setWmLetterSpacing(float wmLetterSpacing) {
        this.wmLetterSpacing = wmLetterSpacing;
    }

    public void setFilterd(boolean filterd) {
        isFilterd = filterd;
    }

    public void setWmOpacity(int wmOpacity) {
        this.wmOpacity = wmOpacity;
    }

    public void setFontFamilyPosition(int fontFamilyPosition) {
        this.fontFamilyPosition = fontFamilyPosition;
    }

    public void setWmShadowColor(int wmShadowColor) {
        this.wmShadowColor = wmShadowColor;
    }

    public void setGrOrientation(GradientDrawable.Orientation grOrientation) {
        this.grOrientation = grOrientation;
    }

    public void setWmText(String wmText) {
        this.wmText = wmText;
    }

    public void setGradientShape(int gradientShape) {
        this.gradientShape = gradientShape;
    }

    public void setWmTextAlign(int wmTextAlign) {
        this.wmTextAlign = wmTextAlign;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setXdpi(float xdpi) {
        this.xdpi = xdpi;
    }

    public void setLastBackColor(int lastBackColor) {
        this.lastBackColor = lastBackColor;
    }

    public void setLastProgressRadius(int lastProgressRadius) {
        this.lastProgressRadius = lastProgressRadius;
    }

    public void setLastProgressX(int lastProgressX) {
        this.lastProgressX = lastProgressX;
    }

    public void setLastProgressY(int lastProgressY) {
        this.lastProgressY = lastProgressY;
    }
}
