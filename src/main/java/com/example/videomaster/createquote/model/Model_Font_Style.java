package com.example.videomaster.createquote.model;

/**
 * A font of assets/fonts/: the title shown in the lists and the file name under that folder.
 */
public class Model_Font_Style {
    private String name;
    private String fileName;

    public Model_Font_Style(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }
}
