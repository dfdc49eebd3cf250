/*
 * Compresses an image file to a JPEG at quality 80 in the picture directory set in MCConfig and
 * returns the path of the new file.
 */
package com.dralero.wdg.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nanchen.compresshelper.CompressHelper;
import com.dralero.wdg.constant.MCConfig;

import java.io.File;

/**
 * 类描述：图片工具<br>
 */

public class ImageUtils {

    /**
     * The name becomes the output file name, so two calls with the same name write to the same
     * path.
     */
    public static String compress(Context context, String name, File file) {
        File newfile = new CompressHelper.Builder(context)
                .setQuality(80)
                .setFileName(name)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(MCConfig.PICTURE_DIR)
                .build()
                .compressToFile(file);
        return newfile.getPath();
    }
}
