/*
 * Maps the users table to User objects and back for the UserDao interface, using Room's statement
 * and cursor helpers on one RoomDatabase. Writes go through a shared INSERT OR REPLACE adapter,
 * which flattens the nested location, contact and privacy objects into 25 bound columns. Every
 * read funnels through one private cursor converter that rebuilds those objects. The blocking
 * reads return a User or null. The LiveData reads rerun their query whenever Room's invalidation
 * tracker sees the users table change.
 */
package com.calravex.calravex.user;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calravex.calravex.events.model.db.Location;
import com.calravex.calravex.user.model.User;
import com.calravex.calravex.user.model.UserTypeConverters;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Owns the transactions, invalidation tracking and connections that every method here uses.
  private final RoomDatabase __db;

  // Holds one compiled insert statement, reused for every user passed to insert.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Converts the emails list to and from the single text column that stores it, in both bind and
  // the cursor converter.
  private final UserTypeConverters __userTypeConverters = new UserTypeConverters();

  // Shared DELETE statement: deleteAll acquires it and hands it back after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing one on a key or unique constraint is deleted and
        // replaced, so re-inserting a user overwrites it instead of failing. The column order here
        // fixes the parameter indexes 1 to 25 used in bind below, so adding or moving a column
        // means changing both.
        return "INSERT OR REPLACE INTO `users` (`user_id`,`name`,`email`,`login_token`,`image_link`,`status`,`timezone`,`role`,`social_id`,`social_provider`,`temperature_scale`,`emails`,`description`,`has_updated_profile`,`lat`,`lng`,`location_name`,`address`,`contact_phone_number`,`contact_facebook`,`contact_linked_in`,`privacy_email`,`privacy_phone_number`,`privacy_linked_in`,`privacy_facebook`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each nullable value is checked before binding, so a null property stores SQL NULL
        // instead of throwing on bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getLoginToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginToken());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageLink());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimezone());
        }
        if (value.getRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRole());
        }
        if (value.getSocialId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSocialId());
        }
        if (value.getSocialProvider() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSocialProvider());
        }
        if (value.getTemperatureScale() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTemperatureScale());
        }
        // The emails list is stored as one converted string in column 12, and the converter's null
        // result is kept as NULL.
        final String _tmp;
        _tmp = __userTypeConverters.emailsToString(value.getEmails());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        // A Boolean is stored as 1 or 0, and null stays NULL, so three states survive the round
        // trip.
        final Integer _tmp_1;
        if (value.getHasUpdatedProfile() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasUpdatedProfile() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // The nested location fills columns 15 to 18. When the whole object is null, all four
        // columns are set to NULL, so no stale value from an earlier bind remains on the reused
        // statement.
        final Location _tmpLastKnownLocation = value.getLastKnownLocation();
        if(_tmpLastKnownLocation != null) {
          if (_tmpLastKnownLocation.getLat() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindDouble(15, _tmpLastKnownLocation.getLat());
          }
          if (_tmpLastKnownLocation.getLng() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindDouble(16, _tmpLastKnownLocation.getLng());
          }
          if (_tmpLastKnownLocation.getName() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLastKnownLocation.getName());
          }
          if (_tmpLastKnownLocation.getAddress() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpLastKnownLocation.getAddress());
          }
        } else {
          // Together with the converter's all-null check, this makes a null location read back as
          // null.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Contact uses columns 19 to 21 with the same all-or-nothing null rule as location.
        final User.Contact _tmpContact = value.getContact();
        if(_tmpContact != null) {
          if (_tmpContact.getPhoneNumber() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpContact.getPhoneNumber());
          }
          if (_tmpContact.getFacebook() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpContact.getFacebook());
          }
          if (_tmpContact.getLinkedIn() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpContact.getLinkedIn());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Privacy flags use columns 22 to 25, each stored as 1, 0 or NULL like
        // has_updated_profile.
        final User.Privacy _tmpPrivacy = value.getPrivacy();
        if(_tmpPrivacy != null) {
          final Integer _tmp_2;
          if (_tmpPrivacy.getEmail() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpPrivacy.getEmail() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpPrivacy.getPhoneNumber() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpPrivacy.getPhoneNumber() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpPrivacy.getLinkedIn() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpPrivacy.getLinkedIn() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpPrivacy.getFacebook() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpPrivacy.getFacebook() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_5);
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User... user) {
    // Room checks that no suspending transaction is open before this blocking write. Every user in
    // the array is then written in one transaction, so they all commit or none do.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User selectUser(final String userId) {
    // Reads exactly one user. If several rows somehow matched, only the first row of the cursor is
    // used.
    final String _sql = "SELECT * FROM users WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since user_id = NULL is never true in SQL, the method then returns
    // null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without cancellation support (the false and null arguments), so
    // callers must stay off the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final User _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexUserModelUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even when the converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User loadFirstUser() {
    // There is no ORDER BY, so with more than one stored user the row returned is whichever SQLite
    // yields first. An empty table gives null.
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final User _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexUserModelUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<User> load(final String userId) {
    // The query is bound once here, and the same bound statement is reused on every rerun.
    final String _sql = "SELECT * FROM users WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room reruns call() on a background thread each time the users table is invalidated, and
    // emits the new result. That result is null when the row is missing, for example after
    // deleteAll.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comCalravexCalravexUserModelUser(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement must outlive every rerun of call(), so it is returned to Room's pool
      // only when this callable is garbage collected rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<User> observeFirstUser() {
    // Like loadFirstUser, but observed: any write to users, even to a different row, triggers a
    // re-query and a new emission.
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comCalravexCalravexUserModelUser(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void upsert(final User... user) {
    // The interface's default upsert body runs inside this single transaction, so whatever it
    // writes commits or rolls back together.
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.upsert(this, user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in the finally
    // block only after the transaction ends, so the next caller gets it back even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. LiveData observers from load and observeFirstUser then re-query and
      // emit null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }


  // Builds one User from the cursor's current row. Callers position the cursor with moveToFirst
  // before calling it.
  private User __entityCursorConverter_comCalravexCalravexUserModelUser(Cursor cursor) {
    final User _entity;
    // Columns are found by name, so the order of SELECT * does not matter, but a missing column
    // throws instead of returning -1.
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfLoginToken = CursorUtil.getColumnIndexOrThrow(cursor, "login_token");
    final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(cursor, "image_link");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(cursor, "role");
    final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(cursor, "social_id");
    final int _cursorIndexOfSocialProvider = CursorUtil.getColumnIndexOrThrow(cursor, "social_provider");
    final int _cursorIndexOfTemperatureScale = CursorUtil.getColumnIndexOrThrow(cursor, "temperature_scale");
    final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(cursor, "emails");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfHasUpdatedProfile = CursorUtil.getColumnIndexOrThrow(cursor, "has_updated_profile");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "location_name");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone_number");
    final int _cursorIndexOfContactFacebook = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook");
    final int _cursorIndexOfContactLinkedIn = CursorUtil.getColumnIndexOrThrow(cursor, "contact_linked_in");
    final int _cursorIndexOfPrivacyEmail = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_email");
    final int _cursorIndexOfPrivacyPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_phone_number");
    final int _cursorIndexOfPrivacyLinkedIn = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_linked_in");
    final int _cursorIndexOfPrivacyFacebook = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_facebook");
    final String _tmpUserId;
    _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    final String _tmpEmail;
    _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    final String _tmpLoginToken;
    _tmpLoginToken = cursor.getString(_cursorIndexOfLoginToken);
    final String _tmpImageLink;
    _tmpImageLink = cursor.getString(_cursorIndexOfImageLink);
    final String _tmpStatus;
    _tmpStatus = cursor.getString(_cursorIndexOfStatus);
    final String _tmpTimezone;
    _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
    final String _tmpRole;
    _tmpRole = cursor.getString(_cursorIndexOfRole);
    final String _tmpSocialId;
    _tmpSocialId = cursor.getString(_cursorIndexOfSocialId);
    final String _tmpSocialProvider;
    _tmpSocialProvider = cursor.getString(_cursorIndexOfSocialProvider);
    final String _tmpTemperatureScale;
    _tmpTemperatureScale = cursor.getString(_cursorIndexOfTemperatureScale);
    final List<User.Email> _tmpEmails;
    final String _tmp;
    // The raw text goes through the type converter, and a NULL column passes null to it.
    _tmp = cursor.getString(_cursorIndexOfEmails);
    _tmpEmails = __userTypeConverters.stringToEmails(_tmp);
    final String _tmpDescription;
    _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    final Boolean _tmpHasUpdatedProfile;
    final Integer _tmp_1;
    // A NULL integer stays null instead of reading as 0. Any nonzero value counts as true, for
    // example 2 reads as true and 0 reads as false.
    if (cursor.isNull(_cursorIndexOfHasUpdatedProfile)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getInt(_cursorIndexOfHasUpdatedProfile);
    }
    _tmpHasUpdatedProfile = _tmp_1 == null ? null : _tmp_1 != 0;
    final Location _tmpLastKnownLocation;
    // A Location is built only if at least one of its four columns is non-null. For example, a
    // Location with lat, lng, name and address all null is stored as four NULLs and read back as a
    // null location, not as an empty object.
    if (! (cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLng) && cursor.isNull(_cursorIndexOfLocationName) && cursor.isNull(_cursorIndexOfAddress))) {
      final Double _tmpLat;
      // The isNull check keeps a missing coordinate null, since reading a NULL column as a double
      // would give 0.0.
      if (cursor.isNull(_cursorIndexOfLat)) {
        _tmpLat = null;
      } else {
        _tmpLat = cursor.getDouble(_cursorIndexOfLat);
      }
      final Double _tmpLng;
      if (cursor.isNull(_cursorIndexOfLng)) {
        _tmpLng = null;
      } else {
        _tmpLng = cursor.getDouble(_cursorIndexOfLng);
      }
      final String _tmpLocationName;
      _tmpLocationName = cursor.getString(_cursorIndexOfLocationName);
      final String _tmpAddress;
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      _tmpLastKnownLocation = new Location(_tmpLat,_tmpLng,_tmpLocationName,_tmpAddress);
    }  else {
      _tmpLastKnownLocation = null;
    }
    final User.Contact _tmpContact;
    // Same rule for contact: three NULL columns read back as a null Contact, even if a Contact
    // with all-null fields was saved.
    if (! (cursor.isNull(_cursorIndexOfContactPhoneNumber) && cursor.isNull(_cursorIndexOfContactFacebook) && cursor.isNull(_cursorIndexOfContactLinkedIn))) {
      final String _tmpContactPhoneNumber;
      _tmpContactPhoneNumber = cursor.getString(_cursorIndexOfContactPhoneNumber);
      final String _tmpContactFacebook;
      _tmpContactFacebook = cursor.getString(_cursorIndexOfContactFacebook);
      final String _tmpContactLinkedIn;
      _tmpContactLinkedIn = cursor.getString(_cursorIndexOfContactLinkedIn);
      _tmpContact = new User.Contact(_tmpContactPhoneNumber,_tmpContactFacebook,_tmpContactLinkedIn);
    }  else {
      _tmpContact = null;
    }
    final User.Privacy _tmpPrivacy;
    // Privacy is rebuilt if any of its four flags is set, and each flag keeps its own null, true
    // or false state.
    if (! (cursor.isNull(_cursorIndexOfPrivacyEmail) && cursor.isNull(_cursorIndexOfPrivacyPhoneNumber) && cursor.isNull(_cursorIndexOfPrivacyLinkedIn) && cursor.isNull(_cursorIndexOfPrivacyFacebook))) {
      final Boolean _tmpPrivacyEmail;
      final Integer _tmp_2;
      if (cursor.isNull(_cursorIndexOfPrivacyEmail)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_cursorIndexOfPrivacyEmail);
      }
      _tmpPrivacyEmail = _tmp_2 == null ? null : _tmp_2 != 0;
      final Boolean _tmpPrivacyPhoneNumber;
      final Integer _tmp_3;
      if (cursor.isNull(_cursorIndexOfPrivacyPhoneNumber)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfPrivacyPhoneNumber);
      }
      _tmpPrivacyPhoneNumber = _tmp_3 == null ? null : _tmp_3 != 0;
      final Boolean _tmpPrivacyLinkedIn;
      final Integer _tmp_4;
      if (cursor.isNull(_cursorIndexOfPrivacyLinkedIn)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfPrivacyLinkedIn);
      }
      _tmpPrivacyLinkedIn = _tmp_4 == null ? null : _tmp_4 != 0;
      final Boolean _tmpPrivacyFacebook;
      final Integer _tmp_5;
      if (cursor.isNull(_cursorIndexOfPrivacyFacebook)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfPrivacyFacebook);
      }
      _tmpPrivacyFacebook = _tmp_5 == null ? null : _tmp_5 != 0;
      _tmpPrivacy = new User.Privacy(_tmpPrivacyEmail,_tmpPrivacyPhoneNumber,_tmpPrivacyLinkedIn,_tmpPrivacyFacebook);
    }  else {
      _tmpPrivacy = null;
    }
    // The constructor takes its arguments in a different order from the columns: location and
    // contact come before description, and privacy and has_updated_profile come last. Reordering
    // User's parameters means changing this call.
    _entity = new User(_tmpUserId,_tmpName,_tmpEmail,_tmpLoginToken,_tmpImageLink,_tmpStatus,_tmpTimezone,_tmpRole,_tmpSocialId,_tmpSocialProvider,_tmpTemperatureScale,_tmpEmails,_tmpLastKnownLocation,_tmpContact,_tmpDescription,_tmpPrivacy,_tmpHasUpdatedProfile);
    return _entity;
  }
}
