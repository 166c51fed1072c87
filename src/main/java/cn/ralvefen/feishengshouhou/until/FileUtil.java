package cn.ralvefen.feishengshouhou.until;

import android.content.Context;
import android.os.Environment;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtil {

    /**
     * Size as short text: "0B", "512B", "12.3KB", "1.05MB", "2.1GB".
     */
    public static String formetFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        }
        if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Length of the file in bytes, 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * Makes sure the picture and image-cache folders exist (app-private external storage when
     * present, internal storage otherwise).
     */
    public static void createBaseFolders() {
        Context context = ResUtil.getContext();
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) {
            pictures = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        pictures.mkdirs();
        new File(context.getCacheDir(), "images").mkdirs();
    }
}
