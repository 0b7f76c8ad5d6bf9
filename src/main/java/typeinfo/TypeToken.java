package typeinfo;

/** Type handle for JsonParser.fromJson (Gson's TypeToken, built from a class). */
public final class TypeToken<T> {
    public final Class<T> rawType;

    public TypeToken(Class<T> rawType) {
        this.rawType = rawType;
    }
}
