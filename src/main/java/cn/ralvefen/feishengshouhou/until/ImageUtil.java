package cn.ralvefen.feishengshouhou.until;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import java.io.IOException;
import java.util.Collections;

import top.zibin.luban.Luban;

public class ImageUtil {

    /**
     * Path of a compressed copy of the image, or the original path if compression fails.
     */
    public static String compressImg(String path) {
        try {
            return Luban.with(ResUtil.getContext()).load(Collections.singletonList(path)).get().get(0).getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
