/*
 * Holds one committee entry as six private fields, an int cid and five strings, set through plain
 * setters with no checks. Values are stored exactly as given, and any string stays null until its
 * setter is called.
 */
package com.ixlato.samaj84.model;

public class Committee {
    private int cid;
    private String designation;
    private String name;
    private String mobileno;
    /**
     * The trailing underscore is needed because native is a reserved word in Java and cannot name
     * a field.
     */
    private String native_;
    private String committeename;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getNative_() {
        return native_;
    }

    public void setNative_(String native_) {
        this.native_ = native_;
    }

    public String getCommitteename() {
        return committeename;
    }

    public void setCommitteename(String committeename) {
        this.committeename = committeename;
    }
}
