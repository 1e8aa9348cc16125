/*
 * Provides two factories. createDatabase builds a Room configuration for the database "mediaApp"
 * with the framework SQLite open helper, passes the arch IO executor in both executor slots, and
 * picks the journal mode from the device's memory status. It then loads the generated AppDB
 * implementation by reflection and initialises it with that configuration. createCertificatePinner
 * returns an OkHttp CertificatePinner holding one sha256 pin for a single host pattern.
 */
package app.network3;

import android.app.ActivityManager;
import android.content.Context;

import com.velvenor.app.data.storage.local.db.AppDB;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;

public final class DatabaseFactory {

    public static AppDB createDatabase(Context context) {
        RoomDatabase.MigrationContainer callback = new RoomDatabase.MigrationContainer();
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        // Low-RAM devices, and the case where no ActivityManager comes back, get TRUNCATE. All
        // other devices get write-ahead logging.
        RoomDatabase.JournalMode journalMode = (am == null || am.isLowRamDevice()) ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        DatabaseConfiguration config = new DatabaseConfiguration(context,
                "mediaApp",
                openHelperFactory,
                callback,
                null,
                true,
                journalMode,
                ioExecutor,
                ioExecutor,
                null,
                true,
                false,
                null,
                null,
                null,
                null,
                null,
                Collections.emptyList(),
                Collections.emptyList());


        // The generated class name is the part of the canonical name after the package, with any
        // dots from nesting turned into underscores, plus "_Impl". For example, a nested
        // a.b.Outer.Inner gives a.b.Outer_Inner_Impl, and a top-level AppDB gives AppDB_Impl in
        // the same package.
        String packageName = AppDB.class.getPackage().getName();
        String clazz = AppDB.class.getCanonicalName();
        // When the package is empty, the whole canonical name is used, which avoids a substring
        // offset past the dot that is not there.
        String clName = !packageName.isEmpty() ? clazz.substring(packageName.length() + 1) : clazz;
        String str = clName.replace('.', '_') + "_Impl";
        try {
            String str2 = packageName.isEmpty() ? str : packageName + "." + str;
            // Loading with initialize set to true runs the class's static initialisation. AppDB's
            // own class loader is used, so the implementation is looked up where AppDB itself was
            // loaded.
            Class<?> cls = Class.forName(str2, true, AppDB.class.getClassLoader());

            // Class.newInstance needs a no-argument constructor that this code can access.
            // Failures to find, access or instantiate the class are rethrown below as unchecked
            // RuntimeExceptions naming AppDB.
            AppDB appDb = (AppDB) cls.newInstance();
            // init builds the open helper, checks the auto-migration specs and type converters
            // against the configuration and turns on write-ahead logging when the mode asks for it.
            appDb.init(config);
            return appDb;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + AppDB.class.getCanonicalName() + ". " + str + " does not exist");
        } catch (IllegalAccessException e2) {
            throw new RuntimeException("Cannot access the constructor" + AppDB.class.getCanonicalName());
        } catch (InstantiationException e3) {
            throw new RuntimeException("Failed to create an instance of " + AppDB.class.getCanonicalName());
        }
    }

    public static CertificatePinner createCertificatePinner() {
        ArrayList<CertificatePinner.Pin> arrayList = new ArrayList<>();
        String[] strArr = {"sha256/7fa4ff68ec04a99d7528d5085f94907f4d1dd1c5381bacdc832ed5c960214676"};
        Intrinsics.checkNotNullParameter("www.pinned.example", "pattern");
        Intrinsics.checkNotNullParameter(strArr, "pins");
        // The loop body runs only for i = 0 and adds one Pin for the host pattern. At i = 1 the
        // list becomes a set and is wrapped in a CertificatePinner, with null as its second
        // argument.
        int i = 0;
        while (true) {
            if (i >= 1) {
                return new CertificatePinner(CollectionsKt.toSet(arrayList), null);
            }
            arrayList.add(new CertificatePinner.Pin("www.pinned.example", strArr[i]));
            i++;
        }
    }
}
