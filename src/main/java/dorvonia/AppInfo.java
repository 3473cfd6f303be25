/*
 * Holds three strings for one promoted app, fixed at construction; getLink and getIconUrl return
 * the same values as getPackageName and getImagePath.
 */
package dorvonia;

/**
 * One promoted app from the register answer. StartActivity reads the package name as getLink and
 * the image path as getIconUrl. The code and button colour are given but nothing reads them.
 */
public class AppInfo {
    private final String title;
    private final String packageName;
    private final String imagePath;

    /**
     * Only title, packageName and imagePath are stored, each kept exactly as it was passed in.
     */
    public AppInfo(int code, String title, String packageName, String imagePath, String buttonColor) {
        this.title = title;
        this.packageName = packageName;
        this.imagePath = imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLink() {
        return packageName;
    }

    public String getIconUrl() {
        return imagePath;
    }
}
