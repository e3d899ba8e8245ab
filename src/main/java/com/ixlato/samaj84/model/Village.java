/*
 * Holds one village entry as an int id plus a name, description, image link and two member
 * strings, in private fields set with no checks. Anything unset reads as null, or 0 for the id.
 */
package com.ixlato.samaj84.model;

public class Village {
    private int id;
    private String name;
    private String description;
    private String imagelink;
    private String member1;
    private String member2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    public void setMember1(String member1) {
        this.member1 = member1;
    }

    public void setMember2(String member2) {
        this.member2 = member2;
    }
}
