/*
 * Data for one banner entry: id, title, name, pic, keyword and a select flag. Only title and
 * select have setters, so only they can change after the object is built.
 */
package com.dralero.wdg.bean;

public class BannerBean {
    private String id;
    private String title;
    private String name;
    private String pic;
    private String keyword;
    /**
     * False until setSelect is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
