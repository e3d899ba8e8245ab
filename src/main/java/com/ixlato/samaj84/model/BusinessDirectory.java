/*
 * Holds one business directory entry as plain fields. Each setter stores its argument as given,
 * and each getter returns it unchanged, with no validation, trimming or conversion. String fields
 * that were never set stay null, and id and iscompany stay 0.
 */
package com.ixlato.samaj84.model;

public class BusinessDirectory {
    /**
     * Stays 0 until setId is called, so a 0 here does not tell an unset entry apart from one whose
     * id is 0.
     */
    private int id;
    private String companyname;
    private String category;
    private String subcategory;
    private String firstname;
    /**
     * name, firstname and fullname are three separate fields. No method derives one from another,
     * so setting one leaves the others as they were.
     */
    private String name;
    private String fullname;
    /**
     * password has a setter but no getter, so code outside this class cannot read it back.
     */
    private String password;
    /**
     * Like password, iscompany is write-only in this class.
     */
    private int iscompany;
    private String product;
    private String address;
    private String area;
    private String servicearea;
    private String city;
    private String state;
    private String division;
    private String time;
    private String holiday;
    /**
     * Each contact is a separate name and number pair, and only the matching suffix ties
     * contactname1 to contactno1.
     */
    private String contactname1;
    private String contactno1;
    private String contactname2;
    private String contactno2;
    private String email;
    private String website;
    /**
     * Stored exactly as given; the class neither checks it nor adds a base to it.
     */
    private String imagelink;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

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

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Takes an int rather than a boolean, so any value, not only 0 or 1, is kept as given.
     */
    public void setIscompany(int iscompany) {
        this.iscompany = iscompany;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getServicearea() {
        return servicearea;
    }

    public void setServicearea(String servicearea) {
        this.servicearea = servicearea;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public String getContactname1() {
        return contactname1;
    }

    public void setContactname1(String contactname1) {
        this.contactname1 = contactname1;
    }

    public String getContactno1() {
        return contactno1;
    }

    public void setContactno1(String contactno1) {
        this.contactno1 = contactno1;
    }

    public String getContactname2() {
        return contactname2;
    }

    public void setContactname2(String contactname2) {
        this.contactname2 = contactname2;
    }

    public String getContactno2() {
        return contactno2;
    }

    public void setContactno2(String contactno2) {
        this.contactno2 = contactno2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }
}
