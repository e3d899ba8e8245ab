/*
 * Holds one link entry as five strings: category, subcategory, name, URL and type. Each getter and
 * setter stores or returns its value unchanged, so unset fields read as null.
 */
package com.ixlato.samaj84.model;

public class Link {
    private String category;
    private String subcategory;
    private String linkname;
    /**
     * Stored as given; nothing here checks that it parses as a URL.
     */
    private String linkurl;
    private String linktype;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }
}
