package com.ixlato.samaj84.model;

/** Reply type of an ApiService call that the app declares but does not make. */
public class FamilyMember {
}
