/*
 * Wraps the private "User Session" preferences file. Getters read saved login, user and date
 * values, falling back to "empty" or 0 when a key is missing, while the date and time getters read
 * one Calendar taken when the helper is built. absentDayBeforeToday compares the saved absent date
 * with that Calendar. The two revoke methods delete groups of keys, so later reads return the
 * defaults again.
 */
package co.sytelio.indofood.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Locale;

public class SessionHelper {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Set once in the constructor and never refreshed, so every date and time getter reports the
     * moment this helper was created, not the moment of the call.
     */
    private Calendar now;

    public SessionHelper(Context context){
        sharedPreferences = context.getSharedPreferences("User Session", Context.MODE_PRIVATE);
        now = Calendar.getInstance();
    }

    public String getNik(){
        // A missing key comes back as the literal text "empty", not null, so callers must test for
        // that string.
        return sharedPreferences.getString("nik", "empty");
    }

    public String getStoreId(){
        return sharedPreferences.getString("storeId", "empty");
    }

    public String getAkses(){
        return sharedPreferences.getString("akses", "empty");
    }

    public String getNama(){
        return sharedPreferences.getString("nama", "empty");
    }

    public String getPassword(){
        return sharedPreferences.getString("password", "empty");
    }

    public int getIdUser(){
        return sharedPreferences.getInt("id_user", 0);
    }

    public int getIdToko(){
        return sharedPreferences.getInt("id_toko", 0);
    }

    public String getLoginDate(){
        return sharedPreferences.getString("logindate", "empty");
    }

    public int getAbsentDay(){
        return sharedPreferences.getInt("absentday", 0);
    }

    public int getAbsentMonth(){
        return sharedPreferences.getInt("absentMonth", 0);
    }

    public int getAbsentYear(){
        return sharedPreferences.getInt("absentYear", 0);
    }

    /**
     * Whether the saved absent date lies before today, compared as a date. With no saved date it
     * does.
     */
    public boolean absentDayBeforeToday(){
        int todayDay = getTodayDay();
        int todayMonth = getThisMonth();
        int todayYear = getThisYear();

        int daySession = getAbsentDay();
        int monthSession = getAbsentMonth();
        int yearSession = getAbsentYear();

        // Compares year, then month, then day. For example, a saved month 3 day 5 against today's
        // month 4 day 2 in the same year gives true, because the month decides before the day is
        // looked at.
        return yearSession < todayYear ||
                (yearSession == todayYear && monthSession < todayMonth) ||
                (yearSession == todayYear && monthSession == todayMonth && daySession < todayDay);
    }

    public int getTodayDay(){
        return now.get(Calendar.DAY_OF_MONTH);
    }

    public int getThisMonth(){
        // Calendar months start at 0, so adding 1 gives 1 for January through 12 for December.
        return now.get(Calendar.MONTH) + 1;
    }

    public String getThisMonthName(){
        return now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
    }

    public int getThisYear(){
        return now.get(Calendar.YEAR);
    }

    public int getTodayHour(){
        return now.get(Calendar.HOUR_OF_DAY);
    }

    public int getTodayMinute(){
        return now.get(Calendar.MINUTE);
    }

    public String completeTime(){
        // Hour and minute are not zero-padded, so 9:05 prints as 9:5, and the month name is always
        // English whatever the device locale.
        return "Tanggal " + getTodayDay() + " " + getThisMonthName() + " Jam " + getTodayHour() + ":" + getTodayMinute();
    }

    public int getLogoutDay(){
        return sharedPreferences.getInt("logoutDate", 0);
    }

    public int getLogoutMonth(){
        return sharedPreferences.getInt("logoutMonth", 0);
    }

    public int getLogoutYear(){
        return sharedPreferences.getInt("logoutYear", 0);
    }

    public void revokeUserSession(){
        // Only these five keys go, while akses, nama and id_toko stay. apply writes to disk in the
        // background, but reads see the change at once.
        editor = sharedPreferences.edit();
        editor.remove("nik");
        editor.remove("storeId");
        editor.remove("logindate");
        editor.remove("id_user");
        editor.remove("password");
        editor.apply();
    }

    public void revokeLogoutSession(){
        editor = sharedPreferences.edit();
        editor.remove("logoutDate");
        editor.remove("logoutMonth");
        editor.remove("logoutYear");
        // Removing the absent keys makes them read as 0, so absentDayBeforeToday returns true
        // afterwards.
        editor.remove("absentday");
        editor.remove("absentMonth");
        editor.remove("absentYear");
        editor.apply();
    }
}
