/*
 * Data holder for a category's image URL and title, with a public selected flag that starts false
 * and is set without a setter.
 */
package com.example.videomaster.quotes.model;

public class Categories {
    private String  imageUrl;
    private String title;
    public boolean selected;

    public Categories()
    {
        selected = false;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
