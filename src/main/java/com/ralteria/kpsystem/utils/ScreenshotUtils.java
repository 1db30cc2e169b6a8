package com.ralteria.kpsystem.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screenshots of a screen for sharing. They are kept in the app's screenshots folder, which the
 * FileProvider paths file exposes.
 */
public class ScreenshotUtils {

    /**
     * Draws the view, as laid out, into a new bitmap.
     */
    public static Bitmap getScreenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File getMainDirectoryName(Context context) {
        File directory = new File(context.getFilesDir(), "screenshots");
        directory.mkdirs();
        return directory;
    }

    /**
     * Writes the bitmap as a JPEG named fileName in directory and returns the file.
     */
    public static File store(Bitmap bitmap, String fileName, File directory) {
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("ScreenshotUtils", "Could not store " + file, e);
        }
        return file;
    }
}
