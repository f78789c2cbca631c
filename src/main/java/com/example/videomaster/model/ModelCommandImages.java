/*
 * Holds one command entry: a command string, its JSON items, and optional label, position, count,
 * extras, file name, description, thumbnail URL and an enabled flag. Both constructors keep the
 * given JSONArray objects as they are, without copying them, so later changes to those arrays show
 * through the getters.
 */
package com.example.videomaster.model;

import org.json.JSONArray;

public class ModelCommandImages {
    private String command;
    private String fileName;
    private String label;
    private int position;
    private int count;
    private JSONArray extras;
    private JSONArray items;
    /**
     * Both stay null until their setters are called, whichever constructor was used.
     */
    private String description = null;
    private String thumbnailUrl = null;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A new object starts disabled until setEnabled(true) is called.
     */
    private boolean enabled = false;

    public ModelCommandImages(String command, int position, int count, String label, JSONArray items, JSONArray extras) {
        this.command = command;
        this.count = count;
        this.position = position;
        this.label = label;
        this.items = items;
        this.extras = extras;


    }

    /**
     * Sets only the command and the items. label, fileName and extras stay null, and position and
     * count stay 0.
     */
    public ModelCommandImages(String command, JSONArray items) {

        this.command = command;
        this.items = items;



    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getCount() {
        return count;
    }

    public String getCommand() {
        return command;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getPosition() {
        return position;
    }

    public JSONArray getExtras() {
        return extras;
    }

    public JSONArray getItems() {
        return items;
    }
}
