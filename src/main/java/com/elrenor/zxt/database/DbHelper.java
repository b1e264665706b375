/*
 * Read-only access to a SQLite file holding cities, districts and categories. One process-wide
 * instance is fetched with getInstance and must be given a file through init before queries return
 * data. Until then, or after a failed open, every list query returns an empty list and getCity
 * returns null. Each query runs raw SQL, copies rows column by column into model objects and
 * closes its cursor. SQL errors are logged, and whatever was read so far is returned.
 */
package com.elrenor.zxt.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.database.model.Category;
import com.elrenor.zxt.database.model.City;
import com.elrenor.zxt.database.model.District;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {

    private static final String TAG = DbHelper.class.getSimpleName();

    //查询所有城市
    private static final String QUERY_CITY = "select city_id, city_name, province_id, pinyin from area_city order by pinyin asc";
    //根据城市名称查询城市
    private static final String QUERY_CITY_BY_NAME = "select city_id, city_name, province_id, pinyin from area_city where city_name like ?";
    //根据城市名称或拼音模糊查询城市
    private static final String QUERY_CITY_BY_FUZZY_NAME = "select city_id, city_name, province_id, pinyin from area_city where city_name like ? or pinyin like ? order by pinyin asc";
    //按city_id查询县区
    private static final String QUERY_DISTRICT = "select district_id, district_name, city_id from area_district where city_id=?";
    //查询所有一级分类
    private static final String QUERY_MAIN_CATEGORY = "select pid, name, parent_id, sort_id from category where pid=1 or parent_id=1";
    //根据父类查询指定分类
    private static final String QUERY_SUB_CATEGORY = "select pid, name, parent_id, sort_id from category where parent_id=? order by sort_id asc";

    /**
     * Declared volatile so the double-checked locking in getInstance lets other threads see a
     * fully built instance.
     */
    private static volatile DbHelper mInstance;
    /**
     * Shared by every query; replaced by init, and null when no file is open.
     */
    private SQLiteDatabase mDB;

    private DbHelper() {

    }

    /**
     * Double-checked: the lock is taken only while the instance is still null, so later calls skip
     * synchronization.
     */
    public static DbHelper getInstance() {
        if (mInstance == null) {
            synchronized (DbHelper.class) {
                if (mInstance == null) {
                    mInstance = new DbHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Closes any earlier database first, so calling init again switches files. If opening fails,
     * the helper is left with no database rather than the old one.
     */
    public void init(String dbFile) {
        if (mDB != null) {
            mDB.close();
        }
        try {
            mDB = SQLiteDatabase.openDatabase(dbFile, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            mDB = null;
        }
    }

    /**
     * All cities sorted by pinyin ascending; empty when no database is open or the query fails.
     */
    public List<City> getCities() {
        List<City> cities = new ArrayList<City>();
        if (mDB == null) {
            return cities;
        }

        Cursor cursor = null;
        try {
            cursor = mDB.rawQuery(QUERY_CITY, null);
            while (cursor.moveToNext()) {
                City city = new City();
                city.city_id = cursor.getInt(cursor.getColumnIndex("city_id"));
                city.city_name = cursor.getString(cursor.getColumnIndex("city_name"));
                city.province_id = cursor.getInt(cursor.getColumnIndex("province_id"));
                city.pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                cities.add(city);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cities;
    }
    /**
     * Substring match on the city name that keeps only the first row, or returns null when nothing
     * matches. With no ORDER BY, which match comes first is up to SQLite. A null name is searched
     * as the text null.
     */
    public City getCity(String city_name) {
        if (mDB == null) {
            return null;
        }

        City city = null;
        Cursor cursor = null;
        try {
            // The % wrappers make this a contains-match; any % or _ inside the name also acts as a
            // wildcard.
            cursor = mDB.rawQuery(QUERY_CITY_BY_NAME, new String[]{"%" + city_name + "%"});
            while (cursor.moveToNext()) {
                city = new City();
                city.city_id = cursor.getInt(cursor.getColumnIndex("city_id"));
                city.city_name = cursor.getString(cursor.getColumnIndex("city_name"));
                city.province_id = cursor.getInt(cursor.getColumnIndex("province_id"));
                city.pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                break;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return city;
    }
    /**
     * Binds the same contains-pattern to both the name and the pinyin, so a keyword matching
     * either one selects the city, and sorts the results by pinyin.
     */
    public List<City> getCitiesByFuzzy(String keyword) {
        List<City> cities = new ArrayList<City>();
        if (mDB == null) {
            return cities;
        }

        Cursor cursor = null;
        try {
            cursor = mDB.rawQuery(QUERY_CITY_BY_FUZZY_NAME, new String[]{"%" + keyword + "%", "%" + keyword + "%"});
            while (cursor.moveToNext()) {
                City city = new City();
                city.city_id = cursor.getInt(cursor.getColumnIndex("city_id"));
                city.city_name = cursor.getString(cursor.getColumnIndex("city_name"));
                city.province_id = cursor.getInt(cursor.getColumnIndex("province_id"));
                city.pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                cities.add(city);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cities;
    }

    /**
     * Districts whose city_id equals the given id, in no specified order.
     */
    public List<District> getDistricts(int city_id) {
        List<District> districts = new ArrayList<>();
        if (mDB == null) {
            return districts;
        }

        Cursor cursor = null;
        try {
            cursor = mDB.rawQuery(QUERY_DISTRICT, new String[]{String.valueOf(city_id)});
            while (cursor.moveToNext()) {
                District district = new District();
                district.district_id = cursor.getInt(cursor.getColumnIndex("district_id"));
                district.district_name = cursor.getString(cursor.getColumnIndex("district_name"));
                district.city_id = cursor.getInt(cursor.getColumnIndex("city_id"));
                districts.add(district);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return districts;
    }

    /**
     * Works in two passes. It first reads the top-level rows (the row with pid 1 and its direct
     * children), then runs one query per row to fill that row's subCategory list ordered by
     * sort_id.
     */
    public List<Category> getCategories() {
        List<Category> categories = new ArrayList<>();
        if (mDB == null) {
            return categories;
        }

        Cursor cursor = null;
        try {
            cursor = mDB.rawQuery(QUERY_MAIN_CATEGORY, null);
            while (cursor.moveToNext()) {
                Category category = new Category();
                category.pid = cursor.getInt(cursor.getColumnIndex("pid"));
                category.name = cursor.getString(cursor.getColumnIndex("name"));
                category.parent_id = cursor.getInt(cursor.getColumnIndex("parent_id"));
                categories.add(category);
            }
            // Closed before the loop reuses the variable, so only the last per-category cursor is
            // left for the finally block.
            cursor.close();

            // Each row gets a fresh list even when it has no children. An exception part-way skips
            // the remaining rows, and the categories read so far are still returned.
            for (Category category : categories) {
                cursor = mDB.rawQuery(QUERY_SUB_CATEGORY, new String[]{String.valueOf(category.pid)});
                category.subCategory = new ArrayList<>();
                while (cursor.moveToNext()) {
                    Category subCategory = new Category();
                    subCategory.pid = cursor.getInt(cursor.getColumnIndex("pid"));
                    subCategory.name = cursor.getString(cursor.getColumnIndex("name"));
                    subCategory.parent_id = cursor.getInt(cursor.getColumnIndex("parent_id"));
                    category.subCategory.add(subCategory);
                }
                cursor.close();
            }

        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return categories;
    }
}
