/*
 * Holds one member's id, three name parts and relation as five mutable strings, each with a getter
 * and setter and no validation, so unset fields read back as null.
 */
package com.ixlato.samaj84.model;

public class EditMemberList {
    /**
     * The id is text here, unlike the int mid of Member, so it is compared and passed on as a
     * string.
     */
    private String mid;
    private String firstname;
    private String middlename;
    private String lastname;
    private String relation;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
