/*
 * Serializable carrier that bundles a project's id, name, team members and a CustomerPassModel
 * into one object, read and written only through plain getters and setters with no checks.
 */
package com.jw.iworker.module.ppc.bean;

import com.jw.iworker.db.model.New.MyUser;
import java.io.Serializable;
import java.util.ArrayList;

public class ProjectPassModel implements Serializable {

    private long id;
    private String project_name;
    /**
     * Held by reference: the setter stores the given list and the getter returns that same list,
     * so a change made through either is seen by both holders.
     */
    private ArrayList<MyUser> project_team_users;
    /**
     * Stays null until setCustomerPassModel is called.
     */
    private CustomerPassModel customerPassModel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public ArrayList<MyUser> getProject_team_users() {
        return project_team_users;
    }

    public void setProject_team_users(ArrayList<MyUser> project_team_users) {
        this.project_team_users = project_team_users;
    }

    public CustomerPassModel getCustomerPassModel() {
        return customerPassModel;
    }

    public void setCustomerPassModel(CustomerPassModel customerPassModel) {
        this.customerPassModel = customerPassModel;
    }
}
