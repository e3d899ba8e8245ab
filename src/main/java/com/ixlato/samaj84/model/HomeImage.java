/*
 * Holds one image entry as an int id plus five strings: title, image link, local image name, type
 * and redirection data. Each field is read and written through its own getter and setter with no
 * checks, so an unset id reads as 0 and unset strings as null.
 */
package com.ixlato.samaj84.model;

public class HomeImage {
    private int id;
    private String title;
    private String imagelink;
    private String localimagename;
    private String type;
    private String redirectiondata;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    public String getLocalimagename() {
        return localimagename;
    }

    public void setLocalimagename(String localimagename) {
        this.localimagename = localimagename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRedirectiondata() {
        return redirectiondata;
    }

    public void setRedirectiondata(String redirectiondata) {
        this.redirectiondata = redirectiondata;
    }
}
