package com.ralrirel.masterly.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category with its child categories.
 */
public class CatgoyenBean {
    private String name;
    private List<ChildsBean> childs;

    public String getName() {
        return name;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    /**
     * Serializable: the child list travels in a Bundle.
     */
    public static class ChildsBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
