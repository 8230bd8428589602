/*
 * Holds one saved user address as parsed by Gson, with its location, vicinity, name and phone, and
 * converts it to and from its Realm form. modelToRealm builds a new UserAddressRealm from these
 * fields, and realmToModel fills this object from one, delegating the location to LocationData.
 */
package com.elmedex.linemanshared.data.model.api.user;

import com.elmedex.linemanshared.data.model.api.location.LocationData;
import com.elmedex.linemanshared.data.model.realms.UserAddressRealm;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.realms.BaseRealmModel;

@Deprecated public class UserAddress
    extends BaseRealmModel<UserAddressRealm, UserAddress>
{
    /**
     * The JSON key names are given here; note phone is read from the key phoneNo.
     */
    @SerializedName ( "location" )
    LocationData location;
    @SerializedName ( "vicinity" )
    String vicinity;
    @SerializedName ( "name" )
    String name;
    @SerializedName ( "phoneNo" )
    String phone;

    public LocationData getLocation ()
    {
        return location;
    }


    public String getName ()
    {
        return name;
    }


    public String getPhone ()
    {
        return phone;
    }


    @Override
    public Class getRealmClass ()
    {
        return UserAddressRealm.class;
    }


    public String getVicinity ()
    {
        return vicinity;
    }


    public void setLocation ( LocationData location )
    {
        this.location = location;
    }


    public void setName ( String name )
    {
        this.name = name;
    }


    public void setPhone ( String phone )
    {
        this.phone = phone;
    }


    public void setVicinity ( String vicinity )
    {
        this.vicinity = vicinity;
    }


    @Override
    public String toString ()
    {
        return String.format( "\nname: %s, \nphone: %s, \nvicinity: %s, \nlocation: %s",
                              name,
                              phone,
                              vicinity,
                              location );

    }


    /**
     * Each call returns a new, unmanaged realm object; saving it is left to the caller.
     */
    @Override
    public UserAddressRealm modelToRealm ()
    {
        UserAddressRealm realm = new UserAddressRealm();
        // The location is copied when present; the other fields are copied as they are, nulls included.
        if ( getLocation() != null ) realm.setLocation( getLocation().modelToRealm() );
        realm.setVicinity( getVicinity() );
        realm.setName( getName() );
        realm.setPhone( getPhone() );
        return realm;
    }


    @Override
    public UserAddress realmToModel ( UserAddressRealm realm )
    {
        // A null realm gives null and leaves this object unchanged.
        if ( realm == null ) return null;

        setName( realm.getName() );
        setPhone( realm.getPhone() );
        setVicinity( realm.getVicinity() );
        setLocation( new LocationData().realmToModel( realm.getLocation() ) );

        // Returns this object after overwriting its fields, so callers use a fresh instance per
        // row, as UserProfile does.
        return this;
    }
}
