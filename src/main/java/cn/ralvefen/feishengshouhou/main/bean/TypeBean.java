/*
 * Models a category list reply in which each top-level category holds a list of subcategories, and
 * each subcategory has a selection flag. DataBean.clone deep-copies the subset list, so flipping
 * isSelected on entries in a copy leaves the original entries untouched. SubsetBean.clone is a
 * plain field copy, which is enough because its fields are strings and a boolean.
 */
package cn.ralvefen.feishengshouhou.main.bean;

import java.util.ArrayList;
import java.util.List;

public class TypeBean {
    /**
     * code : 1
     * msg : ok
     * data : [{"type_name":"实体类","fid":"1","type_en_name":"entity","subset":[]},{"type_name":"弱电类","fid":"2","type_en_name":"weak","subset":[]},{"type_name":"软件类","fid":"3","type_en_name":"software","subset":[]},{"type_name":"服务类","fid":"4","type_en_name":"service","subset":[]}]
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Cloneable{
        /**
         * type_name : 实体类
         * fid : 1
         * type_en_name : entity
         * subset : []
         */

        public String type_name;
        public String fid;
        public String type_en_name;
        public List<SubsetBean> subset;


        public static class SubsetBean implements Cloneable{
            public String type_name;
            public String fid;
            public String type_en_name;
            /**
             * 是否已被选中
             */
            public boolean isSelected;

            @Override
            public SubsetBean clone() {
                // Stays null if super.clone throws, so the caller gets null back rather than an
                // exception.
                SubsetBean clone = null;
                try {
                    clone = (SubsetBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return clone;
            }
        }

        @Override
        public DataBean clone() {
            DataBean clone = null;
            try {
                clone = (DataBean) super.clone();
                // A null subset is left as the shallow copy already set it, so the clone's subset
                // is null too.
                List<SubsetBean> subset = this.subset;
                if (subset != null) {
                    // A fresh list is built so that adding or removing entries in the clone does
                    // not change the source list, and each entry is cloned so that its flag is
                    // separate.
                    ArrayList<SubsetBean> clone_SubsetBeanList = new ArrayList<>();
                    for (SubsetBean subsetBean : subset) {
                        SubsetBean clone_SubsetBean = subsetBean.clone();
                        clone_SubsetBeanList.add(clone_SubsetBean);
                    }
                    clone.subset = clone_SubsetBeanList;
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return clone;
        }
    }
}
