/*
 * Holds a user profile parsed by Gson and converts it to and from UserProfileRealm for local
 * storage. Addresses are converted one by one through UserAddress, while the PDPA map is stored in
 * Realm as a JSON string and parsed back with the gson instance. The consentVersion field is
 * filled from JSON only and neither conversion copies it. realmToModel fills this object in place
 * and returns it.
 */
package com.elmedex.linemanshared.data.model.api.user;

import com.google.gson.Gson;
import com.elmedex.linemanshared.data.model.api.pdpa.PdpaData;
import com.elmedex.linemanshared.data.model.realms.UserAddressRealm;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.realms.BaseRealmModel;

import profile.UserProfileRealm;

import com.google.gson.reflect.TypeToken;

@Deprecated public class UserProfile
    extends BaseRealmModel<UserProfileRealm, UserProfile>
{
    /**
     * Keys looked up in pdpaVersion by the two PDPA getters.
     */
    public static final String PDPA_PERSONALIZE = "personalize";
    public static final String PDPA_PROMOTION = "promotion";
    /**
     * Used only for the PDPA map, which is written as JSON text in modelToRealm and read back in
     * realmToModel.
     */
    private final Gson gson = new Gson();

    @SerializedName ( "userId" )
    private String userId;

    @SerializedName ( "consentVersion" )
    private ConsentVersion consentVersion;

    @SerializedName ( "pdpaVersion" )
    private Map < String, PdpaData > pdpaVersion;

    @SerializedName ( "displayName" )
    private String displayName;

    @SerializedName ( "pictureUrl" )
    private String pictureUrl;

    /**
     * Starts empty, but setAddress or Gson can replace it with null, which modelToRealm allows
     * for.
     */
    @SerializedName ( "address" )
    private ArrayList < UserAddress > address = new ArrayList<>();

    @SerializedName ( "referenceId" )
    private String referenceId;


    public ArrayList < UserAddress > getAddress ()
    {
        return address;
    }


    public ConsentVersion getConsentVersion ()
    {
        return consentVersion;
    }


    public String getDisplayName ()
    {
        return displayName;
    }


    public Map < String, PdpaData > getPdpaVersion ()
    {
        return pdpaVersion;
    }


    public String getPictureUrl ()
    {
        return pictureUrl;
    }


    @Override
    public Class getRealmClass ()
    {
        return UserProfileRealm.class;
    }


    public String getReferenceId ()
    {
        return referenceId;
    }


    public String getUserId ()
    {
        return userId;
    }


    /**
     * Gives null when the map is absent or has no personalize entry.
     */
    public PdpaData getUserPersonalizePDPA ()
    {
        if ( pdpaVersion != null && pdpaVersion.get( PDPA_PERSONALIZE ) != null )
        {
            return pdpaVersion.get( PDPA_PERSONALIZE );
        }
        return null;
    }


    /**
     * Gives null when the map is absent or has no promotion entry.
     */
    public PdpaData getUserPromotionalPDPA ()
    {
        if ( pdpaVersion != null && pdpaVersion.get( PDPA_PROMOTION ) != null )
        {
            return pdpaVersion.get( PDPA_PROMOTION );
        }
        return null;
    }


    @Override
    public UserProfile realmToModel ( UserProfileRealm realmObject )
    {
        // A null realm object gives null and leaves this profile untouched.
        if ( realmObject == null ) return null;

        setUserId( realmObject.realmGet$id() );
        setDisplayName( realmObject.realmGet$displayName() );
        setPictureUrl( realmObject.getPictureUrl() );

        ArrayList < UserAddress > addresses = new ArrayList<>();
        // A fresh UserAddress per row is needed, since UserAddress.realmToModel fills and returns
        // the instance it is called on.
        for ( UserAddressRealm addressRealm : realmObject.getAddress() )
        {
            UserAddress address = new UserAddress().realmToModel( addressRealm );
            // Null only for a null row, which is skipped rather than stored.
            if ( address != null )
            {
                addresses.add( address );
            }
        }
        setAddress( addresses );
        setReferenceId( realmObject.getReferenceId() );

        // The PDPA versions are stored in the realm object as a JSON string.
        final Type pdpaMapType =
                new TypeToken< Map< String, PdpaData > >() {}.getType();
        // The TypeToken keeps the Map generic types so Gson builds PdpaData values; a null stored
        // string makes fromJson return null, matching the null written by modelToRealm.
        setPdpaVersion( gson.fromJson( realmObject.getPdpaVersion(), pdpaMapType ) );
        return this;
    }


    public void setAddress ( ArrayList < UserAddress > address )
    {
        this.address = address;
    }


    public void setDisplayName ( String displayName )
    {
        this.displayName = displayName;
    }


    public void setPdpaVersion ( Map < String, PdpaData > pdpaVersion )
    {
        this.pdpaVersion = pdpaVersion;
    }


    public void setPictureUrl ( String pictureUrl )
    {
        this.pictureUrl = pictureUrl;
    }


    public void setReferenceId ( String referenceId )
    {
        this.referenceId = referenceId;
    }


    public void setUserId ( String userId )
    {
        this.userId = userId;
    }


    @Override
    public String toString ()
    {
        return String.format( "userId: %s, " + "displayName: %s, \n" + "pictureUrl: %s \n" +
                              "address: %s \n" + "referenceId: %s", userId, displayName,
                              pictureUrl, address, referenceId );
    }


    @Override
    public UserProfileRealm modelToRealm ()
    {
        UserProfileRealm realm = new UserProfileRealm();
        realm.realmSet$id( getUserId() );
        realm.realmSet$displayName( getDisplayName() );
        realm.setPictureUrl( getPictureUrl() );

        RealmList< UserAddressRealm > addresses =
                new RealmList< UserAddressRealm >();

        // A null list is stored as an empty RealmList, so reading it back gives an empty list
        // rather than null.
        if ( getAddress() != null )
        {
            for ( UserAddress address : getAddress() )
            {
                addresses.add( address.modelToRealm() );
            }
        }
        realm.setAddress( addresses );
        realm.setReferenceId( getReferenceId() );
        Map < String, PdpaData > pdpaVersionMap = getPdpaVersion();
        // A missing map is stored as null rather than as the JSON text for null, so realmToModel
        // restores it as null.
        if ( pdpaVersionMap != null )
        {
            String pdpaString = gson.toJson( pdpaVersionMap );
            realm.setPdpaVersion( pdpaString );
        }
        else
        {
            realm.setPdpaVersion( null );
        }

        return realm;
    }


    /**
     * Consent document versions as parsed from JSON; a missing key leaves its value at 0.0.
     */
    public static class ConsentVersion
    {
        @SerializedName ( "terms_of_service" )
        private double termsOfService;

        @SerializedName ( "privacy_policy" )
        private double privacyPolicy;


        public double getPrivacyPolicy ()
        {
            return privacyPolicy;
        }


        public double getTermsOfService ()
        {
            return termsOfService;
        }
    }
}
