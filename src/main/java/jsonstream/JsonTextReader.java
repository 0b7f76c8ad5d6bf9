package jsonstream;

import java.io.IOException;
import java.io.Reader;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

/**
 * Gson's JsonReader with the enum values the project code reads as ints (ordinal + 1):
 * strictness 1 = LENIENT, 2 = LEGACY_STRICT, 3 = STRICT; token 10 = END_DOCUMENT.
 */
public class JsonTextReader extends JsonReader {
    public int strictness = 2;

    public JsonTextReader(Reader in) {
        super(in);
    }

    public final void setStrictness(int strictness) {
        this.strictness = strictness;
        super.setStrictness(Strictness.values()[strictness - 1]);
    }

    // The project code lowers strictness by writing the field; every value read starts with peek().
    @Override
    public JsonToken peek() throws IOException {
        super.setStrictness(Strictness.values()[strictness - 1]);
        return super.peek();
    }

    public final int peekToken() throws IOException {
        return peek().ordinal() + 1;
    }
}
