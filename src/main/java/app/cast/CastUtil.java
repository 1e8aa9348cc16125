/*
 * Stateless static helpers: building and normalizing lists, sizing hash capacity, checking SQLite
 * tables and tightening database file permissions with logging through a monitor, unwrapping Hilt
 * components, looking up theme colors, grouping animators, and writing and reading Bundle values.
 */
package app.cast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class CastUtil {

    /**
     * Copies the non-null elements into a new mutable list in their original order; all-null
     * arguments or none give an empty list.
     */
    public static final <T> List<T> listOfNonNull(T... elements) {
        ArrayList<T> arrayList = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }

    /**
     * Creates the table with createSql when SQLITE_MASTER has no row for it, then checks its
     * column names; for example with columns a,b,c, requiredColumns "a,b" and extraColumns {"c",
     * sql}, every name is consumed, no statement runs and nothing is logged.
     */
    public static void verifyTableColumns(com.google.android.gms.measurement.internal.b_2 monitor, SQLiteDatabase database, String table, String createSql, String requiredColumns, String[] extraColumns) {
        Cursor cursor = null;
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        boolean tableExists = true;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            // A query error is handled like an absent table, so createSql still runs.
            if (!cursor.moveToFirst()) {
                tableExists = false;
            }
        } catch (SQLiteException e) {
            monitor.i.e("Error querying for table", table, e);
            tableExists = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createSql);
        }
        try {
            HashSet hashSet = new HashSet();
            // LIMIT 0 fetches no rows, but the cursor still reports the column names.
            Cursor rawQuery = database.rawQuery(new StringBuilder(String.valueOf(table).length() + 22).append("SELECT * FROM ").append(table).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(hashSet, rawQuery.getColumnNames());
            } finally {
                rawQuery.close();
            }
            // Names are split on commas without trimming, and each match is removed from the set,
            // so a name listed twice, as in "a,a", fails on its second use.
            for (String column : requiredColumns.split(",")) {
                if (!hashSet.remove(column)) {
                    throw new SQLiteException(new StringBuilder(String.valueOf(table).length() + 35 + String.valueOf(column).length()).append("Table ").append(table).append(" is missing required column: ").append(column).toString());
                }
            }
            // Pairs of column name and the statement that adds the column when it is missing
            if (extraColumns != null) {
                // Even indexes hold column names and odd ones the statement run when that name is
                // absent; a trailing name with no statement throws ArrayIndexOutOfBoundsException
                // only if that column is missing.
                for (int i = 0; i < extraColumns.length; i += 2) {
                    if (!hashSet.remove(extraColumns[i])) {
                        database.execSQL(extraColumns[i + 1]);
                    }
                }
            }
            // Columns that are neither required nor optional are only logged, not treated as an
            // error.
            if (!hashSet.isEmpty()) {
                monitor.i.e("Table has extra columns. table, columns", table, TextUtils.join(", ", hashSet));
            }
        } catch (SQLiteException e) {
            // Any SQLiteException from the column checks, including a missing required column, is
            // logged and then rethrown to the caller.
            monitor.f.d("Failed to verify columns on table that was just created", table);
            throw e;
        }
    }

    public static void restrictDatabaseFilePermissions(com.google.android.gms.measurement.internal.b_2 monitor, SQLiteDatabase database) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        // Read and write access is cleared for everyone first and then granted back to the owner
        // alone; in the reverse order the owner would lose access again. Each failure is logged
        // and does not stop the later steps.
        File file = new File(database.getPath());
        if (!file.setReadable(false, false)) {
            monitor.i.c("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            monitor.i.c("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            monitor.i.c("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            monitor.i.c("Failed to turn on database write permission for owner");
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition)
            throw new IllegalArgumentException();
    }

    /**
     * Unwraps nested holders until one implements GeneratedComponent; anything else ends in
     * IllegalStateException.
     */
    public static <T> T castComponent(Object component, Class<T> clazz) {
        if (component instanceof GeneratedComponent)
            return clazz.cast(component);
        // Recurses once per level of manager nesting until a GeneratedComponent is reached.
        if (component instanceof GeneratedComponentManager) {
            return castComponent(((GeneratedComponentManager) component).generatedComponent(), clazz);
        }

        // A null component also lands here, and its getClass call then throws
        // NullPointerException.
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
                component.getClass(),
                GeneratedComponent.class,
                GeneratedComponentManager.class));
    }

    /**
     * Falls back to ContextCompat.getColor with ids when the theme does not resolve the attribute index.
     */
    public static final int resolveThemeColor(Context context, int index, int ids) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(index, typedValue, true) ? typedValue.data : ContextCompat.getColor(context, ids);
    }

    public static final <T> List<T> singletonList2(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final <T> List<T> listOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty array yields the shared empty list instead of a wrapper.
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    // Capacity for a hash map expected to hold the given number of entries
    public static final int expandCapacity(int i) {
        if (i >= 0) {
            // Small counts map to the count plus one: 0 gives 1 and 2 gives 3.
            if (i < 3) {
                return i + 1;
            }
            if (i < 1073741824) {
                // Divides by the 0.75 load factor, adds one and truncates: 12 gives 16 + 1 = 17.
                return (int) ((i / 0.75f) + 1.0f);
            }
            // Counts of 2^30 and above are capped at Integer.MAX_VALUE; negative counts fall
            // through unchanged.
            return Integer.MAX_VALUE;
        }
        return i;
    }

    public static final <T> List<T> normalizeList(List<? extends T> list) {
        int size = list.size();
        // Lists of zero or one element are replaced by immutable ones; larger lists are returned
        // as the same instance.
        return (List<T>) (size == 0 ? CollectionsKt.emptyList() : (size == 1 ? singletonList2(list.get(0)) : list));
    }

    public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> animators) {
        Animator animator;
        android.animation.ValueAnimator zeroAnimator;
        long totalDuration = 0;
        // Finds the latest end time, start delay plus duration: delays 100 and 0 with durations
        // 200 and 250 give 300.
        for (int i = 0; i < animators.size(); i++) {
            animator = animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // Empty animator that keeps the set running for the longest child
        zeroAnimator = android.animation.ValueAnimator.ofInt(0, 0);
        zeroAnimator.setDuration(totalDuration);
        // Inserting at index 0 needs a mutable list; an empty list yields a filler of zero length.
        animators.add(0, zeroAnimator);
        animatorSet.playTogether(animators);
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final <K, V> Map<K, V> firstEntryAsMap(Map<? extends K, ? extends V> map) {
        // An empty map makes next() throw NoSuchElementException; otherwise the result is an
        // immutable map with one entry.
        Map.Entry entry = map.entrySet().iterator().next();
        java.util.Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static void putValueInBundle(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            // Any type other than Double or Long, including Integer, is stored as its toString
            // under the same key; a null value throws NullPointerException here.
            bundle.putString("value", value.toString());
        }
    }

    public static <T> T getConditionalPropertyField(Bundle bundle, String key, Class<T> clazz, T defValue) {
        Object obj = bundle.get(key);
        // A missing key or a null value returns defValue.
        if (obj == null) {
            return defValue;
        }
        // Subclasses pass the type check; any other type throws, for example an Integer stored
        // where a Long is expected.
        if (clazz.isAssignableFrom(obj.getClass())) {
            return (T) obj;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. " +
                "'%s' expected [%s] but was [%s]", key, clazz.getCanonicalName(), obj.getClass().getCanonicalName()));
    }
}
