package co.sytelio.indofood.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Locale;

/**
 * Reads the "User Session" preferences. String getters return "empty" when a key is absent and int
 * getters return 0, so callers must check for these values.
 */
public class SessionHelper {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Calendar now;

    public SessionHelper(Context context){
        sharedPreferences = context.getSharedPreferences("User Session", Context.MODE_PRIVATE);
        // Captured once, so every date and time getter reports the moment this helper was built,
        // not the moment of the call.
        now = Calendar.getInstance();
    }

    public String getNik(){
        String nik = sharedPreferences.getString("nik", "empty");
        return nik;
    }

    public String getStoreId(){
        String storeId = sharedPreferences.getString("storeId", "empty");
        return storeId;
    }

    public String getAkses(){
        String akses = sharedPreferences.getString("akses", "empty");
        return akses;
    }

    public String getNama(){
        String nama = sharedPreferences.getString("nama", "empty");
        return nama;
    }

    public String getPassword(){
        String password = sharedPreferences.getString("password", "empty");
        return password;
    }

    public int getIdUser(){
        int id_user = sharedPreferences.getInt("id_user", 0);
        return id_user;
    }

    public int getIdToko(){
        int id_toko = sharedPreferences.getInt("id_toko", 0);
        return id_toko;
    }

    public String getLoginDate(){
        String date = sharedPreferences.getString("logindate", "empty");
        return date;
    }

    public int getAbsentDay(){
        int day = sharedPreferences.getInt("absentday", 0);
        return day;
    }

    public int getAbsentMonth(){
        int day = sharedPreferences.getInt("absentMonth", 0);
        return day;
    }

    public int getAbsentYear(){
        int day = sharedPreferences.getInt("absentYear", 0);
        return day;
    }

    public int getTodayDay(){
        int day = now.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    public int getThisMonth(){
        // Calendar.MONTH starts at zero, so January 0 becomes 1 and the range is 1..12.
        int month = now.get(Calendar.MONTH) + 1;
        return month;
    }

    public String getThisMonthName(){
        // Always English, whatever the device locale.
        String month = now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
        return month;
    }

    public int getThisYear(){
        int year = now.get(Calendar.YEAR);
        return year;
    }

    public int getTodayHour(){
        int year = now.get(Calendar.HOUR_OF_DAY);
        return year;
    }

    public int getTodayMinute(){
        int year = now.get(Calendar.MINUTE);
        return year;
    }

    public String completeTime(){
        // Hour and minute are not zero-padded, so 9:05 becomes "9:5".
        return "Tanggal " + getTodayDay() + " " + getThisMonthName() + " Jam " + getTodayHour() + ":" + getTodayMinute();
    }

    public int getLogoutDay(){
        // The key "logoutDate" stores only the day of the month.
        int day = sharedPreferences.getInt("logoutDate", 0);
        return day;
    }

    public int getLogoutMonth(){
        int month = sharedPreferences.getInt("logoutMonth", 0);
        return month;
    }

    public int getLogoutYear(){
        int year = sharedPreferences.getInt("logoutYear", 0);
        return year;
    }

    /**
     * akses, nama and id_toko are kept. apply() updates memory at once and writes to disk in the
     * background.
     */
    public void revokeUserSession(){
        editor = sharedPreferences.edit();
        editor.remove("nik");
        editor.remove("storeId");
        editor.remove("logindate");
        editor.remove("id_user");
        editor.remove("password");
        editor.apply();
    }

    /**
     * Clears both the logout date and the absent date together.
     */
    public void revokeLogoutSession(){
        editor = sharedPreferences.edit();
        editor.remove("logoutDate");
        editor.remove("logoutMonth");
        editor.remove("logoutYear");
        editor.remove("absentday");
        editor.remove("absentMonth");
        editor.remove("absentYear");
        editor.apply();
    }
}
