/*
 * Classifies a path as image, audio or video by matching its lowercased extension against three
 * fixed lists.
 */
package com.bm.common;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells a file's kind by the extension of its name.
 */
public final class FileTypes {

    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> AUDIOS = Arrays.asList("amr", "spx", "mp3", "wav", "aac", "ogg", "3gp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gpp", "avi", "mkv", "mov", "wmv", "flv");

    private FileTypes() {
    }

    /**
     * Takes the text after the last dot. A null path or a path with no dot gives an empty string,
     * which no list holds, so every check returns false.
     */
    static String extensionOf(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // Locale.US keeps lowercasing independent of the device language; for example, "PHOTO.JPG"
        // gives "jpg".
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static boolean isImage(String path) {
        return IMAGES.contains(extensionOf(path));
    }

    public static boolean isAudio(String path) {
        return AUDIOS.contains(extensionOf(path));
    }

    public static boolean isVideo(String path) {
        return VIDEOS.contains(extensionOf(path));
    }

    public static boolean isJpegFile(File file) {
        // Only the file's name is read, so dots in folder names never count.
        String ext = extensionOf(file.getName());
        return "jpg".equals(ext) || "jpeg".equals(ext);
    }
}
