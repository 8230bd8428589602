/*
 * Implements the Room database behind the extension cache, which holds the single table
 * cache_metadata. createOpenHelper supplies a delegate that creates that table at schema version
 * 1, records an identity hash, and checks on open that the live table matches the expected
 * columns. It then builds the helper through the factory taken from the configuration.
 * createInvalidationTracker watches the same table, clearAllTables empties it, and cacheDao lazily
 * creates one DAO instance that all callers share. No type converters, auto-migration specs or
 * auto-migrations are declared.
 */
package com.linecorp.linemanth.android.lmextension.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import dao.LineManExtensionCacheDao_Impl;

import dbutil.DbUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.SchemaMigration;

import schema.TableSchema;

import sqlite.Database;
import sqlite.OpenHelper;

public final class ElmeDexExtensionRoom_Impl extends ElmeDexExtensionRoom {
  /**
   * Volatile so that a DAO created under the lock in cacheDao is seen fully built by threads that
   * read the field without the lock.
   */
  public volatile LineManExtensionCacheDao_Impl _cacheDao;

  @Override
  public final OpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(Database db) {
        // This column layout must match what onValidateSchema expects: id is a non-null TEXT
        // primary key, expired_at a non-null INTEGER, and hash a nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_metadata` (`id` TEXT NOT NULL, `expired_at` INTEGER NOT NULL, `hash` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed to RoomOpenHelper below as the identity
        // hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ed88c0f1c59ba196e3ef44535db8e89')");
      }

      @Override
      public void dropAllTables(Database db) {
        db.execSQL("DROP TABLE IF EXISTS `cache_metadata`");
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(Database db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(Database db) {
        // The connection is stored and the invalidation tracker initialised before the callbacks
        // loop runs, so both are in place before any callback receives db.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(Database db) {
        DbUtil.prepareMigration(db);
      }

      @Override
      public void onPostMigrate(Database db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(Database db) {
        // Expected shape of cache_metadata, mirroring the CREATE statement above; it is compared
        // by equals with what TableSchema.read finds in the file.
        final HashMap<String, TableSchema.Column> _columnsCacheMetadata = new HashMap<String, TableSchema.Column>(3);
        _columnsCacheMetadata.put("id", new TableSchema.Column(1, 1, "id", "TEXT", null, true));
        _columnsCacheMetadata.put("expired_at", new TableSchema.Column(0, 1, "expired_at", "INTEGER", null, true));
        _columnsCacheMetadata.put("hash", new TableSchema.Column(0, 1, "hash", "TEXT", null, false));
        final HashSet _foreignKeysCacheMetadata = new HashSet<>(0);
        final HashSet _indicesCacheMetadata = new HashSet<>(0);
        final TableSchema _infoCacheMetadata = new TableSchema("cache_metadata", _columnsCacheMetadata, _foreignKeysCacheMetadata, _indicesCacheMetadata);
        final TableSchema _existingCacheMetadata = TableSchema.read(db, "cache_metadata");
        if (!_infoCacheMetadata.equals(_existingCacheMetadata)) {
          // On a mismatch, the message prints both the expected and the found schema so the
          // difference can be read from the failure.
          return new RoomOpenHelper.ValidationResult(false, "cache_metadata(com.linecorp.linemanth.android.lmextension.model.CacheMetadataEntity).\n"
                  + " Expected:\n" + _infoCacheMetadata + "\n"
                  + " Found:\n" + _existingCacheMetadata);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ed88c0f1c59ba196e3ef44535db8e89", "c4db1ba94e1e7bf3f4490dc169cc734d");
    final Context _context = config.a;
    final OpenHelper.Configuration _sqliteConfig = new OpenHelper.Configuration(_context, config.b, _openCallback, false);
    final OpenHelper _helper = config.c.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches only cache_metadata itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache_metadata");
  }

  @Override
  public final void clearAllTables() {
    // Must run off the main thread; this check throws otherwise.
    super.assertNotMainThread();
    final Database _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it is rolled back if setTransactionSuccessful is
      // not reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cache_metadata`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended first because SQLite cannot run VACUUM inside a transaction.
      // VACUUM is skipped while a caller still holds an outer transaction, but the WAL checkpoint
      // runs either way.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(ElmeDexExtensionCacheDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<SchemaMigration> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // Returns an empty list, so no schema steps are migrated automatically.
    final List<SchemaMigration> _autoMigrations = Arrays.asList(new SchemaMigration[0]);
    return _autoMigrations;
  }

  @Override
  public final ElmeDexExtensionCacheDao cacheDao() {
    // Double-checked lazy creation: the read without the lock serves the common case, and the
    // second check under the lock stops two threads from each building a DAO.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new LineManExtensionCacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
