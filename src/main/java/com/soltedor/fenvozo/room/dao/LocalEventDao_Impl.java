/*
 * Stores, reads and removes AppReportParameter rows in the SQLite table of the same name through
 * Room, with one suspending method for each operation of the LocalEventDao interface. Each write
 * method (insert, update, delete, range delete and age-based cleanup) runs inside a write
 * transaction obtained from DBUtil.performSuspending. The two queries run on a read-only
 * connection with no transaction. Three adapters, built once in the constructor, hold the SQL text
 * and binding code for whole-entity insert, delete and update. The queries and the two bulk
 * deletes prepare their own statements and close them in finally blocks. All 56 columns are bound
 * and read in one fixed order, so the SQL column lists, the bind positions and both readers must
 * change together.
 */
package com.soltedor.fenvozo.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.soltedor.fenvozo.room.entity.AppReportParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements LocalEventDao against one RoomDatabase and has no mutable fields of its own; all
 * state lives in the table. Each public method returns Object because it is the Java form of a
 * Kotlin suspend function. It hands back either the finished result or the coroutine suspension
 * marker, and in the second case it later resumes $completion with the value.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalEventDao_Impl implements LocalEventDao {
  // Database whose connections every method borrows through DBUtil.performSuspending. The class
  // never opens or closes a connection itself; it only prepares statements on the connection it is
  // handed.
  private final RoomDatabase __db;

  // Used by insertEvent and insertAllEvent. It prepares the INSERT OR REPLACE text from
  // createQuery and fills all 56 placeholders from a single entity.
  private final EntityInsertAdapter<AppReportParameter> __insertAdapterOfAppReportParameter;

  // Used only by deleteEvent. It matches rows on report_id alone, so every other field of the
  // entity passed in has no effect on what is deleted.
  private final EntityDeleteOrUpdateAdapter<AppReportParameter> __deleteAdapterOfAppReportParameter;

  // Shared by updateEvent and updateEvents. It rewrites every column of the row whose report_id
  // equals the entity's report_id, including columns the caller left null.
  private final EntityDeleteOrUpdateAdapter<AppReportParameter> __updateAdapterOfAppReportParameter;

  // Builds the three adapters once. They capture nothing that changes per call, so every DAO call
  // reuses the same SQL text and binding logic with whatever connection performSuspending
  // supplies.
  public LocalEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter subclasses supply only the SQL text and the binding. The inherited
    // insert methods prepare the statement on the given connection, bind it, step it and close it.
    this.__insertAdapterOfAppReportParameter = new EntityInsertAdapter<AppReportParameter>() {
      // Binds one entity in the exact order of the INSERT column list: position 1 is report_id,
      // position 2 is is_report, and so on up to position 56 for value20. Primitive fields (the
      // ints and the long pv_create_time) are always bound as integers. Each String field is bound
      // as NULL when absent and as text otherwise, because bindText takes a non-null value. Adding
      // or moving a column means changing this method, the createQuery column list and the update
      // adapter together; otherwise values land in the wrong columns.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final AppReportParameter entity) {
        // report_id passes through nullif(?, 0) in the SQL, so binding the Java default 0 here
        // stores NULL for the key rather than the number 0.
        statement.bindLong(1, entity.report_id);
        statement.bindLong(2, entity.is_report);
        // Each nullable text field follows this check. A Java null becomes SQL NULL, and both
        // readers later map that NULL back to a Java null.
        if (entity.pv_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.pv_id);
        }
        if (entity.uid == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.uid);
        }
        // pv_create_time is a long and is bound unchanged. queryAllEvent sorts by it and cleanOld
        // compares against it, so callers need to store it in one consistent unit.
        statement.bindLong(5, entity.pv_create_time);
        if (entity.ip == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.ip);
        }
        if (entity.platform_type == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.platform_type);
        }
        if (entity.os == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.os);
        }
        if (entity.os_version == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.os_version);
        }
        if (entity.os_timezone == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.os_timezone);
        }
        if (entity.os_language == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.os_language);
        }
        // device_id through device_hardware fill positions 12 to 17 in a fixed run that mirrors
        // their order in the column list.
        if (entity.device_id == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.device_id);
        }
        if (entity.device_manufacturer == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.device_manufacturer);
        }
        if (entity.device_model == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.device_model);
        }
        if (entity.device_abi == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.device_abi);
        }
        if (entity.device_soc == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.device_soc);
        }
        if (entity.device_hardware == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.device_hardware);
        }
        // Screen height and width are ints bound as integers with no null case. An entity whose
        // sizes were never set stores the Java default 0.
        statement.bindLong(18, entity.device_screen_height);
        statement.bindLong(19, entity.device_screen_width);
        if (entity.gaid == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.gaid);
        }
        if (entity.network_type == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.network_type);
        }
        // is_vip and user_group_extended are ints stored as integers. The readers cast them back
        // to int, so any value written from an int round-trips unchanged.
        statement.bindLong(22, entity.is_vip);
        statement.bindLong(23, entity.user_group_extended);
        if (entity.app_version == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.app_version);
        }
        // is_16_page_size is an int column stored as its plain numeric value; nothing here limits
        // it to 0 or 1.
        statement.bindLong(25, entity.is_16_page_size);
        if (entity.app_language == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.app_language);
        }
        // event_id, scene, from, from_id and video_type are text fields at positions 27 to 31, and
        // each is stored as NULL when unset.
        if (entity.event_id == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.event_id);
        }
        if (entity.scene == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.scene);
        }
        // The Java field named from maps to the column `from`. FROM is an SQL keyword, so the
        // backticks in the SQL column lists are what keep that column name legal.
        if (entity.from == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.from);
        }
        if (entity.from_id == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.from_id);
        }
        if (entity.video_type == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.video_type);
        }
        // hit_id, group_id and, further down, config_id are ints bound directly. Because they are
        // primitives, this adapter can never write NULL into those columns.
        statement.bindLong(32, entity.hit_id);
        statement.bindLong(33, entity.group_id);
        if (entity.hit_type == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.hit_type);
        }
        statement.bindLong(35, entity.config_id);
        if (entity.config_version == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.config_version);
        }
        // value1 to value20 fill positions 37 to 56 in order. Each position is 36 plus the number
        // in the field name; for example, value7 binds at 36 + 7 = 43.
        if (entity.value1 == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.value1);
        }
        if (entity.value2 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.value2);
        }
        if (entity.value3 == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.value3);
        }
        if (entity.value4 == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.value4);
        }
        if (entity.value5 == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.value5);
        }
        if (entity.value6 == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.value6);
        }
        if (entity.value7 == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.value7);
        }
        if (entity.value8 == null) {
          statement.bindNull(44);
        } else {
          statement.bindText(44, entity.value8);
        }
        if (entity.value9 == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.value9);
        }
        if (entity.value10 == null) {
          statement.bindNull(46);
        } else {
          statement.bindText(46, entity.value10);
        }
        if (entity.value11 == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.value11);
        }
        if (entity.value12 == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.value12);
        }
        if (entity.value13 == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, entity.value13);
        }
        if (entity.value14 == null) {
          statement.bindNull(50);
        } else {
          statement.bindText(50, entity.value14);
        }
        if (entity.value15 == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.value15);
        }
        if (entity.value16 == null) {
          statement.bindNull(52);
        } else {
          statement.bindText(52, entity.value16);
        }
        if (entity.value17 == null) {
          statement.bindNull(53);
        } else {
          statement.bindText(53, entity.value17);
        }
        if (entity.value18 == null) {
          statement.bindNull(54);
        } else {
          statement.bindText(54, entity.value18);
        }
        if (entity.value19 == null) {
          statement.bindNull(55);
        } else {
          statement.bindText(55, entity.value19);
        }
        if (entity.value20 == null) {
          statement.bindNull(56);
        } else {
          // value20 at position 56 is the last placeholder. The VALUES list has exactly 56
          // question marks, and only the first one is wrapped in nullif.
          statement.bindText(56, entity.value20);
        }
      }

      // INSERT OR REPLACE means that when a row with the same key already exists, it is removed
      // and the new row is written in its place, so the insert does not fail on the conflict. When
      // report_id is the table's integer primary key, a bound 0 becomes NULL through nullif and
      // SQLite chooses a fresh id. An entity with report_id 12 instead replaces the stored row 12.
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppReportParameter` (`report_id`,`is_report`,`pv_id`,`uid`,`pv_create_time`,`ip`,`platform_type`,`os`,`os_version`,`os_timezone`,`os_language`,`device_id`,`device_manufacturer`,`device_model`,`device_abi`,`device_soc`,`device_hardware`,`device_screen_height`,`device_screen_width`,`gaid`,`network_type`,`is_vip`,`user_group_extended`,`app_version`,`is_16_page_size`,`app_language`,`event_id`,`scene`,`from`,`from_id`,`video_type`,`hit_id`,`group_id`,`hit_type`,`config_id`,`config_version`,`value1`,`value2`,`value3`,`value4`,`value5`,`value6`,`value7`,`value8`,`value9`,`value10`,`value11`,`value12`,`value13`,`value14`,`value15`,`value16`,`value17`,`value18`,`value19`,`value20`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter whose handle call runs the statement once for the given entity and returns
    // the number of rows removed.
    this.__deleteAdapterOfAppReportParameter = new EntityDeleteOrUpdateAdapter<AppReportParameter>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final AppReportParameter entity) {
        // report_id is the only bound value and must match exactly, so an entity with id 0 deletes
        // only a row actually stored with key 0.
        statement.bindLong(1, entity.report_id);
      }

      // Deletes every row whose report_id equals the bound value. If none match, nothing is
      // removed and no error is raised.
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `AppReportParameter` WHERE `report_id` = ?";
      }
    };
    // Update adapter that binds positions 1 to 56 exactly like the insert adapter, then binds
    // report_id again at position 57 for the WHERE clause. The SET list also writes report_id from
    // position 1 with that same value, so the matched row keeps its key. This adapter cannot move
    // a row to a different id.
    this.__updateAdapterOfAppReportParameter = new EntityDeleteOrUpdateAdapter<AppReportParameter>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final AppReportParameter entity) {
        // Position 1 is bound plainly here, without nullif, so an entity with report_id 0 updates
        // only a row whose key really is 0.
        statement.bindLong(1, entity.report_id);
        statement.bindLong(2, entity.is_report);
        if (entity.pv_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.pv_id);
        }
        if (entity.uid == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.uid);
        }
        // pv_create_time is rewritten on every update. Changing it on an entity and updating it
        // moves that row's place in later queryAllEvent results and in cleanOld's cutoff.
        statement.bindLong(5, entity.pv_create_time);
        if (entity.ip == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.ip);
        }
        if (entity.platform_type == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.platform_type);
        }
        if (entity.os == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.os);
        }
        if (entity.os_version == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.os_version);
        }
        if (entity.os_timezone == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.os_timezone);
        }
        if (entity.os_language == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.os_language);
        }
        if (entity.device_id == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.device_id);
        }
        if (entity.device_manufacturer == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.device_manufacturer);
        }
        if (entity.device_model == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.device_model);
        }
        if (entity.device_abi == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.device_abi);
        }
        if (entity.device_soc == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.device_soc);
        }
        if (entity.device_hardware == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.device_hardware);
        }
        statement.bindLong(18, entity.device_screen_height);
        statement.bindLong(19, entity.device_screen_width);
        if (entity.gaid == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.gaid);
        }
        if (entity.network_type == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.network_type);
        }
        statement.bindLong(22, entity.is_vip);
        statement.bindLong(23, entity.user_group_extended);
        if (entity.app_version == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.app_version);
        }
        statement.bindLong(25, entity.is_16_page_size);
        if (entity.app_language == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.app_language);
        }
        if (entity.event_id == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.event_id);
        }
        if (entity.scene == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.scene);
        }
        if (entity.from == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.from);
        }
        if (entity.from_id == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.from_id);
        }
        if (entity.video_type == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.video_type);
        }
        statement.bindLong(32, entity.hit_id);
        statement.bindLong(33, entity.group_id);
        if (entity.hit_type == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.hit_type);
        }
        statement.bindLong(35, entity.config_id);
        if (entity.config_version == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.config_version);
        }
        // value1 to value20 again take positions 37 to 56, the same slots the insert adapter uses.
        if (entity.value1 == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.value1);
        }
        if (entity.value2 == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.value2);
        }
        if (entity.value3 == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.value3);
        }
        if (entity.value4 == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.value4);
        }
        if (entity.value5 == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.value5);
        }
        if (entity.value6 == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.value6);
        }
        if (entity.value7 == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.value7);
        }
        if (entity.value8 == null) {
          statement.bindNull(44);
        } else {
          statement.bindText(44, entity.value8);
        }
        if (entity.value9 == null) {
          statement.bindNull(45);
        } else {
          statement.bindText(45, entity.value9);
        }
        if (entity.value10 == null) {
          statement.bindNull(46);
        } else {
          statement.bindText(46, entity.value10);
        }
        if (entity.value11 == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.value11);
        }
        if (entity.value12 == null) {
          statement.bindNull(48);
        } else {
          statement.bindText(48, entity.value12);
        }
        if (entity.value13 == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, entity.value13);
        }
        if (entity.value14 == null) {
          statement.bindNull(50);
        } else {
          statement.bindText(50, entity.value14);
        }
        if (entity.value15 == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, entity.value15);
        }
        if (entity.value16 == null) {
          statement.bindNull(52);
        } else {
          statement.bindText(52, entity.value16);
        }
        if (entity.value17 == null) {
          statement.bindNull(53);
        } else {
          statement.bindText(53, entity.value17);
        }
        if (entity.value18 == null) {
          statement.bindNull(54);
        } else {
          statement.bindText(54, entity.value18);
        }
        if (entity.value19 == null) {
          statement.bindNull(55);
        } else {
          statement.bindText(55, entity.value19);
        }
        if (entity.value20 == null) {
          statement.bindNull(56);
        } else {
          statement.bindText(56, entity.value20);
        }
        // Position 57 feeds WHERE `report_id` = ? and must come right after the 56 SET
        // placeholders. Adding one column to the SET list would push this binding to position 58.
        statement.bindLong(57, entity.report_id);
      }

      // UPDATE OR ABORT undoes just this statement when a constraint is violated and raises an
      // error, which then propagates out of the performSuspending block. If no row has the
      // entity's report_id, the update changes nothing and raises no error.
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `AppReportParameter` SET `report_id` = ?,`is_report` = ?,`pv_id` = ?,`uid` = ?,`pv_create_time` = ?,`ip` = ?,`platform_type` = ?,`os` = ?,`os_version` = ?,`os_timezone` = ?,`os_language` = ?,`device_id` = ?,`device_manufacturer` = ?,`device_model` = ?,`device_abi` = ?,`device_soc` = ?,`device_hardware` = ?,`device_screen_height` = ?,`device_screen_width` = ?,`gaid` = ?,`network_type` = ?,`is_vip` = ?,`user_group_extended` = ?,`app_version` = ?,`is_16_page_size` = ?,`app_language` = ?,`event_id` = ?,`scene` = ?,`from` = ?,`from_id` = ?,`video_type` = ?,`hit_id` = ?,`group_id` = ?,`hit_type` = ?,`config_id` = ?,`config_version` = ?,`value1` = ?,`value2` = ?,`value3` = ?,`value4` = ?,`value5` = ?,`value6` = ?,`value7` = ?,`value8` = ?,`value9` = ?,`value10` = ?,`value11` = ?,`value12` = ?,`value13` = ?,`value14` = ?,`value15` = ?,`value16` = ?,`value17` = ?,`value18` = ?,`value19` = ?,`value20` = ? WHERE `report_id` = ?";
      }
    };
  }

  // Returns an empty list because every column maps directly to an SQLite integer or text value,
  // so this DAO needs no type converter classes.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Rejects a null entity, then inserts it inside a write transaction. The value delivered through
  // $completion is the row id that insertAndReturnId reports for the inserted row. When report_id
  // is the table's integer primary key, that row id equals the report_id SQLite assigned, which is
  // how a caller learns the key of an entity inserted with id 0.
  @Override
  public Object insertEvent(final AppReportParameter event,
      final Continuation<? super Long> $completion) {
    // The explicit check makes a null argument throw NullPointerException on the caller's thread,
    // before any connection is borrowed.
    if (event == null) throw new NullPointerException();
    // The arguments false and true ask for a writable connection and a transaction. The lambda
    // receives that connection, and its return value becomes the coroutine's result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfAppReportParameter.insertAndReturnId(_connection, event);
    }, $completion);
  }

  // Inserts every entity of the list inside one write transaction. If any insert throws, the
  // exception leaves the block and the batch is not committed. An empty list opens the
  // transaction, inserts nothing and completes with Unit. Row ids are not returned, so callers
  // that need the new keys must use insertEvent.
  @Override
  public Object insertAllEvent(final List<? extends AppReportParameter> events,
      final Continuation<? super Unit> $completion) {
    if (events == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insert runs the adapter's statement once for each list element, in list order, so a later
      // element with the same key replaces an earlier one.
      __insertAdapterOfAppReportParameter.insert(_connection, events);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row whose report_id matches the given entity and ignores all other fields. An
  // entity with no matching row completes normally.
  @Override
  public Object deleteEvent(final AppReportParameter parameter,
      final Continuation<? super Unit> $completion) {
    if (parameter == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns the number of deleted rows, which is dropped here, so a caller cannot tell
      // whether the row existed.
      __deleteAdapterOfAppReportParameter.handle(_connection, parameter);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites all 56 columns of the stored row keyed by the entity's report_id, inside a write
  // transaction. Fields left null on the entity become NULL in the table, so passing a partly
  // filled entity erases stored values.
  @Override
  public Object updateEvent(final AppReportParameter parameter,
      final Continuation<? super Unit> $completion) {
    if (parameter == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfAppReportParameter.handle(_connection, parameter);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Applies the update adapter to each entity in order within one transaction, so a constraint
  // failure on any entity aborts the batch as a whole. Entities without a matching row are passed
  // over silently, and an empty list changes nothing.
  @Override
  public Object updateEvents(final List<? extends AppReportParameter> events,
      final Continuation<? super Unit> $completion) {
    if (events == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple steps the update once per entity, and the summed count of changed rows is
      // discarded.
      __updateAdapterOfAppReportParameter.handleMultiple(_connection, events);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Loads every row whose is_report equals the given value. The SQL has no ORDER BY, so rows come
  // back in whatever order SQLite scans them. When nothing matches, the list is empty rather than
  // null.
  @Override
  public Object queryEvent(final int is_report,
      final Continuation<? super List<? extends AppReportParameter>> $completion) {
    // The comparison is on integers, so only rows stored with exactly that is_report value match.
    // A row with NULL is_report never matches any argument.
    final String _sql = "select * from AppReportParameter where is_report = ?";
    // The arguments true and false select a read-only connection with no transaction, which suits
    // this single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The prepared statement is closed in the finally block whether the mapping succeeds or
      // throws, so no statement stays open on the borrowed connection.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // is_report fills position 1, the query's only placeholder.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, is_report);
        // Column positions are resolved by name once, before the loop, rather than for every row.
        // getColumnIndexOrThrow fails the whole call if a mapped column is missing from the result
        // of select *.
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "report_id");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_report");
        final int _columnIndexOfPvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pv_id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfPvCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pv_create_time");
        final int _columnIndexOfIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip");
        final int _columnIndexOfPlatformType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform_type");
        final int _columnIndexOfOs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os");
        final int _columnIndexOfOsVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os_version");
        final int _columnIndexOfOsTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os_timezone");
        final int _columnIndexOfOsLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os_language");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfDeviceManufacturer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_manufacturer");
        final int _columnIndexOfDeviceModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_model");
        final int _columnIndexOfDeviceAbi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_abi");
        final int _columnIndexOfDeviceSoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_soc");
        final int _columnIndexOfDeviceHardware = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_hardware");
        final int _columnIndexOfDeviceScreenHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_screen_height");
        final int _columnIndexOfDeviceScreenWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_screen_width");
        final int _columnIndexOfGaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gaid");
        final int _columnIndexOfNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "network_type");
        final int _columnIndexOfIsVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_vip");
        final int _columnIndexOfUserGroupExtended = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_group_extended");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_version");
        final int _columnIndexOfIs16PageSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_16_page_size");
        final int _columnIndexOfAppLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_language");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_id");
        final int _columnIndexOfScene = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scene");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_id");
        final int _columnIndexOfVideoType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_type");
        final int _columnIndexOfHitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hit_id");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
        final int _columnIndexOfHitType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hit_type");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfConfigVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_version");
        final int _columnIndexOfValue1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value1");
        final int _columnIndexOfValue2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value2");
        final int _columnIndexOfValue3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value3");
        final int _columnIndexOfValue4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value4");
        final int _columnIndexOfValue5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value5");
        final int _columnIndexOfValue6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value6");
        final int _columnIndexOfValue7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value7");
        final int _columnIndexOfValue8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value8");
        final int _columnIndexOfValue9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value9");
        final int _columnIndexOfValue10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value10");
        final int _columnIndexOfValue11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value11");
        final int _columnIndexOfValue12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value12");
        final int _columnIndexOfValue13 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value13");
        final int _columnIndexOfValue14 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value14");
        final int _columnIndexOfValue15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value15");
        final int _columnIndexOfValue16 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value16");
        final int _columnIndexOfValue17 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value17");
        final int _columnIndexOfValue18 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value18");
        final int _columnIndexOfValue19 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value19");
        final int _columnIndexOfValue20 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value20");
        // The list is filled in step order. Each step() moves to the next row and returns false
        // after the last one, which ends the loop.
        final List<AppReportParameter> _result = new ArrayList<AppReportParameter>();
        while (_stmt.step()) {
          final AppReportParameter _item;
          _item = new AppReportParameter();
          // Integer columns are read with getLong and cast to int, and the cast keeps only the low
          // 32 bits. A stored 2147483648 would come back as -2147483648. These columns are read
          // without an isNull check, so a NULL reads as 0.
          _item.report_id = (int) (_stmt.getLong(_columnIndexOfReportId));
          _item.is_report = (int) (_stmt.getLong(_columnIndexOfIsReport));
          // Text columns are checked for NULL first so that the entity field becomes Java null,
          // mirroring the null binding on insert and update.
          if (_stmt.isNull(_columnIndexOfPvId)) {
            _item.pv_id = null;
          } else {
            _item.pv_id = _stmt.getText(_columnIndexOfPvId);
          }
          if (_stmt.isNull(_columnIndexOfUid)) {
            _item.uid = null;
          } else {
            _item.uid = _stmt.getText(_columnIndexOfUid);
          }
          // pv_create_time is the one integer column read as a full long with no cast, so its
          // whole 64-bit range survives the round trip.
          _item.pv_create_time = _stmt.getLong(_columnIndexOfPvCreateTime);
          if (_stmt.isNull(_columnIndexOfIp)) {
            _item.ip = null;
          } else {
            _item.ip = _stmt.getText(_columnIndexOfIp);
          }
          if (_stmt.isNull(_columnIndexOfPlatformType)) {
            _item.platform_type = null;
          } else {
            _item.platform_type = _stmt.getText(_columnIndexOfPlatformType);
          }
          if (_stmt.isNull(_columnIndexOfOs)) {
            _item.os = null;
          } else {
            _item.os = _stmt.getText(_columnIndexOfOs);
          }
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _item.os_version = null;
          } else {
            _item.os_version = _stmt.getText(_columnIndexOfOsVersion);
          }
          if (_stmt.isNull(_columnIndexOfOsTimezone)) {
            _item.os_timezone = null;
          } else {
            _item.os_timezone = _stmt.getText(_columnIndexOfOsTimezone);
          }
          if (_stmt.isNull(_columnIndexOfOsLanguage)) {
            _item.os_language = null;
          } else {
            _item.os_language = _stmt.getText(_columnIndexOfOsLanguage);
          }
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _item.device_id = null;
          } else {
            _item.device_id = _stmt.getText(_columnIndexOfDeviceId);
          }
          if (_stmt.isNull(_columnIndexOfDeviceManufacturer)) {
            _item.device_manufacturer = null;
          } else {
            _item.device_manufacturer = _stmt.getText(_columnIndexOfDeviceManufacturer);
          }
          if (_stmt.isNull(_columnIndexOfDeviceModel)) {
            _item.device_model = null;
          } else {
            _item.device_model = _stmt.getText(_columnIndexOfDeviceModel);
          }
          if (_stmt.isNull(_columnIndexOfDeviceAbi)) {
            _item.device_abi = null;
          } else {
            _item.device_abi = _stmt.getText(_columnIndexOfDeviceAbi);
          }
          if (_stmt.isNull(_columnIndexOfDeviceSoc)) {
            _item.device_soc = null;
          } else {
            _item.device_soc = _stmt.getText(_columnIndexOfDeviceSoc);
          }
          if (_stmt.isNull(_columnIndexOfDeviceHardware)) {
            _item.device_hardware = null;
          } else {
            _item.device_hardware = _stmt.getText(_columnIndexOfDeviceHardware);
          }
          // Screen sizes are read like the other int columns: cast from long, with NULL read as 0.
          _item.device_screen_height = (int) (_stmt.getLong(_columnIndexOfDeviceScreenHeight));
          _item.device_screen_width = (int) (_stmt.getLong(_columnIndexOfDeviceScreenWidth));
          if (_stmt.isNull(_columnIndexOfGaid)) {
            _item.gaid = null;
          } else {
            _item.gaid = _stmt.getText(_columnIndexOfGaid);
          }
          if (_stmt.isNull(_columnIndexOfNetworkType)) {
            _item.network_type = null;
          } else {
            _item.network_type = _stmt.getText(_columnIndexOfNetworkType);
          }
          _item.is_vip = (int) (_stmt.getLong(_columnIndexOfIsVip));
          _item.user_group_extended = (int) (_stmt.getLong(_columnIndexOfUserGroupExtended));
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _item.app_version = null;
          } else {
            _item.app_version = _stmt.getText(_columnIndexOfAppVersion);
          }
          _item.is_16_page_size = (int) (_stmt.getLong(_columnIndexOfIs16PageSize));
          if (_stmt.isNull(_columnIndexOfAppLanguage)) {
            _item.app_language = null;
          } else {
            _item.app_language = _stmt.getText(_columnIndexOfAppLanguage);
          }
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _item.event_id = null;
          } else {
            _item.event_id = _stmt.getText(_columnIndexOfEventId);
          }
          if (_stmt.isNull(_columnIndexOfScene)) {
            _item.scene = null;
          } else {
            _item.scene = _stmt.getText(_columnIndexOfScene);
          }
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _item.from = null;
          } else {
            _item.from = _stmt.getText(_columnIndexOfFrom);
          }
          if (_stmt.isNull(_columnIndexOfFromId)) {
            _item.from_id = null;
          } else {
            _item.from_id = _stmt.getText(_columnIndexOfFromId);
          }
          if (_stmt.isNull(_columnIndexOfVideoType)) {
            _item.video_type = null;
          } else {
            _item.video_type = _stmt.getText(_columnIndexOfVideoType);
          }
          _item.hit_id = (int) (_stmt.getLong(_columnIndexOfHitId));
          _item.group_id = (int) (_stmt.getLong(_columnIndexOfGroupId));
          if (_stmt.isNull(_columnIndexOfHitType)) {
            _item.hit_type = null;
          } else {
            _item.hit_type = _stmt.getText(_columnIndexOfHitType);
          }
          _item.config_id = (int) (_stmt.getLong(_columnIndexOfConfigId));
          if (_stmt.isNull(_columnIndexOfConfigVersion)) {
            _item.config_version = null;
          } else {
            _item.config_version = _stmt.getText(_columnIndexOfConfigVersion);
          }
          // value1 to value20 are read in the same null-aware way, each from the index resolved
          // for it before the loop.
          if (_stmt.isNull(_columnIndexOfValue1)) {
            _item.value1 = null;
          } else {
            _item.value1 = _stmt.getText(_columnIndexOfValue1);
          }
          if (_stmt.isNull(_columnIndexOfValue2)) {
            _item.value2 = null;
          } else {
            _item.value2 = _stmt.getText(_columnIndexOfValue2);
          }
          if (_stmt.isNull(_columnIndexOfValue3)) {
            _item.value3 = null;
          } else {
            _item.value3 = _stmt.getText(_columnIndexOfValue3);
          }
          if (_stmt.isNull(_columnIndexOfValue4)) {
            _item.value4 = null;
          } else {
            _item.value4 = _stmt.getText(_columnIndexOfValue4);
          }
          if (_stmt.isNull(_columnIndexOfValue5)) {
            _item.value5 = null;
          } else {
            _item.value5 = _stmt.getText(_columnIndexOfValue5);
          }
          if (_stmt.isNull(_columnIndexOfValue6)) {
            _item.value6 = null;
          } else {
            _item.value6 = _stmt.getText(_columnIndexOfValue6);
          }
          if (_stmt.isNull(_columnIndexOfValue7)) {
            _item.value7 = null;
          } else {
            _item.value7 = _stmt.getText(_columnIndexOfValue7);
          }
          if (_stmt.isNull(_columnIndexOfValue8)) {
            _item.value8 = null;
          } else {
            _item.value8 = _stmt.getText(_columnIndexOfValue8);
          }
          if (_stmt.isNull(_columnIndexOfValue9)) {
            _item.value9 = null;
          } else {
            _item.value9 = _stmt.getText(_columnIndexOfValue9);
          }
          if (_stmt.isNull(_columnIndexOfValue10)) {
            _item.value10 = null;
          } else {
            _item.value10 = _stmt.getText(_columnIndexOfValue10);
          }
          if (_stmt.isNull(_columnIndexOfValue11)) {
            _item.value11 = null;
          } else {
            _item.value11 = _stmt.getText(_columnIndexOfValue11);
          }
          if (_stmt.isNull(_columnIndexOfValue12)) {
            _item.value12 = null;
          } else {
            _item.value12 = _stmt.getText(_columnIndexOfValue12);
          }
          if (_stmt.isNull(_columnIndexOfValue13)) {
            _item.value13 = null;
          } else {
            _item.value13 = _stmt.getText(_columnIndexOfValue13);
          }
          if (_stmt.isNull(_columnIndexOfValue14)) {
            _item.value14 = null;
          } else {
            _item.value14 = _stmt.getText(_columnIndexOfValue14);
          }
          if (_stmt.isNull(_columnIndexOfValue15)) {
            _item.value15 = null;
          } else {
            _item.value15 = _stmt.getText(_columnIndexOfValue15);
          }
          if (_stmt.isNull(_columnIndexOfValue16)) {
            _item.value16 = null;
          } else {
            _item.value16 = _stmt.getText(_columnIndexOfValue16);
          }
          if (_stmt.isNull(_columnIndexOfValue17)) {
            _item.value17 = null;
          } else {
            _item.value17 = _stmt.getText(_columnIndexOfValue17);
          }
          if (_stmt.isNull(_columnIndexOfValue18)) {
            _item.value18 = null;
          } else {
            _item.value18 = _stmt.getText(_columnIndexOfValue18);
          }
          if (_stmt.isNull(_columnIndexOfValue19)) {
            _item.value19 = null;
          } else {
            _item.value19 = _stmt.getText(_columnIndexOfValue19);
          }
          if (_stmt.isNull(_columnIndexOfValue20)) {
            _item.value20 = null;
          } else {
            _item.value20 = _stmt.getText(_columnIndexOfValue20);
          }
          // Each row becomes a new entity object; no instance is shared between rows.
          _result.add(_item);
        }
        // The list is returned from inside the try, and the finally still closes the statement
        // before performSuspending hands the list to $completion.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns at most limit rows across all is_report values, sorted so the smallest pv_create_time
  // comes first. With stored times 30, 10 and 20 and a limit of 2, the result holds the row at 10
  // and then the row at 20. Rows that share a pv_create_time have no defined order among
  // themselves.
  @Override
  public Object queryAllEvent(final int limit,
      final Continuation<? super List<? extends AppReportParameter>> $completion) {
    // In SQLite a negative LIMIT means no upper bound, so a limit of -1 returns every row sorted,
    // while a limit of 0 returns an empty list.
    final String _sql = "select * from AppReportParameter ORDER BY pv_create_time ASC LIMIT ?";
    // Like queryEvent, this runs on a read-only connection outside any transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // limit fills the only placeholder, the LIMIT value.
        _stmt.bindLong(_argIndex, limit);
        // These index lookups repeat those of queryEvent, so both readers must change together
        // when a column is added, renamed or removed.
        final int _columnIndexOfReportId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "report_id");
        final int _columnIndexOfIsReport = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_report");
        final int _columnIndexOfPvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pv_id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfPvCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pv_create_time");
        final int _columnIndexOfIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip");
        final int _columnIndexOfPlatformType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform_type");
        final int _columnIndexOfOs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os");
        final int _columnIndexOfOsVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os_version");
        final int _columnIndexOfOsTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os_timezone");
        final int _columnIndexOfOsLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os_language");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfDeviceManufacturer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_manufacturer");
        final int _columnIndexOfDeviceModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_model");
        final int _columnIndexOfDeviceAbi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_abi");
        final int _columnIndexOfDeviceSoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_soc");
        final int _columnIndexOfDeviceHardware = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_hardware");
        final int _columnIndexOfDeviceScreenHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_screen_height");
        final int _columnIndexOfDeviceScreenWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_screen_width");
        final int _columnIndexOfGaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gaid");
        final int _columnIndexOfNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "network_type");
        final int _columnIndexOfIsVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_vip");
        final int _columnIndexOfUserGroupExtended = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_group_extended");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_version");
        final int _columnIndexOfIs16PageSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_16_page_size");
        final int _columnIndexOfAppLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_language");
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_id");
        final int _columnIndexOfScene = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scene");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfFromId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_id");
        final int _columnIndexOfVideoType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_type");
        final int _columnIndexOfHitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hit_id");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
        final int _columnIndexOfHitType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hit_type");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfConfigVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_version");
        final int _columnIndexOfValue1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value1");
        final int _columnIndexOfValue2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value2");
        final int _columnIndexOfValue3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value3");
        final int _columnIndexOfValue4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value4");
        final int _columnIndexOfValue5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value5");
        final int _columnIndexOfValue6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value6");
        final int _columnIndexOfValue7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value7");
        final int _columnIndexOfValue8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value8");
        final int _columnIndexOfValue9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value9");
        final int _columnIndexOfValue10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value10");
        final int _columnIndexOfValue11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value11");
        final int _columnIndexOfValue12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value12");
        final int _columnIndexOfValue13 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value13");
        final int _columnIndexOfValue14 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value14");
        final int _columnIndexOfValue15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value15");
        final int _columnIndexOfValue16 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value16");
        final int _columnIndexOfValue17 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value17");
        final int _columnIndexOfValue18 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value18");
        final int _columnIndexOfValue19 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value19");
        final int _columnIndexOfValue20 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value20");
        final List<AppReportParameter> _result = new ArrayList<AppReportParameter>();
        // Row mapping matches queryEvent: ints are cast from long, pv_create_time stays a long,
        // and text columns are null-checked.
        while (_stmt.step()) {
          final AppReportParameter _item;
          _item = new AppReportParameter();
          _item.report_id = (int) (_stmt.getLong(_columnIndexOfReportId));
          _item.is_report = (int) (_stmt.getLong(_columnIndexOfIsReport));
          if (_stmt.isNull(_columnIndexOfPvId)) {
            _item.pv_id = null;
          } else {
            _item.pv_id = _stmt.getText(_columnIndexOfPvId);
          }
          if (_stmt.isNull(_columnIndexOfUid)) {
            _item.uid = null;
          } else {
            _item.uid = _stmt.getText(_columnIndexOfUid);
          }
          _item.pv_create_time = _stmt.getLong(_columnIndexOfPvCreateTime);
          if (_stmt.isNull(_columnIndexOfIp)) {
            _item.ip = null;
          } else {
            _item.ip = _stmt.getText(_columnIndexOfIp);
          }
          if (_stmt.isNull(_columnIndexOfPlatformType)) {
            _item.platform_type = null;
          } else {
            _item.platform_type = _stmt.getText(_columnIndexOfPlatformType);
          }
          if (_stmt.isNull(_columnIndexOfOs)) {
            _item.os = null;
          } else {
            _item.os = _stmt.getText(_columnIndexOfOs);
          }
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _item.os_version = null;
          } else {
            _item.os_version = _stmt.getText(_columnIndexOfOsVersion);
          }
          if (_stmt.isNull(_columnIndexOfOsTimezone)) {
            _item.os_timezone = null;
          } else {
            _item.os_timezone = _stmt.getText(_columnIndexOfOsTimezone);
          }
          if (_stmt.isNull(_columnIndexOfOsLanguage)) {
            _item.os_language = null;
          } else {
            _item.os_language = _stmt.getText(_columnIndexOfOsLanguage);
          }
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _item.device_id = null;
          } else {
            _item.device_id = _stmt.getText(_columnIndexOfDeviceId);
          }
          if (_stmt.isNull(_columnIndexOfDeviceManufacturer)) {
            _item.device_manufacturer = null;
          } else {
            _item.device_manufacturer = _stmt.getText(_columnIndexOfDeviceManufacturer);
          }
          if (_stmt.isNull(_columnIndexOfDeviceModel)) {
            _item.device_model = null;
          } else {
            _item.device_model = _stmt.getText(_columnIndexOfDeviceModel);
          }
          if (_stmt.isNull(_columnIndexOfDeviceAbi)) {
            _item.device_abi = null;
          } else {
            _item.device_abi = _stmt.getText(_columnIndexOfDeviceAbi);
          }
          if (_stmt.isNull(_columnIndexOfDeviceSoc)) {
            _item.device_soc = null;
          } else {
            _item.device_soc = _stmt.getText(_columnIndexOfDeviceSoc);
          }
          if (_stmt.isNull(_columnIndexOfDeviceHardware)) {
            _item.device_hardware = null;
          } else {
            _item.device_hardware = _stmt.getText(_columnIndexOfDeviceHardware);
          }
          _item.device_screen_height = (int) (_stmt.getLong(_columnIndexOfDeviceScreenHeight));
          _item.device_screen_width = (int) (_stmt.getLong(_columnIndexOfDeviceScreenWidth));
          if (_stmt.isNull(_columnIndexOfGaid)) {
            _item.gaid = null;
          } else {
            _item.gaid = _stmt.getText(_columnIndexOfGaid);
          }
          if (_stmt.isNull(_columnIndexOfNetworkType)) {
            _item.network_type = null;
          } else {
            _item.network_type = _stmt.getText(_columnIndexOfNetworkType);
          }
          _item.is_vip = (int) (_stmt.getLong(_columnIndexOfIsVip));
          _item.user_group_extended = (int) (_stmt.getLong(_columnIndexOfUserGroupExtended));
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _item.app_version = null;
          } else {
            _item.app_version = _stmt.getText(_columnIndexOfAppVersion);
          }
          _item.is_16_page_size = (int) (_stmt.getLong(_columnIndexOfIs16PageSize));
          if (_stmt.isNull(_columnIndexOfAppLanguage)) {
            _item.app_language = null;
          } else {
            _item.app_language = _stmt.getText(_columnIndexOfAppLanguage);
          }
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _item.event_id = null;
          } else {
            _item.event_id = _stmt.getText(_columnIndexOfEventId);
          }
          if (_stmt.isNull(_columnIndexOfScene)) {
            _item.scene = null;
          } else {
            _item.scene = _stmt.getText(_columnIndexOfScene);
          }
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _item.from = null;
          } else {
            _item.from = _stmt.getText(_columnIndexOfFrom);
          }
          if (_stmt.isNull(_columnIndexOfFromId)) {
            _item.from_id = null;
          } else {
            _item.from_id = _stmt.getText(_columnIndexOfFromId);
          }
          if (_stmt.isNull(_columnIndexOfVideoType)) {
            _item.video_type = null;
          } else {
            _item.video_type = _stmt.getText(_columnIndexOfVideoType);
          }
          _item.hit_id = (int) (_stmt.getLong(_columnIndexOfHitId));
          _item.group_id = (int) (_stmt.getLong(_columnIndexOfGroupId));
          if (_stmt.isNull(_columnIndexOfHitType)) {
            _item.hit_type = null;
          } else {
            _item.hit_type = _stmt.getText(_columnIndexOfHitType);
          }
          _item.config_id = (int) (_stmt.getLong(_columnIndexOfConfigId));
          if (_stmt.isNull(_columnIndexOfConfigVersion)) {
            _item.config_version = null;
          } else {
            _item.config_version = _stmt.getText(_columnIndexOfConfigVersion);
          }
          if (_stmt.isNull(_columnIndexOfValue1)) {
            _item.value1 = null;
          } else {
            _item.value1 = _stmt.getText(_columnIndexOfValue1);
          }
          if (_stmt.isNull(_columnIndexOfValue2)) {
            _item.value2 = null;
          } else {
            _item.value2 = _stmt.getText(_columnIndexOfValue2);
          }
          if (_stmt.isNull(_columnIndexOfValue3)) {
            _item.value3 = null;
          } else {
            _item.value3 = _stmt.getText(_columnIndexOfValue3);
          }
          if (_stmt.isNull(_columnIndexOfValue4)) {
            _item.value4 = null;
          } else {
            _item.value4 = _stmt.getText(_columnIndexOfValue4);
          }
          if (_stmt.isNull(_columnIndexOfValue5)) {
            _item.value5 = null;
          } else {
            _item.value5 = _stmt.getText(_columnIndexOfValue5);
          }
          if (_stmt.isNull(_columnIndexOfValue6)) {
            _item.value6 = null;
          } else {
            _item.value6 = _stmt.getText(_columnIndexOfValue6);
          }
          if (_stmt.isNull(_columnIndexOfValue7)) {
            _item.value7 = null;
          } else {
            _item.value7 = _stmt.getText(_columnIndexOfValue7);
          }
          if (_stmt.isNull(_columnIndexOfValue8)) {
            _item.value8 = null;
          } else {
            _item.value8 = _stmt.getText(_columnIndexOfValue8);
          }
          if (_stmt.isNull(_columnIndexOfValue9)) {
            _item.value9 = null;
          } else {
            _item.value9 = _stmt.getText(_columnIndexOfValue9);
          }
          if (_stmt.isNull(_columnIndexOfValue10)) {
            _item.value10 = null;
          } else {
            _item.value10 = _stmt.getText(_columnIndexOfValue10);
          }
          if (_stmt.isNull(_columnIndexOfValue11)) {
            _item.value11 = null;
          } else {
            _item.value11 = _stmt.getText(_columnIndexOfValue11);
          }
          if (_stmt.isNull(_columnIndexOfValue12)) {
            _item.value12 = null;
          } else {
            _item.value12 = _stmt.getText(_columnIndexOfValue12);
          }
          if (_stmt.isNull(_columnIndexOfValue13)) {
            _item.value13 = null;
          } else {
            _item.value13 = _stmt.getText(_columnIndexOfValue13);
          }
          if (_stmt.isNull(_columnIndexOfValue14)) {
            _item.value14 = null;
          } else {
            _item.value14 = _stmt.getText(_columnIndexOfValue14);
          }
          if (_stmt.isNull(_columnIndexOfValue15)) {
            _item.value15 = null;
          } else {
            _item.value15 = _stmt.getText(_columnIndexOfValue15);
          }
          if (_stmt.isNull(_columnIndexOfValue16)) {
            _item.value16 = null;
          } else {
            _item.value16 = _stmt.getText(_columnIndexOfValue16);
          }
          if (_stmt.isNull(_columnIndexOfValue17)) {
            _item.value17 = null;
          } else {
            _item.value17 = _stmt.getText(_columnIndexOfValue17);
          }
          if (_stmt.isNull(_columnIndexOfValue18)) {
            _item.value18 = null;
          } else {
            _item.value18 = _stmt.getText(_columnIndexOfValue18);
          }
          if (_stmt.isNull(_columnIndexOfValue19)) {
            _item.value19 = null;
          } else {
            _item.value19 = _stmt.getText(_columnIndexOfValue19);
          }
          if (_stmt.isNull(_columnIndexOfValue20)) {
            _item.value20 = null;
          } else {
            _item.value20 = _stmt.getText(_columnIndexOfValue20);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing here frees the statement even when binding or row mapping throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row whose report_id lies in the closed range from fromReportId to toReportId,
  // inside a write transaction. With 5 and 9, ids 5, 6, 7, 8 and 9 are removed. If fromReportId is
  // greater than toReportId, the condition matches nothing and no row is deleted. Completion
  // carries Unit, so the number of deleted rows is not reported.
  @Override
  public Object deleteByReportId(final int fromReportId, final int toReportId,
      final Continuation<? super Unit> $completion) {
    // Both comparisons are inclusive, so passing the same id as both bounds deletes just that one
    // id.
    final String _sql = "delete from AppReportParameter where report_id >= ? and report_id<=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Position 1 is the lower bound and position 2 the upper. Swapping the arguments empties
        // the range rather than raising an error.
        _stmt.bindLong(_argIndex, fromReportId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, toReportId);
        // A single step() runs the DELETE. A DELETE yields no result rows, so the flag step()
        // returns is ignored.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every row whose pv_create_time is strictly earlier than time, inside a write
  // transaction and regardless of is_report. With time 100, a row at 99 is removed and a row at
  // 100 is kept. The argument must use the same unit as the stored pv_create_time values, since
  // the comparison is a plain integer one.
  @Override
  public Object cleanOld(final long time, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM AppReportParameter WHERE pv_create_time < ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // time is bound as a 64-bit integer, matching the long that pv_create_time is written
        // from.
        _stmt.bindLong(_argIndex, time);
        // step() executes the delete once. A row with NULL pv_create_time is kept, because NULL <
        // time is never true in SQL.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // The statement is closed even if the delete throws. The exception then propagates out of
        // the block, so the transaction is not committed.
        _stmt.close();
      }
    }, $completion);
  }
}
