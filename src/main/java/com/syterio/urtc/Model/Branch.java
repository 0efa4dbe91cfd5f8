/*
 * Holds one branch's name, mobile number, email and address as public string fields, which can be
 * read or changed directly or through the getters and setters.
 */
package com.syterio.urtc.Model;

public class Branch
{
    public String branch;
    public String branchmobile;
    public String branchemail;
    public String branchaddress;

    /**
     * Leaves every field null until it is set, so callers of the getters must handle null.
     */
    public Branch() {
    }

    /**
     * The second argument, branchnumber, is stored in branchmobile, so arguments go in the order
     * name, mobile, email, address.
     */
    public Branch(String branch, String branchnumber, String branchemail, String branchaddress) {
        this.branch = branch;
        this.branchmobile = branchnumber;
        this.branchemail = branchemail;
        this.branchaddress = branchaddress;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchmobile() {
        return branchmobile;
    }

    public String getBranchemail() {
        return branchemail;
    }

    public String getBranchaddress() {
        return branchaddress;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBranchmobile(String branchmobile) {
        this.branchmobile = branchmobile;
    }

    public void setBranchemail(String branchemail) {
        this.branchemail = branchemail;
    }

    public void setBranchaddress(String branchaddress) {
        this.branchaddress = branchaddress;
    }

}
