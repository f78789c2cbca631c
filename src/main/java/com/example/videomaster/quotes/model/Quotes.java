/*
 * Mutable data holder for one quote: its text and author, quote and category ids, like and view
 * counts, image URLs, background colour and font settings. Private fields are read and written
 * through plain getters and setters with no checks, so any value, including null or negative, is
 * stored as given.
 */
package com.example.videomaster.quotes.model;

public class Quotes
{
    private String text;
    private String author;
    private int quoteId;
    private int categoryId;
    /**
     * likeCount and gradientIndex are public and have no accessors, so other code reads and
     * changes them directly.
     */
    public int likeCount;
    public int gradientIndex;
    private int viewCount;
    private String imageUrl, thumbnailUrl;
    /**
     * These ints default to 0 until a setter runs, so an unset colour or font size reads the same
     * as an explicit 0.
     */
    private int backgroundColor, fontSize;
    /**
     * String fields default to null until set, and their getters return null in that case.
     */
    private String fileName, fontName;

    public int getViewCount() {
        return viewCount;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getAuthor() {

        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
