package cn.ralvefen.feishengshouhou.until;

public class StringUtil {

    /**
     * True for null, empty, blank and the text "null".
     */
    public static boolean isInvalid(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }
}
