package com.elmedex.linemanshared.data.model.api;

import java.util.ArrayList;

/** One contact offered to the order form: its id, name, phone numbers and source type (2 = phone book). */
public class FormContactData {
    private int id;
    private String name;
    private ArrayList<String> phoneList = new ArrayList<>();
    private int type;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ArrayList<String> getPhoneList() { return phoneList; }
    public void setPhoneList(ArrayList<String> phoneList) { this.phoneList = phoneList; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
