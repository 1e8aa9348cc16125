package app.network3;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.velvenor.app.data.storage.local.db.AppDB;

import app.db.q_2;
import app.db.t_2;
import app.db.w_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import kc.h_2;

import mb.j_2;

import s.o_2;

import x1.Intrinsics;

public final class DatabaseFactory implements kb.a_2 {

    public static AppDB createDatabase(Context context) {
        q_2.b_2 callback = new q_2.b_2();
        Executor ioExecutor = l.a_2.d;
        i1.c_2 openHelperFactory = new i1.c_2();
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        // Low-RAM devices, and the case where no ActivityManager comes back, get mode 2. All other
        // devices get 3.
        int journalMode = (am == null || am.isLowRamDevice()) ? 2 : 3;
        e1.j_2 config = new e1.j_2(context,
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
                null);


        String packageName = AppDB.class.getPackage().getName();
        String clazz = AppDB.class.getCanonicalName();
        // The generated class name follows the nesting path, so p.Outer.Inner becomes
        // p.Outer_Inner_Impl. If that class is absent, ClassNotFoundException is rethrown below.
        String clName = !packageName.isEmpty() ? clazz.substring(packageName.length() + 1) : clazz;
        String str = clName.replace('.', '_') + "_Impl";
        try {
            String str2 = packageName.isEmpty() ? str : packageName + "." + str;
            Class<?> cls = Class.forName(str2, true, AppDB.class.getClassLoader());

            AppDB appDb = (AppDB) cls.newInstance();
            // appDb.d must be set before the open-helper lookups and the write-ahead call below,
            // which all read it.
            appDb.d = appDb.e(config);
            Set requiredAutoMigrationSpecs = appDb.g();
            BitSet usedSpecs = new BitSet();
            for (Class specClass : (Set<Class>) requiredAutoMigrationSpecs) {
                int foundIndex = -1;
                // The scan runs from the last entry, so the most recently added matching spec wins
                // when several match.
                for (int s = config.f.size() - 1; s >= 0; s--) {
                    if (specClass.isAssignableFrom(config.f.get(s).getClass())) {
                        foundIndex = s;
                        usedSpecs.set(s);
                        break;
                    }
                }
                // Every required spec must match some configured instance, or construction fails.
                if (foundIndex < 0) {
                    throw new IllegalArgumentException(o_2.a(android.support.v4.media.g_2.a("A required auto migration spec ("), specClass.getCanonicalName(), ") is missing in the database configuration."));
                }
                appDb.h.put(specClass, config.f.get(foundIndex));
            }
            // Each configured spec must have been claimed by a required spec. Any leftover fails
            // construction, even when nothing was required.
            for (int i = config.f.size() - 1; i >= 0; i--) {
                if (!usedSpecs.get(i)) {
                    throw new IllegalArgumentException("Unexpected auto migration specs found. "
                            + "Annotate AutoMigrationSpec implementation with "
                            + "@ProvidedAutoMigrationSpec annotation or remove this "
                            + "spec from the builder.");
                }
            }
            Iterator migrations = appDb.f(appDb.h).iterator();
            while (true) {
                if (!migrations.hasNext()) {
                    break;
                }
                f1.b_2 spec = (f1.b_2) migrations.next();
                Map registeredMigrations = Collections.unmodifiableMap(config.d.a);
                Objects.requireNonNull(spec);
                if (!registeredMigrations.containsKey(0)) {
                    q_2.b_2 builder = config.d;
                    builder.getClass();
                    for (f1.b_2 migration : new f1.b_2[]{spec}) {
                        migration.getClass();
                        TreeMap<Integer, f1.b_2> discovered = builder.a.get(0);
                        if (discovered == null) {
                            discovered = new TreeMap<>();
                            builder.a.put(0, discovered);
                        }
                        f1.b_2 existing = discovered.get(0);
                        if (existing != null) {
                            Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
                        }
                        discovered.put(Integer.valueOf(0), migration);
                    }
                }
            }
            t_2 sqliteCopyOpenHelper = (t_2) appDb.o(t_2.class, appDb.d);
            if (sqliteCopyOpenHelper != null) {
                sqliteCopyOpenHelper.k = config;
            }
            if (((e1.g_2) appDb.o(e1.g_2.class, appDb.d)) != null) {
                Objects.requireNonNull(appDb.e);
                throw null;
            }
            // Write-ahead logging is turned on only when config.h equals 3.
            boolean z = config.h == 3;
            appDb.d.setWriteAheadLoggingEnabled(z);
            appDb.g = null;
            appDb.b = config.i;
            appDb.c = new w_2(config.j);
            appDb.f = config.g;
            Map requiredConverters = appDb.h();
            BitSet usedConverters = new BitSet();
            for (Map.Entry<Class, List<Class>> it : ((Map<Class, List<Class>>) requiredConverters).entrySet()) {
                Class clazz1 = it.getKey();
                for (Class cls1 : it.getValue()) {
                    int foundIndex1 = -1;
                    // Converter lookup also scans from the last entry, so the latest assignable
                    // instance is used.
                    int s2 = config.e.size() - 1;
                    while (true) {
                        if (s2 < 0) {
                            break;
                        } else if (cls1.isAssignableFrom(config.e.get(s2).getClass())) {
                            foundIndex1 = s2;
                            usedConverters.set(s2);
                            break;
                        } else {
                            s2--;
                        }
                    }
                    if (foundIndex1 < 0) {
                        throw new IllegalArgumentException("A required type converter (" + cls1 + ") for " + clazz1.getCanonicalName() + " is missing in the database configuration.");
                    }
                    appDb.m.put(cls1, config.e.get(foundIndex1));
                }
            }
            // A configured converter that no entity required fails construction, the same as an
            // unclaimed migration spec.
            for (int i2 = config.e.size() - 1; i2 >= 0; i2--) {
                if (!usedConverters.get(i2)) {
                    throw new IllegalArgumentException("Unexpected type converter " + config.e.get(i2) + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }
            return appDb;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(o_2.a(android.support.v4.media.g_2.a("cannot find implementation for "), AppDB.class.getCanonicalName(), ". " + str + " does not exist"));
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(android.support.v4.media.g_2.a("Cannot access the constructor").append(AppDB.class.getCanonicalName()).toString());
        } catch (InstantiationException e3) {
            throw new RuntimeException(android.support.v4.media.g_2.a("Failed to create an instance of ").append(AppDB.class.getCanonicalName()).toString());
        }
    }

    public static h_2 createCertificatePinner() {
        ArrayList<h_2.b_2> arrayList = new ArrayList<>();
        String[] strArr = {"sha256/7fa4ff68ec04a99d7528d5085f94907f4d1dd1c5381bacdc832ed5c960214676"};
        Intrinsics.f("www.pinned.example", "pattern");
        Intrinsics.f(strArr, "pins");
        int i = 0;
        while (true) {
            // The bound of 1 equals strArr.length, so exactly one pin entry is built for the host
            // pattern.
            if (i >= 1) {
                return new h_2(j_2.y(arrayList), null, 2);
            }
            arrayList.add(new h_2.b_2("www.pinned.example", strArr[i]));
            i++;
        }
    }
}
