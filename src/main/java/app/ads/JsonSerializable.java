/*
 * Contract for objects that write themselves into an android JsonWriter.
 */
package app.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonSerializable {
    void writeJson(JsonWriter writer) throws IOException;
}
