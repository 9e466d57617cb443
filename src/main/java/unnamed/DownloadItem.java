/*
 * One store row: label, file URL, and whether already stored.
 */
package unnamed;

public class DownloadItem {
    public String label;
    public String downloadUrl;
    public boolean downloaded;
}
