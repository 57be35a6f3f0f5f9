package app.main.ui.history;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts entered on the marquee screens, newest first. Kept as a JSON array under "history" in
 * the "save" preferences; every change is stored at once, so the list survives a restart.
 */
public class HistoryStore {

    private static HistoryStore instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final List<String> history = new ArrayList<>();

    private HistoryStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(preferences.getString("history", "[]"));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Unreadable stored history starts an empty list.
        }
    }

    /**
     * One store per running application; a new application (a restart) reads the preferences again.
     */
    public static HistoryStore getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new HistoryStore(application);
        }
        return instance;
    }

    /**
     * The live list: it reflects every later change.
     */
    public List<String> getHistory() {
        return history;
    }

    public void add(String text) {
        history.add(0, text);
        save();
    }

    public void remove(int i) {
        history.remove(i);
        save();
    }

    public void moveToFirst(int i) {
        history.add(0, history.remove(i));
        save();
    }

    private void save() {
        preferences.edit().putString("history", new JSONArray(history).toString()).apply();
    }
}
