/*
 * Gson-mapped wrapper whose JSON "results" array becomes a list of GroceryShopEntity objects; the
 * getter and setter pass that list by reference without copying it.
 */
package com.elmedex.linemanshared.data.model.api.grocery;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroceryShopData {

    @SerializedName("results")
    private ArrayList<GroceryShopEntity> entities;


    public ArrayList<GroceryShopEntity> getEntities() {
        return entities;
    }

    public void setEntities(ArrayList<GroceryShopEntity> entities) {
        this.entities = entities;
    }
}
