// Replacement for CompressHelper: writes a scaled-down, recompressed copy of an image file (into
// the cache dir unless a folder is given) and returns it; written from the app's callers.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks only by power-of-two sampling until the longer side is at most 1280 px, so a 4000x3000
 * photo decodes at sample size 4 as 1000x750; CompressHelper's setMaxWidth and setMaxHeight are
 * not offered here.
 */
public class CompressHelper {

    private static final int MAX_SIDE = 1280;

    private final File destinationDir;
    private final String fileName;
    private final Bitmap.CompressFormat format;
    private final int quality;

    private CompressHelper(Builder builder) {
        destinationDir = builder.destinationDirectoryPath != null
                ? new File(builder.destinationDirectoryPath) : builder.context.getCacheDir();
        fileName = builder.fileName;
        format = builder.compressFormat;
        quality = builder.quality;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        destinationDir.mkdirs();
        File out = new File(destinationDir, fileName != null ? fileName : file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, quality, stream);
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private String destinationDirectoryPath;
        private String fileName;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int quality = 80;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
