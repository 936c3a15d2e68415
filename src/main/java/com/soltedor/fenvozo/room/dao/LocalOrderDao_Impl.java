/*
 * Stores and loads LocalOrder rows in SQLite through Room, running one statement per call. The
 * constructor builds three reusable adapters that hold the insert, delete and update SQL and bind
 * an order's fields to it. Each write method passes its adapter to DBUtil.performSuspending inside
 * a write transaction. The read methods prepare a SELECT on a read-only connection, resolve every
 * column by name and rebuild each row field by field into a LocalOrder, turning stored 0/1
 * integers back into booleans. Seen from Java every method is a suspend function, so its final
 * value reaches the caller through the Continuation.
 */
package com.soltedor.fenvozo.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.soltedor.fenvozo.room.entity.LocalOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalOrderDao_Impl implements LocalOrderDao {
  // The database every statement runs against; methods reach it only through
  // DBUtil.performSuspending, which chooses the connection and whether a transaction wraps the
  // work.
  private final RoomDatabase __db;

  // Built once here and reused by every insertOrder call; it carries both the INSERT text and the
  // order in which the twenty fields are bound.
  private final EntityInsertAdapter<LocalOrder> __insertAdapterOfLocalOrder;

  // Used only by deleteOrder; it binds nothing but orderId, so the other fields of the passed
  // order play no part in which row is removed.
  private final EntityDeleteOrUpdateAdapter<LocalOrder> __deleteAdapterOfLocalOrder;

  // Used only by updateOrder; it overwrites every column of the stored row whose orderId matches
  // the passed order.
  private final EntityDeleteOrUpdateAdapter<LocalOrder> __updateAdapterOfLocalOrder;

  // Only stores the database and builds the adapters; no SQL is prepared or run until one of the
  // methods below executes.
  public LocalOrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery, which supplies the SQL, with bind, which fills its twenty
    // placeholders from one LocalOrder each time insertOrder runs.
    this.__insertAdapterOfLocalOrder = new EntityInsertAdapter<LocalOrder>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final LocalOrder entity) {
        statement.bindText(1, entity.getOrderId());
        statement.bindText(2, entity.getStoreProductId());
        statement.bindLong(3, entity.getProductType());
        statement.bindText(4, entity.getRechargeId());
        statement.bindLong(5, entity.getCoin());
        statement.bindText(6, entity.getMoneyLocal());
        statement.bindText(7, entity.getCurrency());
        // The price is bound as a double; the read methods cast it back to float because that is
        // the type the LocalOrder constructor takes.
        statement.bindDouble(8, entity.getProductPrice());
        statement.bindText(9, entity.getTradeNo());
        statement.bindText(10, entity.getPackageName());
        statement.bindText(11, entity.getPurchaseToken());
        // isSubscription is held as text, not as a 0/1 flag like the three booleans after it, so
        // it goes through bindText.
        statement.bindText(12, entity.isSubscription());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // read methods turn any nonzero value back into true.
        final int _tmpIsPaySuccess = entity.isPaySuccess() ? 1 : 0;
        statement.bindLong(13, _tmpIsPaySuccess);
        final int _tmpIsConsumeSuccess = entity.isConsumeSuccess() ? 1 : 0;
        statement.bindLong(14, _tmpIsConsumeSuccess);
        final int _tmpIsRewarded = entity.isRewarded() ? 1 : 0;
        statement.bindLong(15, _tmpIsRewarded);
        statement.bindText(16, entity.getTradeDetailLog());
        // createOrderTime is bound as a full 64-bit integer, and it is the value
        // deleteOverTimeOrder compares against its limit.
        statement.bindLong(17, entity.getCreateOrderTime());
        statement.bindLong(18, entity.getPackageType());
        statement.bindLong(19, entity.getRechargeOriginate());
        statement.bindDouble(20, entity.getDiscount_price());
      }

      // The column list here fixes the meaning of each binding position used in bind above.
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with a stored one on a unique constraint
        // first removes the stored row, so saving an order again overwrites it instead of
        // throwing.
        return "INSERT OR REPLACE INTO `LocalOrder` (`orderId`,`storeProductId`,`productType`,`rechargeId`,`coin`,`moneyLocal`,`currency`,`productPrice`,`tradeNo`,`packageName`,`purchaseToken`,`isSubscription`,`isPaySuccess`,`isConsumeSuccess`,`isRewarded`,`tradeDetailLog`,`createOrderTime`,`packageType`,`rechargeOriginate`,`discount_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfLocalOrder = new EntityDeleteOrUpdateAdapter<LocalOrder>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final LocalOrder entity) {
        // The only value bound; it fills the single placeholder in the WHERE clause, so an order
        // whose other fields are out of date still removes the stored row with the same orderId.
        statement.bindText(1, entity.getOrderId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // When no row has that orderId, the statement changes nothing and deleteOrder resolves to
        // 0 rather than failing.
        return "DELETE FROM `LocalOrder` WHERE `orderId` = ?";
      }
    };
    // Shares the field order of the insert adapter, plus one extra binding for the WHERE clause.
    this.__updateAdapterOfLocalOrder = new EntityDeleteOrUpdateAdapter<LocalOrder>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final LocalOrder entity) {
        // Positions 1 to 20 feed the SET list in column order, and position 21 below feeds the
        // WHERE clause.
        statement.bindText(1, entity.getOrderId());
        statement.bindText(2, entity.getStoreProductId());
        statement.bindLong(3, entity.getProductType());
        statement.bindText(4, entity.getRechargeId());
        statement.bindLong(5, entity.getCoin());
        statement.bindText(6, entity.getMoneyLocal());
        statement.bindText(7, entity.getCurrency());
        statement.bindDouble(8, entity.getProductPrice());
        statement.bindText(9, entity.getTradeNo());
        statement.bindText(10, entity.getPackageName());
        statement.bindText(11, entity.getPurchaseToken());
        statement.bindText(12, entity.isSubscription());
        final int _tmpIsPaySuccess = entity.isPaySuccess() ? 1 : 0;
        statement.bindLong(13, _tmpIsPaySuccess);
        final int _tmpIsConsumeSuccess = entity.isConsumeSuccess() ? 1 : 0;
        statement.bindLong(14, _tmpIsConsumeSuccess);
        final int _tmpIsRewarded = entity.isRewarded() ? 1 : 0;
        statement.bindLong(15, _tmpIsRewarded);
        statement.bindText(16, entity.getTradeDetailLog());
        statement.bindLong(17, entity.getCreateOrderTime());
        statement.bindLong(18, entity.getPackageType());
        statement.bindLong(19, entity.getRechargeOriginate());
        statement.bindDouble(20, entity.getDiscount_price());
        // orderId is bound a second time for the WHERE match; because the SET writes back the same
        // value, this update never moves a row to a different orderId, so changing the key takes a
        // delete and an insert.
        statement.bindText(21, entity.getOrderId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT: if the new values break a constraint, this statement's changes are
        // undone and an exception reaches the caller; a missing row is not an error and simply
        // changes zero rows.
        return "UPDATE OR ABORT `LocalOrder` SET `orderId` = ?,`storeProductId` = ?,`productType` = ?,`rechargeId` = ?,`coin` = ?,`moneyLocal` = ?,`currency` = ?,`productPrice` = ?,`tradeNo` = ?,`packageName` = ?,`purchaseToken` = ?,`isSubscription` = ?,`isPaySuccess` = ?,`isConsumeSuccess` = ?,`isRewarded` = ?,`tradeDetailLog` = ?,`createOrderTime` = ?,`packageType` = ?,`rechargeOriginate` = ?,`discount_price` = ? WHERE `orderId` = ?";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to text, integer or real, so Room needs no
    // TypeConverter classes for this DAO.
    return Collections.emptyList();
  }

  // Rewrites the stored row that has the same orderId and resolves to the number of rows changed,
  // which is 0 when no such row exists.
  @Override
  public Object updateOrder(final LocalOrder order,
      final Continuation<? super Integer> $completion) {
    // A null order fails at once with NullPointerException, before any connection is taken or
    // transaction opened.
    if (order == null) throw new NullPointerException();
    // The flags false, true ask for a writable connection inside a transaction, so the update is
    // committed as a whole or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Starts at 0 so that a run changing no rows reports 0.
      int _result = 0;
      // handle binds the order, runs the UPDATE and returns the changed-row count; with a single
      // order the sum is just that count.
      _result += __updateAdapterOfLocalOrder.handle(_connection, order);
      return _result;
    }, $completion);
  }

  // Resolves to the rowid SQLite reports for the row just written, as returned by
  // insertAndReturnId.
  @Override
  public Object insertOrder(final LocalOrder order,
      final Continuation<? super Long> $completion) {
    if (order == null) throw new NullPointerException();
    // Uses the same write-transaction flags as updateOrder, so an insert that throws leaves the
    // table unchanged.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Binds through the insert adapter and runs INSERT OR REPLACE, then reads back the last
      // inserted rowid on the same connection.
      return __insertAdapterOfLocalOrder.insertAndReturnId(_connection, order);
    }, $completion);
  }

  // Removes the row or rows whose orderId equals the order's orderId and resolves to how many were
  // removed.
  @Override
  public Object deleteOrder(final LocalOrder order,
      final Continuation<? super Integer> $completion) {
    if (order == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Stays 0 when no row matches, so callers can tell a no-op delete from a real one.
      int _result = 0;
      _result += __deleteAdapterOfLocalOrder.handle(_connection, order);
      return _result;
    }, $completion);
  }

  // Loads every row with no filter, so an empty table gives an empty list, never null.
  @Override
  public Object queryAllOrder(
      final Continuation<? super List<LocalOrder>> $completion) {
    // No ORDER BY, so the list follows whatever order SQLite's scan produces, which callers must
    // not rely on.
    final String _sql = "select * from LocalOrder";
    // true, false selects a read-only connection without a transaction; the whole read, from
    // prepare to close, happens inside this one block.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Prepared fresh on each call and closed in the finally below, so no statement outlives the
      // call even when reading a row throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name rather than by position, so the code stays correct if the
        // table's column order differs; a missing column throws here instead of reading the wrong
        // data.
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfStoreProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storeProductId");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productType");
        final int _columnIndexOfRechargeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeId");
        final int _columnIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _columnIndexOfMoneyLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moneyLocal");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfProductPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productPrice");
        final int _columnIndexOfTradeNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeNo");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfIsSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSubscription");
        final int _columnIndexOfIsPaySuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaySuccess");
        final int _columnIndexOfIsConsumeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumeSuccess");
        final int _columnIndexOfIsRewarded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRewarded");
        final int _columnIndexOfTradeDetailLog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeDetailLog");
        final int _columnIndexOfCreateOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createOrderTime");
        final int _columnIndexOfPackageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageType");
        final int _columnIndexOfRechargeOriginate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeOriginate");
        final int _columnIndexOfDiscountPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_price");
        // Filled with one LocalOrder per step; step returns false once the rows run out, which
        // ends the loop.
        final List<LocalOrder> _result = new ArrayList<LocalOrder>();
        while (_stmt.step()) {
          final LocalOrder _item;
          final String _tmpOrderId;
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          final String _tmpStoreProductId;
          _tmpStoreProductId = _stmt.getText(_columnIndexOfStoreProductId);
          final int _tmpProductType;
          // Integer columns come back as 64-bit longs and are narrowed to int, which keeps only
          // the low 32 bits; a stored 4294967297 would read back as 1.
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          final String _tmpRechargeId;
          _tmpRechargeId = _stmt.getText(_columnIndexOfRechargeId);
          final int _tmpCoin;
          _tmpCoin = (int) (_stmt.getLong(_columnIndexOfCoin));
          final String _tmpMoneyLocal;
          _tmpMoneyLocal = _stmt.getText(_columnIndexOfMoneyLocal);
          final String _tmpCurrency;
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          final float _tmpProductPrice;
          // Real columns come back as double and are cast to float, so a stored 0.1 returns as the
          // nearest float, not the exact double.
          _tmpProductPrice = (float) (_stmt.getDouble(_columnIndexOfProductPrice));
          final String _tmpTradeNo;
          _tmpTradeNo = _stmt.getText(_columnIndexOfTradeNo);
          final String _tmpPackageName;
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          final String _tmpPurchaseToken;
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          final String _tmpIsSubscription;
          // Read as text, matching how the adapters bind it.
          _tmpIsSubscription = _stmt.getText(_columnIndexOfIsSubscription);
          final boolean _tmpIsPaySuccess;
          final int _tmp_IsPaySuccess;
          _tmp_IsPaySuccess = (int) (_stmt.getLong(_columnIndexOfIsPaySuccess));
          // Any nonzero stored value counts as true, so a 2 written by other code still reads as
          // true.
          _tmpIsPaySuccess = _tmp_IsPaySuccess != 0;
          final boolean _tmpIsConsumeSuccess;
          final int _tmp_IsConsumeSuccess;
          _tmp_IsConsumeSuccess = (int) (_stmt.getLong(_columnIndexOfIsConsumeSuccess));
          _tmpIsConsumeSuccess = _tmp_IsConsumeSuccess != 0;
          final boolean _tmpIsRewarded;
          final int _tmp_IsRewarded;
          _tmp_IsRewarded = (int) (_stmt.getLong(_columnIndexOfIsRewarded));
          _tmpIsRewarded = _tmp_IsRewarded != 0;
          final String _tmpTradeDetailLog;
          _tmpTradeDetailLog = _stmt.getText(_columnIndexOfTradeDetailLog);
          final long _tmpCreateOrderTime;
          // createOrderTime keeps its full 64-bit value, unlike the columns narrowed to int.
          _tmpCreateOrderTime = _stmt.getLong(_columnIndexOfCreateOrderTime);
          final int _tmpPackageType;
          _tmpPackageType = (int) (_stmt.getLong(_columnIndexOfPackageType));
          final int _tmpRechargeOriginate;
          _tmpRechargeOriginate = (int) (_stmt.getLong(_columnIndexOfRechargeOriginate));
          final float _tmpDiscountPrice;
          _tmpDiscountPrice = (float) (_stmt.getDouble(_columnIndexOfDiscountPrice));
          // Constructor arguments follow table column order; a change to LocalOrder's constructor
          // must keep this list aligned field for field.
          _item = new LocalOrder(_tmpOrderId,_tmpStoreProductId,_tmpProductType,_tmpRechargeId,_tmpCoin,_tmpMoneyLocal,_tmpCurrency,_tmpProductPrice,_tmpTradeNo,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpIsPaySuccess,_tmpIsConsumeSuccess,_tmpIsRewarded,_tmpTradeDetailLog,_tmpCreateOrderTime,_tmpPackageType,_tmpRechargeOriginate,_tmpDiscountPrice);
          _result.add(_item);
        }
        // Returned while the statement is still open; the finally closes it straight after, and
        // every value has already been pulled out into Java objects by then.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every order whose isRewarded column matches the flag; for example false selects the
  // rows stored with 0.
  @Override
  public Object queryAllRewardOrder(final boolean isRewarded, 
      final Continuation<? super List<LocalOrder>> $completion) {
    // One placeholder, filled below with the flag as 1 or 0.
    final String _sql = "select * from LocalOrder where isRewarded = ?";
    // A read-only connection with no transaction, like the other queries.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The flag is bound as 1 or 0, the same encoding the adapters use when writing, so the
        // equality test compares like with like.
        final int _tmp_0 = isRewarded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_0);
        // Resolved once per call, before the first step, and reused for every row.
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfStoreProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storeProductId");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productType");
        final int _columnIndexOfRechargeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeId");
        final int _columnIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _columnIndexOfMoneyLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moneyLocal");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfProductPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productPrice");
        final int _columnIndexOfTradeNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeNo");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfIsSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSubscription");
        final int _columnIndexOfIsPaySuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaySuccess");
        final int _columnIndexOfIsConsumeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumeSuccess");
        final int _columnIndexOfIsRewarded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRewarded");
        final int _columnIndexOfTradeDetailLog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeDetailLog");
        final int _columnIndexOfCreateOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createOrderTime");
        final int _columnIndexOfPackageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageType");
        final int _columnIndexOfRechargeOriginate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeOriginate");
        final int _columnIndexOfDiscountPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_price");
        final List<LocalOrder> _result = new ArrayList<LocalOrder>();
        // No matching rows yields an empty list, not null.
        while (_stmt.step()) {
          final LocalOrder _item;
          final String _tmpOrderId;
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          final String _tmpStoreProductId;
          _tmpStoreProductId = _stmt.getText(_columnIndexOfStoreProductId);
          final int _tmpProductType;
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          final String _tmpRechargeId;
          _tmpRechargeId = _stmt.getText(_columnIndexOfRechargeId);
          final int _tmpCoin;
          _tmpCoin = (int) (_stmt.getLong(_columnIndexOfCoin));
          final String _tmpMoneyLocal;
          _tmpMoneyLocal = _stmt.getText(_columnIndexOfMoneyLocal);
          final String _tmpCurrency;
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          final float _tmpProductPrice;
          _tmpProductPrice = (float) (_stmt.getDouble(_columnIndexOfProductPrice));
          final String _tmpTradeNo;
          _tmpTradeNo = _stmt.getText(_columnIndexOfTradeNo);
          final String _tmpPackageName;
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          final String _tmpPurchaseToken;
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          final String _tmpIsSubscription;
          _tmpIsSubscription = _stmt.getText(_columnIndexOfIsSubscription);
          final boolean _tmpIsPaySuccess;
          final int _tmp_IsPaySuccess;
          _tmp_IsPaySuccess = (int) (_stmt.getLong(_columnIndexOfIsPaySuccess));
          _tmpIsPaySuccess = _tmp_IsPaySuccess != 0;
          final boolean _tmpIsConsumeSuccess;
          final int _tmp_IsConsumeSuccess;
          _tmp_IsConsumeSuccess = (int) (_stmt.getLong(_columnIndexOfIsConsumeSuccess));
          _tmpIsConsumeSuccess = _tmp_IsConsumeSuccess != 0;
          final boolean _tmpIsRewarded;
          final int _tmp_IsRewarded;
          // Each returned row's isRewarded equals the requested flag, because only rows holding
          // exactly 1 or exactly 0 pass the WHERE test.
          _tmp_IsRewarded = (int) (_stmt.getLong(_columnIndexOfIsRewarded));
          _tmpIsRewarded = _tmp_IsRewarded != 0;
          final String _tmpTradeDetailLog;
          _tmpTradeDetailLog = _stmt.getText(_columnIndexOfTradeDetailLog);
          final long _tmpCreateOrderTime;
          _tmpCreateOrderTime = _stmt.getLong(_columnIndexOfCreateOrderTime);
          final int _tmpPackageType;
          _tmpPackageType = (int) (_stmt.getLong(_columnIndexOfPackageType));
          final int _tmpRechargeOriginate;
          _tmpRechargeOriginate = (int) (_stmt.getLong(_columnIndexOfRechargeOriginate));
          final float _tmpDiscountPrice;
          _tmpDiscountPrice = (float) (_stmt.getDouble(_columnIndexOfDiscountPrice));
          _item = new LocalOrder(_tmpOrderId,_tmpStoreProductId,_tmpProductType,_tmpRechargeId,_tmpCoin,_tmpMoneyLocal,_tmpCurrency,_tmpProductPrice,_tmpTradeNo,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpIsPaySuccess,_tmpIsConsumeSuccess,_tmpIsRewarded,_tmpTradeDetailLog,_tmpCreateOrderTime,_tmpPackageType,_tmpRechargeOriginate,_tmpDiscountPrice);
          _result.add(_item);
        }
        // The list holds only rows that passed the filter, each rebuilt in full.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Selects rows matching all three flags at once; for example (true, false, false) returns orders
  // that are paid but neither consumed nor rewarded, and a row differing in any one flag is left
  // out.
  @Override
  public Object queryUnConsumeOrder(final boolean isPaySuccess, final boolean isConsumeSuccess, final boolean isRewarded, 
      final Continuation<? super List<LocalOrder>> $completion) {
    // Placeholders appear in the order paid, consumed, rewarded, matching the parameter order of
    // this method.
    final String _sql = "select * from LocalOrder where isPaySuccess = ? and isConsumeSuccess = ? and isRewarded = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each placeholder is filled by position, so swapping two arguments at the call site
        // silently changes the filter rather than failing.
        int _argIndex = 1;
        final int _tmp_0 = isPaySuccess ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        final int _tmp_1 = isConsumeSuccess ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        final int _tmp_2 = isRewarded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfStoreProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storeProductId");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productType");
        final int _columnIndexOfRechargeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeId");
        final int _columnIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _columnIndexOfMoneyLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moneyLocal");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfProductPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productPrice");
        final int _columnIndexOfTradeNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeNo");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfIsSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSubscription");
        final int _columnIndexOfIsPaySuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaySuccess");
        final int _columnIndexOfIsConsumeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumeSuccess");
        final int _columnIndexOfIsRewarded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRewarded");
        final int _columnIndexOfTradeDetailLog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeDetailLog");
        final int _columnIndexOfCreateOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createOrderTime");
        final int _columnIndexOfPackageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageType");
        final int _columnIndexOfRechargeOriginate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeOriginate");
        final int _columnIndexOfDiscountPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_price");
        final List<LocalOrder> _result = new ArrayList<LocalOrder>();
        // Every matching row is collected, so several orders in the same state all come back
        // together.
        while (_stmt.step()) {
          final LocalOrder _item;
          final String _tmpOrderId;
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          final String _tmpStoreProductId;
          _tmpStoreProductId = _stmt.getText(_columnIndexOfStoreProductId);
          final int _tmpProductType;
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          final String _tmpRechargeId;
          _tmpRechargeId = _stmt.getText(_columnIndexOfRechargeId);
          final int _tmpCoin;
          _tmpCoin = (int) (_stmt.getLong(_columnIndexOfCoin));
          final String _tmpMoneyLocal;
          _tmpMoneyLocal = _stmt.getText(_columnIndexOfMoneyLocal);
          final String _tmpCurrency;
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          final float _tmpProductPrice;
          _tmpProductPrice = (float) (_stmt.getDouble(_columnIndexOfProductPrice));
          final String _tmpTradeNo;
          _tmpTradeNo = _stmt.getText(_columnIndexOfTradeNo);
          final String _tmpPackageName;
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          final String _tmpPurchaseToken;
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          final String _tmpIsSubscription;
          _tmpIsSubscription = _stmt.getText(_columnIndexOfIsSubscription);
          final boolean _tmpIsPaySuccess;
          final int _tmp_IsPaySuccess;
          _tmp_IsPaySuccess = (int) (_stmt.getLong(_columnIndexOfIsPaySuccess));
          _tmpIsPaySuccess = _tmp_IsPaySuccess != 0;
          final boolean _tmpIsConsumeSuccess;
          final int _tmp_IsConsumeSuccess;
          _tmp_IsConsumeSuccess = (int) (_stmt.getLong(_columnIndexOfIsConsumeSuccess));
          _tmpIsConsumeSuccess = _tmp_IsConsumeSuccess != 0;
          final boolean _tmpIsRewarded;
          final int _tmp_IsRewarded;
          _tmp_IsRewarded = (int) (_stmt.getLong(_columnIndexOfIsRewarded));
          _tmpIsRewarded = _tmp_IsRewarded != 0;
          final String _tmpTradeDetailLog;
          _tmpTradeDetailLog = _stmt.getText(_columnIndexOfTradeDetailLog);
          final long _tmpCreateOrderTime;
          _tmpCreateOrderTime = _stmt.getLong(_columnIndexOfCreateOrderTime);
          final int _tmpPackageType;
          _tmpPackageType = (int) (_stmt.getLong(_columnIndexOfPackageType));
          final int _tmpRechargeOriginate;
          _tmpRechargeOriginate = (int) (_stmt.getLong(_columnIndexOfRechargeOriginate));
          final float _tmpDiscountPrice;
          _tmpDiscountPrice = (float) (_stmt.getDouble(_columnIndexOfDiscountPrice));
          _item = new LocalOrder(_tmpOrderId,_tmpStoreProductId,_tmpProductType,_tmpRechargeId,_tmpCoin,_tmpMoneyLocal,_tmpCurrency,_tmpProductPrice,_tmpTradeNo,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpIsPaySuccess,_tmpIsConsumeSuccess,_tmpIsRewarded,_tmpTradeDetailLog,_tmpCreateOrderTime,_tmpPackageType,_tmpRechargeOriginate,_tmpDiscountPrice);
          _result.add(_item);
        }
        // An empty list means no order is in exactly that combination of flags.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Filters on the consumed and rewarded flags only and ignores isPaySuccess; (true, false)
  // returns consumed orders not yet rewarded, whatever their pay flag.
  @Override
  public Object queryUnRewardOrder(final boolean isConsumeSuccess, final boolean isRewarded, 
      final Continuation<? super List<LocalOrder>> $completion) {
    // Two placeholders: the consumed flag first, then the rewarded flag.
    final String _sql = "select * from LocalOrder where isConsumeSuccess = ? and isRewarded = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Position 1 takes isConsumeSuccess and position 2 takes isRewarded, as 1 or 0, in the
        // order the WHERE clause names them.
        int _argIndex = 1;
        final int _tmp_0 = isConsumeSuccess ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        final int _tmp_1 = isRewarded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfStoreProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storeProductId");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productType");
        final int _columnIndexOfRechargeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeId");
        final int _columnIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _columnIndexOfMoneyLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moneyLocal");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfProductPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productPrice");
        final int _columnIndexOfTradeNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeNo");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfIsSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSubscription");
        final int _columnIndexOfIsPaySuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaySuccess");
        final int _columnIndexOfIsConsumeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumeSuccess");
        final int _columnIndexOfIsRewarded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRewarded");
        final int _columnIndexOfTradeDetailLog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeDetailLog");
        final int _columnIndexOfCreateOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createOrderTime");
        final int _columnIndexOfPackageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageType");
        final int _columnIndexOfRechargeOriginate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeOriginate");
        final int _columnIndexOfDiscountPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_price");
        final List<LocalOrder> _result = new ArrayList<LocalOrder>();
        // Collects all matches; the result may hold any number of orders, including none.
        while (_stmt.step()) {
          final LocalOrder _item;
          final String _tmpOrderId;
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          final String _tmpStoreProductId;
          _tmpStoreProductId = _stmt.getText(_columnIndexOfStoreProductId);
          final int _tmpProductType;
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          final String _tmpRechargeId;
          _tmpRechargeId = _stmt.getText(_columnIndexOfRechargeId);
          final int _tmpCoin;
          _tmpCoin = (int) (_stmt.getLong(_columnIndexOfCoin));
          final String _tmpMoneyLocal;
          _tmpMoneyLocal = _stmt.getText(_columnIndexOfMoneyLocal);
          final String _tmpCurrency;
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          final float _tmpProductPrice;
          _tmpProductPrice = (float) (_stmt.getDouble(_columnIndexOfProductPrice));
          final String _tmpTradeNo;
          _tmpTradeNo = _stmt.getText(_columnIndexOfTradeNo);
          final String _tmpPackageName;
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          final String _tmpPurchaseToken;
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          final String _tmpIsSubscription;
          _tmpIsSubscription = _stmt.getText(_columnIndexOfIsSubscription);
          final boolean _tmpIsPaySuccess;
          final int _tmp_IsPaySuccess;
          _tmp_IsPaySuccess = (int) (_stmt.getLong(_columnIndexOfIsPaySuccess));
          _tmpIsPaySuccess = _tmp_IsPaySuccess != 0;
          final boolean _tmpIsConsumeSuccess;
          final int _tmp_IsConsumeSuccess;
          _tmp_IsConsumeSuccess = (int) (_stmt.getLong(_columnIndexOfIsConsumeSuccess));
          _tmpIsConsumeSuccess = _tmp_IsConsumeSuccess != 0;
          final boolean _tmpIsRewarded;
          final int _tmp_IsRewarded;
          _tmp_IsRewarded = (int) (_stmt.getLong(_columnIndexOfIsRewarded));
          _tmpIsRewarded = _tmp_IsRewarded != 0;
          final String _tmpTradeDetailLog;
          _tmpTradeDetailLog = _stmt.getText(_columnIndexOfTradeDetailLog);
          final long _tmpCreateOrderTime;
          _tmpCreateOrderTime = _stmt.getLong(_columnIndexOfCreateOrderTime);
          final int _tmpPackageType;
          _tmpPackageType = (int) (_stmt.getLong(_columnIndexOfPackageType));
          final int _tmpRechargeOriginate;
          _tmpRechargeOriginate = (int) (_stmt.getLong(_columnIndexOfRechargeOriginate));
          final float _tmpDiscountPrice;
          _tmpDiscountPrice = (float) (_stmt.getDouble(_columnIndexOfDiscountPrice));
          _item = new LocalOrder(_tmpOrderId,_tmpStoreProductId,_tmpProductType,_tmpRechargeId,_tmpCoin,_tmpMoneyLocal,_tmpCurrency,_tmpProductPrice,_tmpTradeNo,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpIsPaySuccess,_tmpIsConsumeSuccess,_tmpIsRewarded,_tmpTradeDetailLog,_tmpCreateOrderTime,_tmpPackageType,_tmpRechargeOriginate,_tmpDiscountPrice);
          _result.add(_item);
        }
        // Returned to the caller through performSuspending once the statement is closed.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Resolves to the first row whose orderId equals the argument, or to null when none does.
  @Override
  public Object queryOrderByOrderId(final String orderId, 
      final Continuation<? super LocalOrder> $completion) {
    // A single placeholder compared by plain equality, so the match is exact, including case.
    final String _sql = "select * from LocalOrder where orderId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id is bound as SQL NULL; since orderId = NULL is never true in SQL, such a call
        // always resolves to null, even if a row holds a NULL orderId.
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, orderId);
        }
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfStoreProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storeProductId");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productType");
        final int _columnIndexOfRechargeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeId");
        final int _columnIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _columnIndexOfMoneyLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moneyLocal");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfProductPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productPrice");
        final int _columnIndexOfTradeNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeNo");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfIsSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSubscription");
        final int _columnIndexOfIsPaySuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaySuccess");
        final int _columnIndexOfIsConsumeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumeSuccess");
        final int _columnIndexOfIsRewarded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRewarded");
        final int _columnIndexOfTradeDetailLog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeDetailLog");
        final int _columnIndexOfCreateOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createOrderTime");
        final int _columnIndexOfPackageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageType");
        final int _columnIndexOfRechargeOriginate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeOriginate");
        final int _columnIndexOfDiscountPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_price");
        // Assigned on both branches below, so it is either a fully built order or null.
        final LocalOrder _result;
        // Only one step is taken: the first matching row is built and any further matches are
        // ignored.
        if (_stmt.step()) {
          final String _tmpOrderId;
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          final String _tmpStoreProductId;
          _tmpStoreProductId = _stmt.getText(_columnIndexOfStoreProductId);
          final int _tmpProductType;
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          final String _tmpRechargeId;
          _tmpRechargeId = _stmt.getText(_columnIndexOfRechargeId);
          final int _tmpCoin;
          _tmpCoin = (int) (_stmt.getLong(_columnIndexOfCoin));
          final String _tmpMoneyLocal;
          _tmpMoneyLocal = _stmt.getText(_columnIndexOfMoneyLocal);
          final String _tmpCurrency;
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          final float _tmpProductPrice;
          _tmpProductPrice = (float) (_stmt.getDouble(_columnIndexOfProductPrice));
          final String _tmpTradeNo;
          _tmpTradeNo = _stmt.getText(_columnIndexOfTradeNo);
          final String _tmpPackageName;
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          final String _tmpPurchaseToken;
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          final String _tmpIsSubscription;
          _tmpIsSubscription = _stmt.getText(_columnIndexOfIsSubscription);
          final boolean _tmpIsPaySuccess;
          final int _tmp_IsPaySuccess;
          _tmp_IsPaySuccess = (int) (_stmt.getLong(_columnIndexOfIsPaySuccess));
          _tmpIsPaySuccess = _tmp_IsPaySuccess != 0;
          final boolean _tmpIsConsumeSuccess;
          final int _tmp_IsConsumeSuccess;
          _tmp_IsConsumeSuccess = (int) (_stmt.getLong(_columnIndexOfIsConsumeSuccess));
          _tmpIsConsumeSuccess = _tmp_IsConsumeSuccess != 0;
          final boolean _tmpIsRewarded;
          final int _tmp_IsRewarded;
          _tmp_IsRewarded = (int) (_stmt.getLong(_columnIndexOfIsRewarded));
          _tmpIsRewarded = _tmp_IsRewarded != 0;
          final String _tmpTradeDetailLog;
          _tmpTradeDetailLog = _stmt.getText(_columnIndexOfTradeDetailLog);
          final long _tmpCreateOrderTime;
          _tmpCreateOrderTime = _stmt.getLong(_columnIndexOfCreateOrderTime);
          final int _tmpPackageType;
          _tmpPackageType = (int) (_stmt.getLong(_columnIndexOfPackageType));
          final int _tmpRechargeOriginate;
          _tmpRechargeOriginate = (int) (_stmt.getLong(_columnIndexOfRechargeOriginate));
          final float _tmpDiscountPrice;
          _tmpDiscountPrice = (float) (_stmt.getDouble(_columnIndexOfDiscountPrice));
          _result = new LocalOrder(_tmpOrderId,_tmpStoreProductId,_tmpProductType,_tmpRechargeId,_tmpCoin,_tmpMoneyLocal,_tmpCurrency,_tmpProductPrice,_tmpTradeNo,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpIsPaySuccess,_tmpIsConsumeSuccess,_tmpIsRewarded,_tmpTradeDetailLog,_tmpCreateOrderTime,_tmpPackageType,_tmpRechargeOriginate,_tmpDiscountPrice);
        } else {
          // No row matched, so the caller gets null rather than an exception and must handle that
          // case.
          _result = null;
        }
        // The statement is closed in the finally before this value reaches the caller.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up an order by storeProductId; nothing here keeps that column unique, so if several
  // orders share it only the first row SQLite returns is built, and with no ORDER BY which row
  // comes first is not fixed.
  @Override
  public Object queryOrderByProductId(final String storeProductId, 
      final Continuation<? super LocalOrder> $completion) {
    // Equality on storeProductId only; the order's pay, consume and reward flags are not
    // considered.
    final String _sql = "select * from LocalOrder where storeProductId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same NULL rule as queryOrderByOrderId applies: a null product id matches no row and
        // the call resolves to null.
        if (storeProductId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storeProductId);
        }
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfStoreProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storeProductId");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productType");
        final int _columnIndexOfRechargeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeId");
        final int _columnIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _columnIndexOfMoneyLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moneyLocal");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfProductPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productPrice");
        final int _columnIndexOfTradeNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeNo");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfIsSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSubscription");
        final int _columnIndexOfIsPaySuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaySuccess");
        final int _columnIndexOfIsConsumeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumeSuccess");
        final int _columnIndexOfIsRewarded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRewarded");
        final int _columnIndexOfTradeDetailLog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeDetailLog");
        final int _columnIndexOfCreateOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createOrderTime");
        final int _columnIndexOfPackageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageType");
        final int _columnIndexOfRechargeOriginate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeOriginate");
        final int _columnIndexOfDiscountPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_price");
        final LocalOrder _result;
        // Reads at most one row even when more would match.
        if (_stmt.step()) {
          final String _tmpOrderId;
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          final String _tmpStoreProductId;
          _tmpStoreProductId = _stmt.getText(_columnIndexOfStoreProductId);
          final int _tmpProductType;
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          final String _tmpRechargeId;
          _tmpRechargeId = _stmt.getText(_columnIndexOfRechargeId);
          final int _tmpCoin;
          _tmpCoin = (int) (_stmt.getLong(_columnIndexOfCoin));
          final String _tmpMoneyLocal;
          _tmpMoneyLocal = _stmt.getText(_columnIndexOfMoneyLocal);
          final String _tmpCurrency;
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          final float _tmpProductPrice;
          _tmpProductPrice = (float) (_stmt.getDouble(_columnIndexOfProductPrice));
          final String _tmpTradeNo;
          _tmpTradeNo = _stmt.getText(_columnIndexOfTradeNo);
          final String _tmpPackageName;
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          final String _tmpPurchaseToken;
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          final String _tmpIsSubscription;
          _tmpIsSubscription = _stmt.getText(_columnIndexOfIsSubscription);
          final boolean _tmpIsPaySuccess;
          final int _tmp_IsPaySuccess;
          _tmp_IsPaySuccess = (int) (_stmt.getLong(_columnIndexOfIsPaySuccess));
          _tmpIsPaySuccess = _tmp_IsPaySuccess != 0;
          final boolean _tmpIsConsumeSuccess;
          final int _tmp_IsConsumeSuccess;
          _tmp_IsConsumeSuccess = (int) (_stmt.getLong(_columnIndexOfIsConsumeSuccess));
          _tmpIsConsumeSuccess = _tmp_IsConsumeSuccess != 0;
          final boolean _tmpIsRewarded;
          final int _tmp_IsRewarded;
          _tmp_IsRewarded = (int) (_stmt.getLong(_columnIndexOfIsRewarded));
          _tmpIsRewarded = _tmp_IsRewarded != 0;
          final String _tmpTradeDetailLog;
          _tmpTradeDetailLog = _stmt.getText(_columnIndexOfTradeDetailLog);
          final long _tmpCreateOrderTime;
          _tmpCreateOrderTime = _stmt.getLong(_columnIndexOfCreateOrderTime);
          final int _tmpPackageType;
          _tmpPackageType = (int) (_stmt.getLong(_columnIndexOfPackageType));
          final int _tmpRechargeOriginate;
          _tmpRechargeOriginate = (int) (_stmt.getLong(_columnIndexOfRechargeOriginate));
          final float _tmpDiscountPrice;
          _tmpDiscountPrice = (float) (_stmt.getDouble(_columnIndexOfDiscountPrice));
          _result = new LocalOrder(_tmpOrderId,_tmpStoreProductId,_tmpProductType,_tmpRechargeId,_tmpCoin,_tmpMoneyLocal,_tmpCurrency,_tmpProductPrice,_tmpTradeNo,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpIsPaySuccess,_tmpIsConsumeSuccess,_tmpIsRewarded,_tmpTradeDetailLog,_tmpCreateOrderTime,_tmpPackageType,_tmpRechargeOriginate,_tmpDiscountPrice);
        } else {
          // No order carries that product id.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Finds an order by tradeNo, returning the first matching row or null.
  @Override
  public Object queryOrderByTradeNo(final String tradeNo, 
      final Continuation<? super LocalOrder> $completion) {
    // Exact equality on tradeNo; rows whose tradeNo is NULL are never matched.
    final String _sql = "select * from LocalOrder where tradeNo = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null tradeNo binds SQL NULL and therefore matches nothing.
        if (tradeNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tradeNo);
        }
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfStoreProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storeProductId");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productType");
        final int _columnIndexOfRechargeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeId");
        final int _columnIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _columnIndexOfMoneyLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moneyLocal");
        final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
        final int _columnIndexOfProductPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productPrice");
        final int _columnIndexOfTradeNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeNo");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPurchaseToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseToken");
        final int _columnIndexOfIsSubscription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSubscription");
        final int _columnIndexOfIsPaySuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPaySuccess");
        final int _columnIndexOfIsConsumeSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isConsumeSuccess");
        final int _columnIndexOfIsRewarded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRewarded");
        final int _columnIndexOfTradeDetailLog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradeDetailLog");
        final int _columnIndexOfCreateOrderTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createOrderTime");
        final int _columnIndexOfPackageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageType");
        final int _columnIndexOfRechargeOriginate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rechargeOriginate");
        final int _columnIndexOfDiscountPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_price");
        final LocalOrder _result;
        // If two rows carry the same tradeNo, every row after the first is skipped without notice.
        if (_stmt.step()) {
          final String _tmpOrderId;
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          final String _tmpStoreProductId;
          _tmpStoreProductId = _stmt.getText(_columnIndexOfStoreProductId);
          final int _tmpProductType;
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          final String _tmpRechargeId;
          _tmpRechargeId = _stmt.getText(_columnIndexOfRechargeId);
          final int _tmpCoin;
          _tmpCoin = (int) (_stmt.getLong(_columnIndexOfCoin));
          final String _tmpMoneyLocal;
          _tmpMoneyLocal = _stmt.getText(_columnIndexOfMoneyLocal);
          final String _tmpCurrency;
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
          final float _tmpProductPrice;
          _tmpProductPrice = (float) (_stmt.getDouble(_columnIndexOfProductPrice));
          final String _tmpTradeNo;
          _tmpTradeNo = _stmt.getText(_columnIndexOfTradeNo);
          final String _tmpPackageName;
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          final String _tmpPurchaseToken;
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken);
          final String _tmpIsSubscription;
          _tmpIsSubscription = _stmt.getText(_columnIndexOfIsSubscription);
          final boolean _tmpIsPaySuccess;
          final int _tmp_IsPaySuccess;
          _tmp_IsPaySuccess = (int) (_stmt.getLong(_columnIndexOfIsPaySuccess));
          _tmpIsPaySuccess = _tmp_IsPaySuccess != 0;
          final boolean _tmpIsConsumeSuccess;
          final int _tmp_IsConsumeSuccess;
          _tmp_IsConsumeSuccess = (int) (_stmt.getLong(_columnIndexOfIsConsumeSuccess));
          _tmpIsConsumeSuccess = _tmp_IsConsumeSuccess != 0;
          final boolean _tmpIsRewarded;
          final int _tmp_IsRewarded;
          _tmp_IsRewarded = (int) (_stmt.getLong(_columnIndexOfIsRewarded));
          _tmpIsRewarded = _tmp_IsRewarded != 0;
          final String _tmpTradeDetailLog;
          _tmpTradeDetailLog = _stmt.getText(_columnIndexOfTradeDetailLog);
          final long _tmpCreateOrderTime;
          _tmpCreateOrderTime = _stmt.getLong(_columnIndexOfCreateOrderTime);
          final int _tmpPackageType;
          _tmpPackageType = (int) (_stmt.getLong(_columnIndexOfPackageType));
          final int _tmpRechargeOriginate;
          _tmpRechargeOriginate = (int) (_stmt.getLong(_columnIndexOfRechargeOriginate));
          final float _tmpDiscountPrice;
          _tmpDiscountPrice = (float) (_stmt.getDouble(_columnIndexOfDiscountPrice));
          _result = new LocalOrder(_tmpOrderId,_tmpStoreProductId,_tmpProductType,_tmpRechargeId,_tmpCoin,_tmpMoneyLocal,_tmpCurrency,_tmpProductPrice,_tmpTradeNo,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpIsPaySuccess,_tmpIsConsumeSuccess,_tmpIsRewarded,_tmpTradeDetailLog,_tmpCreateOrderTime,_tmpPackageType,_tmpRechargeOriginate,_tmpDiscountPrice);
        } else {
          // Null when no stored order has that tradeNo.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every order created strictly before limitTime; with limitTime 1000, a row at 999 is
  // removed and a row at exactly 1000 stays.
  @Override
  public Object deleteOverTimeOrder(final long limitTime,
      final Continuation<? super Unit> $completion) {
    // The comparison uses createOrderTime in whatever unit the writers stored, so limitTime must
    // be given in that same unit.
    final String _sql = "delete from LocalOrder where createOrderTime < ?";
    // Runs in a write transaction like the other writes, so a failure part way through removes no
    // rows.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bound as a long, matching the 64-bit createOrderTime column.
        _stmt.bindLong(_argIndex, limitTime);
        // One step runs the DELETE to completion; it has no result rows to read.
        _stmt.step();
        // The number of deleted rows is not reported; the call resolves to Unit whether it removed
        // none or many.
        return Unit.INSTANCE;
      } finally {
        // Closed whether the delete succeeded or threw.
        _stmt.close();
      }
    }, $completion);
  }
}
