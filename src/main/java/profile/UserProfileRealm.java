/*
 * A Realm model holding the user's profile fields and a list of addresses, each field exposed
 * through a getter and setter pair. The id and display name use realmGet$/realmSet$ accessor
 * names, while the other fields use plain get/set names.
 */
package profile;

import com.elmedex.linemanshared.data.model.realms.UserAddressRealm;

import io.realm.RealmList;
import io.realm.RealmObject;

/** Realm row of the user's profile as UserProfile stores it; the PDPA versions are JSON text. */
public class UserProfileRealm extends RealmObject {
    private String id;
    private String displayName;
    private String pictureUrl;
    /**
     * Starts as an empty list, so getAddress returns a non-null list until setAddress replaces it,
     * possibly with null.
     */
    private RealmList<UserAddressRealm> address = new RealmList<>();
    private String referenceId;
    private String pdpaVersion;

    public String realmGet$id() { return id; }
    public void realmSet$id(String id) { this.id = id; }
    public String realmGet$displayName() { return displayName; }
    public void realmSet$displayName(String displayName) { this.displayName = displayName; }
    public String getPictureUrl() { return pictureUrl; }
    public void setPictureUrl(String pictureUrl) { this.pictureUrl = pictureUrl; }
    public RealmList<UserAddressRealm> getAddress() { return address; }
    public void setAddress(RealmList<UserAddressRealm> address) { this.address = address; }
    public String getReferenceId() { return referenceId; }
    public void setReferenceId(String referenceId) { this.referenceId = referenceId; }
    public String getPdpaVersion() { return pdpaVersion; }
    public void setPdpaVersion(String pdpaVersion) { this.pdpaVersion = pdpaVersion; }
}
