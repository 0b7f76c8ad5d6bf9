// Stand-in for AndroidX DataStore's Preferences.Key (AAR only): a key named by its id.
package catalog;

public final class Product {
    public final String id;

    public Product(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Product && ((Product) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
