/*
 * Singleton that turns picked images into files for upload, compressing them when it can.
 */
package cn.ralvefen.feishengshouhou;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class ImageCompress {

    private static final ImageCompress INSTANCE = new ImageCompress();

    public static ImageCompress get() {
        return INSTANCE;
    }

    private ImageCompress() {
    }

    /**
     * Compressed copies of the first count items' images; the original files if compression fails.
     */
    public List<File> compressImg(List<ImageItem> items, int count) {
        List<String> paths = new ArrayList<>();
        // Takes at most count items: e.g. 5 items with count 3 give the first 3 paths, and a count
        // of 0 or less gives none.
        for (int i = 0; i < count && i < items.size(); i++) {
            paths.add(items.get(i).path);
        }
        try {
            // Luban's get() compresses synchronously, so this blocks the caller. ResUtil must
            // already be initialised, as App.onCreate does, to supply the context.
            return Luban.with(ResUtil.getContext()).load(paths).get();
        } catch (IOException e) {
            // On IOException every original file is returned in the same order, one per chosen
            // path.
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(new File(path));
            }
            return files;
        }
    }
}
