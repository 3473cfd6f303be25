/*
 * Holds the three strings a sticker category needs: where its zip is fetched from, its thumbnail
 * and its name. The fourth constructor argument is accepted and dropped.
 */
package com.valvolix.cover.maker.social.world.Class;

/**
 * One online sticker category: the zip holding its stickers, its cover thumbnail, its name and
 * its banner. The constructor takes them in that order; nothing reads the banner.
 */
public class HomeItem {
    private final String zipUrl;
    private final String thumbUrl;
    private final String name;

    /**
     * Order matters: swapping the first two strings swaps what getDownloadUrl and getThumbnailUrl
     * return, with no check.
     */
    public HomeItem(String zipUrl, String thumbUrl, String name, String bannerUrl) {
        this.zipUrl = zipUrl;
        this.thumbUrl = thumbUrl;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The zip URL.
     */
    public String getDownloadUrl() {
        return zipUrl;
    }

    public String getThumbnailUrl() {
        return thumbUrl;
    }
}
