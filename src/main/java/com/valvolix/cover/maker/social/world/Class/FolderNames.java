package com.valvolix.cover.maker.social.world.Class;

/**
 * Folder names read by the more-background download screen.
 */
public class FolderNames {

    /**
     * The folder that screen saves into with AppConstants.folderSuffix.
     */
    public static final String backgroundDir = AppConstants.folderSuffix;
}
