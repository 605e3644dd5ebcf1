/*
 * Keeps app-wide settings as static state. init must run first: it stores the Context, the
 * SharedPreferences and one shared Editor, and every getter reads prefs while every setter writes
 * through editor, so before init they hit a null field. Each setter puts one key and commits at
 * once, so each value is saved per call rather than in a batch. Getters return fixed defaults when
 * a key is absent. Separately, saveObject and loadObject pass whole objects to ObjectFileStore at
 * SettingsPath.path, which needs SettingsPath.init to have run.
 */
package com.example.admin.lovesearch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    /**
     * Set by init and handed out by getContext, which DatabaseFactory and the error-reporting
     * calls use; it is null until init runs.
     */
    private static Context context = null;
    private static SharedPreferences prefs = null;
    /**
     * One Editor, created in init and reused by every setter; commit writes synchronously and
     * returns a success flag, which the setters ignore.
     */
    private static SharedPreferences.Editor editor = null;

    public static Context getContext() {
        return context;
    }

    public static void setBirthDay(int birthDay) {
        editor.putInt("bDay", birthDay);
        editor.commit();
    }

    public static void setSearchResultsStartIndex(long startIndex) {

        editor.putLong("startIndexSearchResults", startIndex);
        editor.commit();
    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so OK is
     * the only way out, and its ExitOnClickListener kills the process.
     */
    public static void showNoInternetDialog(Context context) {
        new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Ошибка").setMessage("Нет подключения к сети Интернет. Программа будет завершена.")
                .setCancelable(false).setPositiveButton("OK", new ExitOnClickListener()).show();
    }

    /**
     * Must be called before any getter, setter or getContext; calling it again replaces all three
     * fields.
     */
    public static void init(SharedPreferences p, Context context){
        AppSettings.context = context;
        prefs = p;
        editor = prefs.edit();
    }

    public static void saveObject (Object object) {
        ObjectFileStore.writeObject(object, SettingsPath.path);
    }

    public static void setCityName(String cityName) {
        editor.putString("cityName", cityName);
        editor.commit();
    }

    public static long getSearchResultsStartIndex() {
        // With nothing saved, the search start index is 1.
        return prefs.getLong("startIndexSearchResults", 1);
    }

    public static void setBirthMonth(int birthMonth) {
        editor.putInt("bMonth", birthMonth);
        editor.commit();
    }

    public static void setFavoriteStartIndex(long favoriteStartIndex) {
        editor.putLong("startIndexFavoriteList", favoriteStartIndex);
        editor.commit();
    }

    public static void setCountryName(String countryName) {
        editor.putString("countryName", countryName);
        editor.commit();
    }

    public static long getFavoriteStartIndex() {
        // With nothing saved, the favourite start index is Long.MAX_VALUE, not 1 as for search
        // results.
        return prefs.getLong("startIndexFavoriteList", Long.MAX_VALUE);
    }

    public static void setBirthYear(int birthYear) {
        editor.putInt("bYear", birthYear);
        editor.commit();
    }

    public static void setVkUserId(String vkUserId) {
        editor.putString("vkUserId", vkUserId);
        editor.commit();
    }

    public static int getBirthDay() {
        // Birth getters default to day 1, month 2, year 1988, hour 14 and minute 20 when the key
        // is unset.
        return prefs.getInt("bDay", 1);
    }
    public static void setBirthHour(int birthHour) {
        editor.putInt("bHour", birthHour);
        editor.commit();
    }
    public static int getBirthMonth() {
        return prefs.getInt("bMonth", 2);
    }
    public static void setBirthMinutes(int birthMinutes) {
        editor.putInt("bMinutes", birthMinutes);
        editor.commit();
    }
    public static int getBirthYear() {
        return prefs.getInt("bYear", 1988);
    }
    public static void setSex(int sex) {
        editor.putInt("sex", sex);
        editor.commit();
    }
    public static int getBirthHour() {
        return prefs.getInt("bHour", 14);
    }
    public static void setCity(int city) {
        editor.putInt("city", city);
        editor.commit();
    }
    public static int getBirthMinutes() {
        return prefs.getInt("bMinutes", 20);
    }
    public static void setCountry(int country) {
        editor.putInt("country", country);
        editor.commit();
    }
    public static int getSex() {
        return prefs.getInt("sex", 2);
    }
    public static int getCity() {
        return prefs.getInt("city", 1);
    }
    public static int getCountry() {
        return prefs.getInt("country", 1);
    }
    public static String getCityName() {
        // With nothing saved, this returns its fixed default string whatever getCity returns;
        // names and ids are stored under separate keys and are not checked against each other.
        return prefs.getString("cityName", "Москва");
    }
    public static String getCountryName() {
        return prefs.getString("countryName", "Россия");
    }

    public static Object loadObject() {
        // Returns whatever ObjectFileStore reads from the path; the caller has to cast it.
        return ObjectFileStore.readObject(SettingsPath.path);
    }
}
