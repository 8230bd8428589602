/*
 * Routes Realm's per-class operations for thirteen model classes to the proxy class paired with
 * each one. Each dispatching method compares the incoming class, or a simple name, against the
 * same thirteen entries by exact equality. It then forwards to a static method or the no-argument
 * constructor of the matching proxy, and throws an exception from an inherited helper when nothing
 * matches. Methods that receive an object rather than a class first recover the model class,
 * taking the superclass when the object is a proxy instance. The only shared state is the
 * unmodifiable MODEL_CLASSES set, built once when the class loads. newInstance also fills a
 * context fetched from BaseRealm before constructing a proxy and clears it afterwards.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marked as a Realm module and extending RealmProxyMediator, whose methods it overrides. Adding,
 * renaming or removing a model class means editing MODEL_CLASSES, the schema map and every if-else
 * chain below. If the class has a primary key, hasPrimaryKey must change as well. A class left out
 * of one chain still works in the others but reaches the missing-proxy exception for that
 * operation alone.
 */
@RealmModule
class RealmLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the thirteen model classes this mediator serves, handed out as-is by
     * getModelClasses. Because it is an unmodifiable view, a caller that tries to add or remove a
     * class gets an UnsupportedOperationException instead of changing what every later caller
     * sees.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled in a local set and assigned to the static field only after all thirteen adds. The
        // JVM finishes class initialization before any other thread can read MODEL_CLASSES, so it
        // is never observed half-filled. HashSet(13) rounds up to a table of 16 with threshold 12
        // at the default load factor 0.75. The thirteenth add therefore triggers one resize, so 13
        // is a size hint, not a limit.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<java.lang.Class<? extends io.realm.RealmModel>>(13);
        modelClasses.add(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class);
        modelClasses.add(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class);
        modelClasses.add(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.LocationRealm.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.ContactRealm.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class);
        modelClasses.add(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class);
        // The unmodifiable wrapper reads through to modelClasses rather than copying it. Nothing
        // can change the contents afterwards because no reference to the local set leaves this
        // static block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, keyed by the same thirteen classes as MODEL_CLASSES, with
     * each value taken from the matching proxy's static getExpectedObjectSchemaInfo. The map is
     * fresh and mutable, so a caller may alter it without affecting later calls. Its keys have to
     * stay in step with MODEL_CLASSES: otherwise a class would have a schema entry without being
     * listed, or be listed without one.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with the set above, HashMap(13) gives a table of 16 with threshold 12, so the
        // thirteenth put resizes it once to 32. Each class appears as a key once, so no put
        // overwrites an earlier one and the map ends with exactly thirteen entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(13);
        infoMap.put(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class, io.realm.com_elmedex_linemanshared_common_common_library_analytics_visitsource_data_model_VisitSourceRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class, io.realm.com_elmedex_linemanshared_common_common_library_analytics_adsInfo_data_model_AdsInfoRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class, io.realm.com_elmedex_linemanshared_bff_uicomponent_data_local_FoodPageCacheRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_UserAddressRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_UserIdRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.LocationRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_LocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_RecentAddrRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_TxRecentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_UserProfileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class, io.realm.com_elmedex_linemanshared_data_model_realms_RecentKeywordRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.ContactRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_ContactRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_TxDataRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class, io.realm.com_elmedex_linemanshared_data_model_realms_PhoneNumberRealmRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Runs the inherited checkClass on clazz before any comparison, then hands schemaInfo to the
     * matching proxy's static createColumnInfo and returns its ColumnInfo. Class does not override
     * equals, so each test is an identity check. A proxy class or any other subclass of a model
     * class matches no branch and ends in getMissingProxyClass.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // At most one test in the chain can succeed because the thirteen class objects are
        // distinct, so the order of the branches does not change any result. For example,
        // UserIdRealm.class fails the first four tests and returns on the fifth.
        if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class)) {
            return io.realm.com_elmedex_linemanshared_common_common_library_analytics_visitsource_data_model_VisitSourceRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class)) {
            return io.realm.com_elmedex_linemanshared_common_common_library_analytics_adsInfo_data_model_AdsInfoRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class)) {
            return io.realm.com_elmedex_linemanshared_bff_uicomponent_data_local_FoodPageCacheRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_UserAddressRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_UserIdRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.LocationRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_LocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_RecentAddrRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_TxRecentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_UserProfileRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_RecentKeywordRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.ContactRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_ContactRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_TxDataRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_PhoneNumberRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // The inherited helper supplies the exception and this line throws it, so an unknown
            // class never gets a null ColumnInfo back.
            throw getMissingProxyClass(clazz);
        }
    }

    /**
     * Returns the unqualified name of a model class; each literal equals the class's own simple
     * name. getModelClass below is the exact inverse, so getModelClass(getSimpleClassName(c))
     * returns c for all thirteen classes. Changing one literal here without the matching test in
     * getModelClass breaks that round trip for that class alone.
     */
    @Override
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Like createColumnInfo, this chain runs only after checkClass and matches by identity.
        // Passing the proxy class of VisitSourceRealmModel, rather than
        // VisitSourceRealmModel.class itself, therefore ends in getMissingProxyClass, not in
        // "VisitSourceRealmModel".
        if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class)) {
            return "VisitSourceRealmModel";
        } else if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class)) {
            return "AdsInfoRealmModel";
        } else if (clazz.equals(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class)) {
            return "FoodPageCacheRealmModel";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class)) {
            return "UserAddressRealm";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class)) {
            return "UserIdRealm";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.LocationRealm.class)) {
            return "LocationRealm";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class)) {
            return "RecentAddrRealm";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class)) {
            return "TxRecentRealm";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class)) {
            return "UserProfileRealm";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class)) {
            return "RecentKeywordRealmModel";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.ContactRealm.class)) {
            return "ContactRealm";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class)) {
            return "TxDataRealm";
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class)) {
            return "PhoneNumberRealm";
        } else {
            throw getMissingProxyClass(clazz);
        }
    }

    /**
     * Reverse lookup from a simple name to its model class, after checkClassName has run on the
     * argument. Matching uses case-sensitive String.equals. "UserIdRealm" returns
     * UserIdRealm.class, while "useridrealm" or a fully qualified class name falls through every
     * test.
     */
    @Override
    public Class<? extends RealmModel> getModelClass(String className) {
        checkClassName(className);

        // For example, getModelClass("TxDataRealm") fails eleven tests and returns on the twelfth.
        // A name that is not listed walks all thirteen tests before reaching the exception.
        if (className.equals("VisitSourceRealmModel")) {
            return com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class;
        } else if (className.equals("AdsInfoRealmModel")) {
            return com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class;
        } else if (className.equals("FoodPageCacheRealmModel")) {
            return com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class;
        } else if (className.equals("UserAddressRealm")) {
            return com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class;
        } else if (className.equals("UserIdRealm")) {
            return com.elmedex.linemanshared.data.model.realms.UserIdRealm.class;
        } else if (className.equals("LocationRealm")) {
            return com.elmedex.linemanshared.data.model.realms.LocationRealm.class;
        } else if (className.equals("RecentAddrRealm")) {
            return com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class;
        } else if (className.equals("TxRecentRealm")) {
            return com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class;
        } else if (className.equals("UserProfileRealm")) {
            return com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class;
        } else if (className.equals("RecentKeywordRealmModel")) {
            return com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class;
        } else if (className.equals("ContactRealm")) {
            return com.elmedex.linemanshared.data.model.realms.ContactRealm.class;
        } else if (className.equals("TxDataRealm")) {
            return com.elmedex.linemanshared.data.model.realms.TxDataRealm.class;
        } else if (className.equals("PhoneNumberRealm")) {
            return com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class;
        } else {
            // Uses the name-based variant of the missing-proxy helper, since only a string is
            // available to report here, not a Class.
            throw getMissingProxyClassName(className);
        }
    }

    /**
     * True for six of the thirteen classes: FoodPageCacheRealmModel, UserIdRealm,
     * UserProfileRealm, RecentKeywordRealmModel, ContactRealm and PhoneNumberRealm. The other
     * seven give false. Unlike the other dispatchers, this one uses isAssignableFrom, so a
     * subclass of one of those six, including its proxy, also answers true. It calls no
     * checkClass, so an unlisted class simply returns false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKey(Class<? extends RealmModel> clazz) {
        // Worked cases: LocationRealm.class is neither one of the six nor a subclass of one, so
        // all six tests fail and the result is false. The UserIdRealm proxy class passes the
        // second test, because the proxy extends UserIdRealm, as the clazz.cast calls in
        // newInstance require. The || chain stops at the first true test.
        return com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class.isAssignableFrom(clazz) || com.elmedex.linemanshared.data.model.realms.UserIdRealm.class.isAssignableFrom(clazz) || com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class.isAssignableFrom(clazz) || com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class.isAssignableFrom(clazz) || com.elmedex.linemanshared.data.model.realms.ContactRealm.class.isAssignableFrom(clazz) || com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class.isAssignableFrom(clazz);
    }

    /**
     * Creates a new proxy for clazz using its no-argument constructor; the realm, row, column
     * info, default-value flag and excluded fields travel through the context object, not through
     * constructor arguments. They sit in that context only while the chain below runs. baseRealm
     * is typed Object and cast to BaseRealm, so any other type throws a ClassCastException inside
     * the try, and the context is still cleared.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and the same reference serves both set and clear, so the
        // finally block empties exactly the object that set filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // set runs before checkClass, so even a rejected class finds the context filled. That
            // is why clear sits in finally rather than after the chain. A throw from the BaseRealm
            // cast, checkClass, clazz.cast or getMissingProxyClass would otherwise leave the
            // realm, row and excluded-field list stored in the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of E and returns
                // it typed as E, with no unchecked cast. It succeeds because each proxy is a
                // subtype of the model class it is paired with. For example, the UserIdRealm
                // branch yields a UserIdRealm proxy that is accepted as a UserIdRealm.
                return clazz.cast(new io.realm.com_elmedex_linemanshared_common_common_library_analytics_visitsource_data_model_VisitSourceRealmModelRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_common_common_library_analytics_adsInfo_data_model_AdsInfoRealmModelRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_bff_uicomponent_data_local_FoodPageCacheRealmModelRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_UserAddressRealmRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_UserIdRealmRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.LocationRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_LocationRealmRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_RecentAddrRealmRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_TxRecentRealmRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_UserProfileRealmRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_RecentKeywordRealmModelRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.ContactRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_ContactRealmRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_TxDataRealmRealmProxy());
            } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class)) {
                return clazz.cast(new io.realm.com_elmedex_linemanshared_data_model_realms_PhoneNumberRealmRealmProxy());
            } else {
                throw getMissingProxyClass(clazz);
            }
        } finally {
            // Runs on every exit path, normal return or throw. Each call therefore starts from its
            // own set and finishes with an empty context, so nothing from one construction is left
            // for the next on the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy. Every caller gets the same
     * instance, and none can alter it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards obj to the matching proxy's static copyOrUpdate, together with that class's column
     * info read from realm's schema. update, cache and flags pass through untouched, and the proxy
     * decides what copying or updating means. There is no checkClass call, so the final
     * getMissingProxyClass is the only report of an unrecognised class.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example of the class recovery above: a managed UserIdRealm is an instance of its proxy,
        // which is a RealmObjectProxy, so getSuperclass yields UserIdRealm.class. An unmanaged new
        // UserIdRealm() is not a proxy and keeps its own class. Either way the same branch is
        // chosen. A subclass of a model class that is not a proxy keeps its own class and matches
        // no branch.
        if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class)) {
            // The ColumnInfo from realm.getSchema().getColumnInfo is cast to the proxy's nested
            // VisitSourceRealmModelColumnInfo type. That cast succeeds only when the schema
            // returns an instance of that type; any other ColumnInfo subclass raises a
            // ClassCastException here, before the proxy is called. Every branch below repeats this
            // pattern with its own nested type.
            return clazz.cast(io.realm.com_elmedex_linemanshared_common_common_library_analytics_visitsource_data_model_VisitSourceRealmModelRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_common_common_library_analytics_visitsource_data_model_VisitSourceRealmModelRealmProxy.VisitSourceRealmModelColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class), (com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_common_common_library_analytics_adsInfo_data_model_AdsInfoRealmModelRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_common_common_library_analytics_adsInfo_data_model_AdsInfoRealmModelRealmProxy.AdsInfoRealmModelColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class), (com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_bff_uicomponent_data_local_FoodPageCacheRealmModelRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_bff_uicomponent_data_local_FoodPageCacheRealmModelRealmProxy.FoodPageCacheRealmModelColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class), (com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_UserAddressRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_UserAddressRealmRealmProxy.UserAddressRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class), (com.elmedex.linemanshared.data.model.realms.UserAddressRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_UserIdRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_UserIdRealmRealmProxy.UserIdRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class), (com.elmedex.linemanshared.data.model.realms.UserIdRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.LocationRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_LocationRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_LocationRealmRealmProxy.LocationRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.LocationRealm.class), (com.elmedex.linemanshared.data.model.realms.LocationRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_RecentAddrRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_RecentAddrRealmRealmProxy.RecentAddrRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class), (com.elmedex.linemanshared.data.model.realms.RecentAddrRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_TxRecentRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_TxRecentRealmRealmProxy.TxRecentRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class), (com.elmedex.linemanshared.data.model.realms.TxRecentRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_UserProfileRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_UserProfileRealmRealmProxy.UserProfileRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class), (com.elmedex.linemanshared.data.model.realms.UserProfileRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_RecentKeywordRealmModelRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_RecentKeywordRealmModelRealmProxy.RecentKeywordRealmModelColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class), (com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.ContactRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_ContactRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_ContactRealmRealmProxy.ContactRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.ContactRealm.class), (com.elmedex.linemanshared.data.model.realms.ContactRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_TxDataRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_TxDataRealmRealmProxy.TxDataRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class), (com.elmedex.linemanshared.data.model.realms.TxDataRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_PhoneNumberRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_elmedex_linemanshared_data_model_realms_PhoneNumberRealmRealmProxy.PhoneNumberRealmColumnInfo) realm.getSchema().getColumnInfo(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class), (com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm) obj, update, cache, flags));
        } else {
            throw getMissingProxyClass(clazz);
        }
    }

    /**
     * Hands object to the matching proxy's static insert and returns the long that insert
     * produces. The cache map from model to Long passes through unchanged, so a map reused across
     * calls is shared by every proxy insert. Unlike copyOrUpdate, this method fetches no column
     * info, takes no flags and returns a number rather than a managed object.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class recovery mirrors copyOrUpdate: proxy instances resolve to their superclass and
        // anything else to its own class. The identity tests then select exactly one of thirteen
        // branches or the exception. There is no checkClass call here either.
        if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class)) {
            return io.realm.com_elmedex_linemanshared_common_common_library_analytics_visitsource_data_model_VisitSourceRealmModelRealmProxy.insert(realm, (com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class)) {
            return io.realm.com_elmedex_linemanshared_common_common_library_analytics_adsInfo_data_model_AdsInfoRealmModelRealmProxy.insert(realm, (com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class)) {
            return io.realm.com_elmedex_linemanshared_bff_uicomponent_data_local_FoodPageCacheRealmModelRealmProxy.insert(realm, (com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_UserAddressRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.UserAddressRealm) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_UserIdRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.UserIdRealm) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.LocationRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_LocationRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.LocationRealm) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_RecentAddrRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.RecentAddrRealm) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_TxRecentRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.TxRecentRealm) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_UserProfileRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.UserProfileRealm) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_RecentKeywordRealmModelRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.ContactRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_ContactRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.ContactRealm) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_TxDataRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.TxDataRealm) object, cache);
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class)) {
            return io.realm.com_elmedex_linemanshared_data_model_realms_PhoneNumberRealmRealmProxy.insert(realm, (com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm) object, cache);
        } else {
            throw getMissingProxyClass(clazz);
        }
    }

    /**
     * Forwards to the matching proxy's static createDetachedCopy with the shared cache. The
     * superclass is taken unconditionally, so realmObject is presumed to be a proxy instance. For
     * an unmanaged model object, the superclass is whatever the model extends, such as RealmObject
     * or Object; no branch matches, and getMissingProxyClass is thrown.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class)) {
            // The literal 0 is passed as the current depth next to maxDepth, so every copy
            // requested through this mediator begins counting at depth zero.
            return clazz.cast(io.realm.com_elmedex_linemanshared_common_common_library_analytics_visitsource_data_model_VisitSourceRealmModelRealmProxy.createDetachedCopy((com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_common_common_library_analytics_adsInfo_data_model_AdsInfoRealmModelRealmProxy.createDetachedCopy((com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_bff_uicomponent_data_local_FoodPageCacheRealmModelRealmProxy.createDetachedCopy((com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_UserAddressRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.UserAddressRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_UserIdRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.UserIdRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.LocationRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_LocationRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.LocationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_RecentAddrRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.RecentAddrRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_TxRecentRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.TxRecentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_UserProfileRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.UserProfileRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_RecentKeywordRealmModelRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.ContactRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_ContactRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.ContactRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_TxDataRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.TxDataRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class)) {
            return clazz.cast(io.realm.com_elmedex_linemanshared_data_model_realms_PhoneNumberRealmRealmProxy.createDetachedCopy((com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClass(clazz);
        }
    }

    /**
     * Answers false for all thirteen classes, so none of them counts as embedded. Only a class
     * outside the list reaches getMissingProxyClass. No checkClass runs first, and the tests are
     * identity checks, so passing a proxy class also throws.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.LocationRealm.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.ContactRealm.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class)) {
            return false;
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class)) {
            return false;
        } else {
            throw getMissingProxyClass(clazz);
        }
    }

    /**
     * Every one of the thirteen branches throws the exception from getUnsupportedOperation, and
     * the final branch throws the missing-proxy exception, so this method never completes
     * normally. The class comes from newObject's superclass, which presumes newObject is a proxy
     * instance.
     */
    @Override
    public <E extends RealmModel> void update(Realm realm, E realmObject, E newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel.class)) {
            // The fully qualified name is written out as a string literal rather than derived from
            // clazz. Moving or renaming a model class therefore also requires editing this text,
            // or the message names the old class.
            throw getUnsupportedOperation("com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSourceRealmModel");
        } else if (clazz.equals(com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfoRealmModel");
        } else if (clazz.equals(com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.bff.uicomponent.data.local.FoodPageCacheRealmModel");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserAddressRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.UserAddressRealm");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserIdRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.UserIdRealm");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.LocationRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.LocationRealm");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentAddrRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.RecentAddrRealm");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxRecentRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.TxRecentRealm");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.UserProfileRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.UserProfileRealm");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.RecentKeywordRealmModel");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.ContactRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.ContactRealm");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.TxDataRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.TxDataRealm");
        } else if (clazz.equals(com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm.class)) {
            throw getUnsupportedOperation("com.elmedex.linemanshared.data.model.realms.PhoneNumberRealm");
        } else {
            throw getMissingProxyClass(clazz);
        }
    }

    /**
     * Returns a constant true; the answer does not depend on which model classes are listed above.
     */
    @Override
    public boolean hasDefaultModule() {
        return true;
    }

}
