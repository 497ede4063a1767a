// Stands in for the ad SDK's named SQLite store.
package ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class GlasStore extends DatabaseHelper {
    public GlasStore(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
