/*
 * Models a reply whose data object carries only a numeric type, next to the code and message.
 */
package cn.ralvefen.feishengshouhou.main.bean;

public class ShipmentsBean {

    /**
     * code : 1
     * msg : ok
     * data : {"type":3}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * type : 3
         */

        public int type;

    }
}
