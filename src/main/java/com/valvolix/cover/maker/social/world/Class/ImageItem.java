/*
 * Immutable pair of image URLs; getImageUrl, getImage and getFileUrl all return the banner string.
 */
package com.valvolix.cover.maker.social.world.Class;

import java.io.Serializable;

/**
 * One image of a background or template list: its full-size banner URL and its thumbnail URL.
 * Serializable because lists of it travel in the "Seemore" Intent extra.
 */
public class ImageItem implements Serializable {
    /**
     * Both fields are Strings, which are serializable, so an ImageItem can go into an Intent extra
     * as is.
     */
    private final String banner;
    private final String thumb;

    /**
     * First the full-size banner, then the thumbnail; the constructor does not check which is
     * which.
     */
    public ImageItem(String banner, String thumb) {
        this.banner = banner;
        this.thumb = thumb;
    }

    /**
     * The banner URL, the image that is downloaded and edited. getImage and getFileUrl return the
     * same value.
     */
    public String getImageUrl() {
        return banner;
    }

    public String getImage() {
        return banner;
    }

    public String getFileUrl() {
        return banner;
    }

    public String getThumbnailUrl() {
        return thumb;
    }
}
