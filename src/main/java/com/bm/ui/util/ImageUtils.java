/*
 * Static helpers for picked pictures. compressImage reads only the picture's size first, picks a
 * power-of-two sample size and rewrites the file as JPEG. readDegree turns the EXIF orientation
 * tag into degrees, which rotateBitmap applies to a decoded bitmap. getPathFromUri maps a file
 * uri, or a content uri through the media store, to a file path. The helpers keep no state.
 */
package com.bm.ui.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Picture helpers of the image picker: shrink a picture file, read and apply its rotation, and
 * find the file behind a picked uri.
 */
public class ImageUtils {

    /**
     * Longest side a compressed picture keeps.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the picture down to MAX_SIDE and writes it back to the same file as a JPEG.
     */
    public static void compressImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        // A file that cannot be decoded reports no positive size and is left untouched.
        if (side <= 0) {
            return;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample while the halved side still reaches MAX_SIDE: 5000 px gives 5000/2 =
        // 2500, which is at least 1280, so the sample is 2; 5000/4 = 1250 stops it, so the picture
        // is decoded at 2500. A picture can therefore keep a side up to just under twice MAX_SIDE,
        // e.g. 2559 stays at sample 1.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return;
        }
        OutputStream out = null;
        try {
            // Opening the stream truncates the source file, which is then replaced by the JPEG at
            // quality 80; the bitmap is recycled in finally whether writing worked or not.
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @return the clockwise rotation in degrees that the picture's EXIF orientation asks for
     */
    public static int readDegree(String path) {
        try {
            // A missing tag falls back to ORIENTATION_NORMAL; mirrored and transposed orientations
            // also end at 0.
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as unrotated.
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Zero degrees or null returns the same object and recycles nothing.
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the source itself, so the source is recycled only when a new
        // bitmap came back; after a rotation the caller must use only the returned bitmap.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * @return the file path of a file, media or media-document uri, or null when it has none
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri carries the path directly.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String selection = null;
        String[] args = null;
        // The part after the last colon of the document id is taken as the image id, e.g.
        // "image:42" queries _ID 42 in the external images table; other content uris are queried
        // as given.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            args = new String[] { split[split.length - 1] };
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[] { MediaStore.Images.Media.DATA }, selection, args, null);
            // Only the first row's DATA column is read; an empty cursor, a missing column or a
            // failed query ends in null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
