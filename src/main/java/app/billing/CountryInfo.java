/*
 * Pairs a type code with a string that serves as the country code and as the SQL text of the
 * query. bindTo binds nothing, and toString brackets the string only for type 4.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

import sql.SqlQuery;
import statement.SqlProgram;

public final class CountryInfo implements SqlQuery {
    public final int type;
    public String countryCode;

    public CountryInfo(int type) {
        this.type = type;
    }

    public CountryInfo(String json) throws JSONException {
        this.type = 2;
        // org.json's optString gives an empty string when "countryCode" is absent.
        this.countryCode = new JSONObject(json).optString("countryCode");
    }

    /**
     * flags is ignored, and the type is always 2.
     */
    public CountryInfo(String countryCode, int flags) {
        this.type = 2;
        this.countryCode = countryCode;
    }

    /**
     * marker only selects this overload, which takes an explicit type.
     */
    public CountryInfo(String countryCode, int type, byte marker) {
        this.type = type;
        this.countryCode = countryCode;
    }

    @Override
    public void bindTo(SqlProgram program) {
    }

    @Override
    public String getSql() {
        return this.countryCode;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 4:
                return "<" + this.countryCode + ">";
            default:
                return super.toString();
        }
    }
}
