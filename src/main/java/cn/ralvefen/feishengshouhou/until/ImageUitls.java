/*
 * Filters a list of picked images and compresses each usable one through ImageUtil.compressImg,
 * collecting the returned path strings in a single list held by the instance. A path is skipped
 * when StringUtil.isInvalid rejects it, when the file does not exist, or when its formatted size
 * reads "0B".
 */
package cn.ralvefen.feishengshouhou.until;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUitls {
    private Context mContext;
    private final ArrayList<String> mStrings;

    public ImageUitls(Context context) {
        this.mContext = context;
        mStrings = new ArrayList<>();

    }

    public ArrayList<String> compressImg(List<ImageItem> publishImgPaths) {
        for (ImageItem publishImgPath : publishImgPaths) {
            String path = publishImgPath.path;
            File file = new File(path);
            if (!StringUtil.isInvalid(path)) {
                if (file.exists()) {//判断是否存在
                    String fileSize = FileUtil.formetFileSize(FileUtil.getFileSize(new File(path)));
                    if (!"0B".equals(fileSize)) {
                        mStrings.add(ImageUtil.compressImg(path));
                    }
                }
            }
        }
        // The same list object is returned on every call and is never cleared, so paths from
        // earlier calls stay in it.
        return mStrings;
    }
}
