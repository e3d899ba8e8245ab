/*
 * Holds one news item as a mutable bean: id, title, content, category, priority, expiry, image
 * link and timestamp. Java serialization can write it whole because each field type is
 * serializable.
 */
package com.ixlato.samaj84.model;

import java.io.Serializable;
import java.util.Date;

/**
 * With no serialVersionUID declared, Java derives one from the class's shape, so adding or
 * changing fields changes the identifier a stored copy is checked against.
 */
public class News implements Serializable {
    private int id;
    private String title;
    private String content;
    private String category;
    private String priority;
    private String expiry;
    private String imagelink;
    private Date timestamp;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    /**
     * Returns the same Date object the setter stored, so changing it changes this item too.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
