/*
 * Static path pieces, a text colour palette and filter thumbnails read by several screens.
 * Everything is fixed at class load; stickerPath is computed once then, from the external storage
 * directory. Several names hold equal strings, and saving and lookup only meet while those copies
 * agree.
 */
package com.valvolix.cover.maker.social.world.Class;

import android.os.Environment;

import com.valvolix.cover.maker.social.world.R;

/**
 * Folder names, colours and filter icons shared by the screens. The folders are joined right
 * after external storage + "/" + app name, so each carries the separators its callers leave out;
 * a doubled '/' is harmless, because java.io.File drops it.
 */
public class AppConstants {

    /**
     * Saved creations. The editor writes to app name + folderName + "/", My creations lists app
     * name + creationFolder and deletes from app name + "/" + CREATION_FOLDER + "/": one folder.
     */
    public static final String folderName = "/My Creation";
    /**
     * Same value as folderName; the creations list reads this one, so the two must stay equal for
     * it to see what the editor saves.
     */
    public static final String creationFolder = "/My Creation";
    /**
     * No leading '/', because its caller adds one: "/" + CREATION_FOLDER + "/" gives "/My
     * Creation/", the folder that folderName + "/" names.
     */
    public static final String CREATION_FOLDER = "My Creation";

    /**
     * Downloaded backgrounds, one subfolder per category name. Callers append the name directly,
     * so the value starts and ends with '/'. The start-background and more-background screens
     * save with folderSuffix and look with downloadPath, FolderNames.backgroundDir and
     * DOWNLOAD_FOLDER: the same folder. The editor's background grid saves with backgroundFolder
     * and looks with DOWNLOAD_FOLDER, both without the app name.
     */
    public static final String backgroundFolder = "/Background/";
    public static final String folderSuffix = "/Background/";
    public static final String downloadPath = "/Background/";
    /**
     * All four background names hold the same string; changing one without the others makes saves
     * and lookups point at different folders.
     */
    public static final String DOWNLOAD_FOLDER = "/Background/";

    /**
     * Downloaded templates: the template download screen saves with templeteFolder and looks
     * with templateFolder.
     */
    public static final String templateFolder = "/Template/";
    /**
     * Same value as templateFolder; a downloaded template is found only while the two stay equal.
     */
    public static final String templeteFolder = "/Template/";

    /**
     * Where the online sticker zips are unpacked, one folder per category name. Callers append
     * the name directly, so it ends with '/'. It is apart from the Demo folder of category
     * covers, whose every entry must be a file with an extension.
     */
    public static final String stickerPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Stickers/";

    /**
     * Text colours as hex without '#'; colors is the same palette.
     */
    public static final String[] colorCodes = {"FFFFFF", "000000", "F44336", "E91E63", "9C27B0", "673AB7",
            "3F51B5", "2196F3", "03A9F4", "00BCD4", "009688", "4CAF50", "8BC34A", "CDDC39", "FFEB3B",
            "FFC107", "FF9800", "FF5722", "795548", "9E9E9E", "607D8B"};
    /**
     * The same array object, not a copy: writing an element through either name changes both.
     */
    public static final String[] colors = colorCodes;

    /**
     * One thumbnail per FrameEffects filter, in effect order 0 to 12.
     */
    public static final int[] filterIcons = {R.drawable.covermaker_palladium_filter_0, R.drawable.covermaker_palladium_filter_1,
            R.drawable.covermaker_palladium_filter_2, R.drawable.covermaker_palladium_filter_3, R.drawable.covermaker_palladium_filter_4,
            R.drawable.covermaker_palladium_filter_5, R.drawable.covermaker_palladium_filter_6, R.drawable.covermaker_palladium_filter_7,
            R.drawable.covermaker_palladium_filter_8, R.drawable.covermaker_palladium_filter_9, R.drawable.covermaker_palladium_filter_10,
            R.drawable.covermaker_palladium_filter_11, R.drawable.covermaker_palladium_filter_12};
}
