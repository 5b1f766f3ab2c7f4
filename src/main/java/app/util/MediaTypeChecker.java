/*
 * Classifies a URL by its ending: 2 for mp4, otherwise 1.
 */
package app.util;

public class MediaTypeChecker {
    public static int getMediaType(String url) {
        // url must be non-null. Matching is case-insensitive, so PHOTO.JPG gives 1.
        String lowercaseUrl = url.toLowerCase();
        if (lowercaseUrl.endsWith("png") || lowercaseUrl.endsWith("jpg") || lowercaseUrl.endsWith("jpeg")) {
            return 1;
        }
        if (lowercaseUrl.endsWith("mp4")) {
            return 2;
        }
        return 1; // default to image
    }
}
