// Stands in for the advertising id client: the answer is what fakeForDebugLogging holds (null: service unavailable).
package adid;

import android.content.Context;

import java.io.IOException;

import services.ServicesException;

public final class AdIdClient {
    public static volatile Boolean fakeForDebugLogging;

    private AdIdClient() {
    }

    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, ServicesException {
        Boolean answer = fakeForDebugLogging;
        if (answer == null) {
            throw new IOException("Advertising id service unavailable");
        }
        return answer;
    }
}
