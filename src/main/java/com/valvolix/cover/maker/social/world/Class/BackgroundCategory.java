/*
 * Holds a category name and the list of its images. Both fields are final, but the list is shared
 * with the caller and can still change; every getter returns one of these two fields.
 */
package com.valvolix.cover.maker.social.world.Class;

import java.util.ArrayList;

/**
 * A named category and its images. getCategoryName is getName; getItems and getTemplets are
 * getImages, under the names the background and template screens use.
 */
public class BackgroundCategory {
    private final String name;
    /**
     * Shared with whoever built this object, so adding or removing images in that list shows up
     * through getImages, getItems and getTemplets alike.
     */
    private final ArrayList<ImageItem> items;

    public BackgroundCategory(String name, ArrayList<ImageItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return name;
    }

    /**
     * The list given at construction, not a copy.
     */
    public ArrayList<ImageItem> getImages() {
        return items;
    }

    public ArrayList<ImageItem> getItems() {
        return items;
    }

    public ArrayList<ImageItem> getTemplets() {
        return items;
    }
}
