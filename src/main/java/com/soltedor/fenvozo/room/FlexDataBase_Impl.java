/*
 * Implements FlexDataBase for Room. It creates the two entity tables and Room's master table,
 * checks that the tables in an existing file match the entity layout, and hands out the two DAOs.
 * Room gets the open delegate from createOpenDelegate. The delegate's createAllTables builds a new
 * file, onValidateSchema compares the tables when Room needs a check, and onOpen starts change
 * tracking. The identity string given to the delegate and written to the master table must equal
 * the one stored in the file, or Room treats the schema as changed. Each DAO is made on first
 * request and kept in a volatile field, so every caller gets the same object.
 */
package com.soltedor.fenvozo.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.soltedor.fenvozo.room.dao.LocalEventDao;
import com.soltedor.fenvozo.room.dao.LocalEventDao_Impl;
import com.soltedor.fenvozo.room.dao.LocalOrderDao;
import com.soltedor.fenvozo.room.dao.LocalOrderDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FlexDataBase_Impl extends FlexDataBase {
  // volatile makes a DAO that one thread stores under the lock visible to threads that read it
  // without the lock in eventDao.
  private volatile LocalEventDao _localEventDao;

  // Same pattern for orderDao.
  private volatile LocalOrderDao _localOrderDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches the @Database declaration. Both identity arguments are the same string,
    // and Room compares it with the one stored in room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "6c336f985cfebd9bd26b02996d676bec", "6c336f985cfebd9bd26b02996d676bec") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS lets the statement run against a file that already has the table.
        // report_id is the only key and uses AUTOINCREMENT, so SQLite never reuses an id after
        // rows are deleted. Every INTEGER column is NOT NULL, while the text columns may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AppReportParameter` (`report_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_report` INTEGER NOT NULL, `pv_id` TEXT, `uid` TEXT, `pv_create_time` INTEGER NOT NULL, `ip` TEXT, `platform_type` TEXT, `os` TEXT, `os_version` TEXT, `os_timezone` TEXT, `os_language` TEXT, `device_id` TEXT, `device_manufacturer` TEXT, `device_model` TEXT, `device_abi` TEXT, `device_soc` TEXT, `device_hardware` TEXT, `device_screen_height` INTEGER NOT NULL, `device_screen_width` INTEGER NOT NULL, `gaid` TEXT, `network_type` TEXT, `is_vip` INTEGER NOT NULL, `user_group_extended` INTEGER NOT NULL, `app_version` TEXT, `is_16_page_size` INTEGER NOT NULL, `app_language` TEXT, `event_id` TEXT, `scene` TEXT, `from` TEXT, `from_id` TEXT, `video_type` TEXT, `hit_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `hit_type` TEXT, `config_id` INTEGER NOT NULL, `config_version` TEXT, `value1` TEXT, `value2` TEXT, `value3` TEXT, `value4` TEXT, `value5` TEXT, `value6` TEXT, `value7` TEXT, `value8` TEXT, `value9` TEXT, `value10` TEXT, `value11` TEXT, `value12` TEXT, `value13` TEXT, `value14` TEXT, `value15` TEXT, `value16` TEXT, `value17` TEXT, `value18` TEXT, `value19` TEXT, `value20` TEXT)");
        // orderId is the primary key, so two rows can never share an order id. Every column is NOT
        // NULL, so an order with any null field cannot be stored.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LocalOrder` (`orderId` TEXT NOT NULL, `storeProductId` TEXT NOT NULL, `productType` INTEGER NOT NULL, `rechargeId` TEXT NOT NULL, `coin` INTEGER NOT NULL, `moneyLocal` TEXT NOT NULL, `currency` TEXT NOT NULL, `productPrice` REAL NOT NULL, `tradeNo` TEXT NOT NULL, `packageName` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `isSubscription` TEXT NOT NULL, `isPaySuccess` INTEGER NOT NULL, `isConsumeSuccess` INTEGER NOT NULL, `isRewarded` INTEGER NOT NULL, `tradeDetailLog` TEXT NOT NULL, `createOrderTime` INTEGER NOT NULL, `packageType` INTEGER NOT NULL, `rechargeOriginate` INTEGER NOT NULL, `discount_price` REAL NOT NULL, PRIMARY KEY(`orderId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one identity row, however often this
        // runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c336f985cfebd9bd26b02996d676bec')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the two entity tables are dropped; the master table is left as it is.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AppReportParameter`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LocalOrder`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Starting the invalidation tracker on this connection lets observers of either table hear
      // about writes.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // For each table, builds the expected layout from the entity columns, reads the real layout
      // from the file and compares the two. The first table that differs ends the check with false
      // and an Expected/Found message, which Room raises as an error. Only when both tables match
      // is the result valid.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // 56 is the number of columns put into the map below.
        final Map<String, TableInfo.Column> _columnsAppReportParameter = new HashMap<String, TableInfo.Column>(56);
        // The Column arguments are name, SQL type, NOT NULL, position in the primary key (0 for
        // none), default value and origin; report_id is key column 1.
        _columnsAppReportParameter.put("report_id", new TableInfo.Column("report_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Each NOT NULL flag here must agree with the CREATE statement above, or even a freshly
        // created file would fail the check.
        _columnsAppReportParameter.put("is_report", new TableInfo.Column("is_report", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("pv_id", new TableInfo.Column("pv_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("pv_create_time", new TableInfo.Column("pv_create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("platform_type", new TableInfo.Column("platform_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("os_version", new TableInfo.Column("os_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("os_timezone", new TableInfo.Column("os_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("os_language", new TableInfo.Column("os_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("device_manufacturer", new TableInfo.Column("device_manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("device_model", new TableInfo.Column("device_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("device_abi", new TableInfo.Column("device_abi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("device_soc", new TableInfo.Column("device_soc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("device_hardware", new TableInfo.Column("device_hardware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("device_screen_height", new TableInfo.Column("device_screen_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("device_screen_width", new TableInfo.Column("device_screen_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("gaid", new TableInfo.Column("gaid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("network_type", new TableInfo.Column("network_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("user_group_extended", new TableInfo.Column("user_group_extended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("is_16_page_size", new TableInfo.Column("is_16_page_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("app_language", new TableInfo.Column("app_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("scene", new TableInfo.Column("scene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // from is an SQL keyword. The CREATE statement quotes it with backticks, and it is
        // compared here under its bare name.
        _columnsAppReportParameter.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("video_type", new TableInfo.Column("video_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hit_id, group_id and config_id are NOT NULL, in line with buildElementEvent, which
        // stores 0 for them when infoData is null.
        _columnsAppReportParameter.put("hit_id", new TableInfo.Column("hit_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("hit_type", new TableInfo.Column("hit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("config_version", new TableInfo.Column("config_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value1", new TableInfo.Column("value1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value2", new TableInfo.Column("value2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value3", new TableInfo.Column("value3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value4", new TableInfo.Column("value4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value5", new TableInfo.Column("value5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value6", new TableInfo.Column("value6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value7", new TableInfo.Column("value7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value8", new TableInfo.Column("value8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value9", new TableInfo.Column("value9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value10", new TableInfo.Column("value10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value11", new TableInfo.Column("value11", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value12", new TableInfo.Column("value12", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value13", new TableInfo.Column("value13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value14", new TableInfo.Column("value14", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value15", new TableInfo.Column("value15", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value16", new TableInfo.Column("value16", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value17", new TableInfo.Column("value17", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value18", new TableInfo.Column("value18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value19", new TableInfo.Column("value19", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppReportParameter.put("value20", new TableInfo.Column("value20", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table has no foreign keys or indexes; one added to the
        // entity would have to appear both here and in the file.
        final Set<TableInfo.ForeignKey> _foreignKeysAppReportParameter = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAppReportParameter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppReportParameter = new TableInfo("AppReportParameter", _columnsAppReportParameter, _foreignKeysAppReportParameter, _indicesAppReportParameter);
        // Reads the layout of the table as it actually exists in the opened file.
        final TableInfo _existingAppReportParameter = TableInfo.read(connection, "AppReportParameter");
        // TableInfo equality covers columns, foreign keys and indexes, so any difference in type,
        // nullness or key position fails it.
        if (!_infoAppReportParameter.equals(_existingAppReportParameter)) {
          return new RoomOpenDelegate.ValidationResult(false, "AppReportParameter(com.soltedor.fenvozo.room.entity.AppReportParameter).\n"
                  + " Expected:\n" + _infoAppReportParameter + "\n"
                  + " Found:\n" + _existingAppReportParameter);
        }
        // The LocalOrder check runs only after AppReportParameter has passed; 20 is its column
        // count.
        final Map<String, TableInfo.Column> _columnsLocalOrder = new HashMap<String, TableInfo.Column>(20);
        // orderId is key column 1, the counterpart of PRIMARY KEY(`orderId`) in the CREATE
        // statement.
        _columnsLocalOrder.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("storeProductId", new TableInfo.Column("storeProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("productType", new TableInfo.Column("productType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("rechargeId", new TableInfo.Column("rechargeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("moneyLocal", new TableInfo.Column("moneyLocal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // productPrice and discount_price are the only REAL columns; every other number in the
        // table is an INTEGER.
        _columnsLocalOrder.put("productPrice", new TableInfo.Column("productPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("tradeNo", new TableInfo.Column("tradeNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("isSubscription", new TableInfo.Column("isSubscription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("isPaySuccess", new TableInfo.Column("isPaySuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("isConsumeSuccess", new TableInfo.Column("isConsumeSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("isRewarded", new TableInfo.Column("isRewarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("tradeDetailLog", new TableInfo.Column("tradeDetailLog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("createOrderTime", new TableInfo.Column("createOrderTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("packageType", new TableInfo.Column("packageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("rechargeOriginate", new TableInfo.Column("rechargeOriginate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrder.put("discount_price", new TableInfo.Column("discount_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocalOrder = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLocalOrder = new HashSet<TableInfo.Index>(0);
        // The table name must equal the one in the CREATE statement, so that TableInfo.read finds
        // the table.
        final TableInfo _infoLocalOrder = new TableInfo("LocalOrder", _columnsLocalOrder, _foreignKeysLocalOrder, _indicesLocalOrder);
        final TableInfo _existingLocalOrder = TableInfo.read(connection, "LocalOrder");
        if (!_infoLocalOrder.equals(_existingLocalOrder)) {
          return new RoomOpenDelegate.ValidationResult(false, "LocalOrder(com.soltedor.fenvozo.room.entity.LocalOrder).\n"
                  + " Expected:\n" + _infoLocalOrder + "\n"
                  + " Found:\n" + _existingLocalOrder);
        }
        // Reached only when both tables matched, so no message is needed.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // There are no shadow tables or views, so both maps stay empty and only the two entity tables
  // are watched for changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppReportParameter", "LocalOrder");
  }

  @Override
  public void clearAllTables() {
    // false says the tables have no foreign keys, so Room need not defer foreign-key checks while
    // it deletes all rows from both tables.
    super.performClear(false, "AppReportParameter", "LocalOrder");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the type converters each DAO needs, taken from its implementation class, so that Room
    // can check the database supplies them.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalEventDao.class, LocalEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalOrderDao.class, LocalOrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because version 1 has no automatic migrations and so needs no specs for them.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty for the same reason: there is no earlier version to migrate from automatically.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LocalEventDao eventDao() {
    // Fast path without the lock once the DAO exists.
    if (_localEventDao != null) {
      return _localEventDao;
    } else {
      // The second check under the lock makes two threads that both passed the first check still
      // create only one DAO.
      synchronized(this) {
        if(_localEventDao == null) {
          _localEventDao = new LocalEventDao_Impl(this);
        }
        // Returning inside the lock gives the caller the DAO stored by this thread or by the one
        // that won the race.
        return _localEventDao;
      }
    }
  }

  @Override
  public LocalOrderDao orderDao() {
    // Same double-checked creation as eventDao, guarded by the same lock on this database.
    if (_localOrderDao != null) {
      return _localOrderDao;
    } else {
      synchronized(this) {
        if(_localOrderDao == null) {
          _localOrderDao = new LocalOrderDao_Impl(this);
        }
        return _localOrderDao;
      }
    }
  }
}
