/*
 * Holds one member's record: an int id, a family id, the main member's mobile number, three name
 * parts, date of birth, education, an image link and a native name. Every field has a getter and
 * setter that store or return the value unchanged. There is no validation, so unset strings read
 * as null and an unset id reads as 0.
 */
package com.ixlato.samaj84.model;

public class Member {
    /**
     * An int here, unlike the String mid of EditMemberList.
     */
    private int mid;
    private String familyid;
    private String mainMemberMobileno;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * Kept as text in whatever form it was set; nothing here parses or checks it as a date.
     */
    private String dateOfBirth;
    private String education;
    private String imagelink;
    private String nativeName;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public String getMainMemberMobileno() {
        return mainMemberMobileno;
    }

    public void setMainMemberMobileno(String mainMemberMobileno) {
        this.mainMemberMobileno = mainMemberMobileno;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }
}
